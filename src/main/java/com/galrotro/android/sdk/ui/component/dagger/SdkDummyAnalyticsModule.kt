/*
 * Gives Dagger one implementation for each analytics interface that the SDK UI screens inject, for
 * payouts, tickets, orders, support, transfers, selling, membership cards and authenticated
 * redirects. Each implementation is an anonymous object whose methods ignore their arguments and
 * return Unit. The only exception is the payout focus-listener factory, which returns a listener
 * that does nothing. Providers marked @SdkUiScope are cached for each scoped component, while the
 * unmarked public ones build a new object for each injection. The providers are linked in one
 * place only: GenericContentAnalytics is served by the EventTicketsAnalytics instance, so both
 * bindings share one object.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.VenueNextOrder.Order.ProductType
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse.MembershipCard
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.android.dayofevent.rally.RallyOrderStatusView.RallyOrderStatusViewAnalytics
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodRequestType
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.transfers.details.TransferDetailsViewModel.TransferDetailsAnalytics
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersInitiationActivityType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemPageType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemTicketType
import com.galrotro.android.transfers.manager.TransferManagerViewModel.TransferManagerAnalytics
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryEditItemType
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryEditTicketType
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.TransferSummaryAnalytics.TransfersSummaryTicketType
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.Ticket.Status
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import dagger.Module
import dagger.Provides
import java.math.BigDecimal

/**
 * Provides no-op analytics implementations for the SDK UI.
 */
@Suppress(
    "EmptyDefaultConstructor",
    "EmptyFunctionBlock"
)
/**
 * The provide methods are instance methods, so Dagger needs an instance of this module. Because
 * the class has a public no-argument constructor, Dagger can create it when no instance is passed
 * to the component builder.
 */
@Module
public class SdkDummyAnalyticsModule {

    @SdkUiScope
    @Provides
    @JvmName("providePayoutMethodAnalyticsTwo\$sdk_release")
    internal fun providePayoutMethodAnalyticsTwo(): PayoutMethodUiAnalytics {
        // Each abstract member of PayoutMethodUiAnalytics must be overridden here or the object
        // will not compile. A member may be left out only if the interface gives it a default
        // body, so a new abstract method added to the interface must also be added here.
        return object : PayoutMethodUiAnalytics {

            /**
             * This is the only member in the module that returns a value. The listener it returns
             * ignores both the view and the hasFocus flag, so a caller that attaches it to a field
             * gets a non-null listener and no events are recorded.
             */
            override fun getPublicSalesFocusListener(
                context: PayoutMethodsAnalyticsContext,
                fieldName: String
            ): View.OnFocusChangeListener {
                return View.OnFocusChangeListener { _, _ -> }
            }

            override fun onPayoutBankSave(context: PayoutMethodsAnalyticsContext) {
            }

            override fun onPayoutInfoShow(context: PayoutMethodsAnalyticsContext) {
            }

            override fun onPayoutMethodChangeAlert(context: PayoutMethodsAnalyticsContext) {
            }

            override fun onPayoutSelectScreen(context: PayoutMethodsAnalyticsContext) {
            }

            override fun onPayoutSelectShow(context: PayoutMethodsAnalyticsContext) {
            }

            /**
             * Receives the failed request's builder, the error code and message, and the method in
             * place before the edit. All of these are dropped, and any nullable one may be null
             * with no effect.
             */
            override fun trackEditError(
                analyticsContext: PayoutMethodsAnalyticsContext,
                pendingRequestType: PayoutMethodRequestType?,
                request: PayoutMethodRequestBuilder?,
                code: Int,
                message: String?,
                initialMethod: PayoutMethod?
            ) {
            }

            /**
             * This is the info-edit failure variant and takes no request builder. Like every
             * method of this object it keeps nothing, so calling it any number of times, in any
             * order, has no effect.
             */
            override fun trackInfoEditError(
                context: PayoutMethodsAnalyticsContext,
                requestType: PayoutMethodRequestType?,
                code: Int,
                message: String?,
                initialMethod: PayoutMethod?
            ) {
            }

            override fun trackInfoEditSuccess(
                analyticsContext: PayoutMethodsAnalyticsContext,
                pendingRequestType: PayoutMethodRequestType?,
                newMethod: PayoutMethod?
            ) {
            }

            override fun trackPayoutEditSuccess(
                analyticsContext: PayoutMethodsAnalyticsContext,
                pendingRequestType: PayoutMethodRequestType?,
                newMethod: PayoutMethod?
            ) {
            }

            override fun trackPayoutLoad(
                payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
                method: PayoutMethod?
            ) {
            }
        }
    }

