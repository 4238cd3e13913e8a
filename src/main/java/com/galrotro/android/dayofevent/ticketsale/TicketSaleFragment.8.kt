package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.util.Collections
import javax.inject.Inject

class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var analytics: TicketSaleAnalytics

    @Inject
    lateinit var marketplaceController: MarketplaceController

    private lateinit var binding: SgTicketSaleFragmentBinding

    override fun onDismiss(dialog: DialogInterface) {
        navigator.back()
    }

    private fun saveListing() {
        // Only an existing listing can be repriced; without one there is nothing to send.
        if (fragmentState.marketplaceListing == null) {
            return
        }

        // A price change already in flight for this request id makes a repeat tap a no-op, so only
        // one pricing request is sent at a time.
        if (rxBinder.boundRequests.containsKey(fragmentState.stateChangePrice.id)) {
            return
        }

        // The price field must parse before this runs; a null here means a control allowed saving
        // too early and the fragment fails loudly.
        val price = priceFromEditPrice
            ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")

        // The built request is kept in state so the pending change survives alongside the bound
        // request state.
        fragmentState.requestChangePricePending = PricingStrategyRequestBuilder()
            .setPricePerTicket(price)
            .setPricePerTicketMode(fragmentState.preListInfo!!.pricingMode)
            .setMarketplaceIds(fragmentState.marketplaceListing!!.userMarketPlaceIds!!)
            .build()

        marketplaceController.changeListingPricing(fragmentState.marketplaceListing!!.id, fragmentState.requestChangePricePending!!)
            .compose(rxBinder.bind(this, fragmentState.stateChangePrice))
            .subscribe(changePriceObserver)

        analytics.onSellUpdateSubmit(fragmentState.data, fragmentState.marketplaceListing, price)
    }

    private fun makeListing(marketplaceId: MarketplaceId) {
        // While a create request is bound under stateList's id, further taps are ignored so the
        // same listing is not submitted twice.
        if (rxBinder.boundRequests.containsKey(fragmentState.stateList.id)) {
            return
        }

        // Stored before the analytics call and the request, both of which read price and split
        // type from it.
        fragmentState.requestListingPending = buildListingForMarketplace(marketplaceId)

        analytics.onSellCreateSubmit(
            data = fragmentState.data,
            marketplace = fragmentState.marketplaceId,
            price = fragmentState.requestListingPending!!.pricePerTicket,
            quantity = fragmentState.quantity!!,
            splitType = fragmentState.requestListingPending!!.splitType,
            prelistInfo = fragmentState.preListInfo
        )

        // Results are moved to the main thread before reaching listObserver, which touches views.
        marketplaceController.createListing(fragmentState.requestListingPending!!)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, fragmentState.stateList))
            .subscribe(listObserver)
    }

    private fun buildListingForMarketplace(marketplaceId: MarketplaceId): MarketplaceListingRequest {
        val seats = fragmentState.seats.toList()
        val pricePerTicket = requirePriceFromEditPrice
        var splitType = fragmentState.splitOption?.type
        // A missing quantity counts as one ticket, so no split type is sent.
        val hasPlural = (fragmentState.quantity ?: 1) > 1

        // A split type only applies when more than one ticket is listed
        if (splitType != null) {
            if (!hasPlural) {
                splitType = null
            }
        }

        // Throws when no payout method has been chosen; quantity and pre-list info must also be
        // loaded by now.
        return MarketplaceListingRequest(
            ticketsGroupId = fragmentState.data.ticketGroupId,
            eventId = requireEventId,
            splitQuantity = fragmentState.quantity!!,
            pricePerTicket = pricePerTicket,
            pricingMode = fragmentState.preListInfo!!.pricingMode.serializedName,
            splitType = splitType,
            exchanges = Collections.singletonList(marketplaceId.apiName),
            seats = seats,
            payoutMethodToken = fragmentState.payoutMethod?.id ?: throw RuntimeException("Payout method cannot be null")
        )
    }

    private fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        binding.progressSendButton.resetProgress()
    }

    private fun editPayoutMethod() {
        // Without an attached activity or loaded pre-list info there is nothing to show, so the
        // tap is ignored.
        val activity = activity ?: return
        val prelist = fragmentState.preListInfo ?: return

        // The payout method of an active listing is fixed, so editing shows an error instead of
        // navigating.
        if (state.isEditing) {
            showError(R.string.sg_payout_cannot_be_edited_active_listing)
            return
        }

        analytics.onPayoutMethodTap()

        navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(
                tag = DayOfEventNavigator.Tag.Sale,
                phoneVerificationRequired = prelist.verifiedPhoneRequired,
                payoutMethodStatus = prelist.payoutMethodStatus,
                payoutMethods = prelist.payoutMethods,
                eligiblePayoutMethods = prelist.eligiblePayoutMethods,
                selectedPayoutMethodId = fragmentState.payoutMethod?.id
            )
        )
    }

    private fun editPaymentMethod() {
        // If recoupment methods failed to load, a tap retries the fetch rather than opening an
        // empty picker.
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

    private fun handleRecoupmentMethodResponse(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, including a cancel, clears the shown method.
        if (resultCode != Activity.RESULT_OK) {
            showNoRecoupment()
        } else {
            selectRecoupmentMethod(data)
        }
    }

    private fun selectRecoupmentMethod(data: Intent?) {
        val context = binding.recoupment.imageRecoupmentMethod.context
        // A result without the payment method extra leaves the current selection unchanged.
        data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")?.let {
            setRecoupmentMethod(context, it)
        }
    }

    private fun setRecoupmentMethod(
        context: Context,
        recoupmentMethod: PaymentMethod?
    ) {
        // State is updated before the null check so that clearing the method is also remembered.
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

    private fun showRecoupmentApiError(errors: List<ApiError>) {
        // Only the first error is shown; tapping it scrolls the recoupment section into view.
        if (errors.isNotEmpty()) {
            binding.recoupment.recoupment.showError(errors[0]) {
                scrollIntoView(binding.recoupment.recoupment)
            }
        }
    }

    private fun showRecoupmentFetchError() {
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_recoupment_could_not_load)
    }

    private fun setRecoupmentsVisibility(visibility: Int) {
        // Animations run only when the section's visibility actually changes; other values, such
        // as INVISIBLE, do nothing.
        if (visibility == View.VISIBLE && !ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateExpandHeight(binding.recoupment.recoupment, binding.layoutCoordinator.width, null)
            return
        }

        if (visibility == View.GONE && ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateCollapseHeight(binding.recoupment.recoupment, null)
            return
        }
    }

    private fun scrollIntoView(view: View) {
        binding.scrollContent.scrollIntoViewVertically(view)
    }

    override fun createInitialState(): State {
        // The marketplace is chosen by enum ordinal, defaulting to GALROTRO; an out-of-range
        // ordinal throws.
        return State(
            marketplaceId = MarketplaceId.values()[
                requireArguments().getInt(
                    "EXTRA_MARKETPLACE_ID",
                    MarketplaceId.GALROTRO.ordinal
                )
            ]
        ).apply {
            // Editing mode is set only when a listing is passed in, which also enables repricing
            // and blocks payout changes.
            initState(this)
            marketplaceListing = arguments?.getParcelable("EXTRA_LISTING")
            isEditing = marketplaceListing != null
        }
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * Pre-list data depends on the payout method, so it is fetched again after each selection.
     */
    fun setSelectedPayoutMethodAndRefetchPrelist(payoutMethod: PayoutMethod) {
        state.payoutMethod = payoutMethod
        fetchPrelist()
    }
}
