/*
 * Supplies the transfer-accept payment-methods presenter to the fragment subcomponent. It builds
 * the concrete implementation from the scheduler factory, the auth controller, the payment-methods
 * store and the logger.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class TransferAcceptFragmentModule {

    /**
     * MvpHostScope keeps one presenter per subcomponent instance, so every injection from that
     * instance shares it.
     */
    @MvpHostScope
    @Provides
    fun provideTransferAcceptPaymentMethodsPresenter(
        schedulerFactory: RxSchedulerFactory,
        authController: AuthController,
        paymentMethodsStore: RxPaymentMethodsStore,
        logger: Logger
    ): TransferAcceptPaymentMethodsPresenter {
        return TransferAcceptPaymentMethodsPresenterImpl(schedulerFactory, authController, paymentMethodsStore, logger)
    }
}