    /**
     * Scoped the same way as the payout provider. The four carousel callbacks receive ids and
     * ticket data and discard them.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTicketsCarouselAnalytics\$sdk_release")
    internal fun provideTicketsCarouselAnalytics(): TicketsCarouselAnalytics {
        return object : TicketsCarouselAnalytics {
            override fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup) {}

            override fun onTicketShown(
                eventId: String,
                ticketGroup: EventTicketGroup,
                ticket: EventTicket
            ) {
            }

            override fun onClickSell(ticketGroupId: String) {}

            override fun onClickSend(ticketGroupId: String) {}
        }
    }

    /**
     * The order status callbacks accept nullable ids and a nullable status, so callers can report
     * with any of them missing; nothing here reads them.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideOrderStatusAnalytics\$sdk_release")
    internal fun provideOrderStatusAnalytics(): OrderStatusAnalytics {
        return object : OrderStatusAnalytics {
            override fun onOrderDetailsShow(
                eventId: String?,
                orderId: String?,
                orderStatus: OrderStatus.Status?
            ) {
            }

            override fun onClickDetailItem(
                action: GenericContent.Item.ItemAction.Action?,
                eventId: String?,
                ticketGroupId: String?,
                orderId: String?,
            ) {
            }

            override fun onAdditionalNotesShown(
                eventId: String?,
                ticketGroupId: String?,
                ticketGroupDisplayType: String?
            ) {
            }
        }
    }

    /**
     * The one callback receives the origin, the list of contact methods and a single contact
     * method, and drops all three.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideContactSupportAnalytics\$sdk_release")
    internal fun provideContactSupportAnalytics(): SupportSelectContactMethodAnalytics {
        return object : SupportSelectContactMethodAnalytics {
            override fun onSupportClickContactMethod(
                supportOrigin: SupportOrigin,
                contactMethods: List<ContactMethod>,
                contactMethod: ContactMethod
            ) {
            }
        }
    }

    /**
     * Binds GenericContentAnalytics to the EventTicketsAnalytics instance instead of building a
     * second object. This compiles only because EventTicketsAnalytics is a subtype of
     * GenericContentAnalytics. Dagger fills the parameter from provideEventTicketAnalytics, and
     * since both providers are scoped, code injecting either interface in one component gets the
     * same object. Changing the supertypes of EventTicketsAnalytics would break this return.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideGenericContentAnalytics\$sdk_release")
    internal fun provideGenericContentAnalytics(eventTicketsAnalytics: EventTicketsAnalytics): GenericContentAnalytics {
        return eventTicketsAnalytics
    }


    /**
     * Because this object also serves as the GenericContentAnalytics binding above, it must
     * override every abstract member inherited from that interface as well as those
     * EventTicketsAnalytics declares itself.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideEventTicketAnalytics\$sdk_release")
    internal fun provideEventTicketAnalytics(): EventTicketsAnalytics {
        return object : EventTicketsAnalytics {


            override fun onClickGenericListViewMore(contentContext: GenericContentContext) {

            }

            /**
             * ticketGroup is nullable here, whereas onScreenShown and onOpenTicket below take a
             * non-null EventTicketGroup.
             */
            override fun onGooglePayPassesClicked(eventId: String, ticketGroup: EventTicketGroup?) {}

            override fun onListingTransferActionClick(
                data: ListingTransferData,
                action: ListingTransferData.Action
            ) {
            }

            override fun trackScreenView(
                eventId: String?,
                eventTicketsResponse: EventTicketsResponse?
            ) {
            }

            /**
             * trackWidgetLoad receives the Content wrapper of a WidgetsResponse rather than the
             * response itself. trackWidgetClick receives WidgetData nested in WidgetView's
             * companion.
             */
            override fun trackWidgetLoad(widgetData: DayOfEventData.Content<WidgetsResponse>) {}

            override fun trackWidgetClick(widgetData: WidgetView.Companion.WidgetData) {}

