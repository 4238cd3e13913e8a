/*
 * Turns the event tickets screen state held by an EventTicketsViewModel into the ordered list of
 * Epoxy models the screen renders. build() chooses a path from the event data state. Loading shows
 * the header and a loading view. Error shows the header plus either an error view or the widgets.
 * Content runs the section builders in a fixed order, then appends widgets or helpful links
 * depending on the widget data state. The builders share the hasTopPositionBeenSet flag, which the
 * content path resets before the first section; anything that sets it mid-pass changes the theme
 * and keyline fading of every section built afterwards.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups.DisplayMode
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.TransferInitiationTransfers
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCardRecyclerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedPassesViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferCarouselViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusCarouselViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme.DARK
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme.LIGHT
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListGutterViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListSpacerViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.android.epoxy.component.MarginsEpoxyComponent
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineView
import com.galrotro.android.ui.widgets.KeylineViewModel_
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Several helper builders below receive this factory through a factory argument, which is why some
 * members and extensions are internal rather than private.
 */
internal class EventTicketsEpoxyModelFactory(
    internal val viewModel: EventTicketsViewModel,
    internal val listener: EventTicketsEpoxyTransformer.Listener,
    internal val colors: Colors,
    internal val context: Context
) {

    /**
     * Shared by the whole build pass. The content path resets it to false, and toViewTheme,
     * buildKeyline, buildOutgoingTransfers and buildPasses read it. It is internal and mutable, so
     * any helper holding the factory can change it and alter every section built later. The
     * loading and error paths don't reset it.
     */
    internal var hasTopPositionBeenSet: AtomicBoolean = AtomicBoolean(false)

    /**
     * header, eventData, widgetData and transferSellModel are read from viewModel once, when the
     * factory is constructed. mapData and weatherData are instead read from viewModel at build
     * time.
     */
    private val header = viewModel.header

    internal val eventData = viewModel.eventTicketsData

    private val widgetData = viewModel.widgetData

    private val transferSellModel = viewModel.transferSellModel

    /**
     * true maps to LIGHT and false to DARK, so sections built while the flag is still false get
     * the dark theme.
     */
    internal fun AtomicBoolean.toViewTheme(): ViewTheme {
        return if (get()) LIGHT else DARK
    }

    /**
     * Returns an empty list when there is no event data at all. Every model added through
     * appendOne or appendAll is checked for isShown first, so hidden models never reach Epoxy.
     */
    fun build(): List<EpoxyModel<*>> = buildList {
        val appendAll: MutableList<EpoxyModel<*>>.(List<EpoxyModel<*>>) -> Unit = { models ->
            this.addAll(models.filter { it.isShown })
        }

        val appendOne: MutableList<EpoxyModel<*>>.(EpoxyModel<*>) -> Unit = { model ->
            if (model.isShown) {
                this.add(model)
            }
        }

        // Resets the flag first so an earlier pass can't carry its theme into this one. It then
        // runs the section builders in display order; the order matters because each builder reads
        // the flag at the moment it runs.
        val content: (DayOfEventData.Content<EventTicketsResponse>) -> List<EpoxyModel<*>> =
            { state ->
                hasTopPositionBeenSet.set(false)
                val models = mutableListOf<EpoxyModel<*>>()
                state.response.run response@{
                    appendAll(models, buildHeader(this@response))

                    appendAll(models, buildVenueNextOrders(this@response))

                    appendAll(models, buildOrderStatusDetails(this@response.orderStatuses))

                    appendAll(models, buildOrderStatusPickupDetails(this@response.orderStatuses))

                    appendAll(models, buildListings(this@response.listings))

                    appendAll(models, buildOutgoingTransfers(this@response.outgoingTransfers))

                    appendAll(models, buildTicketGroups(this@response.ticketGroups))

                    appendAll(models, buildPasses(this@response.passes))

                    appendAll(
                        models,
                        buildTransferManager(this@response.transferInitiationTransfers),
                    )
                }
                models
            }

        // The loading view is made full screen only when there is no header to show above it.
        val loading: MutableList<EpoxyModel<*>>.() -> Unit = {
            buildHeader()?.let { appendOne(this, it) }
            appendOne(this, buildLoading(header == null))
        }

        // The error view is shown unless widget data has loaded; once widgets have loaded, they
        // and their helpful links take its place.
        val error: MutableList<EpoxyModel<*>>.() -> Unit = error@{
            buildHeader()?.let { appendOne(this, it) }

            when (widgetData) {
                is DayOfEventData.Loading -> {
                    // show the error view along with a loading state while widgets load
                    appendOne(this, buildError())
                    appendOne(this, buildLoading())
                }

                is DayOfEventData.Content -> {
                    // only show the widgets if widget data exists
                    appendAll(this, buildWidgets(widgetData))
                }

                is DayOfEventData.Error,
                null -> {
                    // show the error view with no widgets when error
                    appendOne(this, buildError())
                }
            }
        }

        // No event data yields an empty list, even when widget data is present.
        if (eventData == null) {
            return@buildList
        }

        when (eventData) {
            is DayOfEventData.Loading -> loading()
            is DayOfEventData.Content -> {
                // content already filtered its models by isShown, so they are added directly.
                addAll(content(eventData))

                when (widgetData) {
                    is DayOfEventData.Loading -> {
                        // no helpful links while widgets are loading
                    }

                    is DayOfEventData.Content -> {
                        // On this path helpful links come from buildWidgets, forced to the light
                        // theme when any widget was built.
                        appendAll(this, buildWidgets(widgetData))
                    }

                    is DayOfEventData.Error,
                    null -> {
                        // Without widget data, or when it failed, the response's actions are shown
                        // as helpful links themed from the flag.
                        appendAll(this, buildHelpfulLinks(eventData.response.actions))
                    }
                }
            }

            is DayOfEventData.Error -> error()
        }
    }

    /**
     * Header for the loading and error paths, built from the view model's header. Returns null
     * when there is none, so the caller adds nothing.
     */
    private fun buildHeader(): EpoxyModel<*>? {
        return header?.let {
            EventTicketsEpoxyTransformer.convertHeader(it, listener)
        }
    }

    /**
     * fullScreen defaults to false. The error path uses that default, so its loading view sits
     * below the error view rather than filling the screen.
     */
    private fun buildLoading(fullScreen: Boolean = false): EpoxyModel<*> {
        return EventTicketsLoadingStateViewModel_()
            .fullScreen(fullScreen)
            .id("event_tickets_loading")
    }

    /**
     * The retry click is only forwarded to listener.onErrorRetryClick; this factory starts no
     * retry itself.
     */
    private fun buildError(): EpoxyModel<*> {
        return EventTicketsErrorStateViewModel_()
            .clickListener(
                object : EventTicketsErrorStateView.Listener {
                    override fun onClick() {
                        listener.onErrorRetryClick()
                    }
                },
            )
            .id("event_tickets_error_state")
    }

    /**
     * Content-path header: unlike the no-argument overload, it builds a fresh
     * EventTicketsHeaderViewModel from the response, so a header model is produced even when
     * viewModel.header is null.
     */
    private fun buildHeader(
        response: EventTicketsResponse,
    ): List<EpoxyModel<*>> {
        val header = EventTicketsHeaderViewModel(response)

        return listOf(
            EventTicketsEpoxyTransformer.convertHeader(
                viewModel = header,
                listener = listener,
            ),
        )
    }

    private fun buildVenueNextOrders(
        response: EventTicketsResponse,
    ): List<EpoxyModel<*>> {
        // Flattens the orders of every venue-next entry into one carousel. onlyItem is judged
        // within each entry's own data list: two entries with one order each give two models that
        // both have onlyItem true.
        val modelsList = response.venueNextOrders?.flatMap { venueNextOrder ->
            val orders = venueNextOrder.data.orEmpty()
            val onlyItemVal = orders.size == 1

            orders
                .map { order ->
                    RallyOrderStatusViewModel_()
                        .id(order.id)
                        .eventId(response.eventId.toLong())
                        .onlyItem(onlyItemVal)
                        .order(order)
                        .itemsListener(listener)
                }
        }.orEmpty()

        // No carousel is emitted when there are no orders, which covers null venueNextOrders and
        // entries with null data.
        return if (modelsList.isEmpty()) {
            emptyList()
        } else {
            listOf(
                RallyOrderStatusCarouselViewModel_()
                    .id(R.layout.sg_rally_order_status_carousel_view)
                    .orderModels(modelsList),
            )
        }
    }

    private fun buildListings(listings: EventTicketListings?): List<EpoxyModel<*>> {
        // Nothing is built when listings or its data is null.
        val listingData = listings?.data ?: return emptyList()

        // Each card's visual state comes from transferSellModel keyed by listing id. onlyItem is
        // true only when the carousel has exactly one listing.
        val listingModels = listingData.mapToListOrEmpty { listing ->
            EventTicketsListingTransferViewModel_()
                .id(listing.id)
                .data(listing)
                .listener(listener)
                .state(transferSellModel.viewStateFor(listing.id))
                .onlyItem(listingData.size == 1)
        }

        // The carousel is emitted even when no cards were mapped, since only a null data list
        // returns early.
        return listOf(
            EventTicketsListingTransferCarouselViewModel_()
                .id("listing_carousel")
                .header(listings.header)
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .data(listingModels),
        )
    }

    /**
     * A null list yields nothing. An empty list falls to the else branch, where firstOrNull is
     * null, and also yields nothing.
     */
    private fun buildOrderStatusDetails(statuses: List<OrderStatus>?): List<EpoxyModel<*>> {
        if (statuses == null) {
            return emptyList()
        }

        val orderStatusModels: MutableList<EpoxyModel<out Any?>> = mutableListOf()

        // With several orders, each becomes a compact row with no detail items and its title shown
        // as a message, all grouped under one parent. Example: two statuses give one
        // OrderStatusMultipleParentViewModel_ holding two rows.
        if (statuses.size > 1) {
            val orderRows = statuses.map { status ->
                OrderStatusHeaderViewModel_()
                    .id("orderStatusHeader", status.orderId)
                    .data(status)
                    .itemsToShow(emptyList())
                    .headerListener(listener)
                    .detailsListener(listener)
                    .itemsListener(listener)
                    .showDetails(false)
                    .showTitleAsMessage(true)
            }

            orderStatusModels.add(
                OrderStatusMultipleParentViewModel_()
                    .id("orderStatusMultipleHeader")
                    .data(orderRows),
            )
        } else {
            // A single order gets the full card, listing only details whose important flag is
            // exactly true; a null flag counts as not important.
            statuses.firstOrNull()?.let { status ->
                val important = status.orderDetails.filter { it.important == true }

                orderStatusModels.add(
                    OrderStatusHeaderCardViewModel_()
                        .id("orderStatusHeader", status.orderId)
                        .data(status)
                        .itemsToShow(important)
                        .headerListener(listener)
                        .detailsListener(listener)
                        .itemsListener(listener)
                        .showDetails(true)
                        .showTitleAsMessage(false),
                )
            }
        }

        return orderStatusModels
    }

    private fun buildOrderStatusPickupDetails(statuses: List<OrderStatus>?): List<EpoxyModel<*>> {
        // Only the first order status supplies pickup details. A null or empty status list gives
        // an empty detail list.
        val details = statuses?.getOrNull(0)?.pickupDetails.orEmpty()

        val cells = GenericContentEpoxyTransformer.convert(
            genericContentContext = GenericContentContext.PickupDetails(),
            data = details,
            listener = listener
        )

        // When the converter produces no cells, the whole card is skipped, so the headline never
        // shows on its own.
        if (cells.isEmpty()) {
            return emptyList()
        }

        return listOf(
            EventTicketsCardRecyclerViewModel_()
                .models(cells)
                .text(context.getString(R.string.sg_pickup_details_headline))
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .id("pick_up_details")
        )
    }

    private fun buildOutgoingTransfers(
        eventTicketsOutgoingTransfers: EventTicketsOutgoingTransfers?,
    ): List<EpoxyModel<*>> {
        // Nothing is built when the transfers object or its data is null.
        val transferData = eventTicketsOutgoingTransfers?.data ?: return emptyList()

        val transferModels = transferData.mapToListOrEmpty { transfer ->
            EventTicketsListingTransferViewModel_()
                .id(transfer.id)
                .data(transfer)
                .listener(listener)
                .state(transferSellModel.viewStateFor(transfer.id))
                .onlyItem(transferData.size == 1)
        }

        val carouselModels = listOf(
            EventTicketsListingTransferCarouselViewModel_()
                .id("outgoing_carousel")
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .header(eventTicketsOutgoingTransfers.header)
                .data(transferModels)
        )

        // The leading keyline is added only while the flag is false, and buildKeyline then fades
        // it, because modelFaded is true whenever the flag is false. Example: flag false gives
        // [faded keyline, carousel]; flag true gives [carousel].
        return if (!hasTopPositionBeenSet.get()) {
            buildKeyline("outgoing_transfers") + carouselModels
        } else {
            carouselModels
        }
    }

    /**
     * Only SINGLE and COLLAPSED produce models here. PASSES groups are built by buildPasses, which
     * runs later in the content path, and a null mode builds nothing.
     */
    private fun buildTicketGroups(ticketGroups: EventTicketGroups?): List<EpoxyModel<*>> {
        ticketGroups ?: return emptyList()

        return when (ticketGroups.displayMode) {
            null -> emptyList()
            DisplayMode.SINGLE -> buildSingleTicketGroup(ticketGroups)
            DisplayMode.COLLAPSED -> buildCollapsedTicketGroup(ticketGroups)
            DisplayMode.PASSES -> emptyList() // passes are built below in buildPasses
        }
    }

    /**
     * The click lambdas capture the transfers object, so view-all reports the same event and
     * ticket groups the model was built with.
     */
    private fun buildTransferManager(
        transfers: TransferInitiationTransfers?,
    ): List<EpoxyModel<*>> {
        if (transfers == null) {
            return emptyList()
        }

        val transferManager = TransferManagerViewModel_()
            .id("transfer_manager")
            .event(transfers.event)
            .ticketGroups(transfers.ticketGroups)
            .viewAllClickListener {
                listener.openTransferManager(transfers.event, transfers.ticketGroups)
            }
            .itemClickListener { event, ticket ->
                listener.openTransferDetails(event, ticket)
            }

        return listOf(transferManager)
    }

    /**
     * A keyline always leads this section. Each ticket group is turned into models by
     * SingleTicketGroupModelBuilder, which receives this factory and the full ticketGroups.
     */
    private fun buildSingleTicketGroup(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        val keyline = buildKeyline("single")

        val tgModels = ticketGroups.data
            .mapToListOrEmpty(SingleTicketGroupModelBuilder(factory = this, ticketGroups = ticketGroups))

        return keyline + tgModels
    }

    /* ktlint-disable */
    internal fun EventTicketGroup.buildBarcodeSquareTickets(): List<EpoxyModel<*>> {
        // Member extensions callable only where this factory is in scope as a receiver. Each hands
        // the factory, the group and the group's tickets to its ticket builder.
        return tickets.mapToListOrEmpty(BarcodeSquareTickets(this@EventTicketsEpoxyModelFactory, this@buildBarcodeSquareTickets, tickets))
    }

    internal fun EventTicketGroup.buildBarcodeRectangleTickets(): List<EpoxyModel<*>> {
        return tickets.mapToListOrEmpty(BarcodeRectangleTickets(this@EventTicketsEpoxyModelFactory, this@buildBarcodeRectangleTickets, tickets))
    }
    /* ktlint-enable */

    private fun buildCollapsedTicketGroup(
        ticketGroups: EventTicketGroups,
    ): List<EpoxyModel<*>> {
        // defaultToOwnBucket = true puts every group that lacks both a grouping key and a banner
        // into one shared default container.
        val groupings = ticketGroups.groupByKey(defaultToOwnBucket = true)

        return buildGroupedTicketGroupModels(
            groupings = groupings,
            cellCreator = CollapsedTicketGroupCell(factory = this),
            containerCreator = { banner, cells, key ->
                EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                    .id("ticket_groups_$key")
                    .viewTheme(hasTopPositionBeenSet.toViewTheme())
                    .banner(banner)
                    .models(cells)
            },
        )
    }

    /**
     * Returns an empty list unless the display mode is PASSES. In that mode the order is an
     * optional keyline, the headline, then the grouped passes.
     */
    private fun buildPasses(ticketGroups: EventTicketGroups?): List<EpoxyModel<*>> {
        // This is the opposite of buildOutgoingTransfers: the keyline is added only once the flag
        // is true, and so it is not faded.
        val keyline = if (hasTopPositionBeenSet.get()) buildKeyline("passes") else emptyList()

        val headline = ticketGroups
            ?.let { buildHeader(ticketGroups.header, "additional_passes_header") }
            .orEmpty()

        val passes = ticketGroups?.let { eventTicketGroups ->
            when (ticketGroups.displayMode) {
                DisplayMode.PASSES -> buildAdditionalPasses(eventTicketGroups)
                else -> null
            }
        }

        // When passes is null, the keyline and headline are dropped too. Example: mode COLLAPSED
        // gives passes = null, so the result is empty even though a headline was built.
        return passes?.let { keyline + headline + it }.orEmpty()
    }

    private fun buildAdditionalPasses(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        // Default grouping: a pass without a grouping key gets its own bucket keyed default_<id>,
        // so ungrouped passes each get their own container.
        val passesByRestriction = ticketGroups.groupByKey()

        return buildGroupedTicketGroupModels(
            groupings = passesByRestriction,
            cellCreator = { pass, position ->
                EventTicketsCollapsedPassesViewModel_()
                    .ticketGroup(pass)
                    .listener(listener)
                    .position(position)
                    .id("pass_${pass.id}")
            },
            containerCreator = { banner, cells, key ->
                EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                    .id("passes_$key")
                    .viewTheme(hasTopPositionBeenSet.toViewTheme())
                    .banner(banner)
                    .models(cells)
            },
        )
    }

    /**
     * Buckets groups by groupingKey. mutableMapOf keeps insertion order, so containers appear in
     * the order their first member appears. Example with defaultToOwnBucket true: A(key x), B(no
     * key, no banner), C(key x), D(no key, banner) gives x=[A,C], default=[B], default_<D.id>=[D].
     * With false, B lands in default_<B.id> instead. Null data gives an empty map.
     */
    private fun EventTicketGroups.groupByKey(
        defaultToOwnBucket: Boolean = false,
    ): Map<String, List<EventTicketGroup>> {
        val data = data ?: return emptyMap()

        return data.fold(mutableMapOf<String, MutableList<EventTicketGroup>>()) { acc, ticketGroup ->
            val default = if (defaultToOwnBucket && ticketGroup.banner == null) {
                "default"
            } else {
                "default_${ticketGroup.id}"
            }

            // An explicit groupingKey always wins over the default bucket name.
            val key = ticketGroup.groupingKey ?: default

            acc.getOrPut(key) { mutableListOf() }.add(ticketGroup)

            acc
        }
    }

    /**
     * For each bucket, in map order, this builds the cells, wraps them in one container from
     * containerCreator, and may append a separating keyline. The results of all buckets are
     * concatenated.
     */
    private fun buildGroupedTicketGroupModels(
        groupings: Map<String, List<EventTicketGroup>>,
        cellCreator: (EventTicketGroup, Position) -> EpoxyModel<*>,
        containerCreator: (EventTicketGroup.Banner?, List<EpoxyModel<*>>, String) -> EpoxyModel<*>,
    ): List<EpoxyModel<*>> {
        // The !! can't fail because the keys are read from the same map.
        return groupings.keys.flatMapIndexed { groupIndex, key ->
            val ticketGroups = groupings[key]!!

            // A divider keyline follows every cell except the last one in its group
            val cells = ticketGroups.flatMapIndexed { i, ticketGroup ->
                val position = ticketGroups.getPosition(i)

                listOf(
                    cellCreator(ticketGroup, position),
                ).andIf(position != Position.BOTTOM && position != Position.ONLY) {
                    // Dividers between cells are inset 16dp on each side and have no vertical
                    // margin, unlike the default keyline margins.
                    buildKeyline(
                        id = "tg_pass_divider_${ticketGroup.id}",
                        marginSides = 16.dpToPx(context),
                        marginTopBottom = 0,
                    )
                }
            }

            // Get the first banner definition from this group
            val banner = ticketGroups
                .asSequence()
                .mapNotNull { it.banner }
                .firstOrNull()

            // The bucket key is passed on so the container id can include it, such as
            // ticket_groups_x or passes_default.
            val container = listOf(
                containerCreator(
                    /* banner = */ banner,
                    /* cells = */ cells,
                    /* key = */ key,
                ),
            )

            // if this isn't the last container and it holds more than one cell, add a keyline to separate the containers
            container.andIf(groupIndex != groupings.keys.size - 1 && cells.size > 1) {
                // cells also counts the dividers. A bucket whose two groups are split by a divider
                // has size 3, while a lone group has size 1 and gets no separating keyline.
                buildKeyline("tg_pass_keyline_$key")
            }
        }
    }

    /**
     * Returns nothing for null or empty actions. Otherwise a gutter leads the links model, and
     * forceLightTheme overrides the flag-based theme.
     */
    private fun buildHelpfulLinks(
        actions: List<Action>?,
        forceLightTheme: Boolean = false,
    ): List<EpoxyModel<*>> {
        val data = actions?.toMutableList() ?: mutableListOf()

        if (data.isEmpty()) {
            return emptyList()
        }

        // The first Google Pay passes action, if any, is handed to its own passes control;
        // buildActions leaves such actions out of the link cells.
        val passes = data.firstOrNull { action -> action.type == GOOGLE_PAY_PASSES }

        return buildList {
            add(buildGutter("above_helpful_links"))

            // The id includes the hash of the action list, so a changed set of actions gives the
            // model a new id.
            add(
                EventTicketsHelpfulLinksViewModel_()
                    .id("helpful_links", data.hashCode().toLong())
                    .viewTheme(if (forceLightTheme) LIGHT else hasTopPositionBeenSet.toViewTheme())
                    .actions(buildActions(data))
                    .passesAction(passes)
                    .passesClick(GooglePayPassesClick(listener)),
            )
        }
    }

    /**
     * Headline overload for section titles. A null headerText is passed through to the view
     * unchanged.
     */
    private fun buildHeader(
        headerText: String?,
        id: String,
    ): List<EpoxyModel<*>> {
        return listOf(
            EventTicketsHeadlineViewModel_()
                .headline(headerText)
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .id(id),
        )
    }

    private fun buildActions(
        actions: List<Action>,
    ): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()

        // Actions with no type are dropped, as are Google Pay passes actions, which
        // buildHelpfulLinks shows separately. Positions are computed over this filtered list.
        val list = actions.filter { action ->
            action.type != null && action.type != GOOGLE_PAY_PASSES
        }

        list.forEachIndexed { index, action ->
            val position = list.getPosition(index)

            // Each click handler receives models while the list is still being filled; because it
            // is the same list object, it holds every cell once buildActions returns. The type!!
            // in the id can't fail, since the filter removed null types.
            models.add(
                EventTicketsHelpfulLinksCellModel_()
                    .position(position)
                    .colors(colors)
                    .action(action)
                    .listener(
                        HelpfulLinkClick(
                            action = action,
                            factory = this,
                            filteredActions = list,
                            models = models,
                        ),
                    )
                    .id("action_type_${action.type!!.name}"),
            )
        }

        return models
    }

    /**
     * Keylines are faded while no top position has been set or when [faded] is requested;
     * [forceNoFade] overrides both.
     */
    private fun buildKeyline(
        id: String,
        faded: Boolean = false,
        forceNoFade: Boolean = false,
        marginSides: Int = 16.dpToPx(context),
        marginTopBottom: Int = context.resources.getDimensionPixelSize(R.dimen.sg_doe_keyline_top_bottom_margin)
    ): List<EpoxyModel<*>> {
        // Example: buildKeyline("single") yields the id keyline_single.
        val trueId = "keyline_$id"

        // Example: with the flag false, the keyline is faded even if faded is false. With the flag
        // true, it is faded only when faded is set. With forceNoFade true, it is never faded.
        val modelFaded = !forceNoFade && (!hasTopPositionBeenSet.get() || faded)

        val model: GalroTroEpoxyModel<KeylineView> = KeylineViewModel_()
            .id(trueId)
            .idName(trueId)
            .faded(modelFaded)

        // Margins are applied through a MarginsEpoxyComponent: marginSides at start and end,
        // marginTopBottom above and below.
        model.includeComponent(
            MarginsEpoxyComponent(
                configuration = MarginsEpoxyComponent.Configuration().apply {
                    marginStartEnd(marginSides)
                    marginTopBottom(marginTopBottom)
                },
            ),
        )

        return listOf(model)
    }

    private fun buildGutter(id: String): EpoxyModel<*> {
        // The gutter_ and spacer_ prefixes let buildWidgets use the same suffix above_widgets for
        // both without an id clash.
        val trueId = "gutter_$id"

        return GenericListGutterViewModel_()
            .id(trueId)
            .idName(trueId)
    }

    @Deprecated("Don't use this method, please find literally anything else (e.g. margins or spacing) if possible. This only exists for compatibility and the majority of new implementations should be able to own padding within their own widget")
    private fun buildSpacer(id: String): EpoxyModel<*> {
        val trueId = "spacer_$id"

        return GenericListSpacerViewModel_()
            .id(trueId)
            .idName(trueId)
    }

    /**
     * Builds the widget section, then the helpful links, then weather attribution when it applies.
     */
    private fun buildWidgets(
        widgetsData: DayOfEventData<WidgetsResponse>,
    ): List<EpoxyModel<*>> {
        // A widget state whose invoke() yields no response gives an empty widget list and a null
        // eventId.
        val widgets = widgetsData.invoke()?.widgets.orEmpty()

        val eventId = widgetsData.invoke()?.eventId

        // This is checked on the raw widget list, so attribution can appear even if the weather
        // widget itself builds to nothing.
        val hasWeather = widgets.any { it is Weather }

        // Inside this lambda, context is a GenericContentContext for the widget and shadows the
        // Android context field. NotImplemented widgets are skipped here. Each wrapper's build()
        // may return null, and the second mapNotNull drops those, so builtWidgets can be shorter
        // than widgets.
        val builtWidgets = widgets.mapNotNull { widget ->
            val context = GenericContentContext.Widgets(widget, eventId)

            when (widget) {
                is Widget.Directions -> {
                    // Map widgets read viewModel.mapData at build time, along with the
                    // transit-time and ride data it carries.
                    val data = viewModel.mapData

                    SafeMapWidgetModel(
                        widgetToValidate = widget,
                        widgetContext = context,
                        mapData = data,
                        transitTimes = data.mapTransitTimes,
                        lyftData = data.lyftData,
                        widget = widget,
                        factory = this@EventTicketsEpoxyModelFactory,
                        eventData = widgetsData,
                        eventId = eventId,
                    )
                }

                is Widget.Generic -> SafeGenericWidgetModel(
                    widgetToValidate = widget,
                    widgetContext = context,
                    widget = widget,
                    factory = this@EventTicketsEpoxyModelFactory,
                    eventData = widgetsData,
                    eventId = eventId,
                )

                is Widget.GenericImageCard -> {
                    val data = widget.data

                    EventTicketsGenericImageCardModel(
                        widget = widget,
                        data = data,
                        buttons = data.buttons,
                        widgetContext = context,
                        widgetItem = widget,
                        factory = this@EventTicketsEpoxyModelFactory,
                        dayOfEventData = widgetsData,
                        eventId = eventId,
                    )
                }

                is Weather -> EventTicketsWeatherWidgetModel(
                    widget = widget,
                    widgetItem = widget,
                    factory = this@EventTicketsEpoxyModelFactory,
                    dayOfEventData = widgetsData,
                    eventId = eventId,
                )

                is Widget.GenericList -> EventTicketsGenericListModel(
                    widget = widget,
                    widgetItem = widget,
                    widgetContext = context,
                    factory = this@EventTicketsEpoxyModelFactory,
                    dayOfEventData = widgetsData,
                    eventId = eventId,
                )

                is Widget.NotImplemented -> null // ZOMG: purposeful no-op
            }
        }.mapNotNull { model -> model.build() }

        // The light theme is forced whenever at least one widget was built. Actions come from the
        // event response, and no response means no links.
        val helpfulLinks = buildHelpfulLinks(eventData?.invoke()?.actions, builtWidgets.isNotEmpty())

        return buildList {
            // With no built widgets, neither the spacer nor the gutter above them is added.
            if (builtWidgets.isNotEmpty()) {
                @Suppress("DEPRECATION")
                add(buildSpacer("above_widgets"))
                add(buildGutter("above_widgets"))

                // Example with three built widgets: indices 0 and 1 get a bottom margin and are
                // followed by widget_gutter_0 and widget_gutter_1, while index 2 gets neither.
                builtWidgets.forEachIndexed { index, model ->
                    val last = index == builtWidgets.lastIndex
                    val shouldSetBottomMargin = !last

                    // Every widget except the last one gets a bottom margin and a trailing gutter
                    when (model) {
                        is GenericWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                        is MapWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                        is GenericImageCardViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                        is WeatherWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                        is GenericListViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                    }

                    // Models of any other type are added as they are, with no bottom-margin
                    // setting.
                    add(model)

                    if (shouldSetBottomMargin) {
                        add(GenericListGutterViewModel_().id("widget_gutter_$index"))
                    }
                }
            }

            // Add the "helpful links" after the widgets
            if (helpfulLinks.isNotEmpty()) {
                addAll(helpfulLinks)
            }

            // Attribution comes last, after the helpful links. It needs both a weather widget in
            // the input and showAttribution on viewModel.weatherData.
            if (hasWeather && viewModel.weatherData.showAttribution) {
                add(
                    WeatherAttributionViewModel_()
                        .listener(listener)
                        .id("weather_attribution")
                )
            }
        }
    }
}
