package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observer

public class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    public interface Injector {
        public fun inject(fragment: TicketSaleFragment)
    }

    private lateinit var binding: SgTicketSaleFragmentBinding

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    // A new subscriber is built on every access
    private val recoupmentMethodSubscriber: Observer<PaymentMethod>
        get() = object : AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(
            apiErrorsResponseErrorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        ) {

            // The recoupment picker is locked with a spinner while the fetch runs; onEnd
            // re-enables it on both success and failure.
            override fun onStart() {
                binding.recoupment.layoutRecoupmentMethod.isEnabled = false
                binding.recoupment.loadingRecoupmentMethod.show()
            }

            override fun onEnd() {
                binding.recoupment.layoutRecoupmentMethod.isEnabled = true
                binding.recoupment.loadingRecoupmentMethod.hide()
            }

            // Recoupment failures are routed through the specific callbacks below and send no
            // analytics.
            override fun onAnyError(throwable: Throwable) {
            }

            override fun recordAnalyticsError(code: Int, message: String) {
            }

            override fun onNext(recoupmentMethod: PaymentMethod) {
                // Uses requireContext, so an emission after the fragment is detached from its
                // context throws.
                setRecoupmentMethod(requireContext(), recoupmentMethod)
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                showRecoupmentApiError(errors)
            }

            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showRecoupmentFetchError()
            }

            override fun onUnknownError(e: Throwable) {
                showRecoupmentFetchError()
            }
        }

    private val changePriceObserver: Observer<PricingStrategy>
        get() = object : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(
            apiErrorsResponseErrorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        ) {

            // Price editing stays disabled for the life of the request so the price cannot change
            // while it is in flight.
            override fun onStart() {
                binding.price.editPrice.isEnabled = false
            }

            override fun onEnd() {
                binding.price.editPrice.isEnabled = true
            }

            // Any failure restores the list button so the user can retry.
            override fun onAnyError(throwable: Throwable) {
                resetListButton()
            }

            override fun onNext(next: PricingStrategy) {
                // Cleared on success only; recordAnalyticsError reads this field to report the
                // body of a failed price change.
                fragmentState.requestChangePricePending = null
                onNavigationClick()
                analytics.onPriceEditSuccess(
                    strategy = next,
                    data = fragmentState.data,
                    marketplaceListing = fragmentState.marketplaceListing
                )
            }

            override fun recordAnalyticsError(code: Int, message: String) {
                analytics.onPriceEditError(
                    code = code,
                    message = message,
                    data = fragmentState.data,
                    requestBody = fragmentState.requestChangePricePending,
                    marketplaceListing = fragmentState.marketplaceListing
                )
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }

            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }
        }

    private val listObserver: Observer<MarketplaceListing>
        get() = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
            apiErrorsResponseErrorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        ) {
            // Same lock as the price change observer: the price field is read-only while a listing
            // is being created.
            override fun onStart() {
                binding.price.editPrice.isEnabled = false
            }

            override fun onEnd() {
                binding.price.editPrice.isEnabled = true
            }

            // Restores the list button on every error kind, before the specific handler shows its
            // message.
            override fun onAnyError(throwable: Throwable) {
                resetListButton()
            }

            override fun onNext(marketplaceListing: MarketplaceListing) {
                // Cleared before analytics and navigation so a finished request is no longer
                // reported as pending; the error path keeps it so the failed body can be logged.
                fragmentState.requestListingPending = null
                binding.progressSendButton.resetProgress()

                analytics.onSellCreateSuccess(
                    data = fragmentState.data,
                    listing = marketplaceListing,
                    recommendedStrategy = if (fragmentState.preListInfo != null) fragmentState.preListInfo!!.priceRecommendation!!.price else null,
                    marketplaceId = fragmentState.marketplaceId
                )

                // A listing whose only marketplace is the NFL exchange cannot be finished here, so
                // the user is sent to the GalroTro flow; any other set, including one that also
                // holds the NFL exchange, just closes the screen.
                val marketplaceIds = marketplaceListing.marketplaceIds
                if (marketplaceIds != null) {
                    if (marketplaceIds.contains(MarketplaceId.NFL_TICKET_EXCHANGE) && marketplaceIds.size == 1) {
                        // tell the user that they have to go to GalroTro to sell
                        showListOnGalroTroFlow(marketplaceListing)
                    } else {
                        onNavigationClick()
                    }
                } else {
                    // unexpected response: report it and leave the screen anyway
                    crashReporter.failsafe(RuntimeException("Marketplace listing did not come back with marketplaceIds."))

                    onNavigationClick()
                }
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }

            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                when {
                    // A timeout, bare or wrapped as the cause, means no active payout method, so
                    // it gets its own message rather than the generic network one.
                    e is TimeoutException || e.cause is TimeoutException -> {
                        showError(R.string.sg_payout_no_active_payout)
                    }
                    // Checked after the timeout case; an error that is neither falls through to
                    // the generic network message.
                    e is PayoutMethodSuspendedError || e.cause is PayoutMethodSuspendedError -> {
                        showError(R.string.sg_error_payout_method_suspended_sale)
                    }
                    else -> {
                        showError(R.string.sg_error_network_issue)
                    }
                }
            }

            override fun recordAnalyticsError(code: Int, message: String) {
                analytics.onSellCreateError(
                    code = code,
                    message = message,
                    data = fragmentState.data,
                    requestBody = fragmentState.requestListingPending,
                    recommendedStrategy = if (fragmentState.preListInfo != null) fragmentState.preListInfo!!.priceRecommendation!!.price else null,
                    marketplaceId = fragmentState.marketplaceId
                )
            }
        }

    private val listingCloseObserver: Observer<MarketplaceListing>
        get() = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
            apiErrorsResponseErrorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        ) {
            // Only the send button's progress is reset on failure; closing a listing never
            // disables the price field.
            override fun onAnyError(throwable: Throwable) {
                binding.progressSendButton.resetProgress()
            }

            // The screen is left before the success event is recorded.
            override fun onNext(marketplaceListing: MarketplaceListing) {
                onNavigationClick()

                analytics.onSellCloseSuccess(
                    data = fragmentState.data,
                    listing = marketplaceListing
                )
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }

            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun recordAnalyticsError(code: Int, message: String) {
                analytics.onSellCloseError(
                    code = code,
                    message = message,
                    data = fragmentState.data,
                    marketplaceListing = fragmentState.marketplaceListing
                )
            }

            // Deliberately empty: no view state changed in onStart needs restoring here.
            override fun onEnd() {
            }
        }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a themed context so the sale layout takes that theme instead
        // of the host's.
        val inflaterForEventProvider = inflater.cloneInContext(
            contextThemeWrapperHelper.wrap(
                requireContext(),
            )
        )
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SgTicketSaleFragmentBinding.inflate(inflaterForEventProvider, container, false)
        return binding.root
    }
}