            /**
             * This onTicketShown has a hasGooglePayPasses flag that the carousel's onTicketShown
             * lacks. The two belong to separate interfaces, so each needs its own override.
             */
            override fun onTicketShown(
                eventId: String,
                ticketGroup: EventTicketGroup,
                ticket: EventTicket,
                hasGooglePayPasses: Boolean
            ) {
            }

            override fun onHelpfulLinkClick(action: EventTicketsResponse.Action, data: HelpAnalyticsData?) {}

            /**
             * Receives any Epoxy model, with a star-projected type argument, plus an optional
             * event id; the model is never inspected.
             */
            override fun onShown(it: EpoxyModel<*>, eventId: String?) {}

            override fun onClickLyft(widgetContext: GenericContentContext.Widgets) {

            }

            override fun onClickTrackingHeart(
                contentContext: GenericContentContext,
                isTracking: Boolean
            ) {}

            override fun onOpenTicket(
                eventId: String?,
                eventTicket: EventTicket,
                ticketGroup: EventTicketGroup
            ) {
            }

            override fun onMorePartnerCodesClicked() {
            }

            override fun onPartnerCodeShow() {
            }

            override fun onGenericListBottomSheetDismiss(contentContext: GenericContentContext) {
            }

            override fun onClickGenericContent(
                contentContext: GenericContentContext,
                action: GenericContent.Item.ItemAction.Action?,
            ) {
            }

            override fun onPartnerCodeCopy() {
            }

            override fun onScreenShown(eventId: String, ticketGroup: EventTicketGroup) {
            }

            /**
             * onClickSend and onClickSell here take the whole EventTicketGroup, whereas the
             * carousel versions take only the group id as a String.
             */
            override fun onClickSend(ticketGroup: EventTicketGroup) {
            }

