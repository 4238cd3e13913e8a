/*
 * Hosts the event tickets screen: the presenter pushes view models in through setModel, they are
 * turned into Epoxy models on a dedicated scheduler, and the models are shown in a grid
 * RecyclerView with a slanted decoration below the header rows. The presenters are bound in
 * onStart and unbound in onStop, and subscribe() wires every stream with AutoDispose so it ends at
 * the matching lifecycle event. viewModelRelay is the shared state: the render pipeline, the
 * one-time analytics, the layered-image background and the calendar and response helpers all read
 * from it. The fragment also opens the transfer, marketplace, partner code, PDF and Google Pay
 * bottom sheets, and forwards map permissions, lifecycle and transition events to the map
 * controllers. Map state goes back to the presenter through updateMapData.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Some
import arrow.core.toOption
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsView
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCustomTicketsBackgroundViewBehavior
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetControllerHost
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetUiController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.ui.recyclerview.attachViewShownListener
import com.galrotro.android.ui.utilities.PermissionsHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.WindowUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.ui.widgets.KeylineViewModel_
import com.galrotro.android.utilities.requireString
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.uber.autodispose.android.lifecycle.autoDispose
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Serves as the presenter's view, as host for the map widget controller through owner and
 * maybeContext, and as the listener that toggles the map UI's transitioning flag.
 */
