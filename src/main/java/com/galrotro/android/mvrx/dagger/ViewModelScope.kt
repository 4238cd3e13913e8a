package com.galrotro.android.mvrx.dagger

import javax.inject.Scope

/**
 * Indicates that an object will be created once per [ViewModel]
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScope
