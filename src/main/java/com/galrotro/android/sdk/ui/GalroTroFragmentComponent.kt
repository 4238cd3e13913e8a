/*
 * Dagger subcomponent under both SdkFragmentScope and DayOfEventNavigatorScope, combining
 * fragment, navigator host, transfer, support and redirector modules to inject GalroTroFragment.
 * Its builder takes the delegating support navigator as a bound instance, and the component hands
 * that same object back.
 */
package com.galrotro.android.sdk.ui

import com.galrotro.android.authorized_redirector.dagger.AuthenticatedRedirectorModule
import com.galrotro.android.dayofevent.DayOfEventComponent
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule
import com.galrotro.android.dayofevent.DayOfEventNavigatorScope
import com.galrotro.android.sdk.dagger.SdkDoEPluginsModule
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.transfers.inject.TransfersModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        // GalroTroFragment related modules
        SdkFragmentModule::class,
        DayOfEventNavigatorHostModule::class,

        // SDK Specific Modules
        TransfersModule::class,
        SdkTransferInitiationUiModule::class,
        SdkDoEPluginsModule::class,
        SdkSupportModule::class,
        AuthenticatedRedirectorModule::class,
    ]
)
@SdkFragmentScope
@DayOfEventNavigatorScope
interface GalroTroFragmentComponent : DayOfEventComponent {
    /**
     * Returns the instance given to the builder, on which GalroTroFragment sets and clears its
     * delegate.
     */
    val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator

    fun inject(instance: GalroTroFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): GalroTroFragmentComponent

        // Must be called before build(), since Dagger refuses to build without a value for this
        // @BindsInstance parameter.
        fun supportInfoNavigatorDelegate(
            @BindsInstance delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator
        ): Builder
    }
}
