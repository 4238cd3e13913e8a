/*
 * Reports a card re-vault request's progress and result to the view by forwarding each subscriber
 * callback through the presenter's sendToView. onStart sets the updating state and onEnd sets the
 * content state. Between them, onNext hands over the card, the previous token and the returned
 * payment method, or an error callback picks the matching view method. HTTP and unknown failures
 * are also logged under the presenter's tag.
 */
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
 * card and oldToken are kept only to pass back to the view alongside the result in onNext.
 */
class RevaultPaymentMethodObserver(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    private val card: Card,
    private val oldToken: String?,
    c: Class<*>,
    logger: Logger,
    category: ApiErrorCategory
) : SpreedlyApiSubscriber<PaymentMethodResponse>(c, logger, category) {

    override fun onStart() {
        presenter.sendToView { it.setStateUpdating() }
    }

    override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
        // The whole API error list goes to the view in one call.
        presenter.sendToView { it.onRevaultPaymentMethodError(errors) }
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(ex: HttpException, message: String, url: String) {
        presenter.sendToView { it.onRevaultPaymentMethodNetworkError() }
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", ex)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView { it.onRevaultPaymentMethodUnknownError() }
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
    }

    override fun onEnd() {
        presenter.sendToView { it.setStateContent() }
    }

    override fun onNext(paymentMethodResponse: PaymentMethodResponse) {
        presenter.sendToView {
            // The !! means a response with a null paymentMethod throws a NullPointerException
            // instead of reaching onPaymentMethodRevaulted.
            val paymentMethod = paymentMethodResponse.paymentMethod!!
            it.onPaymentMethodRevaulted(card, oldToken, paymentMethod)
        }
    }

    override fun recordAnalyticsError(code: Int, message: String?) {
        // No-op
    }
}
