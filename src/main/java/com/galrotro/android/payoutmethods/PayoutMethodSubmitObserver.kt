/*
 * Handles the result of saving a payout method and drives the payout fragment's UI and analytics
 * from each outcome. Loading is shown when the subscription starts. On success, the saved method
 * is stored in the fragment state, two success events are tracked, and the screen closes either
 * through phone verification or a finish action. On failure, the error kind decides the message
 * shown and the events reported. The fragment's mutable state is read and written in place, so
 * this observer and the fragment share pendingRequest, pendingRequestType, savedPayoutMethod and
 * initialPayoutMethod.
 */
package com.galrotro.android.payoutmethods

import arrow.core.Option
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

public class PayoutMethodSubmitObserver(
    private val fragment: PayoutMethodFragment,
    klass: Class<ApiErrorsResponseApiError>,
    logger: Logger
) : AnalyticsApiSubscriber<Pair<Option<List<PayoutMethod>>, AuthUser>, ApiErrorsResponseApiError>(klass, logger) {

    override fun onStart() {
        // Loading shown here is cleared by hideLoading in onAnyError, or by the close paths chosen
        // in onNext.
        fragment.showLoading()
    }

    override fun onNext(methodUserPair: Pair<Option<List<PayoutMethod>>, AuthUser>) {
        // A None Option and an empty list both end up with no default method, so the flow falls to
        // the hideLoadingForFinish branch below.
        val newPayoutMethods: List<PayoutMethod>? = methodUserPair.first.orNull()

        // Only the first entry of the returned list is used, as the new default method.
        val newDefaultMethod: PayoutMethod? = newPayoutMethods?.firstOrNull()

        val requestType: PayoutMethodUiAnalytics.PayoutMethodRequestType? = fragment.state.pendingRequestType

        // Once this is cleared, a later recordAnalyticsError call passes null as request to
        // trackEditError.
        fragment.state.pendingRequest = null
        fragment.state.savedPayoutMethod = newDefaultMethod

        // Both success trackers get the same request type and method, and either value may be
        // null.
        fragment.analytics.trackInfoEditSuccess(
            analyticsContext = fragment.analyticsContext,
            pendingRequestType = requestType,
            newMethod = newDefaultMethod
        )

        fragment.analytics.trackPayoutEditSuccess(
            analyticsContext = fragment.analyticsContext,
            pendingRequestType = requestType,
            newMethod = newDefaultMethod
        )

        // With a method, closing waits on the phone check for the returned user. Without one,
        // ClosePayoutsAction finishes the screen directly.
        if (newDefaultMethod != null) {
            fragment.checkPhoneVerificationAndClose(
                newMethod = newDefaultMethod,
                user = methodUserPair.second
            )
        } else {
            fragment.hideLoadingForFinish(ClosePayoutsAction(fragment))
        }
    }

    override fun onApiErrors(
        bodyAs: ApiErrorsResponseApiError,
        errors: List<ApiError>
    ) {
        fragment.showErrors(errors)
    }

    override fun recordAnalyticsError(code: Int, message: String?) {
        // Error events report the method the screen started with, not the one being submitted.
        val method: PayoutMethod? = fragment.state.initialPayoutMethod
        val request: PayoutMethodRequestBuilder? = fragment.state.pendingRequest

        fragment.analytics.trackInfoEditError(
            context = fragment.analyticsContext,
            requestType = fragment.state.pendingRequestType,
            code = code,
            message = message,
            initialMethod = method
        )
        fragment.analytics.trackEditError(
            analyticsContext = fragment.analyticsContext,
            pendingRequestType = fragment.state.pendingRequestType,
            request = request,
            code = code,
            message = message,
            initialMethod = method
        )
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        fragment.handleUnauthorized()
    }

    override fun onHttpError(ex: HttpException, message: String, url: String) {
        fragment.showError(R.string.sg_error_network_issue)
    }

    override fun onUnknownError(e: Throwable) {
        // Payment vault failures are parsed through UnknownErrorVaultDelegate. Any other throwable
        // shows the generic network message and is logged under the fragment's logger.
        val vaultException: PaymentVaultException? = SpreedlyUtils.unwrap(e)
        if (vaultException != null) {
            SpreedlyUtils.parsePaymentVaultException(
                vaultException,
                UnknownErrorVaultDelegate(fragment)
            )
        } else {
            fragment.showError(R.string.sg_error_network_issue)
            fragment.logger.e(
                PayoutMethodFragment.TAG,
                "Error saving payout",
                e
            )
        }
    }

    override fun onAnyError(throwable: Throwable) {
        // This uses the subscriber's own logger and not fragment.logger.
        logger.e(
            PayoutMethodFragment.TAG,
            "Error submitting payout",
            throwable
        )
        fragment.hideLoading()
    }

    override fun onEnd() {
        // no-op
    }
}
