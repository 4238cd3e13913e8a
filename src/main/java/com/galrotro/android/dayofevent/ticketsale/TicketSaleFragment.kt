package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import androidx.core.view.ViewPropertyAnimatorCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.sebchlan.picassocompat.PicassoCompat
import retrofit2.HttpException
import rx.Observer
import rx.Subscription
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    companion object {
        const val TAG = "TicketSaleFragment"

        private const val EXTRA_LISTING = "EXTRA_LISTING"
        private const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"

        /**
         * Back stack name for the phone verification screen, so it can be popped as one unit.
         */
        private const val PHONE_VERIFICATION_BACKSTACK_STATE = "PhoneVerificationBackstack"
    }

    @Inject lateinit var analytics: TicketSaleAnalytics

    @Inject lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var marketplaceController: MarketplaceController
    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject lateinit var picasso: PicassoCompat
    @Inject lateinit var navigator: DayOfEventNavigator

    private lateinit var binding: SgTicketSaleFragmentBinding
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null

    private var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>? = null

    private var lastAnalyzedPrice: BigDecimal? = null

    // Price
    private val pricePrefix: String by stringRes(R.string.sg_dollar_sign)

    private val priceSuffix: String by stringRes(R.string.sg_listing_price_suffix_recommended)

    // Prelist
    private val relayPrelist = PublishRelay.create<Long>()

    /**
     * Tracks whether the quantity spinner has been set up, so setup work runs only once.
     */
    private var quantityAdapterInitialized: Boolean = false
    internal var subscriptionPrelist: Subscription? = null

    private val splitsAdapter = TicketSaleSplitAdapter()

    private lateinit var apiErrorController: ApiErrorController
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>

    /**
     * Throws when eventId is not a valid Long, reporting the exception first; use
     * softUnwrapEventId where a crash is not acceptable.
     */
    private val requireEventId: Long
        get() = fragmentState.data.eventId.toLongOrNull()
            ?: throw RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                .also { crashReporter.failsafe(it) }

    /**
     * Returns 0 for an unparseable eventId and reports it, so 0 must never be treated as a real
     * event.
     */
    private val softUnwrapEventId: Long
        get() = fragmentState.data.eventId.toLongOrNull() ?: 0L.also {
            crashReporter.failsafe(RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long"))
        }

    /**
     * Throws when the field is empty or unparseable, after reporting the exception to the crash
     * reporter, so callers must only use this once a price is known to be entered.
     */
    private val requirePriceFromEditPrice: BigDecimal
        get() = priceFromEditPrice
            ?: throw RuntimeException("priceFromEditPrice should not be null")
                .also { crashReporter.failsafe(it) }

    /**
     * Falls back to zero instead of throwing, but still reports the missing price, so a zero here
     * can mean the field had no usable number.
     */
    private val softUnwrapPriceFromEditPrice: BigDecimal
        get() = priceFromEditPrice ?: BigDecimal.ZERO.also {
            crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
        }

    internal val priceFromEditPrice: BigDecimal?
        get() {
            // Any NumberFormatException from BigDecimal is swallowed and the getter returns null,
            // just as it does for empty input.
            try {
                // Strip the currency prefix and the suffix before parsing the number
                val amount = binding.price.editPrice
                    .text?.toString()
                    ?.replace(Regex(Pattern.quote(pricePrefix)), "")
                    ?.replace(Regex(Pattern.quote(priceSuffix)), "")

                val sanitizedInputValue = InputUtils.getSanitizedInputValue(amount)

                // An empty or null sanitized value gives null rather than zero, so callers can
                // tell "no price entered" from a price of 0.
                return if (sanitizedInputValue.isNotNullOrEmpty()) {
                    BigDecimal(sanitizedInputValue)
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                // no-op
            }
            return null
        }

    /**
     * A new observer is built on each read, so every prelist subscription gets its own subscriber
     * instance.
     */
    internal val prelistObserver: Observer<Triple<PrelistInfo, Int, BigDecimal>>
        get() = object : AnalyticsApiSubscriber<ApiErrorsResponseApiError, Triple<PrelistInfo, Int, BigDecimal>>(ApiErrorsResponseApiError::class.java, logger) {
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }

            override fun onStart() {}

            override fun onUnauthorized(error: HttpException, errors: List<ApiError>?) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            // Errors always restore the list button, in addition to any specific error handler
            // that runs.
            override fun onAnyError(throwable: Throwable?) {
                throwable?.printStackTrace()

                resetListButton()
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onNext(next: Triple<PrelistInfo, Int, BigDecimal>) {
                val (prelistInfo, quantity, price) = next

                setPrelistInfo(prelistInfo, quantity, price)

                val marketplaceListing = fragmentState.marketplaceListing
                val listingId = marketplaceListing?.id

                // The analytics triple uses the current quantity and edit-field price, not the
                // quantity and price emitted with the prelist info, so both reflect what the user
                // sees at the time of the event.
                val listingData = Triple(
                    prelistInfo,
                    fragmentState.quantity,
                    priceFromEditPrice,
                )

                // A missing recommended price is reported as a recommendation error even though
                // the request itself succeeded.
                if (prelistInfo.priceRecommendation?.price == null) {
                    analytics.onPriceRecommendationError(
                        listingData,
                        fragmentState.data,
                        listingId,
                    )
                } else {
                    analytics.onPriceRecommendationSuccess(
                        listingData,
                        fragmentState.data,
                        listingId,
                    )
                }
            }

            // HTTP failures are logged with their status code and message against the same event
            // and listing as the success path.
            override fun recordAnalyticsError(code: Int, message: String?) {
                analytics.onPriceRecommendationError(
                    code,
                    message,
                    fragmentState.data,
                    fragmentState.marketplaceListing?.id,
                )
            }
        }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }
}
