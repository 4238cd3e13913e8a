/*
 * Declares the Dagger contract that fills a SdkPaymentMethodsListFragment's injected members in
 * the fragment scope, using bindings from SdkFragmentModule.
 */
package com.galrotro.android.sdk.ui.dagger.injector.payment

import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import dagger.Subcomponent

@Subcomponent(
    modules = [
        SdkFragmentModule::class
    ]
)
@SdkFragmentScope
interface SdkPaymentMethodsListFragmentInjector {
    fun inject(sdkPaymentMethodsListFragment: SdkPaymentMethodsListFragment)
}