class EventTicketsFragment :
    BaseGalroTroFragment<Parcelable, EventTicketsFragmentComponent>(),
    EventTicketsView,
    MapWidgetControllerHost,
    TransitionListener {

    // region Args

    companion object {

        /**
         * Holds the event id, which the lazy eventId reads back.
         */
        private const val ARG_EVENT_ID = "event_id"
        /**
         * The pointer data is stored only by the second newInstance and is handed to the presenter
         * in onCreate as initial content.
         */
        private const val ARG_EVENT_TICKET_POINTER_DATA = "event_ticket_pointer_data"
        private const val DIALOG_ADD_TO_CALENDAR = "DialogAddToCalendar"
        /**
         * Milliseconds that must pass after the fragment object is constructed before the
         * postponed enter transition may start. It is also the upper bound passed in when the
         * background view finishes loading.
         */
        internal const val MIN_TRANSITION_DELAY_TIME = 125L
        /**
         * Checked in onRequestPermissionsResult; permission results with any other code are
         * forwarded to the map widget controller.
         */
        internal const val REQUEST_READ_WRITE_CALENDAR_PERMISSION = 24
        /**
         * A live chat result shows the generic chat error only when it is neither RESULT_OK nor
         * RESULT_CANCELED.
         */
        private const val REQUEST_LIVE_CHAT = 27
        /**
         * When the user returns from settings with this code, the calendar action is retried only
         * if both the read and write calendar permissions are now held.
         */
        private const val REQUEST_READ_WRITE_CALENDAR_PERMISSION_THROUGH_SETTINGS = 25

        /**
         * Without pointer data, onCreate only sets the event id, so the presenter starts with no
         * initial content.
         */
        fun newInstance(eventId: String): EventTicketsFragment = EventTicketsFragment()
            .apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to eventId
                )
            }

        /**
         * Stores the event id and the full pointer data, so the presenter can get initial content
         * before it loads.
         */
        fun newInstance(
            data: MyTicketsEventTicketPointerData
        ) = EventTicketsFragment().apply {
            arguments = bundleOf(
                ARG_EVENT_ID to data.eventId,
                ARG_EVENT_TICKET_POINTER_DATA to data
            )
        }
    }

    /**
     * Read on first access and then cached. requireArguments throws if the fragment was created
     * without arguments.
     */
    internal val eventId: String by lazy {
        requireArguments().requireString(ARG_EVENT_ID)
    }

    /**
     * Returns null for a null bundle or when the key is absent.
     */
    private fun getEventTicketPointerData(bundle: Bundle?): Parcelable? {
        return bundle?.getParcelable<Parcelable>(ARG_EVENT_TICKET_POINTER_DATA)
    }

    @Inject
    internal lateinit var analytics: EventTicketsAnalytics

    @Inject
    lateinit var presenter: EventTicketsPresenter

    /**
     * Index of the first Epoxy model that is not a loading, header, headline or keyline row. It is
     * recomputed on every model update and stays -1 until models arrive, or when no model
     * qualifies.
     */
    private var slantItemIndex = -1
    /**
     * Its color is reset on each view model. It is removed from the RecyclerView when the header
     * uses the layered-image layout.
     */
    private val slantItemDecoration = SlantItemDecoration()
    private lateinit var epoxyController: SimpleEpoxyController
    private lateinit var gridLayoutManager: GridLayoutManagerExactVerticalOffset
    /**
     * Keeps the latest view model, so each new subscription in subscribe() receives it at once.
     * The response helpers read its current value without subscribing.
     */
    internal val viewModelRelay: BehaviorRelay<EventTicketsViewModel> = BehaviorRelay.create()
    /**
     * Feeds both the Epoxy controller and the view-shown analytics listener, so both work from the
     * same latest model list.
     */
    private val epoxyModelRelay: BehaviorRelay<List<EpoxyModel<*>>> = BehaviorRelay.create()

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    @EpoxyTransformer
    @Inject
    lateinit var epoxyTransformerScheduler: Scheduler

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var calendarPreferences: CalendarPreferences

    @Inject
    lateinit var calendarPresenter: CalendarIntegrationPresenter

    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier

    @Inject
    lateinit var calendarRouter: CalendarRouter

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    @Inject
    lateinit var ticketSaleAnalytics: TicketSaleAnalytics

    @Inject
    lateinit var scheduleBrightnessHelper: ScheduleBrightnessHelper

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    /**
     * Becomes true only for a layered-image header that should display its layers. onResume
     * registers the sensor manager only when it is true, while onPause always unregisters.
     */
    private var shouldListenToSensorEvents = false
    /**
     * Set when the fragment object is constructed. It uses uptime, which does not count deep
     * sleep, so it matches the clock PostponedEnterTransitionRunnable compares against.
     */
    internal val instanceCreateTime = SystemClock.uptimeMillis()
    private var transferSellBottomSheet: EventTicketsTransferSellBottomSheetDialog? = null
    private var editMarketPlaceBottomSheet: TicketSaleEditMarketplaceBottomSheetDialog? = null
    private var partnerCodesBottomSheet: TicketSalePartnerCodesBottomSheetDialog? = null
    private var loadingBottomSheetDialog: LoadingBottomSheetDialog? = null
    private var loadingSnackbarInstance: Snackbar? = null
    /**
     * Creates the indefinite PDF snackbar on first access and caches it. Because onDestroyView
     * clears the cache, the next access attaches a new snackbar to the current view's coordinator
     * layout.
     */
    private val loadingSnackbar: Snackbar
        get() = loadingSnackbarInstance ?: Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout),
            R.string.sg_pdf_loading_text,
            Snackbar.LENGTH_INDEFINITE
        ).also { loadingSnackbarInstance = it }

    /**
     * Receives clicks from the Epoxy rows and from the transfer/sell sheet.
     */
    private val listener: EventTicketsEpoxyTransformer.Listener = EventTicketsFragmentListener(this)

    /**
     * Given to calendarPresenter on every bind, so calendar callbacks reach this fragment.
     */
    private val calendarDelegate = EventTicketsFragmentCalendarDelegate(this)

    /**
     * The factory is invoked on first access, which happens when onCreate binds the map
     * controller.
     */
    private val mapControllerListener: MapWidgetController.Listener by lazy { MapControllerListenerFactory(this)() }

    @Inject
    internal lateinit var mapWidgetController: MapWidgetController

    /**
     * Created only when prepMapWidgetHoverView adds a new hover view, so the null-safe calls
     * before then do nothing.
     */
    private var mapWidgetUiController: MapWidgetUiController? = null
    internal var mapHoverView: MapWidgetHoverView? = null

    @Inject
    lateinit var locationClient: MapWidgetLocationClient

    /**
     * The map controller scopes its work to this fragment's lifecycle.
     */
    override val owner: LifecycleOwner get() = this

    /**
     * Null while detached, which PermissionsHelper receives as is.
     */
    override val maybeContext: Context? get() = context

    // endregion

    // region SG-Calendar (for event tickets event)

    internal fun onClickCalendar(fromPermissionDenial: Boolean = false) {
        val calendarEvent = getCalendarEventFromViewModel()
        if (calendarEvent != null) {
            calendarPresenter.onClickAddOrShow(calendarEvent, fromPermissionDenial)
        }
    }

    /**
     * Yields null while the tickets data is in any state other than loaded content.
     */
    private fun getCalendarEventFromViewModel(): CalendarEvent? {
        val response = response(viewModelRelay)
        return if (response == null) {
            null
        } else {
            CalendarEvent.from(response)
        }
    }

    /**
     * Returns silently when detached. "Always" turns on calendar integration for good and then
     * adds the event, while "just once" adds it without changing the preference. Both buttons call
     * onClickCalendar before dismissing the dialog.
     */
    internal fun showAddToCalendarDialog() {
        val activity = activity ?: return

        GalroTroDialogBuilder(activity, childFragmentManager, DIALOG_ADD_TO_CALENDAR)
            .setTitle(R.string.sg_add_to_calendar_title)
            .setContentText(R.string.sg_add_to_calendar_message)
            .setPositiveButton(R.string.sg_add_to_calendar_always)
            .setNegativeButton(R.string.sg_add_to_calendar_just_once)
            .build()
            .apply {
                setOnPositiveClickListener { dialog, _, _ ->
                    calendarPreferences.setCalendarIntegrationEnabled(true)
                    onClickCalendar()
                    dialog.dismiss()
                }

                setOnNegativeClickListener { dialog, _, _ ->
                    onClickCalendar()
                    dialog.dismiss()
                }
            }.show(requireFragmentManager(), DIALOG_ADD_TO_CALENDAR)
    }

    /**
     * A permission request that was interrupted arrives with empty grantResults. That counts as a
     * denial, so onClickCalendar(true) runs. The map controller receives every other request code
     * and calls updateMapData back.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_READ_WRITE_CALENDAR_PERMISSION -> {
                // Only the first result is checked, because the read and write calendar
                // permissions count as one decision here.
                val permissionGranted = grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED

                if (permissionGranted) {
                    onClickCalendar()
                } else {
                    onClickCalendar(true)
                }
            }
            else -> mapWidgetController.onRequestPermissionsResult(requestCode, grantResults) { updateMapData() }
        }
    }

    /**
     * Handles the two activity results this screen cares about: returning from calendar settings
     * and ending a live chat.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_READ_WRITE_CALENDAR_PERMISSION_THROUGH_SETTINGS &&
            PermissionsHelper.hasAllPermissions(maybeContext, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ) {
            onClickCalendar()
        } else if (requestCode == REQUEST_LIVE_CHAT && resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            showError(R.string.sg_chat_generic_error)
        }
    }

    // endregion

    override fun onCreate() {
        // Initial content is set before the event id, so the presenter has the pointer data when
        // it learns which event to load. With null arguments, neither call is made.
        super.onCreate()

        arguments?.let {
            val eventTicketPointerData = getEventTicketPointerData(it)
            if (eventTicketPointerData != null) {
                presenter.setInitialData(eventTicketPointerData as EventTicketContent)
            }
            presenter.setEventId(eventId)
        }

        // The map controller is bound here and unbound in onDestroy, so it outlives individual
        // view instances.
        sensorTranslationUpdater.resetOrientation()
        locationClient.bind(requireContext())
        mapWidgetController.bind(this, mapControllerListener)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a cloned inflater with a wrapped context, so the layout resolves
        // attributes from that theme.
        val clone = inflater.cloneInContext(contextThemeWrapperHelper.wrap(requireContext()))
        return clone.inflate(R.layout.sg_event_tickets_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller and layout manager are rebuilt for each new view, so none of their state
        // carries over from a destroyed view.
        epoxyController = NoDuplicateSimpleEpoxyController()

        // The lambda reads slantItemIndex on every call, so later model updates reach the layout
        // manager without recreating it.
        gridLayoutManager = GridLayoutManagerExactVerticalOffset(requireContext()) { slantItemIndex }

        // Span sizes follow each Epoxy model's own span setting.
        gridLayoutManager.spanSizeLookup = epoxyController.spanSizeLookup

        requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets)
            .apply {
                layoutManager = gridLayoutManager
                adapter = epoxyController.adapter

                // Lets Epoxy models receive visibility callbacks as rows scroll.
                val epoxyVisibilityTracker = EpoxyVisibilityTracker()
                epoxyVisibilityTracker.attach(this)

                // 16 dp converted to pixels for this context's display density.
                val padding = 16.dpToPx(context)
                addItemDecoration(OrderStatusInsetSpacingDecoration(this, padding, 0))

                // slant decoration
                addItemDecoration(slantItemDecoration)

                // Matches shown rows to models in epoxyModelRelay and reports each one with the
                // event id from the latest loaded response, which is null before loading.
                attachViewShownListener(epoxyModelRelay, this@EventTicketsFragment) {
                    analytics.onShown(it, response(viewModelRelay)?.eventId)
                }
                addOnScrollListener(EventTicketsScrollListener(this, this@EventTicketsFragment))
            }

        requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout)
            .setStatusBarBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sg_statusbar_color))
    }

    /**
     * Tears down view-bound state: scroll listeners, the map's view resources and the UI
     * controller binding, plus the cached snackbar tied to the old layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).clearOnScrollListeners()
        mapWidgetController.onDestroyView()
        mapWidgetUiController?.unbind()
        loadingSnackbarInstance = null
    }

    /**
     * No saved state object is kept for this screen.
     */
    override fun createInitialState(): Parcelable? = null

    override fun trackScreenView() = Unit

    /**
     * The activity component must implement EventTicketsFragmentComponentProvider; otherwise the
     * cast throws ClassCastException.
     */
    override fun generateFragmentComponent(activityComponent: Any?): EventTicketsFragmentComponent = (activityComponent as EventTicketsFragmentComponentProvider)
        .eventTicketsFragmentComponentBuilder()
        .build()

    override fun injectSelf(fragmentComponent: EventTicketsFragmentComponent) =
        fragmentComponent.inject(this)

    override fun onStart() {
        super.onStart()

        // The presenters are bound before subscribe(), and subscriptions made in onStart are
        // disposed at onStop by AutoDispose. Each restart therefore rebinds and resubscribes, and
        // the relays replay their latest values.
        presenter.bind(this)
        calendarPresenter.bind(calendarDelegate)
        subscribe()
    }

    override fun onResume() {
        super.onResume()

        // Registered only for layered-image headers, matching the unconditional unregister in
        // onPause.
        if (shouldListenToSensorEvents) {
            sensorTranslationUpdater.registerSensorManager()
        }

        // Reattaches the map UI after a pause if it had been detached.
        mapWidgetUiController?.bindIfNotAlready(requireView().findViewById(R.id.recycler_event_tickets))

        scheduleBrightnessHelper.attachToScreen(this)
    }

    override fun onPause() {
        // Sensors are unregistered before the superclass pauses, so no sensor updates arrive while
        // paused.
        sensorTranslationUpdater.unregisterSensorManager()

        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Unbinding mirrors onStart, so the presenters never call into a stopped view.
        presenter.unbind()
        calendarPresenter.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Matches the bind in onCreate.
        mapWidgetController.unbind()
    }

    @SuppressLint("CheckResult")
    fun subscribe() {
        // The render pipeline. On the main thread it first sets the slant color: TWO_LOGO headers
        // use the header background if that parses as a color, and every other case uses black. A
        // LAYERED_IMAGE header also clears the list background. LATEST backpressure drops
        // intermediate view models if conversion falls behind. Empty model lists are filtered out,
        // so a view model that converts to nothing leaves the previous rows on screen.
        viewModelRelay
            .observeOn(rxSchedulerFactory.main())
            .doOnNext { model ->
                model.header
                    ?.data
                    ?.let { data ->
                        data.displayInfo?.let { displayInfo ->
                            slantItemDecoration.setColor(displayInfo
                                .takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
                                ?.colors
                                ?.headerBackground
                                ?.toColorIntOrNull()
                                ?: requireContext().getColorCompat(R.color.sg_black))

                            if (displayInfo.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                                requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).background = null
                            }
                        }

                        // RecyclerView throws if decorations are invalidated while it is computing
                        // layout, so the call is skipped during that phase.
                        if (!requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).isComputingLayout) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).invalidateItemDecorations()
                        }
                    }
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(epoxyTransformerScheduler)
            .map { viewModel -> EventTicketsEpoxyTransformer.convert(viewModel, requireContext(), listener) }
            .filter { it.isNotEmpty() }
            .autoDispose(this)
            .subscribe(epoxyModelRelay::accept)

        // Runs on the main thread because it changes the adapter. For example, models [header,
        // headline, keyline, ticket] give slantItemIndex 3, so the slant begins at the first
        // ticket row. The index is updated before setModels, so the next layout reads the new
        // value.
        epoxyModelRelay.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(rxSchedulerFactory.main())
            .autoDispose(this)
            .subscribe { models ->
                slantItemIndex = models.indexOfFirst {
                    it !is EventTicketsLoadingStateViewModel_ &&
                        it !is EventTicketsHeaderCustomTicketsViewModel_ &&
                        it !is EventTicketsHeaderViewModel_ &&
                        it !is EventTicketsHeadlineViewModel_ &&
                        it !is KeylineViewModel_
                }

                epoxyController.setModels(models)

                if (!requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).isComputingLayout) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).invalidateItemDecorations()
                }
            }

        // A calendar chosen from the picker is saved as the user's calendar, and then the add is
        // retried.
        calendarSelectNotifier.onCalendarSelected
            .autoDispose(this)
            .subscribe { calendarId ->
                calendarPreferences.setUserCalendarId(calendarId)
                onClickCalendar()
            }

        // Shared io-scheduler source for the three one-shot streams that follow.
        val eventTicketsStream = viewModelRelay
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // Fires once per subscription with the first successfully loaded tickets data. Because
        // subscribe runs on each onStart and the relay replays, it can fire again after a restart.
        eventTicketsStream
            .filter(EventTicketsDataPresentPredicate)
            .map { it.eventTicketsData }
            .ofType<DayOfEventData.Content<EventTicketsResponse>>() // this will filter anything that is not loaded successfully
            .firstElement()
            .autoDispose(this)
            .subscribe {
                // Invoking the content yields a response that may be null. The screen view is
                // still tracked in that case, but the ticket group check is skipped.
                val response = it()
                analytics.trackScreenView(response?.eventId, response)

                val eventTicketsResponse = response ?: return@subscribe

                // report the screen as shown when there is a single ticket group
                val ticketGroups = eventTicketsResponse.ticketGroups?.data
                // For example, a single ticket group reports that group as shown, while two or
                // more groups report nothing here.
                if (ticketGroups != null && ticketGroups.size == 1) {
                    analytics.onScreenShown(eventTicketsResponse.eventId, ticketGroups.first())
                }
            }

        // Tracks the first loaded widget content once per subscription.
        eventTicketsStream
            .filter(WidgetDataPresentPredicate)
            .map { it.widgetData }
            .ofType<DayOfEventData.Content<WidgetsResponse>>()
            .firstElement()
            .autoDispose(this)
            .subscribe {
                analytics.trackWidgetLoad(it)
            }

        // Takes the first view model whose header has data. A layered-image header turns on sensor
        // listening if the layers should display, adds the custom background, and removes the
        // slant decoration from the list.
        eventTicketsStream
            .map { it.header?.data.toOption() }
            .ofType<Some<EventTicketContent>>()
            .take(1)
            .observeOn(rxSchedulerFactory.main())
            .autoDispose(this)
            .subscribe { header ->
                header.t.displayInfo?.let {
                    if (it.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                        shouldListenToSensorEvents = header.t.shouldDisplayLayeredImages(requireContext().applicationContext)

                        addCustomTicketsBackgroundView(header.t)

                        requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).removeItemDecoration(slantItemDecoration)
                    }
                }
            }

        // Turns tracking errors into display messages and shows them on the main thread.
        dayOfEventTracking.observeErrors()
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose(this)
            .subscribe { message ->
                showError(message)
            }
    }

    /**
     * Adds the layered background only if no view with its tag exists, so repeated header
     * emissions after a restart do not stack backgrounds. Without an activity, the status bar
     * height and display height fall back to 0.
     */
    private fun addCustomTicketsBackgroundView(data: EventTicketContent) {
        val parent = (view as? ViewGroup)
        val existingView = parent?.findViewWithTag<View>(EventTicketsBackgroundCustomTicketsView.VIEW_TAG)

        if (existingView == null) {
            val backgroundView = EventTicketsBackgroundCustomTicketsView(
                requireContext(),
                activity?.window?.let { WindowUtils.getStatusBarHeight(it) } ?: 0,
                activity?.windowManager?.let { WindowUtils.getRealDisplayHeight(it).toFloat() } ?: 0f
            )
            backgroundView.tag = EventTicketsBackgroundCustomTicketsView.VIEW_TAG

            if (parent != null) {
                // The insertion index is one less than the RecyclerView's child index. For
                // example, with the list at child 2 the background goes in at index 1, so it is
                // drawn before that child and the list.
                val index = parent.indexOfChild(requireView().findViewById(R.id.recycler_event_tickets)) - 1
                val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // The behavior connects the background's movement to the coordinator layout's
                // scrolling children.
                layoutParams.behavior = EventTicketsCustomTicketsBackgroundViewBehavior(backgroundView.context)

                parent.addView(backgroundView, index, layoutParams)
            }

            // run the postponed enter transition once the background has its data
            backgroundView.setData(data) {
                runPostponedEnterTransition(MIN_TRANSITION_DELAY_TIME)
            }
        }
    }

    /**
     * Registers a one-shot pre-draw listener on the fragment view's parent. If there is no view or
     * parent yet, nothing happens and the transition is not started by this call.
     */
    internal fun runPostponedEnterTransition(upperBoundDelayTime: Long) {
        // the view may not exist yet
        (view?.parent as? ViewGroup)?.apply {
            OneShotPreDrawListener.add(
                this,
                PostponedEnterTransitionRunnable(this, this@EventTicketsFragment, upperBoundDelayTime)
            )
        }
    }

    /**
     * Every view model from the presenter enters the render pipeline through this relay.
     */
    override fun setModel(eventTicketsViewModel: EventTicketsViewModel) {
        viewModelRelay.accept(eventTicketsViewModel)
    }

    override fun showSuccessSnackbar(stringRes: Int) {
        ViewUtils.makeSuccessSnackbar(
            requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout),
            getString(stringRes),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showErrorSnackbar(stringRes: Int) {
        showError(stringRes)
    }

    override fun showPdfLoadingSnackbar() {
        // Reuses the cached snackbar, or creates it on first use.
        loadingSnackbar.show()
    }

    override fun hidePdfLoadingSnackbar() {
        // Only a cached snackbar is touched, so hiding never creates one.
        if (loadingSnackbarInstance?.isShownOrQueued == true) {
            loadingSnackbarInstance?.dismiss()
        }
    }

    override fun openListingTransferBottomSheet(listingTransferData: ListingTransferData) {
        // Actions in the sheet go to the same listener as the list rows. A dismissal by any path
        // tells the presenter the sheet has closed.
        transferSellBottomSheet = EventTicketsTransferSellBottomSheetDialog(requireContext())
            .apply {
                setData(listingTransferData) { data, action -> listener.onClick(data, action) }
                setOnDismissListener {
                    presenter.listingTransferBottomSheetClosed()
                }
            }

        transferSellBottomSheet?.show()
    }

    override fun syncListingTransferBottomSheet(transferSellModel: EventTicketsTransferSellController.Model) {
        transferSellBottomSheet?.syncTransferState(transferSellModel)
    }

    /**
     * The reference is cleared, so later sync calls become no-ops until a new sheet opens.
     */
    override fun closeListingTransferBottomSheet() {
        transferSellBottomSheet?.dismiss()
        transferSellBottomSheet = null
    }

    override fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData) {
        editMarketPlaceBottomSheet = TicketSaleEditMarketplaceBottomSheetDialog(requireContext())
            .apply {
                setData(data, presenter, ticketSaleAnalytics)
            }

        editMarketPlaceBottomSheet?.show()
    }

    override fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State) {
        // The state is applied first, and then DONE and ERROR close the sheet.
        editMarketPlaceBottomSheet?.setState(state)
        when (state) {
            TicketSaleEditMarketplaceBottomSheetDialog.State.DONE,
            TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR -> editMarketPlaceBottomSheet?.dismiss()
            else -> Unit
        }
    }

    override fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing) {
        partnerCodesBottomSheet = TicketSalePartnerCodesBottomSheetDialog(requireContext())
            .apply {
                setData(listing)
            }

        // The show event is tracked when the sheet is built. The copy callback is attached before
        // show, so the first copy is tracked too.
        analytics.onPartnerCodeShow()
        partnerCodesBottomSheet?.onCopy = {
            analytics.onPartnerCodeCopy()
        }
        partnerCodesBottomSheet?.show()
    }

    override fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>) {
        // The sheet is not stored; choosing a group asks the presenter to open its PDF.
        ViewPdfBottomSheetDialog(requireContext())
            .apply {
                setData(ticketGroups) {
                    presenter.openPdf(it)
                }
            }
            .show()
    }

    override fun openGooglePayPasses(uri: Uri) {
        // Opens the passes URI with any app that handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri

        startActivityForResult(intent, 1337)
    }

    override fun showProgress() {
        // An existing dialog is shown again if hidden rather than duplicated. A new one is created
        // only after hideProgress has cleared the old one.
        if (loadingBottomSheetDialog != null) {
            if (loadingBottomSheetDialog?.isShowing == false) {
                loadingBottomSheetDialog?.show()
            }
            return
        }

        loadingBottomSheetDialog = LoadingBottomSheetDialog(requireContext()).apply { show() }
    }

    override fun hideProgress() {
        // The dialog is dropped after dismissing, so the next showProgress creates a new one.
        loadingBottomSheetDialog?.dismiss()
        loadingBottomSheetDialog = null
    }

    override fun showGooglePayPassesError() {
        showError(R.string.sg_error_network_issue)
    }

    @SuppressLint("CheckResult")
    override fun openReturnTickets(url: String) {
        // The URL is opened through the authenticated redirector and tagged with the
        // return-tickets analytics target.
        val uri = Uri.parse(url)

        authenticatedRedirector.loadAuthenticatedUri(uri, AuthenticatedRedirector.ANALYTICS_TARGET_RETURN_TICKETS)
    }

    override fun openGooglePayPassesBottomSheet(
        ticketGroups: List<EventTicketGroup>,
        multiUrl: String?
    ) {
        // Both listeners receive the sheet itself, this fragment, the groups and the multi-pass
        // URL, so they can act on a selection and close the sheet.
        GooglePayPassesBottomSheetDialog(requireContext())
            .apply {
                setData(
                    ticketGroups,
                    multiUrl,
                    GooglePayPassGroupSelectedListener(this, this@EventTicketsFragment, ticketGroups, multiUrl),
                    GooglePayMultiUrlListener(this, this@EventTicketsFragment, ticketGroups, multiUrl)
                )
            }
            .show()
    }

    override fun openGooglePayPassesGroupBottomSheet(group: EventTicketGroup, multiUrl: String?) {
        // Same wiring as the group sheet, but scoped to one group's tickets.
        GooglePayPassesTicketBottomSheetDialog(requireContext())
            .apply {
                setData(
                    group,
                    multiUrl,
                    GooglePayPassSelectedListener(this, this@EventTicketsFragment, group, multiUrl),
                    GooglePayGroupMultiUrlListener(this, this@EventTicketsFragment, group, multiUrl)
                )
            }
            .show()
    }

    // region directions widget (EventTicket Screen Specific)

    override fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions) {
        // The widget id is used as the view tag, so later calls for the same widget find the
        // existing hover view. When it exists, nothing is rebound.
        val tag = directions.id

        mapHoverView = (view as? ViewGroup)?.findViewWithTag<View>(tag) as? MapWidgetHoverView
        if (mapHoverView == null) {
            // Starts hidden, with the transition name that the slide-return animation looks for.
            mapHoverView = MapWidgetHoverView(requireContext()).apply {
                visibility = View.GONE
                setTag(tag)
                setTransitionNameCompat(EventTicketsSlideReturn.mapHoverViewName)
            }

            (view as? ViewGroup)?.addView(mapHoverView!!)

            // Directions are set on the controller before the UI controller is built and before
            // the first updateMapData reads the controller's transit state.
            mapWidgetController.setDirections(directions.data)
            mapWidgetUiController = MapWidgetUiController(this, mapHoverView!!, mapWidgetController) {
                updateMapData()
            }

            // Binds to the list now, since onResume only rebinds an existing UI controller.
            mapWidgetUiController?.bindIfNotAlready(requireView().findViewById(R.id.recycler_event_tickets))
            updateMapData()
        }
    }

    // endregion

    // region TransitionListener

    override fun onTransitionStart() {
        // Tells the map UI when a screen transition starts and ends.
        mapWidgetUiController?.setTransitioning(true)
    }

    override fun onTransitionEnd() {
        mapWidgetUiController?.setTransitioning(false)
    }

    // endregion

    override fun onLowMemory() {
        super.onLowMemory()
        mapWidgetController.onLowMemory()
    }

    /**
     * Uses the given transit times, or otherwise the controller's current ones. Before a UI
     * controller exists, the map counts as not settled.
     */
    internal fun updateMapData(transitTimes: TransitTimes? = null) {
        val times = transitTimes ?: mapWidgetController.transitTimes
        presenter.setMapData(
            EventTicketsViewModel.MapData(
                mapWidgetUiController?.hasSettled() ?: false,
                mapWidgetController.hasRequiredPermissions(),
                times,
                mapWidgetController.currentTransitType
            )
        )
    }

    /**
     * Null when the relay is empty or its latest model is not loaded content.
     */
    fun response(relay: BehaviorRelay<EventTicketsViewModel>): EventTicketsResponse? = relay.value?.let { response(it) }

    /**
     * Loading and error states yield null; only a Content wrapper gives a response.
     */
    fun response(model: EventTicketsViewModel): EventTicketsResponse? {
        return (model.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)?.response
    }

    /**
     * Posts startPostponedEnterTransition after the rest of MIN_TRANSITION_DELAY_TIME measured
     * from fragment creation, floored at 0 and capped at the given bound.
     */
    class PostponedEnterTransitionRunnable(private val _parentView: ViewGroup, private val _fragment: EventTicketsFragment, private val _upperBoundDelayTime: Long) : Runnable {

        override fun run() {
            // For example, a fragment created 40 ms ago gives delay 85, while one created 200 ms
            // ago gives delay 0 and starts on the next frame.
            val elapsed = SystemClock.uptimeMillis() - _fragment.instanceCreateTime
            val delay = (MIN_TRANSITION_DELAY_TIME - elapsed).coerceAtLeast(0L)
            _parentView.postDelayed({ _fragment.startPostponedEnterTransition() }, delay.coerceAtMost(_upperBoundDelayTime))
        }
    }
}
