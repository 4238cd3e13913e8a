/*
 * Qualifier annotation, kept at runtime, that marks the directions-only OkHttpClient and Retrofit
 * bindings.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Directions
