/*
 * Internal fragment-scoped subcomponent that inherits the list-fragment injector method, so it
 * injects SdkPaymentMethodsListFragment using only SdkFragmentModule bindings.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.injector.payment.SdkPaymentMethodsListFragmentInjector
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        SdkFragmentModule::class
    ]
)
@SdkFragmentScope
internal interface SdkPaymentMethodsListFragmentComponent : SdkPaymentMethodsListFragmentInjector
