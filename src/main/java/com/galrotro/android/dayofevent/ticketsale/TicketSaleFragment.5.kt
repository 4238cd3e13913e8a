package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.sebchlan.picassocompat.PicassoCompat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action0

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    @Inject
    internal lateinit var analytics: TicketSaleAnalytics

    @Inject
    internal lateinit var crashReporter: CrashReporter

    @Inject
    internal lateinit var navigator: DayOfEventNavigator

    @Inject
    internal lateinit var picasso: PicassoCompat

    @Inject
    internal lateinit var rxBinder: RxBinder

    @Inject
    internal lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore

    @Inject
    internal lateinit var rxSchedulerFactory: RxSchedulerFactory

    internal var subscriptionPrelist: Subscription? = null

    /**
     * Emissions are debounced for 500ms before they are handled.
     */
    private val relayPrelist = PublishRelay.create<Long>()

    private lateinit var binding: SgTicketSaleFragmentBinding
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Prelist triggers arrive through the relay and only the last one in each 500ms quiet
        // window is handled, on the main thread.
        relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(RelayPrelistSubscriber(this, "TicketSaleFragment", logger))

        // Initial and revival creation start from an empty payout view and load payment methods
        // afresh; nothing is pending to reattach.
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL,
            BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
                showNoPayout()
                refreshRecoupmentMethod()
            }
            // On restoration, each pending request is reattached through the binder rather than
            // restarted, so results that arrive after recreation still reach this fragment.
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                /* List */
                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateList)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(getListObserver())

                /* Prelist */
                subscriptionPrelist = RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.statePrelist)
                    .observeOn(rxSchedulerFactory.main())
                    .doOnSubscribe(Action0 { showProgress() })
                    .doOnTerminate(Action0 { hideProgress() })
                    .subscribe(getPrelistObserver())

                /* Change Price */
                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateChangePrice)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(getChangePriceObserver())

                /* Close */
                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateClose)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(getListingCloseObserver())

                /* Recoupment */
                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.recoupmentMethodIdHolder)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(recoupmentMethodSubscriber)
            }
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Only start a fresh prelist fetch when nothing is cached and no fetch is running; a live
        // subscription restored from state means a result is still on its way, so a second request
        // would duplicate it.
        if (fragmentState.preListInfo == null &&
            (subscriptionPrelist == null || subscriptionPrelist!!.isUnsubscribed)
        ) {
            fetchPrelist()
            // Return early because the fetch is left to fill in the prelist info; the cached
            // branch below has nothing to show yet.
            return
        }

        fragmentState.preListInfo?.let {
            setPrelistInfo(it, fragmentState.preListInfoLastQuantity, fragmentState.preListInfoLastPrice)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the payment method selection result is handled here; other request codes are
        // ignored.
        if (requestCode == DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD) {
            handleRecoupmentMethodResponse(resultCode, data)
        }
    }

    override fun onPhoneVerified(authUser: AuthUser) {
        // A verified phone unblocks listing, so the prelist is fetched again.
        fetchPrelist()
    }

    override fun onClosePhoneVerification() {
        // Pops the verification back stack entry and everything above it; the flag 1 is
        // POP_BACK_STACK_INCLUSIVE.
        childFragmentManager.popBackStack("PhoneVerificationBackstack", 1)
    }

    private fun refreshRecoupmentMethod() {
        rxPaymentMethodsStore.list()
            .subscribeOn(rxSchedulerFactory.api())
            .flatMapObservable(RecoupmentMethodFlattener)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, fragmentState.recoupmentMethodIdHolder))
            .doOnCompleted { fragmentState.setRecoupmentsLoadedSuccess(true) }
            .doOnTerminate { fragmentState.setRecoupmentsLoaded(true) }
            .subscribe(recoupmentMethodSubscriber)
    }

    private fun showNoPayout() {
        binding.payout.imagePayoutMethod.setImageDrawable(null)
        binding.payout.textPayoutMethod.setText(R.string.sg_listing_add_payout_method)
    }

    private fun showPayout(payoutMethod: EligiblePayoutMethod) {
        val image = payoutMethod.imageUrl
        // The image is loaded only when a URL exists; otherwise the previous drawable stays in
        // place.
        if (image.isNotNullOrEmpty()) {
            picasso.load(image).fit().centerInside().into(binding.payout.imagePayoutMethod)
        }
        binding.payout.textPayoutMethod.text = payoutMethod.displayName
    }

    private fun showListOnGalroTroFlow(listing: MarketplaceListing) {
        // A listing missing its id, marketplace ids or ticket group id cannot form a request, so
        // each case is reported and the screen is left instead of continuing.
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
            marketplaceListingId = listingId,
            marketplaceIds = marketplaceIds,
            analytics = ListOnGalroTroRequest.Analytics(
                origin = ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL,
                eventId = softUnwrapEventId,
                priceListed = softUnwrapPriceFromEditPrice,
                priceListedQuantity = listing.quantity.toLong(),
                ourRecommendedPrice = fragmentState.priceRecommended,
                splitOption = listing.splitOption?.type,
                ticketGroupId = ticketGroupId,
            )
        )

        navigator.navigate(
            DayOfEventScreen.EnhancedNFLFlow(
                request = request,
                quantity = fragmentState.quantity!!
            )
        )
    }

    private fun useRecommendedPrice() {
        // Nothing happens without a recommendation; otherwise the price is applied once the
        // button's ripple has finished.
        fragmentState.priceRecommended?.let {
            AnimationUtils.waitForRipple(
                binding.price.textUseRecommended,
                RecommendedPriceRunnable(it, this@TicketSaleFragment)
            )
        }
    }

    private fun calculateRecommended() {
        val recommended = binding.price.textUseRecommended
        val priceEdited = priceFromEditPrice
        // compareTo is used rather than equals so values equal in amount but different in scale
        // still match.
        val showRecommendedPrice = fragmentState.priceRecommended != null &&
            priceEdited != null && priceEdited.compareTo(fragmentState.priceRecommended) == 0
        // No hint is needed when the price already equals the recommendation or when there is no
        // recommendation at all.
        val recommendedText = if (showRecommendedPrice || fragmentState.priceRecommended == null) {
            null
        } else {
            getString(R.string.sg_listing_price_recommended, fragmentState.priceRecommended)
        }

        /* Show/hide recommended price */
        AnimationUtils.cancel(animatorRecommended)
        recommended.visibility = View.VISIBLE
        // The hint is hidden when there is no text to show or the price field lacks focus.
        if (recommendedText.isNullOrEmpty() || !binding.price.editPrice.hasFocus()) {
            // Hide recommended price
            if (recommended.length() > 0 || recommended.alpha > 0) {
                animatorRecommended = ViewCompat.animate(recommended)
                    .alpha(0f)
                    .withLayer()
                    .withEndAction(RecommendedFadeOutAction(recommended))
            } else {
                recommended.alpha = 0f
                recommended.text = null
                recommended.visibility = View.GONE
            }
        } else {
            // Show recommended price
            if (recommended.length() == 0) {
                recommended.alpha = 0f
            }
            recommended.text = recommendedText
            ViewCompat.animate(recommended)
                .alpha(1f)
                .withLayer()
        }

        /* Update price suffix */
        val text = binding.price.editPrice.text.toString()
        // While focused, the suffix is removed so the user edits only the number. Unfocused, it is
        // appended only when the entered price equals the recommended price.
        if (binding.price.editPrice.hasFocus()) {
            if (text.contains(priceSuffix)) {
                // The suffix is quoted so its characters match literally rather than as regex
                // syntax.
                binding.price.editPrice.setText(text.replace(Pattern.quote(priceSuffix).toRegex(), ""))
            }
        } else {
            if (showRecommendedPrice && !text.contains(priceSuffix)) {
                binding.price.editPrice.setText(SpannableStringBuilder(text).append(priceSuffix))
            }
        }
    }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }
}
