/*
 * Turns DayOfEventScreen requests into Android navigation: starting activities from router-built
 * intents, committing fragment transactions into sg_fragment_container, showing dialogs, or
 * starting a service. It holds at most one bound activity and one bound fragment, and derives the
 * context and fragment manager from them, with the activity taking precedence for both. Callers
 * must bind before navigating: with nothing bound most branches do nothing, while a few fail a
 * checkNotNull or throw. Registered NavigationDelegates get the first chance at every screen. A
 * top-level helper converts support actions from the event tickets response into contact methods
 * for the support configuration.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.galrotro.android.dayofevent.eventtickets.EventTicketsAdditionalInfoFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleNFLSuccessBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.ListOnGalroTroBottomSheetDialogFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.NavigationDelegate
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.android.utilities.exhaustive
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The chat flags arrive as plain Booleans, so this instance keeps whatever values they had when it
 * was built. A null helpCenterNavigator makes the support screen fall back to the in-app
 * ContactSupportFragment.
 */
class DayOfEventNavigatorDelegate(
    private val dayOfEventRouterContainer: DayOfEventRouterContainer,
    private val helpCenterNavigator: HelpCenterNavigator?,
    private val isChatSupported: Boolean,
    private val isChatAlwaysEnabled: Boolean,
    private val supportEmailAddressTransformer: SupportEmailAddressTransformer,
    private val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    private val supportEmailBodyTransformer: SupportEmailBodyTransformer,
) : DayOfEventNavigator {

    companion object {
        /**
         * Back stack entry name marking where the payout method picker opened during a sale;
         * ListingPayoutReturn and ListingPayoutClose pop inclusively to it, removing the picker
         * and anything above it.
         */
        const val PAYOUT_METHOD_OPEN_STATE = "payout_methods_open"
    }

    /**
     * Bound activity; getContext, fragmentManager and the start helpers each apply their own
     * precedence between this and the bound fragment.
     */
    private var _activityDoNotUse: AppCompatActivity? = null
    /**
     * Bound fragment; it supplies the context and fragment manager only while no activity is
     * bound.
     */
    private var _fragmentDoNotUse: Fragment? = null
    /**
     * Chooses childFragmentManager over parentFragmentManager for the bound fragment; it has no
     * effect while an activity is bound.
     */
    private var useChildFragmentManager: Boolean = false
    /**
     * Copy-on-write, so a delegate can register or unregister from inside tryNavigateTo without
     * disturbing the loop in navigate; the set also keeps a delegate only once.
     */
    private val navigationDelegates = CopyOnWriteArraySet<NavigationDelegate>()

    /**
     * The activity wins; returns null when nothing is bound or the bound fragment is not attached,
     * because its context is null then.
     */
    private fun getContext(): Context? = _activityDoNotUse ?: _fragmentDoNotUse?.context

    /**
     * Recomputed on every read, so code that runs later (listeners, callbacks) sees the current
     * binding rather than the one present when it was created.
     */
    private val fragmentManager: FragmentManager? get() {
        val activity = _activityDoNotUse
        val fragment = _fragmentDoNotUse
        return when {
            activity != null -> activity.supportFragmentManager
            fragment != null -> {
                if (useChildFragmentManager) fragment.childFragmentManager else fragment.parentFragmentManager
            }
            else -> null
        }
    }

    /**
     * A new bind replaces any previous activity without requiring an unbind first.
     */
    override fun bind(activity: AppCompatActivity) {
        _activityDoNotUse = activity
    }

    /**
     * Clears the field only if this same activity is still bound, so a late unbind from an old
     * activity does not drop a newer one.
     */
    override fun unbind(activity: AppCompatActivity) {
        if (_activityDoNotUse == activity) {
            _activityDoNotUse = null
        }
    }

    /**
     * useChildFragmentManager is overwritten on every fragment bind and is not reset by unbind.
     */
    override fun bind(fragment: Fragment, useChildFragmentManager: Boolean) {
        _fragmentDoNotUse = fragment
        this.useChildFragmentManager = useChildFragmentManager
    }

    /**
     * Like the activity unbind, it clears the field only when the same fragment is still bound.
     */
    override fun unbind(fragment: Fragment) {
        if (_fragmentDoNotUse == fragment) {
            _fragmentDoNotUse = null
        }
    }

    /**
     * Asks a viewer app to open the uri as a PDF and grants it read and write access to that uri.
     */
    private fun getPdfIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    /**
     * Delegates are tried in registration order; the first one that returns true consumes the
     * screen, and the built-in handling below is skipped.
     */
    override fun navigate(screen: DayOfEventScreen) {
        for (delegate in navigationDelegates) {
            if (delegate.tryNavigateTo(screen)) {
                return
            }
        }

        // Activity branches go through startActivity or startActivityForResult, which skip intents
        // no installed app can handle; fragment branches do nothing when no fragment manager is
        // available.
        when (screen) {
            is DayOfEventScreen.RootDiscovery -> {
                startActivity(
                    dayOfEventRouterContainer.dayOfEventRouter.rootDiscovery()
                )
            }

            is DayOfEventScreen.MyTickets.Root -> {
                // Pops inclusively to the first back stack entry, which clears the whole stack
                // back to the root screen; it fails if nothing is bound or the stack is empty.
                val id = checkNotNull(fragmentManager?.getBackStackEntryAt(0)?.id)
                fragmentManager?.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            is DayOfEventScreen.MyTickets.Auth -> {
                // auth() can return null, and then nothing is launched.
                dayOfEventRouterContainer.dayOfEventRouter.auth()?.let {
                    startActivity(it)
                }
            }

            is DayOfEventScreen.MyTickets.AddTickets -> {
                dayOfEventRouterContainer.dayOfEventRouter.addTickets()?.let {
                    startActivity(it)
                }
            }

            is DayOfEventScreen.MyTickets.Transactions -> {
                startActivity(
                    dayOfEventRouterContainer.dayOfEventRouter.transactions()
                )
            }

            is DayOfEventScreen.MyTickets.PaidTransferAccept -> {
                // The accept screen is pushed over the current one, which is hidden; back removes
                // it and shows the hidden one again.
                val fragment = TransferAcceptFragment.newInstance(screen.content)
                fragmentManager?.commit {
                    // Enter slides up from the bottom, exit and pop-enter have no motion, and
                    // pop-exit slides down, so the new screen behaves like a sheet over the old
                    // one.
                    setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    add(R.id.sg_fragment_container, fragment, DayOfEventNavigator.Tag.TransferAccept.value)
                    // findFragmentById runs before this transaction's add is applied, so it
                    // returns the fragment currently shown; it throws if the container is empty.
                    hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                    addToBackStack(null)
                }
            }

            is DayOfEventScreen.EventTickets.Ticket.Pdf -> {
                startActivity(
                    getPdfIntent(screen.uri)
                )
            }

            is DayOfEventScreen.EventTickets.Ticket.Screenshot -> {
                // Added over the current fragment without hiding it, with a back stack entry so
                // back removes the screenshot.
                add(
                    TicketScreenshotFragment.newInstance(screen.ticket, screen.ticketGroup),
                    DayOfEventNavigator.Tag.Screenshot,
                )
            }

            is DayOfEventScreen.EventTickets.HelpfulLinks.Support -> {
                // A null list counts as size 0. Two or more topics build a topic picker, for
                // example size 2 gives MultipleTopics with two Topic entries; size 1 gives
                // OnlyMethods built from data[0]. A null or empty list also reaches the else
                // branch and fails there.
                val configuration = if ((screen.meta.data?.size ?: 0) > 1) {
                    Configuration.MultipleTopics(
                        supportOrigin = SupportOrigin.EVENT_TICKETS,
                        title = checkNotNull(screen.meta.message),
                        supportsChat = isChatSupported,
                        forceChat = isChatAlwaysEnabled,
                        topics = checkNotNull(screen.meta.data).map {
                            // Every topic needs a primary title, or checkNotNull throws; the
                            // secondary title may be null.
                            Topic(
                                title = checkNotNull(it.title?.primary),
                                subtitle = it.title?.secondaryWithPrefix,
                                contactMethods = actionsToContactMethods(
                                    it.actions,
                                    supportEmailAddressTransformer,
                                    supportEmailSubjectTransformer,
                                    supportEmailBodyTransformer,
                                ),
                            )
                        },
                    )
                } else {
                    Configuration.OnlyMethods(
                        supportOrigin = SupportOrigin.EVENT_TICKETS,
                        title = checkNotNull(screen.meta.message),
                        supportsChat = isChatSupported,
                        forceChat = isChatAlwaysEnabled,
                        contactMethods = actionsToContactMethods(
                            checkNotNull(screen.meta.data)[0].actions,
                            supportEmailAddressTransformer,
                            supportEmailSubjectTransformer,
                            supportEmailBodyTransformer,
                        ),
                    )
                }

                // If a help center navigator exists, the configuration goes to it; otherwise an
                // in-app ContactSupportFragment is pushed.
                if (helpCenterNavigator != null) {
                    helpCenterNavigator.showHelpCenter(
                        uiOrigin = HelpCenterNavigator.ShowHelpCenterUiOrigin.EVENT_TICKETS,
                        configuration = configuration,
                    )
                } else {
                    ContactSupportFragment.newInstance(configuration)
                        .apply {
                            helpCenterNavigator = this@DayOfEventNavigatorDelegate.helpCenterNavigator
                            listener = object : ContactSupportFragment.Listener {
                                override fun onDismiss() {
                                    // Dismissing pops inclusively to BACKSTACK_TAG, removing the
                                    // support fragment and anything pushed above it.
                                    this@DayOfEventNavigatorDelegate.fragmentManager?.popBackStack(
                                        ContactSupportFragment.BACKSTACK_TAG,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                                    )
                                }
                            }
                        }
                        .also { contactSupportFragment ->
                            fragmentManager?.commit {
                                add(
                                    R.id.sg_fragment_container,
                                    contactSupportFragment,
                                    DayOfEventNavigator.Tag.Support.value
                                )
                                // As the primary navigation fragment, its child fragment manager
                                // handles back presses first; the named entry is what onDismiss
                                // pops to.
                                setPrimaryNavigationFragment(contactSupportFragment)
                                addToBackStack(ContactSupportFragment.BACKSTACK_TAG)
                            }
                        }
                }
            }

            is DayOfEventScreen.EventTickets.HelpfulLinks.Directions -> {
                // The location can be null when the action has no meta, and it is passed on
                // unchanged.
                startActivity(
                    dayOfEventRouterContainer.dayOfEventRouter.locationDirections(screen.action.meta?.location)
                )
            }

            is DayOfEventScreen.EventTickets.AdditionalNotes -> {
                // Shown as a dialog with no tag; without a fragment manager nothing happens.
                fragmentManager?.run {
                    EventTicketsAdditionalInfoFragment
                        .newInstance(
                            items = screen.ticketGroup.additionalNotes?.toTypedArray(),
                            eventId = screen.eventId,
                            ticketGroupId = screen.ticketGroup.id,
                            ticketGroupDisplayMode = screen.ticketGroup.displayMode
                        )
                        .show(this, null)
                }
            }

            is DayOfEventScreen.EventTickets.Carousel -> {
                // The carousel is added over the current fragment without hiding it.
                fragmentManager?.commit {
                    add(
                        R.id.sg_fragment_container,
                        TicketsCarouselFragment.newInstance(
                            eventId = screen.data.eventId,
                            groupId = screen.data.ticketGroupId,
                            ticketId = screen.data.ticketId,
                        ),
                        DayOfEventNavigator.Tag.Carousel.value
                    )
                    addToBackStack(null)
                }
            }

            is DayOfEventScreen.EventTickets.GenericList -> {
                fragmentManager?.run {
                    GenericListFragment
                        .newInstance(screen.bannerData, screen.list)
                        .apply {
                            // The generic content context is set only when the screen carries a
                            // widget; otherwise the fragment keeps its default.
                            val widget = screen.widget
                            if (widget != null) {
                                val eventId = screen.eventId
                                setGenericContentContext(GenericContentContext.Widgets(widget, eventId))
                            }
                        }
                        .show(this, null)
                }
            }

            is DayOfEventScreen.EventTickets.VenueNext -> {
                // no-op
            }

            is DayOfEventScreen.Transfer.EmailContactQuery -> {
                // The result is delivered to the fragment tagged screen.fragmentTag, or else to
                // the fragment in the container.
                startActivityForResult(
                    fragmentTag = screen.fragmentTag,
                    requestCode = screen.requestCode,
                    intent = dayOfEventRouterContainer.transferRouter.emailContactQuery()
                )
            }

            is DayOfEventScreen.Transfer.EditPayoutMethod -> {
                // When opened from a transfer, a verified phone is required and analytics are
                // tagged TRANSFER; from any other tag they are tagged SALES.
                val addFromTransfer = screen.tag == DayOfEventNavigator.Tag.Transfer

                val fragment = PayoutMethodFragment.newInstance(
                    verifiedPhoneStateRequired = addFromTransfer,
                    payoutMethodsAnalyticsContext = if (addFromTransfer) {
                        PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER
                    } else {
                        PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.SALES
                    },
                )

                fragmentManager?.commit {
                    setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    add(R.id.sg_fragment_container, fragment, DayOfEventNavigator.Tag.Payout.value)
                    // As in the transfer accept branch, this hides the fragment currently shown
                    // and throws if the container is empty.
                    hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                    // Makes the payout picker receive back presses first through its child
                    // fragment manager.
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(null)
                }
            }

            is DayOfEventScreen.TransferAccept.VerifyCard -> {
                // Card verification runs as an activity whose result goes back to the tagged
                // fragment.
                startActivityForResult(
                    fragmentTag = screen.fragmentTag,
                    requestCode = screen.requestCode,
                    intent = dayOfEventRouterContainer.transferAcceptRouter.verifyCard(
                        cardType = screen.cardType,
                        lastFour = screen.lastFour,
                        message = screen.message
                    )
                )
            }

            is DayOfEventScreen.TransferAccept.PaymentMethodsAdd -> {
                // Any API errors from the screen are passed into the add-payment-method intent.
                startActivityForResult(
                    fragmentTag = screen.fragmentTag,
                    requestCode = screen.requestCode,
                    intent = dayOfEventRouterContainer.transferAcceptRouter.paymentMethodsAddIntent(screen.apiErrors)
                )
            }

            is DayOfEventScreen.TransferManager -> {
                // Shown under screen.fragmentTag, which is also the tag startActivityForResult
                // uses to route results back to it.
                fragmentManager?.run {
                    TransferManagerFragment
                        .create(
                            event = screen.event,
                            ticketGroups = screen.ticketGroups,
                        )
                        .show(this, screen.fragmentTag.value)
                }
            }

            is DayOfEventScreen.TransferDetails -> {
                fragmentManager?.run {
                    TransferDetailsFragment
                        .create(
                            event = screen.event,
                            ticket = screen.ticket,
                        )
                        .show(this, screen.fragmentTag.value)
                }
            }

            is DayOfEventScreen.TicketSale.SelectPayoutMethod -> {
                // Always tagged TRANSFER for analytics, and the payout state from the sale screen
                // is passed through.
                val fragment = PayoutMethodFragment.newInstance(
                    verifiedPhoneStateRequired = screen.verifiedPhoneStateRequired,
                    payoutMethodStatus = screen.payoutMethodStatus,
                    payoutMethods = screen.payoutMethods,
                    eligiblePayoutMethods = screen.eligiblePayoutMethods,
                    selectedPayoutMethodId = screen.selectedPayoutMethodId,
                    payoutMethodsAnalyticsContext = PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER,
                )
                fragmentManager?.commit {
                    setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    add(R.id.sg_fragment_container, fragment, DayOfEventNavigator.Tag.Payout.value)
                    hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                    setPrimaryNavigationFragment(fragment)
                    // Named entry, so ListingPayoutReturn and ListingPayoutClose can pop back to
                    // exactly the state before the picker opened.
                    addToBackStack(PAYOUT_METHOD_OPEN_STATE)
                }
            }

            is DayOfEventScreen.TicketSale.SelectPaymentMethod -> {
                // Uses a fixed request code, so the sale fragment can tell this result apart from
                // others.
                startActivityForResult(
                    fragmentTag = screen.fragmentTag,
                    requestCode = DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD,
                    intent = dayOfEventRouterContainer.saleRouter.paymentMethods(),
                )
            }

            is DayOfEventScreen.EnhancedNFLFlow -> {
                // Without a context there is nothing to show the dialog in
                val context = getContext() ?: return

                // Pops the top back stack entry before the success sheet is shown.
                fragmentManager?.popBackStack()

                val successBottomSheetDialog = TicketSaleNFLSuccessBottomSheetDialog
                    .newInstance(context, screen.quantity)
                    .apply {
                        // Cancel fires before dismiss, so this flag tells a user cancel apart from
                        // a normal dismiss. Only a normal dismiss goes on to the list-on-GalroTro
                        // sheet.
                        var isCancelled = false
                        setOnCancelListener { isCancelled = true }
                        setOnDismissListener {
                            if (!isCancelled) {
                                ListOnGalroTroBottomSheetDialogFragment
                                    .create(screen.listOnGalroTroRequest)
                                    .show(checkNotNull(fragmentManager), DayOfEventNavigator.Tag.ListOnGalrotro.value)
                            }
                        }
                    }

                // Shown only after both listeners are attached, so its first cancel or dismiss is
                // always observed.
                successBottomSheetDialog.show()
            }

            is DayOfEventScreen.ListingPayoutReturn -> {
                fragmentManager?.run {
                    // The listener is registered before the pop below, so the back stack change
                    // that pop causes triggers it.
                    addOnBackStackChangedListener(
                        object : FragmentManager.OnBackStackChangedListener {
                            override fun onBackStackChanged() {
                                // It looks up the sale fragment by the Sale tag that the Sell
                                // branch gave it, hands it the chosen payout method, and then
                                // removes itself so it runs only once.
                                fragmentManager
                                    ?.fragments
                                    ?.firstOrNull { it.tag == DayOfEventNavigator.Tag.Sale.value }
                                    ?.let {
                                        // Casts to TicketSaleFragment; a fragment of another type
                                        // carrying the Sale tag would throw ClassCastException.
                                        it as TicketSaleFragment
                                        it.setSelectedPayoutMethodAndRefetchPrelist(screen.payoutMethod)
                                    }

                                // Always detach this listener
                                fragmentManager?.removeOnBackStackChangedListener(this)
                            }
                        },
                    )
                }
                // Pops the picker and everything above it. If no entry has this name, nothing is
                // popped and the listener stays until the next back stack change.
                fragmentManager?.popBackStack(PAYOUT_METHOD_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            is DayOfEventScreen.ListingPayoutClose -> {
                // Same pop as the return case, but no payout method is handed back to the sale
                // fragment.
                fragmentManager?.popBackStack(PAYOUT_METHOD_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            is DayOfEventScreen.Sell -> {
                fragmentManager?.run {
                    commit {
                        setCustomAnimations(
                            R.anim.sg_animation_appears_from_bottom,
                            R.anim.sg_nothing,
                            R.anim.sg_nothing,
                            R.anim.sg_animation_disappears_to_bottom,
                        )
                        // Tagged Sale so that ListingPayoutReturn can find this fragment later.
                        add(
                            R.id.sg_fragment_container,
                            TicketSaleFragment.newInstance(
                                parent = screen.parent,
                                ticketGroup = screen.ticketGroup,
                                ticketGroupId = screen.ticketGroupId,
                                tickets = screen.tickets,
                                ticketMeta = screen.meta,
                                listing = screen.listing,
                            ),
                            DayOfEventNavigator.Tag.Sale.value
                        )
                        // Hides the fragment currently in the container and throws if the
                        // container is empty.
                        hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                        addToBackStack(null)
                    }
                }
            }

            is DayOfEventScreen.Auth -> {
                // A requestCode of 0 means no result is wanted, so a plain startActivity is used;
                // any other code routes the result to the tagged fragment.
                dayOfEventRouterContainer.dayOfEventRouter.auth(
                    deferConnect = screen.deferConnect,
                    emailAddress = screen.emailAddress,
                    loginOnly = screen.loginOnly,
                    message = screen.message,
                )?.let { intent ->
                    if (screen.requestCode != 0) {
                        startActivityForResult(
                            fragmentTag = screen.fragmentTag,
                            requestCode = screen.requestCode,
                            intent = intent
                        )
                    } else {
                        startActivity(intent)
                    }
                }
            }

            is DayOfEventScreen.OpenDocumentChooser -> {
                // With no fragment tag, the result goes to the bound activity, or else to the
                // bound fragment; onActivityNotResolved runs if no app can handle the chooser
                // intent.
                startActivityForResult(
                    fragmentTag = null,
                    requestCode = screen.requestCode,
                    intent = dayOfEventRouterContainer.dayOfEventRouter.documentChooser(),
                    onActivityNotResolved = screen.onActivityNotResolved
                )
            }

            is DayOfEventScreen.UploadPdfService -> {
                // Without a context, no service is started.
                startService(
                    intent = dayOfEventRouterContainer.dayOfEventRouter.uploadPdf(
                        data = screen.data,
                        fileName = screen.fileName,
                    )
                )
            }

            is DayOfEventScreen.BarcodeIngestion -> {
                startActivity(dayOfEventRouterContainer.dayOfEventRouter.barcodeIngestion())
            }

            is DayOfEventScreen.Send -> {
                fragmentManager?.run {
                    // The transaction is not committed here; it is handed, with its back stack
                    // entry and animations, to the fragment's show. A null eventId becomes 0.
                    beginTransaction()
                        .addToBackStack(TransferSendFlowFragment.TAG)
                        .setCustomAnimations(
                            R.anim.sg_animation_appears_from_bottom,
                            R.anim.sg_nothing,
                            R.anim.sg_nothing,
                            R.anim.sg_animation_disappears_to_bottom,
                        )
                        .also { fragmentTransaction ->
                            TransferSendFlowFragment.create(
                                eventId = screen.ticketGroup.eventId?.toLong() ?: 0,
                                ticketIds = screen.tickets.map { it.id }.toSet(),
                            ).show(fragmentTransaction, TransferSendFlowFragment.TAG)
                        }
                }
            }
        }.exhaustive
    }

    /**
     * Set semantics: registering the same delegate twice keeps a single entry.
     */
    override fun registerNavigationDelegate(delegate: NavigationDelegate) {
        navigationDelegates.add(delegate)
    }

    override fun unregisterNavigationDelegate(delegate: NavigationDelegate) {
        navigationDelegates.remove(delegate)
    }

    /**
     * Adds over the current fragment without hiding it and records an unnamed back stack entry.
     */
    private fun add(fragment: Fragment, tag: DayOfEventNavigator.Tag) {
        fragmentManager?.commit {
            add(R.id.sg_fragment_container, fragment, tag.value)
            addToBackStack(null)
        }
    }

    /**
     * Swaps out whatever is in the container, unlike add; the back stack entry lets back restore
     * the previous fragment.
     */
    private fun replace(fragment: Fragment, tag: DayOfEventNavigator.Tag) {
        fragmentManager?.commit {
            replace(R.id.sg_fragment_container, fragment, tag.value)
            addToBackStack(null)
        }
    }

    /**
     * If no context is bound, the intent is null, or no app can handle it, only
     * onActivityNotResolved runs.
     */
    private fun startActivity(
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {},
    ) {
        if (resolveActivity(intent) == null) {
            onActivityNotResolved()
            return
        }

        if (intent != null) {
            // Unlike getContext and fragmentManager, here the bound fragment takes precedence over
            // the activity.
            if (_fragmentDoNotUse != null) {
                _fragmentDoNotUse?.startActivity(intent)
            } else {
                _activityDoNotUse?.startActivity(intent)
            }
        }
    }

    /**
     * Resolution is checked first, the same way startActivity does it; without a context nothing
     * starts and the callback runs.
     */
    fun startActivityForResult(
        fragmentTag: DayOfEventNavigator.Tag?,
        requestCode: Int,
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {},
    ) {
        if (resolveActivity(intent) == null) {
            onActivityNotResolved()
            return
        }

        // A tagged request goes to the fragment with that tag, or else to the container's
        // fragment; if neither exists, nothing starts.
        if (fragmentTag != null) {
            (
                fragmentManager?.findFragmentByTag(fragmentTag.value)
                    ?: fragmentManager?.findFragmentById(R.id.sg_fragment_container)
            )
                ?.startActivityForResult(intent, requestCode)
        } else {
            if (_activityDoNotUse != null) {
                _activityDoNotUse?.startActivityForResult(intent, requestCode)
            } else {
                _fragmentDoNotUse?.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Returns the package manager only when the intent resolves to an activity; null covers no
     * context, a null intent, and no matching app.
     */
    private fun resolveActivity(intent: Intent?): PackageManager? {
        return getContext()?.packageManager?.takeIf { packageManager ->
            intent?.resolveActivity(packageManager) != null
        }
    }

    private fun startService(intent: Intent?) {
        getContext()?.startService(intent)
    }

    /**
     * Pops only the top entry; with nothing bound this does nothing.
     */
    override fun back() {
        fragmentManager?.popBackStack()
    }

    /**
     * Reuses the fragment already tagged for the destination or creates a new one, then hands the
     * manager and fragment to block, which decides how to show it; other destinations are ignored.
     */
    override fun navigateToFragment(fragmentDestination: DayOfEventFragmentDestination, block: (FragmentManager, Fragment) -> Unit) {
        when (fragmentDestination) {
            is DayOfEventFragmentDestination.EventTickets.Home -> {
                fragmentManager?.let {
                    // as? also falls back to a new instance when the tag belongs to a fragment of
                    // another type.
                    val fragment = it.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value) as? EventTicketsFragment
                        ?: EventTicketsFragment.newInstance(fragmentDestination.data.data)
                    block(it, fragment)
                }
            }
            is DayOfEventFragmentDestination.MembershipCard -> {
                fragmentManager?.let {
                    val cardFragment = it.findFragmentByTag(DayOfEventNavigator.Tag.MembershipCard.value) as? MembershipCardBottomSheetFragment
                        ?: MembershipCardBottomSheetFragment.newInstance(cardId = fragmentDestination.cardId, card = fragmentDestination.myTicketsCard)
                    block(it, cardFragment)
                }
            }
            else -> {}
        }
    }

    override fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String) {
        // Unlike navigate, this throws IllegalArgumentException when no fragment manager is
        // available.
        val fragmentManager = fragmentManager ?: throw IllegalArgumentException("FragmentManager must be available to navigate")
        fragmentManager.beginTransaction()
            .add(
                R.id.sg_fragment_container,
                AuthenticatedRedirectorFragment.newInstance(
                    AuthenticatedRedirectorFragment.Config(
                        uiOrigin = AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS,
                        analyticsTarget = AuthenticatedRedirectAnalytics.Target.ApiProvidedTarget(analyticsTarget),
                        redirectTo = uri,
                    ),
                ).apply {
                    // After the redirector resumes from the launched uri, the manager is read
                    // again and the AuthenticatedUrlRedirect entry is popped inclusively, removing
                    // the redirector.
                    onResumeAfterLaunch = {
                        val manager = this@DayOfEventNavigatorDelegate.fragmentManager
                            ?: throw IllegalArgumentException("FragmentManager must be available to navigate")
                        manager.popBackStack(
                            "AuthenticatedUrlRedirect",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE,
                        )
                    }
                },
            )
            .addToBackStack("AuthenticatedUrlRedirect")
            .commit()
    }
}

/**
 * Maps the support actions that have a type to contact methods; actions without a type are skipped.
 */
fun actionsToContactMethods(
    actions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer
): Set<ContactMethod> {
    // Actions with a null type are dropped first, so type!! below cannot fail. The text, and the
    // meta field each type needs (phone number for CALL, email for EMAIL, meta for CHAT), still
    // throw if missing. For example, [CALL with a phone number, an action with no type] gives a
    // set with one CallContactMethod.
    return actions
        .filter { action -> action.type != null }
        .map { action ->
            val text: String = action.text!!
            // Covers all three action types, so the when yields a ContactMethod for every action
            // that passes the filter.
            when (action.type!!) {
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CALL -> {
                    ContactMethod.CallContactMethod(
                        title = text,
                        phoneNumber = PhoneNumber(
                            rawValue = action.meta!!.phoneNumber!!
                        )
                    )
                }
                // Only the address is required; subject and body may be null and are passed to
                // their transformers unchanged.
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.EMAIL -> {
                    ContactMethod.EmailContactMethod(
                        title = text,
                        emailAddress = emailAddressTransformer.transformEmail(
                            emailAddress = EmailAddress(
                                rawValue = action.meta!!.email!!
                            )
                        ),
                        subject = emailSubjectTransformer.transformSubject(
                            subject = action.meta!!.emailSubject
                        ),
                        body = emailBodyTransformer.transformBody(
                            body = action.meta!!.emailBody
                        )
                    )
                }
                // The chat notes and tags are optional, but meta itself must be present.
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CHAT -> {
                    ContactMethod.ChatContactMethod(
                        title = text,
                        zendeskNotes = action.meta!!.zendeskNotes,
                        zendeskTags = action.meta!!.zendeskChatTags
                    )
                }
            }
        }
        .toSet()
}
