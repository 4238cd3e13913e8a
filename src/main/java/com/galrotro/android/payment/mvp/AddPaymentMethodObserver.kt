package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

/**
 * Subscriber for adding or editing a card; each callback only forwards a view action through the
 * presenter, so no view reference is held here. asDefault is public so whoever handles the
 * AddPaymentMethodObserverOnNext can read it.
 */
class AddPaymentMethodObserver(
    internal val presenter: PaymentMethodsAddEditPresenterImpl,
    val asDefault: Boolean,
    c: Class<*>,
    logger: Logger,
    category: ApiErrorCategory
) : SpreedlyApiSubscriber<Pair<Card, PaymentMethodResponse>>(c, logger, category) {

    override fun onStart() {
        presenter.sendToView { it.setStateAdding() }
    }

    override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
        // API errors arrive as a list and go to the view together in one AddPaymentMethodObserverOnApiErrors.
        presenter.sendToView(AddPaymentMethodObserverOnApiErrors(errors))
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(ex: HttpException, message: String, url: String) {
        presenter.sendToView(AddPaymentMethodObserverOnHttpError)
        // Only HTTP and unknown failures are logged; API errors and unauthorized responses just
        // reach the view.
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", ex)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView { it.onAddPaymentMethodNonSpreedlyUnknownError() }
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
    }

    override fun onEnd() {
        // Sent as the AddPaymentMethodObserverOnEnd object rather than a lambda.
        presenter.sendToView(AddPaymentMethodObserverOnEnd)
    }

    override fun recordAnalyticsError(code: Int, message: String?) {
        presenter.sendToView { it.trackAddPaymentMethodError(code.toLong(), message) }
    }

    /**
     * Passes this observer along with the card and response, so the receiver can read asDefault.
     */
    override fun onNext(cardPaymentMethodResponseTuple2: Pair<Card, PaymentMethodResponse>) {
        // Success for both adding and editing a card
        presenter.sendToView(AddPaymentMethodObserverOnNext(this, cardPaymentMethodResponseTuple2))
    }
}
