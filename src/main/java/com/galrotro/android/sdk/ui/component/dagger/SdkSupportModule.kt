/*
 * Binds the support screens' navigator and email transformer interfaces to SDK implementations.
 * One SdkSupportEmailTransformer type serves as the address, subject and body transformer. The
 * companion's provider builds it from the application context with NullAdvertisingInfoProvider, so
 * no advertising data comes from this provider.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import com.galrotro.android.sdk.support.NullAdvertisingInfoProvider
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal abstract class SdkSupportModule {

    /**
     * DelegatingSupportInfoNavigator must itself be obtainable from the graph for this binding to
     * resolve.
     */
    @Binds
    abstract fun provideSupportInfoNavigator(
        delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator,
    ): SupportInfoNavigator

    /**
     * The three transformer bindings all resolve to the unscoped provider below, so each injection
     * point gets its own new instance.
     */
    @Binds
    abstract fun provideSupportEmailAddressTransformer(
        supportEmailTransformer: SdkSupportEmailTransformer,
    ): SupportEmailAddressTransformer

    @Binds
    abstract fun provideSupportEmailSubjectTransformer(
        supportEmailTransformer: SdkSupportEmailTransformer,
    ): SupportEmailSubjectTransformer

    @Binds
    abstract fun provideSupportEmailBodyTransformer(
        supportEmailTransformer: SdkSupportEmailTransformer,
    ): SupportEmailBodyTransformer

    companion object {

        /**
         * Kept in the companion object because an abstract Dagger module can only hold static
         * providers, and Kotlin companion functions stand in for them.
         */
        @Provides
        @JvmName("provideSdkSupportEmailTransformer\$sdk_release")
        internal fun provideSdkSupportEmailTransformer(
            @Named("application_context") context: Context,
        ): SdkSupportEmailTransformer {
            return SdkSupportEmailTransformer(
                context = context,
                advertisingInfoProvider = NullAdvertisingInfoProvider,
            )
        }
    }
}
