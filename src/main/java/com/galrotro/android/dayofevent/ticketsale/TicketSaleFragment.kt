/*
 * Runs the screen for listing tickets for sale, or for changing the price of or closing an
 * existing listing, and keeps every input and in-flight request in a Parcelable State so it
 * survives recreation. Price edits, quantity changes and payout changes all call fetchPrelist,
 * which feeds a relay debounced by 500ms into PrelistSubscriber; prelistObserver then hands the
 * result to setPrelistInfo, which refills quantity, seats, splits, header, line items and payout.
 * The list button runs listTickets, which checks the inputs and that the last prelist matches the
 * current quantity and price before makeListing or saveListing sends the request. Each request is
 * bound through rxBinder with a StateCallbackIdHolder kept in State, which lets onAfterCreateView
 * rebind its observer after a restoration. The binding is created in onCreateCustomView, and all
 * observers and view helpers read it, so none of them may run before the view exists.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.sdk.payout.utilities.findEligiblePayout
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.java.util.ObjectUtils
import com.jakewharton.rxrelay.PublishRelay
import com.sebchlan.picassocompat.PicassoCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observer
import rx.Subscription
import rx.functions.Action0
import rx.functions.Func1

/**
 * Fragment whose fragmentState is a State; as a dialog dismiss listener it navigates back, and as
 * the phone verification bridge it refetches the prelist after verification and removes the
 * verification screen on close.
 */
class TicketSaleFragment internal constructor() :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    companion object {
        const val TAG = "TicketSaleFragment"

        private const val EXTRA_LISTING = "EXTRA_LISTING"
        private const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"

        private const val PHONE_VERIFICATION_BACKSTACK_STATE = "PhoneVerificationBackstack"

