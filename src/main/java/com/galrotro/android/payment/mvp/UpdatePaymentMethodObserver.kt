/*
 * Handles the result of an update-payment-method call by passing each lifecycle event to the view
 * through the presenter's sendToView. onStart puts the view in its updating state and onEnd
 * returns it to content. Each error kind goes to its own view callback, and HTTP and unknown
 * errors are also logged under the presenter's TAG. On success the returned method is turned into
 * a card with CardUtil, and both are handed to the view. The constructor's eligibleForRecoupment
 * and token are used only for analytics.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.rx.SpreedlyApiSubscriber
import com.galrotro.android.payment.utilities.CardUtil
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

internal class UpdatePaymentMethodObserver(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    private val eligibleForRecoupment: Boolean,
    private val token: String?,
    c: Class<*>,
    logger: Logger,
    category: ApiErrorCategory,
) : SpreedlyApiSubscriber<PaymentMethodResponse>(c, logger, category) {

    override fun onStart() {
        presenter.sendToView { it.setStateUpdating() }
    }

    override fun onApiErrors(responseBody: ApiErrorsResponseApiError, errors: List<ApiError>) {
        presenter.sendToView { it.onUpdatePaymentMethodError(errors) }
    }

    override fun onUnauthorized(error: HttpException, errors: List<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(error: HttpException, errorBody: String, url: String) {
        presenter.sendToView { it.onUpdatePaymentMethodNetworkError() }
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", error)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView { it.onUpdatePaymentMethodNonSpreedlyUnknownError() }
        logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
    }

    override fun recordAnalyticsError(status: Int, errorAsString: String?) {
        presenter.sendToView {
            // The Int status is widened to Long for the tracking call; error tracking uses the
            // eligibility flag given at construction.
            it.trackUpdatePaymentMethodError(eligibleForRecoupment, token, status.toLong(), errorAsString)
        }
    }

    override fun onEnd() {
        presenter.sendToView { it.setStateContent() }
    }

    override fun onNext(response: PaymentMethodResponse) {
        presenter.sendToView { view ->
            val paymentMethod = response.paymentMethod!!
            // Success tracking uses the eligibility from the server's response, not the
            // constructor flag.
            view.trackPaymentMethodUpdated(paymentMethod.eligibleForRecoupment, token)

            val card = CardUtil.toCardWithVerificationCode(paymentMethod)
            view.onPaymentMethodUpdated(card, paymentMethod)
        }
    }
}
