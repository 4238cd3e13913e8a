/*
 * Dagger subcomponent that injects SdkPaymentMethodsAddEditFragment, combining the shared fragment
 * bindings with the add/edit presenter binding, each created once per component instance.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import dagger.Subcomponent

@Subcomponent(modules = [SdkFragmentModule::class, SdkPaymentMethodsAddEditFragmentModule::class])
@SdkFragmentScope
interface SdkPaymentMethodsAddEditFragmentComponent {
    fun inject(sdkPaymentMethodsAddEditFragment: SdkPaymentMethodsAddEditFragment)
}
