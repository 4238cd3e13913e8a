package com.galrotro.android.sdk.ui.component

import javax.inject.Scope

/**
 * Marks bindings that live as long as one GalroTroSdkUiComponent instance; kept at runtime
 * retention as javax.inject scopes usually are.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkUiScope
