/*
 * Defines the operations a payment-methods presenter must provide: reload, add, remove by token,
 * update, set default and delete. View updates are published on the main scheduler from the
 * factory.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.checkout.PaymentMethod

abstract class TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory: RxSchedulerFactory) :
    BasePresenter<TransferAcceptPaymentMethodsUiView>(
        viewPublishScheduler = rxSchedulerFactory.main()
    ) {

    abstract fun reload()

    abstract fun add(paymentMethod: PaymentMethod)

    abstract fun remove(token: String?)

    abstract fun update(paymentMethod: PaymentMethod)

    abstract fun setDefault(paymentMethod: PaymentMethod)

    abstract fun delete(paymentMethod: PaymentMethod)
}