            override fun onClickSell(ticketGroup: EventTicketGroup) {
            }
        }
    }

    /**
     * Scoped My Tickets analytics covering the screen view, clicks on cards and feed content,
     * incoming transfer actions, ingestion dismissal and model impressions. Every argument is
     * discarded.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideMyTicketsAnalytics\$sdk_release")
    internal fun provideMyTicketsAnalytics(): MyTicketsAnalytics {
        return object : MyTicketsAnalytics {
            override fun onScreenView() {

            }

            override fun onCardClick(card: MyTicketsCard) {

            }

            override fun onClick(content: MyTicketsBuzzfeedContent) {

            }

            /**
             * Accept, decline and verify all receive the same
             * MyTicketsBuzzfeedContentTransferIncoming type, so one feed item can be passed to
             * whichever action applies.
             */
            override fun onClickTransferAccept(data: MyTicketsBuzzfeedContentTransferIncoming) {
            }

            override fun onClickTransferDecline(data: MyTicketsBuzzfeedContentTransferIncoming) {

            }

            override fun onClickTransferVerify(data: MyTicketsBuzzfeedContentTransferIncoming) {

            }

            override fun onIngestionDismiss(data: MyTicketsBuzzfeedContentIngestion) {

            }

            override fun onShown(model: EpoxyModel<*>) {

            }
        }
    }

    /**
     * Although the method is named for decline, it is bound to TransferCancelAnalytics. Dagger
     * injects by type, so the method name plays no part in deciding which consumers receive this
     * object.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTransferDeclineAnalytics\$sdk_release")
    internal fun provideTransferDeclineAnalytics(): TransferCancelAnalytics {
        return object : TransferCancelAnalytics {
            override fun transferCancelError() {

            }

            override fun onTransferCancelSuccess() {

            }

            /**
             * message is a non-null String here, so callers must supply some text even when a
             * failure has none. No range is imposed on code.
             */
            override fun trackCancelError(
                data: ListingTransferData,
                code: Int,
                message: String
            ) {

            }

            override fun trackCancelSuccess(it: TransferResponse) {

            }
        }
    }

    /**
     * The largest interface in this module. It covers the create, update, close and price-edit
     * flows with submit, success and error callbacks, and drops every argument, including the
     * BigDecimal prices.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTicketSaleAnalytics\$sdk_release")
    internal fun provideTicketSaleAnalytics(): TicketSaleAnalytics {
        return object : TicketSaleAnalytics {
            override fun onSellCloseSuccess(
                data: TicketScreenData,
                marketplaceListing: MarketplaceListing
            ) {
            }

            override fun onSellCloseSubmit(
                data: TicketScreenData,
                marketplaceListing: EventTicketListings.Listing
            ) {
            }

            /**
             * recommendedPrice and marketplaceId are nullable, so this error can be reported
             * without either of them.
             */
            override fun onSellCreateError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                requestListingPending: MarketplaceListingRequest?,
                recommendedPrice: BigDecimal?,
                marketplaceId: MarketplaceId?
            ) {
            }

            override fun onPriceChange() {
            }

            override fun onSellUpdateSubmit(
                data: TicketScreenData,
                marketplaceListing: EventTicketListings.Listing?,
                pricePerTicket: BigDecimal?
            ) {
            }

            override fun onClickMarketplace(nextMarketplace: Marketplace) {
            }

            override fun onPriceSelect() {
            }

            override fun onQuantitySave() {
            }

            override fun onSellCloseError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                marketplaceListing: EventTicketListings.Listing?
            ) {
            }

            override fun onSellCreateSubmit(
                data: TicketScreenData,
                marketplaceId: MarketplaceId?,
                pricePerTicket: BigDecimal?,
                quantity: Int,
                splitType: String?,
                prelistInfo: PrelistInfo?
            ) {
            }

            override fun onSellSeatEdit(
                data: TicketScreenData,
                seats: List<String>,
                quantity: Int
            ) {
            }

            override fun onSellCreateSuccess(
                data: TicketScreenData,
                marketplaceListing: MarketplaceListing,
                recommendedPrice: BigDecimal?,
                marketplaceId: MarketplaceId?
            ) {
            }

            /**
             * There are two overloads named onPriceRecommendationError. This one takes a Triple of
             * PrelistInfo, a nullable Int and a nullable BigDecimal; the later one takes a code
             * and a message. Kotlin picks the overload from the argument types, so both must stay
             * overridden.
             */
            override fun onPriceRecommendationError(
                tuple: Triple<PrelistInfo, Int?, BigDecimal?>,
                data: TicketScreenData,
                listingId: String?
            ) {
            }

            override fun onPriceEditSuccess(
                pricingStrategy: PricingStrategy,
                data: TicketScreenData,
                marketplaceListing: EventTicketListings.Listing?
            ) {
            }

            /**
             * onPriceRecommendationSuccess takes the same Triple shape as the first error overload
             * above.
             */
            override fun onPriceRecommendationSuccess(
                tuple: Triple<PrelistInfo, Int?, BigDecimal?>,
                data: TicketScreenData,
                listingId: String?
            ) {
            }

            /**
             * onInitiateListing takes a MarketplaceId, while onEditListing further down takes the
             * existing listing. Both accept a nullable payout method and a nullable recoupment
             * method.
             */
            override fun onInitiateListing(
                data: TicketScreenData,
                marketplaceId: MarketplaceId?,
                payoutMethod: PayoutMethod?,
                recoupmentMethod: PaymentMethod?
            ) {
            }

            override fun onSplitsShown() {
            }

            override fun showEditMarketplaceBottomSheetDialog() {
            }

            /**
             * This second overload is chosen when a caller passes an Int code and a String?
             * message before the screen data.
             */
            override fun onPriceRecommendationError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                listingId: String?
            ) {
            }

            override fun onPriceEditError(
                code: Int,
                message: String?,
                data: TicketScreenData,
                requestChangePricePending: PricingStrategyRequest?,
                marketplaceListing: EventTicketListings.Listing?
            ) {
            }

            override fun onPayoutMethodTap() {

            }

            override fun onEditListing(
                data: TicketScreenData,
                marketplaceListing: EventTicketListings.Listing?,
                payoutMethod: PayoutMethod?,
                recoupmentMethod: PaymentMethod?
            ) {

            }
        }
    }

    /**
     * The interface is written with its full package name instead of being imported. This pins the
     * binding to the TransferAnalytics type in the dayofevent.transfer package, and Dagger keys
     * the binding on that exact type.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTransferAnalytics\$sdk_release")
    internal fun provideTransferAnalytics(): com.galrotro.android.dayofevent.transfer.TransferAnalytics {
        return object : com.galrotro.android.dayofevent.transfer.TransferAnalytics {

            override fun onRecipientSelected(isContact: Boolean) {

            }

            override fun onContactPermissionDialogShow() {

            }

            override fun onContactPermissionDialogAccept() {

            }

            override fun onContactPermissionDialogDeny() {

            }

            override fun trackScreenView(data: TicketScreenData) {

            }

            override fun onQuantityChanged() {

            }

            override fun onSelectFromContacts() {

            }

            /**
             * message is a non-null String here, while the sale error callbacks above take it as
             * String?, so the two flows differ in whether a missing message can be passed.
             */
            override fun onCreateError(
                code: Int,
                message: String,
                transferRequest: TransferRequest,
                data: TicketScreenData
            ) {

            }

            /**
             * The parameter order is data, quantity, seats, whereas
             * TicketSaleAnalytics.onSellSeatEdit takes seats before quantity. Callers using
             * positional arguments must follow each interface's own order.
             */
            override fun onSeatEdit(data: TicketScreenData, quantity: Int, seats: List<String>) {

            }

            override fun onScreenInitiated() {

            }

            override fun onSendCancel() {

            }

            override fun onPayoutMethodTap() {

            }

            override fun onCreateSuccess(transfer: Transfer, data: TicketScreenData) {

            }
        }
    }

    /**
     * Also fully qualified, this binds the TransferAcceptAnalytics type from the transfer.accept
     * package. It is a different type from the TransferAcceptDeclineAnalytics bound further down,
     * so consumers of one do not receive the other.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTransferAcceptAnalytics\$sdk_release")
    internal fun provideTransferAcceptAnalytics(): com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics {
        return object : com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics {
            override fun onScreenView() {

            }

            override fun onAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming) {

            }

            override fun onAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming, code: Int, message: String) {

            }
        }
    }


    /**
     * The accept and dismiss callbacks each receive the prompt content and ignore it.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideMyTicketsPromptControllerAnalytics\$sdk_release")
    internal fun provideMyTicketsPromptControllerAnalytics(): MyTicketsPromptControllerAnalytics {
        return object : MyTicketsPromptControllerAnalytics {
            override fun promptAccept(data: MyTicketsBuzzfeedContentPrompt) {

            }

            override fun promptDismiss(data: MyTicketsBuzzfeedContentPrompt) {

            }
        }
    }

    /**
     * There are two callback families. The onTransfer success and error methods take only an
     * isNotification flag. The tracker methods take the Transfer on success, or the incoming
     * item's Data with a code and message on error. Neither family records anything.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideTransferAcceptDeclineAnalytics\$sdk_release")
    internal fun provideTransferAcceptDeclineAnalytics(): TransferAcceptDeclineAnalytics {
        return object : TransferAcceptDeclineAnalytics {
            override fun onTransferDeclineError(isNotification: Boolean) {

            }

            override fun onTransferDeclineSuccess(isNotification: Boolean) {

            }

            override fun trackerDeclineSuccess(it: Transfer) {

            }

            override fun trackerDeclineError(
                data: MyTicketsBuzzfeedContentTransferIncoming.Data,
                code: Int,
                message: String
            ) {

            }

            override fun onTransferAcceptError(isNotification: Boolean) {

            }

            override fun onTransferAcceptSuccess(isNotification: Boolean) {

            }

            override fun trackerAcceptSuccess(it: Transfer) {

            }

            override fun trackerAcceptError(
                data: MyTicketsBuzzfeedContentTransferIncoming.Data,
                code: Int,
                message: String
            ) {

            }
        }
    }

    @Provides
    public fun provideRallyOrderStatusViewAnalytics(): RallyOrderStatusViewAnalytics = object : RallyOrderStatusViewAnalytics {
        // eventId is a Long here, unlike the String ids in the scoped event tickets callbacks.
        // ProductType is the type nested in EventTicketsResponse's order model.
        override fun trackOrderStatusShow(eventId: Long, productType: ProductType, statusText: String) {}

        override fun trackOrderStatusAction(eventId: Long, productType: ProductType, statusText: String) {}
    }

    /**
     * Status in these transfer interfaces is the imported Ticket.Status. It is nullable, so an
     * item can be reported with no status.
     */
    @Provides
    public fun provideTransferDetailsAnalytics(): TransferDetailsAnalytics = object : TransferDetailsAnalytics {
        override fun trackTransfersDetailsShow(status: Status?) {}
    }

    /**
     * The TransfersItemPageType and TransfersItemTicketType used here, and by
     * TransferManagerAnalytics below, are the types nested in TransferInitiationAnalytics and
     * brought in by import.
     */
    @Provides
    public fun provideTransferInitiationAnalytics(): TransferInitiationAnalytics = object : TransferInitiationAnalytics {
        override fun trackTransfersItemClick(
            status: Status?,
            eventId: Long,
            itemPageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType
        ) {}

        // Takes the same values as trackTransfersItemClick but in a different order, with status
        // last, so named arguments at call sites avoid mixing them up.
        override fun trackTransfersItemLoadCheckout(
            eventId: Long,
            transferInitiation: TransfersItemPageType,
            numTickets: Long?,
            ticket: TransfersItemTicketType,
            status: Status?
        ) {}

        override fun trackTransfersInitiationClick(activityType: TransfersInitiationActivityType) {}

        override fun trackTransfersInitiationShowCheckout() {}
    }

    @Provides
    public fun provideTransferManagerAnalytics(): TransferManagerAnalytics = object : TransferManagerAnalytics {
        override fun trackTransfersItemShow(
            eventId: Long,
            pageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType,
            ticketStatus: Status?
        ) {}
    }

    /** Unscoped and public; the event tickets screen's transfer list records nothing. */
    @Provides
    public fun provideTransferManagerViewAnalytics(): TransferManagerView.TransferManagerViewAnalytics = object : TransferManagerView.TransferManagerViewAnalytics {
        // TransferManagerView declares its own nested TransfersItemPageType and
        // TransfersItemTicketType. The short names would resolve to the imported
        // TransferInitiationAnalytics types, which do not match these overrides, so the full
        // nesting is written out. trackItemClick also takes two separate Status? values,
        // ticketStatus and itemStatus.
        override fun trackItemClick(ticketStatus: Status?, eventId: Long, itemPageType: TransferManagerView.TransferManagerViewAnalytics.TransfersItemPageType, numTickets: Long?, ticketType: TransferManagerView.TransferManagerViewAnalytics.TransfersItemTicketType, itemStatus: Status?) {}

        // trackItemLoad carries only itemStatus, without the ticket status that trackItemClick
        // also takes.
        override fun trackItemLoad(eventId: Long, itemPageType: TransferManagerView.TransferManagerViewAnalytics.TransfersItemPageType, numTickets: Long?, ticketType: TransferManagerView.TransferManagerViewAnalytics.TransfersItemTicketType, itemStatus: Status?) {}
    }

    /**
     * Both edit callbacks take TransfersSummaryEditItemType as their second argument. It is named
     * recipient in the start callback and quantity in the success callback, but it is the same
     * type.
     */
    @Provides
    public fun provideTransferSummaryAnalytics(): TransferSummaryAnalytics = object : TransferSummaryAnalytics {
        override fun trackTransfersSummaryShow(eventId: Long, ticket: TransfersSummaryTicketType) {}

        override fun trackTransfersSummaryEditStart(eventId: Long, recipient: TransfersSummaryEditItemType, ticket: TransfersSummaryEditTicketType) {}

        override fun trackTransfersSummaryEditSuccess(eventId: Long, quantity: TransfersSummaryEditItemType, ticket: TransfersSummaryEditTicketType) {}
    }

    /**
     * The MembershipCard parameter is named response, and the card is never read.
     */
    @Provides
    public fun provideMembershipCardAnalytics(): MembershipCardAnalytics = object : MembershipCardAnalytics {
        override fun onShown(response: MembershipCard) {}
    }

    /**
     * The three redirect callbacks, for submit, success and error, share one signature of an
     * origin and a target, both nested in AuthenticatedRedirectAnalytics; none of them record
     * anything.
     */
    @Provides
    public fun provideAuthenticatedRedirectAnalytics(): AuthenticatedRedirectAnalytics = object : AuthenticatedRedirectAnalytics {
        override fun onAuthenticatedRedirectSubmit(origin: AuthenticatedRedirectAnalytics.Origin, target: AuthenticatedRedirectAnalytics.Target) {}

        override fun onAuthenticatedRedirectSuccess(origin: AuthenticatedRedirectAnalytics.Origin, target: AuthenticatedRedirectAnalytics.Target) {}

        override fun onAuthenticatedRedirectError(origin: AuthenticatedRedirectAnalytics.Origin, target: AuthenticatedRedirectAnalytics.Target) {}
    }
}
