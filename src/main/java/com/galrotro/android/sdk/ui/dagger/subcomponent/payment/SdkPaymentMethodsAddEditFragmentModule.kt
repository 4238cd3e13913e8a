/*
 * Binds PaymentMethodsAddEditPresenter to PaymentMethodsAddEditPresenterImpl for the add/edit
 * payment method fragment. Every dependency comes from the enclosing graph, and the country
 * determiner must be the one bound under the name BaseCountryDeterminer.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class SdkPaymentMethodsAddEditFragmentModule {

    /**
     * Because of the fragment scope, everything injected from one component instance shares one
     * presenter, and a new component builds a new one. Arguments are passed positionally, so their
     * order must match the Impl constructor.
     */
    @SdkFragmentScope
    @Provides
    fun providePaymentMethodsAddEditPresenter(
        @Named("BaseCountryDeterminer") countryDeterminer: CountryDeterminer,
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        rxPaymentMethodsStore: RxPaymentMethodsStore,
        authController: AuthController,
        logger: Logger
    ): PaymentMethodsAddEditPresenter {
        return PaymentMethodsAddEditPresenterImpl(
            countryDeterminer,
            coreGalroTroApi,
            rxSchedulerFactory,
            rxPaymentMethodsStore,
            authController,
            logger
        )

    }
}
