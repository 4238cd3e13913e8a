/*
 * Subscribes to a vault request for a card and turns the callbacks of the Spreedly subscriber base
 * into view actions sent through the presenter. Most callbacks send shared predefined action
 * objects. Success instead passes this observer, whose card is internally visible, together with
 * the returned payment method.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

/**
 * logClazz, logger and analyticsErrorCategory are passed only to the base class.
 */
class VaultPaymentMethodObserver internal constructor(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    internal val card: Card,
    logClazz: Class<*>,
    logger: Logger,
    analyticsErrorCategory: ApiErrorCategory
) : SpreedlyApiSubscriber<PaymentMethod>(logClazz, logger, analyticsErrorCategory) {

    override fun onStart() {
        presenter.sendToView(VaultPaymentMethodObserverOnStart)
    }

    override fun onNext(paymentMethod: PaymentMethod) {
        presenter.sendToView(VaultPaymentMethodObserverOnNext(this, paymentMethod))
    }

    /**
     * Only the parsed error list is forwarded, and the response body is not.
     */
    override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
        presenter.sendToView(VaultPaymentMethodObserverOnApiErrors(errors))
    }

    /**
     * An unauthorized response calls the view's onUnauthorized directly instead of sending a
     * shared action object.
     */
    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(ex: HttpException, message: String, url: String) {
        presenter.sendToView(VaultPaymentMethodObserverOnHttpError)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView(VaultPaymentMethodObserverOnNonSpreedlyUnknownError)
    }

    override fun onEnd() {
        presenter.sendToView(VaultPaymentMethodObserverOnEnd)
    }

    override fun recordAnalyticsError(code: Int, message: String?) {
    }
}
