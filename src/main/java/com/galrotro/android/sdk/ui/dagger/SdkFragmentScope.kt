package com.galrotro.android.sdk.ui.dagger

import javax.inject.Scope

/**
 * Scope annotation for components that live as long as an SDK fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkFragmentScope
