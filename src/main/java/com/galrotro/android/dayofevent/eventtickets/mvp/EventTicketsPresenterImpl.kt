/*
 * Drives an event's tickets screen: an event id fed to setEventId is fanned out by start() to a
 * tickets repository and a widgets repository, and the results are merged with network, location,
 * map, transfer/sell, weather and brightness updates into one aggregated view model that is pushed
 * to the view. All of that state lives in BehaviorRelays, so ids and initial header content given
 * before start() are replayed once start() subscribes, and reload() simply re-emits the last id.
 * User actions either navigate through DayOfEventNavigator, call a repository or controller whose
 * results come back through the streams wired in start(), or send a one-off action to the view.
 * The shared actionMode flag decides whether transfer/sell model updates land in the screen's view
 * model or go straight to an open listing bottom sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel.MapData
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel.WeatherData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.utilities.exhaustive
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.venue.commerce.domain.behavior.UserSessionInitializingController
import com.galrotro.venue.commerce.domain.behavior.authorizeAndBeginSession
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Presenter whose base class gets the factory's main scheduler converted to an RxJava 1 scheduler,
 * while viewModelScheduler is where view model updates in start() are observed.
 */
internal class EventTicketsPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val analytics: EventTicketsAnalytics,
    private val pdfRepository: PdfRepository,
    private val widgetsRepository: WidgetsRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val transferSellController: EventTicketsTransferSellController,
    private val marketplaceController: MarketplaceController,
    private val googlePayPassesRepository: GooglePayPassesRepository,
    private val locationController: LocationController,
    private val userSessionInitializingController: UserSessionInitializingController,
    private val networkStatusService: NetworkStatusService,
    private val weatherAttribution: WeatherAttribution,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val venueNextAvailabilityMapper: VenueNextAvailabilityResponseMapper,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val viewModelScheduler: Scheduler
) : BasePresenter<EventTicketsView>(RxJavaInterop.toV1Scheduler(rxSchedulerFactory.main())), EventTicketsPresenter {

    /**
     * Latest event id. Being a BehaviorRelay lets reload() re-emit it and lets start() pick it up
     * even if setEventId ran first.
     */
    private val triggerRelay = BehaviorRelay.create<String>()
    /**
     * Latest ticket load state from the repository. The `event` getter and `eventContent` read
     * from it.
     */
    private val eventTicketData = BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()
    private val widgetData = BehaviorRelay.create<DayOfEventData<WidgetsResponse>>()
    /**
     * Map state for the screen. setMapData and updateLyftData each replace only their own part and
     * keep the other.
     */
    private val mapData = BehaviorRelay.create<MapData>()
    /**
     * Header content handed in up front. When it is present, it wins over the header built from
     * loaded tickets.
     */
    private val initialHeaderContent = BehaviorRelay.create<EventTicketContent>()

    /**
     * Single aggregated view model. Each source writes only its own field through
     * setOrUpdateValue, which builds a fresh model holding just that field when the relay is still
     * empty.
     */
    private val viewModelRelay = BehaviorRelay.create<EventTicketsViewModel>()
    /**
     * STANDARD routes transfer/sell models into the view model. BOTTOM_SHEET sends them to the
     * open listing sheet instead. Switched by onTransferListingMultiActionClick, handleDialogState
     * and listingTransferBottomSheetClosed.
     */
    private var actionMode = TransferListingActionMode.STANDARD

    /**
     * This block must stay below the eventTicketData declaration: initializers run in textual
     * order, and the eventContent getter reads that relay.
     */
    init {
        scheduleBrightnessHelper.source = eventContent
    }

    /**
     * Non-null only when the latest ticket state is Content. Before loading, and after an Error,
     * actions that depend on it do nothing.
     */
    private val event: EventTicketsResponse?
        get() = (eventTicketData.value as? DayOfEventData.Content)?.response

    /**
     * Builds a new filtered view of eventTicketData on each read, emitting only Content states.
     */
    private val eventContent: Observable<DayOfEventData.Content<EventTicketsResponse>>
        get() = eventTicketData.ofType<DayOfEventData.Content<EventTicketsResponse>>()

    /**
     * Before start() the id is only stored. After start() each id restarts both repository
     * observations.
     */
    override fun setEventId(eventId: String) {
        triggerRelay.accept(eventId)
    }

    override fun setInitialData(content: EventTicketContent) {
        initialHeaderContent.accept(content)
    }

    /**
     * Wires every stream for the screen's lifetime; each subscription is registered through
     * bind().
     */
    override fun start() {
        super.start()
        // Emits a header-only model early, so the header can show before tickets load. A non-null
        // header is enough to pass the isEmpty filter.
        initialHeaderContent
            .observeOn(viewModelScheduler)
            .subscribe {
                val headerModel = EventTicketsHeaderViewModel(it)
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(headerModel)) { viewModel ->
                    viewModel.copy(header = headerModel)
                }
            }
            .bind()

        // One shared upstream subscription feeds both repository switchMaps. connect() runs only
        // after both are subscribed, so both see the replayed id. switchMap drops the previous
        // observation whenever the id is re-emitted.
        val publish = triggerRelay.observeOn(rxSchedulerFactory.io()).publish()
        publish.switchMap { eventTicketsRepository.observeData(it) }.subscribe { eventTicketData.accept(it) }.bind()
        publish.switchMap { widgetsRepository.observeData(it) }.subscribe { widgetData.accept(it) }.bind()
        publish.connect()

        // Only the first Error passes: getAndSet returns false once and true afterwards. For
        // example, Error, Content, Error lets the first two through and drops the third. The flag
        // is never reset while this start() runs.
        val ticketErrorShown = AtomicBoolean(false)
        val eventTicketStream = eventTicketData.switchMap { data ->
            if (data is DayOfEventData.Error && ticketErrorShown.getAndSet(true)) {
                Observable.empty<DayOfEventData<EventTicketsResponse>>()
            } else {
                Observable.just(data)
            }
        }

        // Same first-error-only filter for widgets. Each widget state that passes also goes
        // through handleDirectionsIfNeeded.
        val widgetsErrorShown = AtomicBoolean(false)
        val widgetStream = widgetData.switchMap { data ->
            if (data is DayOfEventData.Error && widgetsErrorShown.getAndSet(true)) {
                Observable.empty<DayOfEventData<WidgetsResponse>>()
            } else {
                Observable.just(data).handleDirectionsIfNeeded()
            }
        }

        // combineLatest emits nothing until both tickets and widgets have produced a value, then
        // emits on every change from either side. The empty error handler ends this stream
        // silently.
        Observables.combineLatest(eventTicketStream, widgetStream)
            .observeOn(viewModelScheduler)
            .subscribe({ (ticketsData, widgetsData) ->
                if (ticketsData is DayOfEventData.Error && !ticketsData.cacheEmitted) {
                    sendToView(ShowNetworkIssueSnackbarAction)
                }
                // Prefer the header passed in up front over the one from the loaded tickets
                val headerModel = if (initialHeaderContent.hasValue()) {
                    EventTicketsHeaderViewModel(initialHeaderContent.value!!)
                } else {
                    ticketsData()?.let { EventTicketsHeaderViewModel(it) }
                }
                // The header, ticket data and widget data are replaced together on each combined
                // emission. The other fields of an existing model are kept by copy.
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(headerModel, ticketsData, widgetsData)) {
                    it.copy(header = headerModel, eventTicketsData = ticketsData, widgetData = widgetsData)
                }
            }, { })
            .bind()

        // Maps status to an offline flag so that distinctUntilChanged passes only real
        // connectivity changes. The flag is negated back when stored as hasNetwork.
        networkStatusService
            .statusUpdates()
            .map { !it.isConnected }
            .distinctUntilChanged()
            .observeOn(viewModelScheduler)
            .subscribe { isOffline ->
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(hasNetwork = !isOffline)) { viewModel ->
                    viewModel.copy(hasNetwork = !isOffline)
                }
        }.bind()

        // The mapper yields an Option. An absent location is stored as null, which clears any
        // earlier location.
        locationController.observeLocationUpdates()
            .map(LatLonLocationMapper)
            .observeOn(viewModelScheduler)
            .subscribe({ option ->
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(location = option.orNull())) {
                    it.copy(location = option.orNull())
                }
            }, { })
            .bind()

        // Every mapData emission, from setMapData or updateLyftData, replaces the whole map field.
        mapData.observeOn(viewModelScheduler)
            .subscribe({ data ->
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(mapData = data)) {
                    it.copy(mapData = data)
                }
            }, { })
            .bind()

        // actionMode is read when each model arrives, not when the subscription is made. Switching
        // modes therefore redirects later models without resubscribing.
        transferSellController.model()
            .observeOn(viewModelScheduler)
            .subscribe({ model ->

                    // While the bottom sheet is shown, the model goes straight to it
                    // without touching the screen's view model

                    if (actionMode == TransferListingActionMode.STANDARD) {
                        viewModelRelay.setOrUpdateValue(EventTicketsViewModel(transferSellModel = model)) {
                            it.copy(transferSellModel = model)
                        }
                    } else {
                        sendToView(SyncTransferSellSheet(model))
                    }
            }, { })
            .bind()

        // Reacts to downloads started by openPdf. Loading shows a snackbar, Error shows an error
        // message, and Done hides the snackbar and opens the PDF screen with the downloaded uri.
        // Stream errors are ignored.
        pdfRepository.pdfDownloadUpdates().bindToView(
            { view, it -> when (it) {
                is PdfDownloadState.Loading -> view.showPdfLoadingSnackbar()
                is PdfDownloadState.Error -> view.showErrorSnackbar(R.string.sg_error_loading_pdf)
                is PdfDownloadState.Done -> {
                    view.hidePdfLoadingSnackbar()
                    dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.Ticket.Pdf(it.uri))
                }
                }
            },
            { _, _ -> }
        )

        // Only view models that pass isEmpty reach the view, so a model holding only network,
        // location or similar fields is held back. Those fields still arrive later as part of the
        // full model.
        viewModelRelay.filter { !it.isEmpty() }.subscribe {
            sendToView(SetViewModel(it))
        }.bind()

        // The cached pass is consumed after both the success and the error path.
        googlePayPassesRepository.passesUri().flatMap(RequestUriObservable).bindToView(
            { view, passUri ->
                view.openGooglePayPasses(passUri)
                googlePayPassesRepository.consumeCachedPass()
            },
            { view, _ ->
                ShowGooglePayPassesErrorAction(view)
                googlePayPassesRepository.consumeCachedPass()
            }
        )

        // A second subscription to the same pass uri stream, mapped through RequestStateObservable
        // and applied by ApplyRequestState.
        googlePayPassesRepository.passesUri().flatMap(RequestStateObservable).bindToView(
            ApplyRequestState,
            { _, _ -> }
        )

        // fromCallable reads shouldShow once per start(), so a later change is not picked up until
        // the next start().
        Observable.fromCallable { WeatherData(weatherAttribution.shouldShow) }
            .observeOn(viewModelScheduler)
            .subscribe { data ->
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(weatherData = data)){
                    it.copy(weatherData = data)
                }
            }
            .bind()

        // Every brightness state other than OFF counts as enabled.
        scheduleBrightnessHelper.stateUpdates
            .observeOn(viewModelScheduler)
            .subscribe({ data ->
                val enabled = data != ScheduleBrightnessHelper.State.OFF
                viewModelRelay.setOrUpdateValue(EventTicketsViewModel(brightnessModeEnabled = enabled)){ it.copy(brightnessModeEnabled = enabled) }
            }, { })
            .bind()
    }

    /**
     * Does nothing before the first setEventId. Re-emitting the same id makes both switchMaps in
     * start() drop their current repository observations and start new ones.
     */
    override fun reload() {
        if (triggerRelay.hasValue()) {
            triggerRelay.accept(triggerRelay.value!!)
        }
    }

    /**
     * A VENUENEXT group with a config starts the VenueNext flow. Any other group opens the
     * carousel, but only once ticket Content is loaded. A null ticket passes a null ticket id.
     */
    override fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
        if (ticketGroup.passType == EventTicketGroup.PassType.VENUENEXT && ticketGroup.venueNextConfig != null) {
            onVenueNextAction(ticketGroup.venueNextConfig!!)
        } else {
            event?.let { eventTicketResponse ->
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Carousel(
                        DayOfEventScreen.EventTickets.Carousel.Data(
                            eventTicketResponse.eventId,
                            ticketGroup.id,
                            ticket?.id
                        )
                    )
                )
            }
        }
    }

    override fun onVenueNextItemClicked(config: VenueNextConfig) {
        onVenueNextAction(config)
    }

    /**
     * Only PDF and SCREENSHOT groups act here. The other display modes are handled nowhere in this
     * method.
     */
    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> openPdf(ticketGroup)
            EventTicketGroup.DisplayMode.SCREENSHOT ->
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Ticket.Screenshot(eventTicket, ticketGroup)
                )
            EventTicketGroup.DisplayMode.BARCODE_SQUARE,
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
            EventTicketGroup.DisplayMode.PASSES,
            EventTicketGroup.DisplayMode.PLACEHOLDER -> {
                // no-op
            }
        }
    }

    override fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.TransferManager(
            fragmentTag = DayOfEventNavigator.Tag.TransferManager,
            event = event,
            ticketGroups = ticketGroups
        ))
    }

    override fun openTransferDetails(event: Event, ticket: Ticket) {
        dayOfEventNavigator.navigate(DayOfEventScreen.TransferDetails(
            fragmentTag = DayOfEventNavigator.Tag.TransferDetails,
            event = event,
            ticket = ticket
        ))
    }

    /**
     * Silently skips groups without a PDF url. Progress and the result come back through
     * pdfDownloadUpdates in start().
     */
    override fun openPdf(ticketGroup: EventTicketGroup) {
        ticketGroup.pdf?.url?.let { pdfRepository.downloadPdf(ticketGroup.id, it) }
    }

    override fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Ticket(parent, ticketGroup, tickets))
    }

    override fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Send(ticketGroup, tickets))
    }

    /**
     * `.exhaustive` makes this when a checked expression, so a new Type value will not compile
     * until it is handled. SUPPORT throws IllegalArgumentException when meta is null.
     * RETURN_TICKETS requires non-null meta and url, since `!!` throws otherwise.
     */
    override fun navigateToHelpfulLink(action: EventTicketsResponse.Action) {
        when (action.type) {
            null -> { /* no-op */ }
            EventTicketsResponse.Action.Type.CALENDAR,
            EventTicketsResponse.Action.Type.VENUE_NEXT,
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS -> {
            }
            EventTicketsResponse.Action.Type.SUPPORT -> {
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(
                    action.meta ?: throw IllegalArgumentException("Action meta is required for navigating to support screen")
                ))
            }
            EventTicketsResponse.Action.Type.DIRECTIONS ->
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Directions(action))
            EventTicketsResponse.Action.Type.VIEW_PDF -> onPdfActionClick()
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> onGooglePayPassesClicked(action)
            EventTicketsResponse.Action.Type.RETURN_TICKETS -> onReturnTicketsClicked(action.meta!!.url!!)
        }.exhaustive
    }

    /**
     * union builds a Set, so a group that is both in ticketGroups and in passes counts once before
     * the pdf filter. If that group is the only one with a pdf, the size is 1 and it opens
     * directly. With none loaded or none matching, nothing happens.
     */
    private fun onPdfActionClick() {
        val ticketGroups = event?.let {
            (it.ticketGroups?.data.orEmpty() union it.passes?.data.orEmpty()).filter { group -> group.pdf != null }
        }
        when (ticketGroups?.size) {
            null, 0 -> return
            1 -> openPdf(ticketGroups[0])
            else -> sendToView(OpenPdfBottomSheetAction(ticketGroups))
        }
    }

    override fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId, ticketGroup))
    }

    /**
     * Sends each action type to the controller, a sheet or navigation. OPTIONS and null do
     * nothing.
     */
    override fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action) {
        when (val type = action.type) {
            ListingTransferData.Action.Type.DELIST,
            ListingTransferData.Action.Type.CANCEL -> {
                // The outcome arrives asynchronously through transferListener, which also closes
                // the sheet and resets actionMode.
                transferSellController.cancel(data, type, transferListener)
            }
            ListingTransferData.Action.Type.LIST -> {
                // show listing update modal
                (data as? EventTicketListings.Listing)?.let {
                    // CloseListingTransferSheetAfterTransferAction is sent after either branch, and is not sent when data is
                    // not a Listing.
                    val editData = TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData.from(it)

                    // Uses the marketplace edit sheet when there is a next marketplace; otherwise
                    // it falls back to the partner codes sheet.
                    if (editData.nextMarketplace != null) {
                        sendToView(OpenEditMarketPlaceSheetAction(editData))
                    } else {
                        openPartnerCodes(it)
                    }

                    sendToView(CloseListingTransferSheetAfterTransferAction)
                }
            }
            // Navigates only when the data is a Listing and ticket Content is loaded. The close
            // action below is sent either way.
            ListingTransferData.Action.Type.EDIT -> {
                (data as? EventTicketListings.Listing)?.let {
                    (viewModelRelay.value?.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)?.let { eventAndContent ->
                        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Listing(
                                eventAndContent.response,
                                it.ticketGroupId,
                                it
                        ))
                    }
                }

                sendToView(CloseListingTransferSheetAfterEditAction)
            }
            ListingTransferData.Action.Type.OPTIONS -> {
                // No-op
            }
            null -> {
                // No-op
            }
        }
    }

    /**
     * From now on transfer/sell models go to the sheet via SyncTransferSellSheet instead of the
     * view model.
     */
    override fun onTransferListingMultiActionClick(data: ListingTransferData) {
        actionMode = TransferListingActionMode.BOTTOM_SHEET
        sendToView(OpenListingTransferSheetAction(data))
    }

    /**
     * Closes the sheet only if one was opened through this presenter, then returns to STANDARD. In
     * STANDARD mode it does nothing.
     */
    fun handleDialogState() {
        if (actionMode == TransferListingActionMode.BOTTOM_SHEET) {
            sendToView(CloseListingTransferSheetFromDialogAction)
            actionMode = TransferListingActionMode.STANDARD
        }
    }

    /**
     * The sheet was dismissed from the view, so models go back into the view model.
     */
    override fun listingTransferBottomSheetClosed() {
        actionMode = TransferListingActionMode.STANDARD
    }

    /**
     * Analytics are recorded before the sheet opens.
     */
    override fun openPartnerCodes(listing: EventTicketListings.Listing) {
        analytics.onMorePartnerCodesClicked()
        sendToView(OpenPartnerCodesSheetAction(listing))
    }

    /**
     * Runs the update on the io scheduler and delivers results on the Android main thread.
     * Loading, success and error each send their own view action. Success also calls reload() so
     * the listing reflects the new marketplaces.
     */
    override fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest) {
        marketplaceController
            .updateListingMarketplaces(listingId, request)
            .safeToV2(MarketplacesUpdateResponse())
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(GalroTroSubscriber2.builder<MarketplacesUpdateResponse>(TAG, logger)
                    .onAnalyticsSuccess { }
                    .onAnalyticsError { _, _ -> }
                    .onStart { sendToView(MarketplaceEditLoading) }
                    .onNext {
                        sendToView(MarketplaceEditSuccess)
                        reload()
                    }
                    .onError(true) { sendToView(MarketplaceEditError) }
                    .build()).bind()
    }

    /**
     * Unlike onPdfActionClick, `+` keeps duplicates. With no eligible groups the view shows an
     * error. One group goes straight to onGooglePayPassGroupSelected, and two or more open the
     * picker with the multi-add url. Analytics fire in every case, with the text "null" when no
     * event is loaded and the first group or null.
     */
    override fun onGooglePayPassesClicked(action: EventTicketsResponse.Action) {
        val multipleAdd: String? = if (action.meta?.multiplePassAdding == true) action.meta?.url else null
        val ticketGroups = event
            ?.let { (it.ticketGroups?.data.orEmpty() + it.passes?.data.orEmpty()).filter { it.hasTicketsWithGooglePay() } } ?: emptyList()
        if (ticketGroups.isNotEmpty()) {
            if (ticketGroups.size == 1) {
                onGooglePayPassGroupSelected(ticketGroups[0])
            } else {
                sendToView(OpenGooglePayPassesAction(ticketGroups, multipleAdd))
            }
        } else {
            sendToView(ShowGooglePayPassesErrorOnClickAction)
        }

        analytics.onGooglePayPassesClicked(event?.eventId ?: "null", ticketGroups.getOrNull(0))
    }

    /**
     * Opens the single pass directly only when exactly one ticket has a non-empty url. Zero or
     * several such tickets both open the group sheet.
     */
    override fun onGooglePayPassGroupSelected(eventTicketGroup: EventTicketGroup) {
        val ticketsWithGooglePay = eventTicketGroup.tickets.filter { !it.googlePayUrl.isNullOrEmpty() }
        if (ticketsWithGooglePay.size == 1) {
            onGooglePayPassSelected(ticketsWithGooglePay[0])
        } else {
            sendToView(OpenGooglePayPassesGroupAction(eventTicketGroup))
        }
    }

    /**
     * The repository's result is delivered through the passesUri subscriptions in start().
     */
    override fun onGooglePayPassSelected(eventTicket: EventTicket) {
        // A null or empty url falls through to ShowGooglePayPassesErrorAction.
        eventTicket.googlePayUrl?.let {
            if (it.isNotNullOrEmpty()) {
                googlePayPassesRepository.getGooglePayPassUri(it)
                return
            }
        }

        sendToView(ShowGooglePayPassesErrorAction)
    }

    /**
     * The multi-pass url goes to the same repository call as a single pass.
     */
    override fun onMultiplePassesSelected(multiUrl: String?) {
        if (multiUrl.isNotNullOrEmpty()) {
            googlePayPassesRepository.getGooglePayPassUri(multiUrl!!)
        } else {
            sendToView(ShowGooglePayPassesErrorOnMultipleSelectedAction)
        }
    }

    override fun onReturnTicketsClicked(url: String) {
        sendToView(OpenReturnTicketsAction(url))
    }

    /**
     * Keeps any Lyft data already stored, or a default LyftData, so new map data does not wipe
     * loaded estimates.
     */
    override fun setMapData(mapData: MapData) {
        val lyftData = this.mapData.value?.lyftData ?: MapData.LyftData()
        this.mapData.accept(mapData.copy(lyftData = lyftData))
    }

    /**
     * Marks Lyft data as loaded even when both values are null. If no map data exists yet, it
     * creates MapData holding only the Lyft part.
     */
    override fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
        val lyftData = MapData.LyftData(loaded = true, costEstimate = costEstimate, eta = eta)
        mapData.setOrUpdateValue(MapData(lyftData = lyftData)){ data: MapData -> data.copy(lyftData = lyftData) }
    }

    /**
     * Passes the widget stream through toView with PrepMapWidgetHoverAction. start() applies it to
     * each widget state that survives the error filter.
     */
    internal fun Observable<DayOfEventData<WidgetsResponse>>.handleDirectionsIfNeeded(): Observable<DayOfEventData<WidgetsResponse>> =
        toView(PrepMapWidgetHoverAction)

    override fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget?,
        eventId: String?,
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.GenericList(widget, eventId, bannerData, items))
    }

    /**
     * A directive the mapper cannot translate is reported through crashReporter.failsafe, with no
     * progress shown and no navigation. Otherwise progress shows, the session is authorized on
     * viewModelScheduler, and success navigates then hides progress. Failure hides progress and
     * shows a network error snackbar.
     */
    private fun onVenueNextAction(config: VenueNextConfig) {
        val directive = venueNextAvailabilityMapper.mapExternalDirectiveToInternalDirective(config.directive)
        if (directive != null) {
            sendToView(ShowProgressAction)
            userSessionInitializingController.authorizeAndBeginSession(config)
                .subscribeOn(viewModelScheduler)
                .subscribe({
                    dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.VenueNext(directive))
                    sendToView(HideProgressAction)
                }, {
                    sendToView { HideProgressAction(it); ShowNetworkErrorSnackbar(it) }
                }).bind()
        } else {
            crashReporter.failsafe(IllegalArgumentException("Directive is required"))
        }
    }

    /**
     * Empty means no header, no ticket data, no widget data and no pending cancels. Other fields
     * alone do not make a model worth showing.
     */
    private fun EventTicketsViewModel.isEmpty(): Boolean {
        return (header == null &&
                eventTicketsData == null &&
                widgetData == null &&
                transferSellModel.pendingCancels.isEmpty())
    }

    /**
     * Where transfer/sell models are delivered. See actionMode.
     */
    enum class TransferListingActionMode {
        STANDARD,
        BOTTOM_SHEET
    }

    /**
     * Both outcomes first close any listing sheet through handleDialogState. Success also reloads
     * the data and shows a snackbar only for DELIST and CANCEL; other types get no message.
     */
    private val transferListener = object: EventTicketsTransferSellController.Listener {
        override fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            handleDialogState()
            reload()
            val message = when (type) {
                ListingTransferData.Action.Type.DELIST -> R.string.sg_delist_success
                ListingTransferData.Action.Type.CANCEL -> R.string.sg_transfer_canceled_success
                else -> null
            }
            message?.let {
                sendToView(CancelSuccessSnackbarAction(it))
            }
        }

        override fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            handleDialogState()
            sendToView(CancelErrorSnackbarAction)
        }
    }

    companion object {
        /**
         * Tag passed with the logger to the marketplace update subscriber.
         */
        val TAG: String = EventTicketsPresenterImpl::class.java.simpleName
    }
}
