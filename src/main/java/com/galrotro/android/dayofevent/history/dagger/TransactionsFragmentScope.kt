/*
 * Dagger scope: a binding marked with it yields one instance for each component that carries this
 * scope.
 */
package com.galrotro.android.dayofevent.history.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class TransactionsFragmentScope