        /**
         * Builds the fragment arguments from the event response and the optional group, tickets,
         * metadata and listing; a listing passed here makes createInitialState open the screen in
         * edit mode.
         */
        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup? = null,
            ticketGroupId: String? = null,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null,
            listing: EventTicketListings.Listing? = null
        ): TicketSaleFragment {
            val ticketSaleFragment = TicketSaleFragment()

            // A preferred marketplace is only derived when a ticket group is supplied; otherwise
            // no marketplace extra is written and createInitialState falls back to GALROTRO.
            val marketplace = if (ticketGroup != null) ticketGroup.getPreferredMarketplace(listing) else null

            // The explicit id wins over the group's own id, and the explicit metadata list wins
            // over the group's metadata.
            val finalTicketGroupId = ticketGroupId ?: ticketGroup?.id ?: ""
            val finalTicketList = tickets ?: emptyList()
            val finalTicketMetaList = ticketMeta ?: ticketGroup?.ticketMeta ?: emptyList()

            val arguments = getArguments(parent, finalTicketGroupId, finalTicketList, finalTicketMetaList)
            // The listing is written even when null, so reading EXTRA_LISTING back gives null for
            // a new sale.
            arguments.putParcelable(EXTRA_LISTING, listing)
            if (marketplace != null) {
                // Stored as the enum ordinal, which createInitialState uses as an index into
                // MarketplaceId.values(), so this and that read must agree on the enum order.
                arguments.putInt(EXTRA_MARKETPLACE_ID, marketplace.ordinal)
            }
            ticketSaleFragment.arguments = arguments
            return ticketSaleFragment
        }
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

    /**
     * Assigned in onCreateCustomView; every observer, listener and update method reads it, so none
     * may run before the view is created.
     */
    private lateinit var binding: SgTicketSaleFragmentBinding
    /**
     * Holds the fade-out animation of the recommended-price hint so calculateRecommended can
     * cancel it before it changes the hint again.
     */
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null

    private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>

    /**
     * Last price the text watcher handled; a new prelist fetch and price-change event happen only
     * when the parsed price differs from this value.
     */
    private var lastAnalyzedPrice: BigDecimal? = null

    // Price
    private val pricePrefix: String by stringRes(R.string.sg_dollar_sign)

    /**
     * Appended to the price text by calculateRecommended when the entered price equals the
     * recommendation and the field is unfocused, and removed again by priceFromEditPrice before
     * parsing.
     */
    private val priceSuffix: String by stringRes(R.string.sg_listing_price_suffix_recommended)

    // Prelist
    /**
     * Emissions are debounced for 500ms before they are handled.
     */
    private val relayPrelist = PublishRelay.create<Long>()

    /**
     * Lets updateQuantity fill the quantity spinner only once per fragment instance; it is not
     * saved in State, so a recreated fragment fills the spinner again from the next prelist.
     */
    private var quantityAdapterInitialized: Boolean = false
    /**
     * Checked by onResume to avoid starting a second prelist fetch while one is still subscribed;
     * assigned here when a prelist request is rebound after restoration.
     */
    internal var subscriptionPrelist: Subscription? = null

    private val splitsAdapter = TicketSaleSplitAdapter()

    private lateinit var apiErrorController: ApiErrorController
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>

    /**
     * Parses the string event id from the screen data; if parsing fails, the exception is reported
     * to crashReporter and then thrown. For example "123" gives 123L, and "abc" throws.
     */
    private val requireEventId: Long
        get() = fragmentState.data.eventId.toLongOrNull()
            ?: throw RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                .also { crashReporter.failsafe(it) }

    /**
     * Same parse as requireEventId but never throws: an unparsable id is reported and 0 is
     * returned, which suits analytics fields.
     */
    private val softUnwrapEventId: Long
        get() = fragmentState.data.eventId.toLongOrNull() ?: 0L.also {
            crashReporter.failsafe(RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long"))
        }

    /**
     * Non-null view of the parsed price that reports and throws when the field cannot be parsed;
     * buildListingForMarketplace relies on listTickets having checked the price before it runs.
     */
    private val requirePriceFromEditPrice: BigDecimal
        get() = priceFromEditPrice
            ?: throw RuntimeException("priceFromEditPrice should not be null")
                .also { crashReporter.failsafe(it) }

    /**
     * Like requirePriceFromEditPrice but reports and returns zero instead of throwing; used only
     * for analytics data.
     */
    private val softUnwrapPriceFromEditPrice: BigDecimal
        get() = priceFromEditPrice ?: BigDecimal.ZERO.also {
            crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
        }

    /**
     * Parses the price field into a BigDecimal, or returns null when the text is empty after
     * cleanup or is not a number. The prefix and suffix are wrapped in Pattern.quote so any regex
     * characters in them are matched literally. For example, the prefix followed by 45.50 and the
     * suffix is reduced to the digits before it is sanitized and parsed.
     */
    internal val priceFromEditPrice: BigDecimal?
        get() {
            try {
                // Strip the currency prefix and the suffix before parsing the number
                val amount = binding.price.editPrice
                    .text?.toString()
                    ?.replace(Regex(Pattern.quote(pricePrefix)), "")
                    ?.replace(Regex(Pattern.quote(priceSuffix)), "")

                // The remaining text is passed through InputUtils before parsing; an empty or null
                // result yields null instead of an exception.
                val sanitizedInputValue = InputUtils.getSanitizedInputValue(amount)

                return if (sanitizedInputValue.isNotNullOrEmpty()) {
                    BigDecimal(sanitizedInputValue)
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                // no-op
            }
            // Reached only when BigDecimal rejects the sanitized text, so malformed input also
            // reads as null.
            return null
        }

    /**
     * A new subscriber is built on every access; each emission carries the prelist result together
     * with the quantity and price the request was made with.
     */
    internal val prelistObserver: Observer<Triple<PrelistInfo, Int?, BigDecimal?>>
        get() = object : AnalyticsApiSubscriber<Triple<PrelistInfo, Int?, BigDecimal?>, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                // Field-level and general API errors are routed by the ApiErrorController
                // configured in setUpErrorController.
                apiErrorController.showErrors(errors)
            }

            override fun onStart() {}

            override fun onUnauthorized(error: HttpException, errors: List<ApiError>?) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            // Every failure also re-enables the price field and resets the list button's progress.
            override fun onAnyError(throwable: Throwable?) {
                throwable?.printStackTrace()

                resetListButton()
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onNext(next: Triple<PrelistInfo, Int?, BigDecimal?>) {
                val (prelistInfo, quantity, price) = next

                // Applies the result using the quantity and price the request was made with, which
                // setPrelistInfo stores for the staleness check in listTickets.
                setPrelistInfo(prelistInfo, quantity, price)

                val marketplaceListing = fragmentState.marketplaceListing
                val listingId = marketplaceListing?.id

                // The analytics data uses the current state quantity and the current field price,
                // not the values carried by the emission.
                val listingData = Triple(
                    prelistInfo,
                    fragmentState.quantity,
                    priceFromEditPrice,
                )

                // A response without a recommended price counts as a recommendation error for
                // analytics, even though the prelist itself succeeded.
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

            // Error analytics report the HTTP code and message together with the current listing
            // id, which is null for a new sale.
            override fun recordAnalyticsError(code: Int, message: String?) {
                analytics.onPriceRecommendationError(
                    code,
                    message,
                    fragmentState.data,
                    fragmentState.marketplaceListing?.id,
                )
            }
        }


    override fun trackScreenView() {}

    class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        // Initial user inputs and listing request state
        var quantity: Int? = null,
        var priceRecommended: BigDecimal? = null,
        var statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int? = null,
        var preListInfoLastPrice: BigDecimal? = null,
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        var recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethod: PayoutMethod? = null,
        var recoupmentMethod: PaymentMethod? = null,
        var recoupmentsLoadedSuccess: Boolean = false,
        var payoutMethodLoaded: Boolean = false,
        var recoupmentsLoaded: Boolean = false,
        // Selected ticket data
        var seats: List<String> = emptyList(),
        var marketplaceId: MarketplaceId,
        override var data: TicketScreenData = TicketScreenData()
    ) : TicketScreenFragment.State(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(marketplaceListing, flags)
            if (quantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(quantity!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeSerializable(priceRecommended)
            parcel.writeParcelable(statePrelist, flags)
            parcel.writeParcelable(stateList, flags)
            parcel.writeParcelable(stateChangePrice, flags)
            parcel.writeParcelable(stateClose, flags)
            parcel.writeParcelable(requestListingPending, flags)
            parcel.writeParcelable(requestChangePricePending, flags)
            parcel.writeParcelable(preListInfo, flags)
            if (preListInfoLastQuantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(preListInfoLastQuantity!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeSerializable(preListInfoLastPrice)
            parcel.writeParcelable(splitOption, flags)
            parcel.writeInt(if (isEditing) 1 else 0)

            parcel.writeParcelable(recoupmentMethodIdHolder, flags)
            parcel.writeParcelable(payoutMethod, flags)
            parcel.writeParcelable(recoupmentMethod, flags)
            parcel.writeInt(if (recoupmentsLoadedSuccess) 1 else 0)
            parcel.writeInt(if (payoutMethodLoaded) 1 else 0)
            parcel.writeInt(if (recoupmentsLoaded) 1 else 0)
            parcel.writeStringList(seats)
            parcel.writeString(marketplaceId.name)

            parcel.writeParcelable(data, flags)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    parcel.readParcelable<EventTicketListings.Listing>(State::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<MarketplaceListingRequest>(State::class.java.classLoader),
                    parcel.readParcelable<PricingStrategyRequest>(State::class.java.classLoader),
                    parcel.readParcelable<PrelistInfo>(State::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readParcelable<SplitOption>(State::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!,
                    parcel.readParcelable<PayoutMethod>(State::class.java.classLoader),
                    parcel.readParcelable<PaymentMethod>(State::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    MarketplaceId.valueOf(parcel.readString()!!),
                    parcel.readParcelable<TicketScreenData>(State::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    // A new subscriber is built on every access
    private val recoupmentMethodSubscriber: Observer<PaymentMethod>
        get() = object : AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {

            // Disables the recoupment row and shows its spinner while the payment methods load, so
            // the row cannot be tapped mid-request; onEnd undoes both.
            override fun onStart() {
                binding.recoupment.layoutRecoupmentMethod.isEnabled = false
                binding.recoupment.loadingRecoupmentMethod.show()
            }

            override fun onEnd() {
                binding.recoupment.layoutRecoupmentMethod.isEnabled = true
                binding.recoupment.loadingRecoupmentMethod.hide()
            }

            override fun onAnyError(throwable: Throwable) {
            }

            override fun recordAnalyticsError(code: Int, message: String) {
            }

            // Each PaymentMethod emitted by the flattened stream replaces the shown recoupment
            // method.
            override fun onNext(recoupmentMethod: PaymentMethod) {
                setRecoupmentMethod(requireContext(), recoupmentMethod)
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                // Only the first API error is shown, on the recoupment field.
                showRecoupmentApiError(errors)
            }

            override fun onUnauthorized(e: HttpException, errors: List<ApiError>) {
                handleUnauthorized()
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                // HTTP and unknown failures only change the row text; refreshRecoupmentMethod does
                // not set recoupmentsLoadedSuccess in that case, so the next tap on the row
                // retries the load.
                showRecoupmentFetchError()
            }

            override fun onUnknownError(e: Throwable) {
                showRecoupmentFetchError()
            }
        }

    private val changePriceObserver: Observer<PricingStrategy>
        get() = object : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {

            // The price field is locked while the price change is in flight and unlocked by onEnd.
            override fun onStart() {
                binding.price.editPrice.isEnabled = false
            }

            override fun onEnd() {
                binding.price.editPrice.isEnabled = true
            }

            override fun onAnyError(throwable: Throwable) {
                resetListButton()
            }

            override fun onNext(next: PricingStrategy) {
                // Cleared only on success, so recordAnalyticsError still sees the request that
                // failed and a restored State still holds an unfinished one.
                fragmentState.requestChangePricePending = null
                // A successful price change closes the screen before the success is logged.
                onNavigationClick()
                analytics.onPriceEditSuccess(
                    pricingStrategy = next,
                    data = fragmentState.data,
                    marketplaceListing = fragmentState.marketplaceListing
                )
            }

            override fun recordAnalyticsError(code: Int, message: String) {
                // Error analytics include the pending request, which is still set because only
                // onNext clears it.
                analytics.onPriceEditError(
                    code = code,
                    message = message,
                    data = fragmentState.data,
                    requestChangePricePending = fragmentState.requestChangePricePending,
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
            ApiErrorsResponseApiError::class.java,
            logger
        ) {
            override fun onStart() {
                // The price field stays disabled while the listing request is running; onEnd turns
                // it back on.
                binding.price.editPrice.isEnabled = false
            }

            override fun onEnd() {
                binding.price.editPrice.isEnabled = true
            }

            override fun onAnyError(throwable: Throwable) {
                resetListButton()
            }

            override fun onNext(marketplaceListing: MarketplaceListing) {
                // The request is done, so it is dropped from State and the button's progress is
                // reset before navigation.
                fragmentState.requestListingPending = null
                binding.progressSendButton.resetProgress()

                analytics.onSellCreateSuccess(
                    data = fragmentState.data,
                    marketplaceListing = marketplaceListing,
                    recommendedPrice = if (fragmentState.preListInfo != null) fragmentState.preListInfo!!.priceRecommendation?.price else null,
                    marketplaceId = fragmentState.marketplaceId
                )

                // A listing whose only marketplace is the NFL exchange cannot be finished here, so
                // the user is sent to the GalroTro flow; any other set, including one that also
                // holds the NFL exchange, just closes the screen.
                val marketplaceIds = marketplaceListing.marketplaceIds
                if (marketplaceIds != null) {
                    // For example ids of just NFL_TICKET_EXCHANGE open the flow, while an empty
                    // list fails the contains check and simply closes the screen.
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
                    // A timeout, directly or as the immediate cause, is shown as the
                    // no-active-payout message; causes nested deeper fall through to the network
                    // message.
                    e is TimeoutException || e.cause is TimeoutException -> {
                        showError(R.string.sg_payout_no_active_payout)
                    }
                    // A suspended payout method, directly or as the immediate cause, gets its own
                    // message; every other unknown error is shown as a network issue.
                    e is PayoutMethodSuspendedError || e.cause is PayoutMethodSuspendedError -> {
                        showError(R.string.sg_error_payout_method_suspended_sale)
                    }
                    else -> {
                        showError(R.string.sg_error_network_issue)
                    }
                }
            }

            override fun recordAnalyticsError(code: Int, message: String) {
                // Error analytics carry the pending request, which is still set because only
                // onNext clears it.
                analytics.onSellCreateError(
                    code = code,
                    message = message,
                    data = fragmentState.data,
                    requestListingPending = fragmentState.requestListingPending,
                    recommendedPrice = if (fragmentState.preListInfo != null) fragmentState.preListInfo!!.priceRecommendation?.price else null,
                    marketplaceId = fragmentState.marketplaceId
                )
            }
        }

    private val listingCloseObserver: Observer<MarketplaceListing>
        get() = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {
            // Any failure of the close request only stops the progress spinner the delist menu
            // started; the error itself is reported by the other callbacks.
            override fun onAnyError(throwable: Throwable) {
                binding.progressSendButton.resetProgress()
            }

            override fun onNext(marketplaceListing: MarketplaceListing) {
                // A closed listing leaves the screen first and then logs the success.
                onNavigationClick()

                analytics.onSellCloseSuccess(
                    data = fragmentState.data,
                    marketplaceListing = marketplaceListing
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

            override fun onEnd() {
            }
        }

    /**
     * Inflates the layout with an inflater cloned onto the context returned by
     * contextThemeWrapperHelper, so the views pick up that wrapped theme.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflaterForEventProvider = inflater.cloneInContext(
            contextThemeWrapperHelper.wrap(
                requireContext(),
            )
        )
        // This is where binding becomes usable; everything in onViewCreated and all observers
        // depend on it.
        binding = SgTicketSaleFragmentBinding.inflate(inflaterForEventProvider, container, false)
        return binding.root
    }

    /**
     * Wires the views in a fixed order: setUpEditMode needs the price prefix watcher from
     * setUpPriceEditText, and it runs before the text listener below is added, so writing the
     * listing's price there does not start a prelist fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewChrome(view)
        setUpEventView()
        setUpSplits()
        setUpPriceEditText()
        // Edit mode is decided in createInitialState by whether a listing was passed in the
        // arguments.
        if (fragmentState.isEditing) {
            setUpEditMode()
        }
        setUpQuantitySelector()
        setUpSeatSelector()

        // Missing ticket metadata is reported but the screen is still built; listTickets refuses
        // to list in that case.
        if (fragmentState.data.ticketMeta == null) {
            showError(getString(R.string.sg_error_loading_tickets))
        }

        setUpLineItems()

        // These arrays and rectangles are allocated once and reused on every touch to avoid
        // allocating during dispatch.
        val locationEditPrice = IntArray(2)
        val locationUseRecommended = IntArray(2)
        val boundsLayoutEditPrice = Rect()
        val boundsUseRecommended = Rect()
        // While the price field has focus, a touch that starts outside both the price layout and
        // the recommended-price text hides the keyboard through clearFocus; the listener returns
        // false in every case.
        binding.layoutCoordinator.setDispatchOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> if (binding.price.editPrice.hasFocus()) {
                        binding.price.layoutEditPrice.getLocationOnScreen(locationEditPrice)
                        binding.price.textUseRecommended.getLocationOnScreen(locationUseRecommended)

                        // Kotlin's indexed set operator calls Rect.set(left, top, right, bottom);
                        // for example a view at screen (100, 400) that is 300 wide and 80 high
                        // gives the bounds 100, 400, 400, 480.
                        boundsLayoutEditPrice[locationEditPrice[0], locationEditPrice[1], locationEditPrice[0] + binding.price.layoutEditPrice.width] =
                            locationEditPrice[1] + binding.price.layoutEditPrice.height
                        boundsUseRecommended[locationUseRecommended[0], locationUseRecommended[1], locationUseRecommended[0] + binding.price.textUseRecommended.width] =
                            locationUseRecommended[1] + binding.price.textUseRecommended.height

                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        // Raw coordinates are screen-based, matching getLocationOnScreen, so the
                        // overlap test is independent of the coordinator's own position.
                        if (!boundsLayoutEditPrice.contains(x, y) && !boundsUseRecommended.contains(x, y)) {
                            clearFocus()
                        }
                    }
                }

                return false
            }
        })

        // While the send button shows progress, the overlay is made focusable and clickable; it is
        // turned back off when progress ends.
        binding.progressSendButton.registerInProgressListener(this) { inProgress: Boolean ->
            binding.viewOverlay.setFocusable(inProgress)
            binding.viewOverlay.setClickable(inProgress)
        }

        // Needs the binding's price, seat, payout and recoupment views, so it runs after the view
        // is set up.
        setUpErrorController()

        binding.price.textUseRecommended.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                useRecommendedPrice()
            }
        })

        binding.price.editPrice.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The Done key only hides the keyboard and consumes the action; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(binding.price.editPrice)
                    return true
                } else {
                    return false
                }
            }
        })

        // Runs after every edit of the price text and picks one of three paths: an invalid or
        // non-positive price shows an error and collapses the line items, more than two decimals
        // are truncated in place, and a changed valid price triggers a prelist fetch.
        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price = priceFromEditPrice
                if (price == null || price.signum() <= 0) {
                    // trim the input
                    var str: CharSequence = s.toString()
                    var start = 0
                    var end = str.length - 1
                    var trimming = true
                    while (start <= end) {
                        val found = str[if (!trimming) end else start] <= ' '

                        if (!trimming) {
                            if (!found) {
                                break
                            }
                            end--
                        } else {
                            if (!found) {
                                trimming = false
                            } else {
                                start++
                            }
                        }
                    }
                    str = str.subSequence(start, end + 1)

                    // A single remaining character, such as a lone prefix, gets no error, while
                    // anything longer that still parses to null or to zero or less is flagged as
                    // invalid.
                    if (str.toString().length > 1) {
                        binding.price.price.showError(R.string.sg_error_invalid_price)
                    } else {
                        binding.price.price.resetError()
                    }
                    setLineItemsVisibility(View.GONE)
                } else if (price.scale() > 2) {
                    setPrice(price.setScale(2, RoundingMode.DOWN))
                } else {
                    // Equal prices skip the fetch, so moving the cursor or re-setting the same
                    // value does not cause a new prelist request.
                    if (!ObjectUtils.nullSafeEquals(lastAnalyzedPrice, price)) {
                        binding.price.price.resetError()
                        fetchPrelist()

                        analytics.onPriceChange()
                    }
                }

                // Runs on every path so the recommended hint and the suffix follow each edit.
                calculateRecommended()

                lastAnalyzedPrice = price
            }
        })

        // A tap anywhere on the price row moves focus to the edit field, which shows the keyboard
        // through the focus listener set up in setUpPriceEditText.
        binding.price.layoutPrice.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                binding.price.editPrice.requestFocus()
            }
        })

        binding.headerMessage.headerLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onHeaderClick()
            }
        })

        // The list button goes through listTickets, which checks all inputs and may only refetch
        // the prelist instead of listing.
        binding.progressSendButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                listTickets()
            }
        })

        binding.payout.layoutPayoutMethod.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editPayoutMethod()
            }
        })

        binding.recoupment.layoutRecoupmentMethod.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editPaymentMethod()
            }
        })
    }

    /**
     * Builds the ApiErrorController that every observer uses: parameter and code errors for price,
     * quantity and payout are shown on their fields, the verified-phone code opens phone
     * verification, the listed listing-state codes go to fatalReceiver, and the rest go to the
     * fragment's general error display.
     */
    private fun setUpErrorController() {
        val generalReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                this@TicketSaleFragment.showError(error)
            }

            override fun resetError() {
                // no-op
            }
        }

        // Ignores the error's content; getting the verified-phone code is enough to open
        // verification.
        val verifyPhoneReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                openPhoneVerification()
            }

            override fun resetError() {
                // no-op
            }
        }

        apiErrorController = ApiErrorController(TAG, logger).apply {
            setGeneralReceiver(generalReceiver)
            setParameterizedReceiver(null, ApiErrorParameter.PRICING_STRATEGY_TYPE, binding.price.price)
            setParameterizedReceiver(null, ApiErrorParameter.PRICE_PER_TICKET, binding.price.price)
            setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, binding.seatSelection.seatSelection)
            setParameterizedReceiver(null, ApiErrorParameter.PAYOUT_METHOD, binding.payout.payout)
            setCodeReceiver(
                binding.price.price,
                ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR
            )
            setCodeReceiver(
                binding.seatSelection.seatSelection,
                ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR
            )
            setCodeReceiver(
                binding.payout.payout,
                ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED
            )
            setCodeReceiver(
                verifyPhoneReceiver,
                ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED
            )
            setCodeReceiver(
                fatalReceiver,
                ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR
            )
        }
    }

    /**
     * Makes this fragment the primary navigation fragment and opens phone verification
     * in the child container, unless it is already shown.
     */
    fun openPhoneVerification() {
        // Making this fragment the parent's primary navigation fragment lets back presses pop the
        // child back stack first; it is done before the duplicate check, so it holds even when
        // verification is already open.
        parentFragmentManager
            .beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()

        // The tag lookup keeps a second verification screen from being stacked on top of the
        // first.
        if (childFragmentManager.findFragmentByTag(PhoneVerificationFragment.TAG) != null) {
            return
        }

        // Added under a named back stack entry so onClosePhoneVerification can pop it together
        // with anything above it.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right
            )
            .replace(
                R.id.child_fragment_root,
                PhoneVerificationFragment.newInstance(null, false, true),
                PhoneVerificationFragment.TAG
            )
            .addToBackStack(PHONE_VERIFICATION_BACKSTACK_STATE)
            .commit()
    }

    private fun setUpLineItems() {
        // Line items come from the prelist; updateLineItems passes them to this Epoxy controller,
        // whose adapter backs the list.
        lineItemsController = LineItemsController()

        binding.lineItems.lineItemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lineItemsController.adapter
        }
    }

    /**
     * Builds the seat spinner, where each option is a list of seat ids shown by its first and last
     * seat with a plural chosen by the list's size; for example three ids use the plural for 3 and
     * the names of the first and third id.
     */
    private fun setUpSeatSelector() {
        // Starts with the seats of the passed tickets; updateSeatSelections later replaces the
        // spinner's options and a selection replaces this value.
        fragmentState.seats = fragmentState.data.tickets.seats()

        seatsAdapter = SimpleSpinnerAdapter
            .Builder(Func1<List<String>, String?> { seatIndices ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_short, seatIndices!!.size,
                    getSeatName(seatIndices[0]), getSeatName(seatIndices[seatIndices.size - 1])
                )
            }, Func1<List<String>, String?> { seatIndices ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_long, seatIndices!!.size,
                    getSeatName(seatIndices[0]), getSeatName(seatIndices[seatIndices.size - 1])
                )
            })
            .setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            .setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
            .build()
        binding.seatSelection.seatsSpinner.adapter = seatsAdapter
        binding.seatSelection.seatsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            var isNotFirst: Boolean = false
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                fragmentState.seats = seatsAdapter.getItem(position)
                // The quantity is read with !!, so a seat selection must not arrive before
                // updateQuantity or setQuantity has set fragmentState.quantity.
                analytics.onSellSeatEdit(fragmentState.data, fragmentState.seats, fragmentState.quantity!!)
                isNotFirst = true
            }
        }
    }

    private fun setUpQuantitySelector() {
        // Starts empty; updateQuantity fills the options from the first prelist result.
        quantityAdapter = SimpleSpinnerAdapter.Builder(
            Func1<Int, String?> { quantity ->
                resources.getQuantityString(
                    R.plurals.sg_ticket_quantity,
                    quantity!!, quantity
                )
            }
        )
            .setData(emptyList())
            .setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            .setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
            .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
            .build()
        binding.seatSelection.quantitySpinner.adapter = quantityAdapter
        binding.seatSelection.quantitySpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            // The spinner's initial selection is not reported as a user edit
            var isNotFirst: Boolean = false
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val quantity = quantityAdapter.getItem(position)
                // setQuantity refetches the prelist only if this value differs from the one
                // already in state.
                setQuantity(quantity!!)
                if (isNotFirst) {
                    analytics.onQuantitySave()
                }
                isNotFirst = true
            }
        }
    }

    private fun setUpPriceEditText() {
        // Sets only the keyboard type, without changing how the field filters keys.
        binding.price.editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE)
        // Keeps the price prefix on the field; the focus listener shows the keyboard and logs on
        // focus, and on every focus change recalculates the hint, so the suffix is removed while
        // editing and can return when focus leaves.
        PrefixTextWatcher.attachToEditText(binding.price.editPrice, pricePrefix, true,
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(binding.price.editPrice)
                    analytics.onPriceSelect()
                }
                this@TicketSaleFragment.calculateRecommended()
                binding.price.editPrice.requestLayout()
            })
    }

    /**
     * Puts the screen in edit mode: shows the delist menu item, fixes the split and quantity
     * selectors, and fills the price with the listing's current price.
     */
    private fun setUpEditMode() {
        val item = binding.layoutAppBar.toolbar.menu.findItem(R.id.menu_delist)
        item.isVisible = true
        item.isEnabled = true

        val listing = fragmentState.marketplaceListing
        // Only a split option with a non-empty type is shown, as the single choice in the splits
        // spinner.
        if (listing != null && listing.splitOption != null && listing.splitOption!!.type?.isNotEmpty() == true) {
            fragmentState.splitOption = listing.splitOption
            splitsAdapter.setData(listOf(fragmentState.splitOption))
            // The height is reset to wrap content before showing, so the section measures its real
            // content.
            binding.splits.layoutSplits.layoutParams = binding.splits.layoutSplits.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            binding.splits.layoutSplits.visibility = View.VISIBLE
        }
        // Disable modification of fields
        binding.splits.splitsSpinner.isEnabled = false
        binding.seatSelection.quantitySpinner.isEnabled = false
        // setPrice also runs calculateRecommended; no prelist fetch happens here because the text
        // listener is attached later in onViewCreated.
        listing?.pricePerTicket?.value?.let { price ->
            setPrice(price)
        }
    }

    /**
     * Sets up the splits spinner; a selection stores the chosen SplitOption, and the split icon is
     * hidden when editing since the split cannot change then.
     */
    private fun setUpSplits() {
        binding.splits.splitsSpinner.adapter = splitsAdapter
        binding.splits.splitsSpinner.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                analytics.onSplitsShown()
            }
        }
        binding.splits.splitsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                view?.let {
                    // Shifts the dropdown up by the selected row's offset so the selected item
                    // opens over the spinner; for example position 2 with 48-pixel rows gives an
                    // offset of -96.
                    binding.splits.splitsSpinner.dropDownVerticalOffset = -it.height * position
                }
                setSplitOption(splitsAdapter.getItem(position) as SplitOption)
            }
        }
        binding.splits.imageSplits.visibility = if (fragmentState.isEditing) View.GONE else View.VISIBLE
    }

    private fun setUpEventView() {
        binding.ticketInfo.bindData(fragmentState.data)
    }

    /**
     * Sets the toolbar with the sale menu and a tinted close icon; the delist item closes the
     * current listing.
     */
    private fun setUpViewChrome(view: View) {
        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar, R.string.sg_tickets_list, null,
            R.menu.sg_ticket_sale_fragment,
            Toolbar.OnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_delist) {
                    binding.progressSendButton.startProgress()
                    // The delist item is only made visible by setUpEditMode, so a listing with an
                    // id is expected here; the request is bound to stateClose so it can be rebound
                    // after restoration.
                    marketplaceController
                        .closeListing(fragmentState.marketplaceListing?.id!!)
                        .compose(rxBinder.bind(this, fragmentState.stateClose))
                        .subscribe(listingCloseObserver)
                    analytics.onSellCloseSubmit(fragmentState.data, fragmentState.marketplaceListing!!)
                    return@OnMenuItemClickListener true
                }
                return@OnMenuItemClickListener false
            }
        )

        binding.layoutAppBar.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            view.context,
            R.drawable.sg_ic_close_24dp,
            R.color.sg_brand_main_primary
        )
    }

    /**
     * Starts the debounced prelist pipeline, then either starts fresh loads or reconnects to the
     * requests that were running when the fragment was saved.
     */
    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Several fetchPrelist calls within 500ms produce a single emission with the last
        // timestamp, which PrelistSubscriber handles on the main scheduler.
        relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(PrelistSubscriber(this, TAG, logger))

        when (fragmentCreationState) {
            // Fresh and revived screens show the payout row empty until a prelist arrives and
            // start loading the recoupment method.
            BaseGalroTroFragment.FragmentCreationState.INITIAL,
            BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
                showNoPayout()
                refreshRecoupmentMethod()
            }
            // After restoration each holder in State is passed to RxBinderUtils.rebind, so a
            // request still running can reach the newly built observers.
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                /* List */
                RxBinderUtils
                    .rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateList)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listObserver)

                /* Prelist */
                subscriptionPrelist = RxBinderUtils
                    .rebind<Triple<PrelistInfo, Int?, BigDecimal?>>(rxBinder, this, fragmentState.statePrelist)
                    .observeOn(rxSchedulerFactory.main())
                    .doOnSubscribe(Action0 { showProgress() })
                    .doOnTerminate(Action0 { hideProgress() })
                    .subscribe(prelistObserver)

                /* Change Price */
                RxBinderUtils
                    .rebind<PricingStrategy>(rxBinder, this, fragmentState.stateChangePrice)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(changePriceObserver)

                /* Close */
                RxBinderUtils
                    .rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateClose)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listingCloseObserver)

                /* Recoupment */
                RxBinderUtils
                    .rebind<PaymentMethod>(rxBinder, this, fragmentState.recoupmentMethodIdHolder)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(recoupmentMethodSubscriber)
            }
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * With no prelist result and no running prelist subscription, a new fetch starts; with a
     * result already held, it is applied again with the quantity and price it was made with.
     */
    override fun onResume() {
        super.onResume()

        if (fragmentState.preListInfo == null &&
            (subscriptionPrelist == null || subscriptionPrelist!!.isUnsubscribed)
        ) {
            fetchPrelist()
            return
        }

        fragmentState.preListInfo?.let {
            setPrelistInfo(it, fragmentState.preListInfoLastQuantity, fragmentState.preListInfoLastPrice)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the payment method selection result is handled; other request codes are ignored
        // here.
        if (requestCode == DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD) {
            handleRecoupmentMethodResponse(resultCode, data)
        }
    }

    override fun onPhoneVerified(authUser: AuthUser) {
        // A verified phone can clear the error that blocked the prelist, so it is requested again.
        fetchPrelist()
    }

    override fun onClosePhoneVerification() {
        // Pops the verification back stack entry and everything above it.
        childFragmentManager.popBackStack(PHONE_VERIFICATION_BACKSTACK_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // No longer the primary navigation fragment: once popped it would stay one, and the next back would throw.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commit()
    }

    /**
     * Loads the saved payment methods on the API scheduler, turns the list into PaymentMethod
     * emissions through RecoupmentMethodFlattener, and binds the stream to
     * recoupmentMethodIdHolder. Success is flagged only on completion, while the loaded flag is
     * set on any termination; editPaymentMethod reads the first and trackSellLoad the second.
     */
    private fun refreshRecoupmentMethod() {
        rxPaymentMethodsStore.list()
            .subscribeOn(rxSchedulerFactory.api())
            .flatMapObservable(RecoupmentMethodFlattener)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, fragmentState.recoupmentMethodIdHolder))
            .doOnCompleted { fragmentState.recoupmentsLoadedSuccess = true }
            .doOnTerminate { fragmentState.recoupmentsLoaded = true }
            .subscribe(recoupmentMethodSubscriber)
    }

    /**
     * Shown until a usable payout arrives: no icon and the prompt to add a payout method.
     */
    private fun showNoPayout() {
        binding.payout.imagePayoutMethod.setImageDrawable(null)
        binding.payout.textPayoutMethod.setText(R.string.sg_listing_add_payout_method)
    }

    private fun showPayout(payoutMethod: EligiblePayoutMethod) {
        val image = payoutMethod.imageUrl
        // The image is only loaded when a URL exists; otherwise the image view keeps its previous
        // content.
        if (image.isNotNullOrEmpty()) {
            picasso.load(image).fit().centerInside().into(binding.payout.imagePayoutMethod)
        }
        binding.payout.textPayoutMethod.text = payoutMethod.displayName
    }

    /**
     * Sends the user to the enhanced NFL flow for a listing that only went to the NFL exchange; if
     * the listing lacks an id, marketplace ids or a ticket group id, the gap is reported and the
     * screen is closed.
     */
    private fun showListOnGalroTroFlow(listing: MarketplaceListing) {
        val listingId = listing.id ?: run {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have an id."))
            onNavigationClick()
            return
        }
        val marketplaceIds = listing.marketplaceIds ?: run {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have marketplaceIds."))
            onNavigationClick()
            return
        }
        val ticketGroupId = listing.ticketGroup?.id ?: run {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have a ticket group id."))
            onNavigationClick()
            return
        }
        val request = ListOnGalroTroRequest(
            listingId = listingId,
            currentlyListedMarkets = marketplaceIds,
            analyticsData = ListOnGalroTroRequest.Analytics(
                origin = ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL,
                eventId = softUnwrapEventId,
                pricePerTicket = softUnwrapPriceFromEditPrice,
                quantity = listing.quantity.toLong(),
                recommendedPrice = fragmentState.priceRecommended,
                splitType = listing.splitOption?.type,
                ticketGroupId = ticketGroupId,
            )
        )

        navigator.navigate(
            DayOfEventScreen.EnhancedNFLFlow(
                listOnGalroTroRequest = request,
                quantity = fragmentState.quantity!!
            )
        )
    }

    /**
     * Does nothing without a recommendation; otherwise the recommended price and this fragment are
     * handed to UseRecommendedPriceRunnable, which AnimationUtils runs after the ripple on the
     * tapped text.
     */
    private fun useRecommendedPrice() {
        fragmentState.priceRecommended?.let {
            AnimationUtils.waitForRipple(
                binding.price.textUseRecommended,
                UseRecommendedPriceRunnable(it, this@TicketSaleFragment)
            )
        }
    }

    /**
     * Updates the recommended-price hint and the price suffix. A price matches the recommendation
     * by compareTo, so 45 and 45.00 match; the hint shows only when a recommendation exists, the
     * field differs from it and the field is focused. The suffix is appended when the unfocused
     * field matches the recommendation and removed while focused; those setText calls run the
     * price text watcher again.
     */
    private fun calculateRecommended() {
        val recommended = binding.price.textUseRecommended
        val priceEdited = priceFromEditPrice
        val showRecommendedPrice = fragmentState.priceRecommended != null &&
            priceEdited != null && priceEdited.compareTo(fragmentState.priceRecommended) == 0
        val recommendedText = if (showRecommendedPrice || fragmentState.priceRecommended == null) {
            null
        } else {
            getString(R.string.sg_listing_price_recommended, fragmentState.priceRecommended)
        }

        /* Show/hide recommended price */
        AnimationUtils.cancel(animatorRecommended)
        recommended.visibility = View.VISIBLE
        if (recommendedText.isNullOrEmpty() || !binding.price.editPrice.hasFocus()) {
            // Hide recommended price
            if (recommended.length() > 0 || recommended.alpha > 0) {
                animatorRecommended = ViewCompat.animate(recommended)
                    .alpha(0f)
                    .withLayer()
                    .withEndAction(RecommendedTextClearer(recommended))
            } else {
                recommended.alpha = 0f
                recommended.text = null
                recommended.visibility = View.GONE
            }
        } else {
            // Show recommended price
            if (recommended.length() == 0) {
                // A hint that was empty starts fully transparent so the animation below fades it
                // in.
                recommended.alpha = 0f
            }
            recommended.text = recommendedText
            ViewCompat.animate(recommended)
                .alpha(1f)
                .withLayer()
        }

        /* Update price suffix */
        val text = binding.price.editPrice.text.toString()
        if (binding.price.editPrice.hasFocus()) {
            if (text.contains(priceSuffix)) {
                binding.price.editPrice.setText(text.replace(Pattern.quote(priceSuffix).toRegex(), ""))
            }
        } else {
            if (showRecommendedPrice && !text.contains(priceSuffix)) {
                binding.price.editPrice.setText(SpannableStringBuilder(text).append(priceSuffix))
            }
        }
    }

  /**
   * Toggles the header description: a measured height above zero means expanded, so it collapses
   * and the arrow turns back to 0 degrees, otherwise it expands and the arrow turns to 180.
   */
  private fun onHeaderClick(): Unit {
    if (binding.headerMessage.descriptionLayout.getHeight() > 0) {
      AnimationUtils.animateCollapseHeight(binding.headerMessage.descriptionLayout, null)
      binding.headerMessage.headerArrow.animate().rotation(0.0F).start()
    } else {
      AnimationUtils.animateExpandHeight(binding.headerMessage.descriptionLayout, binding.layoutCoordinator.getWidth(), null)
      binding.headerMessage.headerArrow.animate().rotation(180.0F).start()
    }
  }

  internal fun fetchPrelist() {
    // The timestamp only serves as a trigger; the debounce in onAfterCreateView collapses bursts
    // of calls.
    this.relayPrelist.call(System.currentTimeMillis())
  }

  /**
   * Shows the line item progress and disables the send button while a prelist runs.
   */
  internal fun showProgress(): Unit {
    binding.lineItems.layoutProgress.show()
    binding.progressSendButton.setEnabled(false)
  }

  internal fun hideProgress(): Unit {
    // Also hides the quantity and seat loading indicator that setQuantity shows, so a quantity
    // change is marked done when its prelist ends.
    binding.seatSelection.loadingQuantitySeatSelection.hide()
    binding.lineItems.layoutProgress.hide()
    binding.progressSendButton.setEnabled(true)
  }

  /**
   * Applies a prelist result to state and every dependent section. Order matters: updateQuantity
   * sets the quantity that updateListingPrice and updateSplits read, and calculateRecommended runs
   * after updateListingPrice has stored the recommendation.
   */
  private fun setPrelistInfo(prelistInfo: PrelistInfo, quantity: Int?, price: BigDecimal?): Unit {
    val priceRecommendation = prelistInfo.priceRecommendation
    if (priceRecommendation != null) {
      // The field is overwritten only when empty or still showing the previous recommendation, so
      // a user's own price is kept; for example a previous recommendation of 40 with 40 in the
      // field and a new one of 42 puts 42 in the field, while 50 in the field stays.
      if (binding.price.editPrice.length() == 0 || ObjectUtils.nullSafeEquals(this.fragmentState.priceRecommended, this.priceFromEditPrice)) {
        val recommendedPrice = priceRecommendation.price
        this.fragmentState.priceRecommended = recommendedPrice
        // A missing recommended price writes zero; the setText inside setPrice runs the price text
        // watcher, which refetches if the value differs from lastAnalyzedPrice.
        this.setPrice(recommendedPrice ?: BigDecimal.ZERO)
      }
    }

    this.fragmentState.preListInfo = prelistInfo
    // These are the quantity and price the request was made with; listTickets compares them
    // against the current inputs.
    this.fragmentState.preListInfoLastQuantity = quantity
    this.fragmentState.preListInfoLastPrice = price
    this.updateQuantity(prelistInfo)
    val seatSelection = prelistInfo.seatSelection
    // The prelist is expected to carry a seat selection; a null one throws here.
    this.updateSeatSelections(seatSelection!!)
    this.updateListingPrice(prelistInfo)
    this.updateSplits(prelistInfo)
    this.updateHeader(prelistInfo)
    this.updateLineItems(prelistInfo)
    this.updatePayout(prelistInfo)
    this.calculateRecommended()
    this.trackSellLoad()
  }

  /**
   * findEligiblePayout yields a pair whose second item becomes the payout method used for listing
   * and whose first item is shown. The payout method is stored and marked loaded before the status
   * is examined, and the row shows it only when both items exist and the status is OK.
   */
  private fun updatePayout(prelistInfo: PrelistInfo): Unit {
    val eligiblePayout = prelistInfo.findEligiblePayout()
    this.fragmentState.payoutMethod = eligiblePayout.second
    this.fragmentState.payoutMethodLoaded = true
    val payoutMethodStatus = prelistInfo.payoutMethodStatus
    if (payoutMethodStatus == null) {
      this.showNoPayout()
    } else if (eligiblePayout.first != null && eligiblePayout.second != null) {
      when (payoutMethodStatus.status) {
        ListingPayoutMethodStatusStatus.OK -> {
          this.showPayout(eligiblePayout.first!!)
          binding.payout.payout.resetError()
        }
        ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
          this.showNoPayout()
          // NEEDS_UPDATE shows the server's status message as an error on the payout field;
          // tapping it scrolls the field into view.
          binding.payout.payout.showErrorString(payoutMethodStatus.statusMessage) {
            this@TicketSaleFragment.scrollIntoView(binding.payout.payout)
          }
        }
        // Statuses other than OK, NEEDS_UPDATE and NO_PAYOUT leave the row as it was.
        ListingPayoutMethodStatusStatus.NO_PAYOUT -> this.showNoPayout()
        else -> {
        }
      }
    } else {
      this.showNoPayout()
    }
  }

  private fun updateLineItems(prelistInfo: PrelistInfo): Unit {
    // A missing list is treated as empty, which collapses the section after clearing the
    // controller's data.
    var lineItems = prelistInfo.lineItems
    if (lineItems == null) {
      lineItems = emptyList()
    }

    this.lineItemsController.setData(lineItems)
    if (lineItems.isEmpty()) {
      this.setLineItemsVisibility(View.GONE)
    } else {
      this.setLineItemsVisibility(View.VISIBLE)
    }
  }

  /**
   * An empty header text hides both header parts; otherwise the title and description are filled
   * and only the header row expands, with the description left for onHeaderClick to expand.
   */
  private fun updateHeader(prelistInfo: PrelistInfo): Unit {
    val headerText = prelistInfo.headerText
    if (headerText.isNullOrEmpty()) {
      binding.headerMessage.headerLayout.setVisibility(View.GONE)
      binding.headerMessage.descriptionLayout.setVisibility(View.GONE)
      return
    }

    this.binding.headerMessage.headerTitle.setText(prelistInfo.headerText)
    this.binding.headerMessage.headerDescription.setText(prelistInfo.detailText)
    AnimationUtils.animateExpandHeight(binding.headerMessage.headerLayout, binding.layoutCoordinator.getWidth(), null)
  }

  /**
   * Fills the quantity spinner from the first prelist only. In edit mode the single option is the
   * listing's quantity; otherwise it is the range from minQuantity, or 1, up to maxQuantity.
   */
  private fun updateQuantity(prelistInfo: PrelistInfo): Unit {
    if (this.quantityAdapterInitialized) {
      return
    }

    if (this.fragmentState.isEditing) {
      // The quantity of an existing listing can't be changed
      binding.seatSelection.quantitySpinner.setEnabled(false)
      val marketplaceListing = this.fragmentState.marketplaceListing!!
      this.quantityAdapter.setData(listOf(marketplaceListing.quantity))
      this.quantityAdapterInitialized = true
    } else {
      val firstQuantity = prelistInfo.minQuantity ?: 1

      // The range is inclusive: min 2 and max 4 give 2, 3, 4, while a min above the max gives an
      // empty list and a disabled spinner.
      val quantities = IntRange(firstQuantity, prelistInfo.maxQuantity).toList()
      this.quantityAdapter.setData(quantities)
      binding.seatSelection.quantitySpinner.setEnabled(this.quantityAdapter.getCount() > 1)
      // With no default the largest quantity is used, so 2 to 4 without a default selects 4; the
      // state is set before the spinner selects it, so setQuantity then sees no change and does
      // not refetch.
      this.fragmentState.quantity = prelistInfo.defaultQuantity ?: prelistInfo.maxQuantity
      if (binding.seatSelection.quantitySpinner.isEnabled()) {
        val selectedIndex = this.quantityAdapter.indexOf(this.fragmentState.quantity)
        binding.seatSelection.quantitySpinner.setSelection(selectedIndex)
      }

      this.quantityAdapterInitialized = true
    }
  }

  /**
   * Offers the prelist's split options when not editing, keeps the chosen split if its type is
   * still offered (compared ignoring case), and otherwise picks the default through
   * MarketplaceUtils and tells the user in a non-cancelable dialog.
   */
  private fun updateSplits(prelistInfo: PrelistInfo): Unit {
    val hasSplitOptions = prelistInfo.splitOptions.isNotNullOrEmpty()
    if (hasSplitOptions && !this.fragmentState.isEditing) {
      this.splitsAdapter.setData(prelistInfo.splitOptions)
      val splitOption = this.fragmentState.splitOption
      // The chosen split option is no longer among the offered ones
      val splitOptionChanged: Boolean
      if (splitOption != null && !this.fragmentState.isEditing) {
        val splitOptions = prelistInfo.splitOptions!!
        splitOptionChanged = splitOptions.none { ObjectUtils.nullSafeEqualsIgnoreCase(it.type, splitOption.type) }
      } else {
        splitOptionChanged = false
      }

      if (splitOption == null || splitOptionChanged) {
        // A first prelist has no chosen split yet, so it also takes the default, but without the
        // dialog.
        this.fragmentState.splitOption = MarketplaceUtils.getDefaultSplit(prelistInfo.splitOptions)
      }

      if (splitOptionChanged) {
        GalroTroAlertDialogBuilder(this.requireContext())
          .setTitle(R.string.sg_listing_option_changed_title)
          .setContentText(R.string.sg_listing_option_changed_description)
          .setCancelable(false)
          .setPositiveButton(R.string.sg_ok)
          .setOnPositiveClickListener(DismissDialogListener)
          .show()
      }

      // Applies the split option now held in state, including any default assigned above.
      this.setSplitOption(this.fragmentState.splitOption)
    }

    val quantity = this.fragmentState.quantity
    // Splits are shown only when more than one ticket is listed and options exist, or when editing
    // a listing that has a split type; for example quantity 1 hides them.
    val showSplits = quantity != null && quantity > 1 && prelistInfo.splitOptions.isNotNullOrEmpty()

    val editingWithSplit = this.fragmentState.isEditing &&
      !this.fragmentState.marketplaceListing?.splitOption?.type.isNullOrEmpty()

    this.setSplitsVisibility(if (!showSplits && !editingWithSplit) View.GONE else View.VISIBLE)
    // The recoupment section follows the prelist's recoupmentRequired flag.
    this.setRecoupmentsVisibility(if (!prelistInfo.recoupmentRequired) View.GONE else View.VISIBLE)
  }

    /**
     * Stores the recommended price, which may be null, picks a per-ticket or total price label by
     * quantity, and shows or hides the price advisory.
     */
    private fun updateListingPrice(prelistInfo: PrelistInfo) {
        fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price

        // let is called without a safe call, so the block also runs for a null quantity and
        // chooses the plain price label.
        fragmentState.quantity.let { quantity ->
            if (quantity != null && quantity > 1) {
                binding.price.layoutEditPrice.hint = getString(R.string.sg_listing_label_price_per_ticket)
            } else {
                binding.price.layoutEditPrice.hint = getString(R.string.sg_listing_label_price)
            }
        }

        if (prelistInfo.priceAdvisory.isNotNullOrEmpty()) {
            binding.priceExplain.priceExplain.text = prelistInfo.priceAdvisory
            AnimationUtils.animateExpandHeight(binding.priceExplain.priceExplain, binding.layoutCoordinator.width, null)
        } else {
            binding.priceExplain.priceExplain.isVisible = false
        }
    }

    /**
     * When seat selection is enabled, the seat layout is shown with the offered selections and the
     * spinner is locked unless there is more than one choice.
     */
    private fun updateSeatSelections(seatSelection: SeatSelection) {
        if (seatSelection.selectionEnabled) {
            binding.seatSelection.seatsLayout.isVisible = true

            val selections = seatSelection.availableSelections ?: emptyList()
            seatsAdapter.data = selections
            binding.seatSelection.seatsSpinner.isEnabled = selections.size > 1
        } else {
            binding.seatSelection.seatsLayout.isVisible = false
        }
    }

    /**
     * Logs the screen load only after the prelist, payout and recoupment loads have all happened;
     * it runs on every setPrelistInfo call, including those from onResume. A screen without a
     * listing logs a new listing, one with a listing logs an edit.
     */
    private fun trackSellLoad() {
        if (fragmentState.preListInfo != null && fragmentState.payoutMethodLoaded && fragmentState.recoupmentsLoaded) {
            if (fragmentState.marketplaceListing == null) {
                analytics.onInitiateListing(
                    data = fragmentState.data,
                    marketplaceId = fragmentState.marketplaceId,
                    payoutMethod = fragmentState.payoutMethod,
                    recoupmentMethod = fragmentState.recoupmentMethod
                )
            } else {
                analytics.onEditListing(
                    data = fragmentState.data,
                    marketplaceListing = fragmentState.marketplaceListing,
                    payoutMethod = fragmentState.payoutMethod,
                    recoupmentMethod = fragmentState.recoupmentMethod
                )
            }
        }
    }

    /**
     * VISIBLE and GONE are animated open or closed; any other value, such as INVISIBLE, is applied
     * directly.
     */
    private fun setLineItemsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.lineItems.lineItems, binding.layoutCoordinator.width, null)

            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)

            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    /**
     * Same rule as setLineItemsVisibility, for the splits section.
     */
    private fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.splits.layoutSplits, binding.layoutCoordinator.width, null)

            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)

            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    /**
     * Writes the BigDecimal's string form, moves the cursor to the end and refreshes the hint; the
     * text write runs the price text watcher, which may fetch a new prelist.
     */
    internal fun setPrice(price: BigDecimal) {
        binding.price.editPrice.setText(price.toString())
        binding.price.editPrice.setSelection(binding.price.editPrice.length())
        calculateRecommended()
    }

    /**
     * Only hides the keyboard, and only while the price field has focus.
     */
    fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice)
        }
    }

    /**
     * Sets the button label, reading save in edit mode and otherwise a plural of the ticket count,
     * then refetches the prelist only when the quantity changed.
     */
    private fun setQuantity(quantity: Int) {
        binding.progressSendButton.setText(if (fragmentState.isEditing) {
            getString(R.string.sg_listing_save)
        } else {
            resources.getQuantityString(R.plurals.sg_listing_list_ticket, quantity, quantity)
        })

        if (fragmentState.quantity == null || fragmentState.quantity!! != quantity) {
            fragmentState.quantity = quantity

            // Quantities of 1 or less collapse the splits section immediately, before the new
            // prelist arrives.
            if (fragmentState.quantity == null || fragmentState.quantity!! <= 1) {
                setSplitsVisibility(View.GONE)
            }

            // This loader is hidden again by hideProgress when the prelist finishes.
            binding.seatSelection.loadingQuantitySeatSelection.show()
            fetchPrelist()
        }
    }

    private fun setSplitOption(option: SplitOption?) {
        fragmentState.splitOption = option
    }

    /**
     * Checks the inputs in order and stops at the first problem: ticket metadata, an empty price,
     * a non-positive price, a payout method, a prelist that matches the current inputs, and a
     * required recoupment method. Only then does it hide the keyboard, start the button progress
     * and save or create the listing.
     */
    private fun listTickets() {
        // Ignores taps while a request is already running.
        if (binding.progressSendButton.isIndicatingProgress) return

        val ticketMeta = fragmentState.data.ticketMeta

        if (ticketMeta.isNullOrEmpty()) {
            showError(getString(R.string.sg_error_ticket_group_not_found))
            return
        }

        if (binding.price.editPrice.length() == 0) {
            binding.price.price.showError(R.string.sg_error_missing_listing_price) {
                scrollIntoView(binding.price.price)
            }
            return
        }

        val price = priceFromEditPrice
        if (price == null || price.signum() <= 0) {
            binding.price.price.showError(R.string.sg_error_invalid_price) {
                scrollIntoView(binding.price.price)
            }

            return
        }

        // must have a payout method selected
        if (fragmentState.payoutMethod == null) {
            binding.payout.payout.showError(R.string.sg_error_payout_method_required) {
                scrollIntoView(binding.payout.payout)
            }

            // A missing payout also refetches the prelist, which may supply one through
            // updatePayout.
            fetchPrelist()
            return
        }

        // A stale prelist is refreshed instead of listing, and the user has to tap again; for
        // example a prelist run at quantity 2 and price 40 blocks listing after the price is
        // changed to 45.
        if (fragmentState.preListInfoLastQuantity != fragmentState.quantity ||
            fragmentState.preListInfoLastPrice == null ||
            fragmentState.preListInfoLastPrice!!.compareTo(priceFromEditPrice) != 0
        ) {
            // we need to run prelist before we list
            fetchPrelist()
            return
        }

        // if we have a preListInfo, and the recoup is required, and there is no selected recoupment method... error
        if (fragmentState.preListInfo?.recoupmentRequired == true && fragmentState.recoupmentMethod == null) {
            binding.recoupment.recoupment.showError(R.string.sg_error_recoupment_method_required) {
                scrollIntoView(binding.recoupment.recoupment)
            }

            return
        }

        KeyboardUtils.hideKeyboard(binding.price.editPrice)
        binding.progressSendButton.startProgress()

        if (fragmentState.isEditing) {
            saveListing()
        } else {
            makeListing(fragmentState.marketplaceId)
        }
    }

    /**
     * Closing the dialog this fragment listens to leaves the screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        navigator.back()
    }

    /**
     * Sends the new price for an existing listing; it does nothing without a listing or while a
     * change-price request is still bound to stateChangePrice.
     */
    private fun saveListing() {
        if (fragmentState.marketplaceListing == null) {
            return
        }

        if (rxBinder.boundRequests.containsKey(fragmentState.stateChangePrice.id)) {
            return
        }

        // listTickets has already checked the price, so this should not throw.
        val price = priceFromEditPrice
            ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")

        // Uses the last prelist's pricing mode and the listing's user marketplace ids; the request
        // is kept in State so it survives recreation and appears in error analytics.
        fragmentState.requestChangePricePending = PricingStrategyRequestBuilder()
            .setPricePerTicket(price)
            .setPricePerTicketMode(fragmentState.preListInfo!!.pricingMode)
            .setMarketplaceIds(fragmentState.marketplaceListing!!.getUserMarketPlaceIds()!!)
            .build()

        marketplaceController.changeListingPricing(fragmentState.marketplaceListing!!.id, fragmentState.requestChangePricePending!!)
            .compose(rxBinder.bind(this, fragmentState.stateChangePrice))
            .subscribe(changePriceObserver)

        // The submit is logged after the request is subscribed.
        analytics.onSellUpdateSubmit(fragmentState.data, fragmentState.marketplaceListing, price)
    }

    /**
     * Creates a new listing on the given marketplace unless a create request is still bound to
     * stateList.
     */
    private fun makeListing(marketplaceId: MarketplaceId) {
        if (rxBinder.boundRequests.containsKey(fragmentState.stateList.id)) {
            return
        }

        // The request is kept in State until listObserver's onNext clears it.
        fragmentState.requestListingPending = buildListingForMarketplace(marketplaceId)

        analytics.onSellCreateSubmit(
            data = fragmentState.data,
            marketplaceId = fragmentState.marketplaceId,
            pricePerTicket = fragmentState.requestListingPending!!.pricePerTicket,
            quantity = fragmentState.quantity!!,
            splitType = fragmentState.requestListingPending!!.splitType,
            prelistInfo = fragmentState.preListInfo
        )

        // Results are delivered on the main scheduler and bound to stateList so they can be
        // rebound after restoration.
        marketplaceController.createListing(fragmentState.requestListingPending!!)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, fragmentState.stateList))
            .subscribe(listObserver)
    }

    /**
     * Builds the create request from state and the price field; an unparsable price or event id,
     * or a missing payout method, throws.
     */
    private fun buildListingForMarketplace(marketplaceId: MarketplaceId): MarketplaceListingRequest {
        val seats = fragmentState.seats.toList()
        val pricePerTicket = requirePriceFromEditPrice
        var splitType = fragmentState.splitOption?.type
        // A null quantity counts as one ticket.
        val hasPlural = (fragmentState.quantity ?: 1) > 1

        // A split type only applies when more than one ticket is listed
        if (splitType != null) {
            // A split type only applies to several tickets, so a single ticket is listed with no
            // split type even when one is selected.
            if (!hasPlural) {
                splitType = null
            }
        }

        return MarketplaceListingRequest(
            ticketGroupId = fragmentState.data.ticketGroupId,
            eventId = requireEventId,
            quantity = fragmentState.quantity!!,
            pricePerTicket = pricePerTicket,
            pricePerTicketMode = fragmentState.preListInfo!!.pricingMode.serializedName,
            splitType = splitType,
            marketplaceIds = Collections.singletonList(marketplaceId.apiName),
            ticketIds = seats,
            payoutMethodId = fragmentState.payoutMethod?.id ?: throw RuntimeException("Payout method cannot be null")
        )
    }

    /**
     * Undoes the listing lock: re-enables the price field and stops the button progress.
     */
    private fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        binding.progressSendButton.resetProgress()
    }

    /**
     * Opens payout method selection with the payout data of the last prelist; it does nothing
     * without an activity or a prelist, and an active listing only shows an error.
     */
    private fun editPayoutMethod() {
        val activity = activity ?: return
        val prelist = fragmentState.preListInfo ?: return

        if (state.isEditing) {
            showError(R.string.sg_payout_cannot_be_edited_active_listing)
            return
        }

        analytics.onPayoutMethodTap()

        navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(
                tag = DayOfEventNavigator.Tag.Sale,
                verifiedPhoneStateRequired = prelist.verifiedPhoneRequired,
                payoutMethodStatus = prelist.payoutMethodStatus,
                payoutMethods = prelist.payoutMethods,
                eligiblePayoutMethods = prelist.eligiblePayoutMethods,
                selectedPayoutMethodId = fragmentState.payoutMethod?.id
            )
        )
    }

    /**
     * If the last recoupment load did not complete successfully, a tap reloads it instead of
     * opening the payment method picker.
     */
    private fun editPaymentMethod() {
        if (!fragmentState.recoupmentsLoadedSuccess) {
            refreshRecoupmentMethod()
        } else {
            navigator.navigate(
                DayOfEventScreen.TicketSale.SelectPaymentMethod(
                    tag = DayOfEventNavigator.Tag.Sale
                )
            )
        }
    }

    /**
     * A cancelled or failed picker result resets the row to the add-method prompt; a result of
     * RESULT_OK selects the returned method.
     */
    private fun handleRecoupmentMethodResponse(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            showNoRecoupment()
        } else {
            selectRecoupmentMethod(data)
        }
    }

    private fun selectRecoupmentMethod(data: Intent?) {
        val context = binding.recoupment.imageRecoupmentMethod.context
        // A missing intent or missing payment method extra leaves the current selection unchanged.
        data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")?.let {
            setRecoupmentMethod(context, it)
        }
    }

    /**
     * Stores the method in state and shows its card icon by card type and its last four digits;
     * null resets the row to the add-method prompt.
     */
    private fun setRecoupmentMethod(
        context: Context,
        recoupmentMethod: PaymentMethod?
    ) {
        fragmentState.recoupmentMethod = recoupmentMethod

        if (recoupmentMethod == null) {
            showNoRecoupment()
            return
        }

        binding.recoupment.imageRecoupmentMethod
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    PurchaseUtils.getCardDrawableResourceSmall(recoupmentMethod.cardType)
                )
            )
        binding.recoupment.imageRecoupmentMethod.visibility = View.VISIBLE
        binding.recoupment.textRecoupmentMethod.text = recoupmentMethod.lastFourDigits
    }

    private fun showNoRecoupment() {
        binding.recoupment.imageRecoupmentMethod.visibility = View.GONE
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_listing_add_recoupment_method)
    }

    /**
     * Only the first error is shown; an empty list changes nothing.
     */
    private fun showRecoupmentApiError(errors: List<ApiError>) {
        if (errors.isNotEmpty()) {
            binding.recoupment.recoupment.showError(errors[0]) {
                scrollIntoView(binding.recoupment.recoupment)
            }
        }
    }

    private fun showRecoupmentFetchError() {
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_recoupment_could_not_load)
    }

    /**
     * Animates only an actual change between shown and hidden; any other value or a request for
     * the current state does nothing.
     */
    private fun setRecoupmentsVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && !ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateExpandHeight(binding.recoupment.recoupment, binding.layoutCoordinator.width, null)
            return
        }

        if (visibility == View.GONE && ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateCollapseHeight(binding.recoupment.recoupment, null)
            return
        }
    }

    /**
     * Scrolls the content until the given view, such as a field with an error, is vertically in
     * view.
     */
    private fun scrollIntoView(view: View) {
        binding.scrollContent.scrollIntoViewVertically(view)
    }

    override fun createInitialState(): State {
        // The marketplace is chosen by enum ordinal, defaulting to GALROTRO; an out-of-range
        // ordinal throws.
        return State(
            marketplaceId = MarketplaceId.values()[
                requireArguments().getInt(
                    EXTRA_MARKETPLACE_ID,
                    MarketplaceId.GALROTRO.ordinal
                )
            ]
        ).apply {
            // Base state setup runs before the listing is read, and edit mode is on exactly when a
            // listing was passed.
            initState(this)
            marketplaceListing = arguments?.getParcelable(EXTRA_LISTING)
            isEditing = marketplaceListing != null
        }
    }

    /**
     * Every successful list, price change and close ends here, leaving the screen.
     */
    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * Stores the chosen payout and refetches; when the prelist arrives, updatePayout replaces
     * fragmentState.payoutMethod with the prelist's eligible payout.
     */
    fun setSelectedPayoutMethodAndRefetchPrelist(payoutMethod: PayoutMethod) {
        state.payoutMethod = payoutMethod
        fetchPrelist()
    }

    /**
     * Implemented by the dependency graph and called from injectSelf.
     */
    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }
}
