/*
 * A sealed hierarchy of day-of-event navigation destinations, where each subtype carries the data
 * that destination needs. Because the hierarchy is sealed, a `when` over a screen can cover every
 * case. Subtypes are grouped into nested sealed classes such as MyTickets, EventTickets, Transfer,
 * TransferAccept, TicketSale and Sell. Several groups bind a request code in the base class, so
 * each subtype's code is fixed by its type and the caller supplies only the
 * DayOfEventNavigator.Tag.
 */
package com.galrotro.android.dayofevent.ui

import android.net.Uri

import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.venue.commerce.domain.data.Directive

sealed class DayOfEventScreen {
    object RootDiscovery : DayOfEventScreen()

    sealed class MyTickets : DayOfEventScreen() {
        object Root : MyTickets()
        object Auth : MyTickets()
        object AddTickets : MyTickets()
        object Transactions : MyTickets()
        /**
         * Only the incoming transfer content is carried, so a screen built from two equal content
         * values compares equal.
         */
        data class PaidTransferAccept(val content: MyTicketsBuzzfeedContentTransferIncoming) : MyTickets()
    }

    sealed class EventTickets : DayOfEventScreen() {
        sealed class Ticket : EventTickets() {
            data class Pdf(
                val uri: Uri
            ) : Ticket()

            /**
             * Pairs a single ticket with its group rather than holding only a ticket id, so the
             * destination needs no further lookup.
             */
            data class Screenshot(
                val ticket: EventTicket,
                val ticketGroup: EventTicketGroup
            ) : Ticket()
        }

        sealed class HelpfulLinks : EventTickets() {
            data class Support(
                val meta: EventTicketsResponse.Action.Meta
            ) : HelpfulLinks()

            data class Directions(
                val action: EventTicketsResponse.Action
            ) : HelpfulLinks()
        }

        /**
         * bannerData and list are required while widget and eventId may be null, so a generic list
         * can be shown without a source widget or event.
         */
        data class GenericList(
            val widget: WidgetsResponse.Widget?,
            val eventId: String?,
            val bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            val list: List<WidgetsResponse.Widget.GenericList.Item>
        ) : EventTickets()

        data class AdditionalNotes(
            val eventId: String?,
            val ticketGroup: EventTicketGroup
        ) : EventTickets()

        data class Carousel(
            val data: Data
        ) : EventTickets() {
            /**
             * ticketId defaults to null, so a caller may give only the event and ticket group ids.
             */
            data class Data(
                val eventId: String,
                val ticketGroupId: String,
                val ticketId: String? = null
            )
        }

        data class VenueNext(val data: Directive) : EventTickets()
    }

    data class TransferManager(
        val fragmentTag: DayOfEventNavigator.Tag,
        val event: Event,
        val ticketGroups: List<TicketGroup>
    ) : DayOfEventScreen()

    data class TransferDetails(
        val fragmentTag: DayOfEventNavigator.Tag,
        val event: Event,
        val ticket: com.galrotro.domain.common.model.tickets.Ticket
    ) : DayOfEventScreen()

    /**
     * Request codes here run from 0 to 3; the two subtypes bind 2 (EmailContactQuery) and 3
     * (EditPayoutMethod).
     */
    sealed class Transfer(
        val fragmentTag: DayOfEventNavigator.Tag,
        val requestCode: Int
    ) : DayOfEventScreen() {
        companion object {
            const val REQUEST_READ_CONTACTS_PERMISSION = 0
            const val REQUEST_A_CONTACT = 1
            const val REQUEST_PICK_CONTACT = 2
            const val REQUEST_SELECT_PAYOUT_METHOD = 3
        }

        /**
         * The tag property is passed up as fragmentTag, so both hold the same value; data-class
         * equality and copy look only at tag, which is enough because requestCode is fixed per
         * subtype.
         */
        data class EmailContactQuery(
            val tag: DayOfEventNavigator.Tag
        ) : Transfer(tag, REQUEST_PICK_CONTACT)

        data class EditPayoutMethod(
            val tag: DayOfEventNavigator.Tag
        ) : Transfer(tag, REQUEST_SELECT_PAYOUT_METHOD)
    }

    /**
     * VerifyCard resolves to requestCode 1464 and PaymentMethodsAdd to 1465.
     */
    sealed class TransferAccept(
        val fragmentTag: DayOfEventNavigator.Tag,
        val requestCode: Int
    ) : DayOfEventScreen() {
        companion object {
            const val REQUEST_VERIFICATION_CODE = 1464
            const val REQUEST_PAYMENT_ADD = 1465
        }

        /**
         * lastFour and message may be null, so the card can be described by cardType alone.
         */
        data class VerifyCard(
            val tag: DayOfEventNavigator.Tag,
            val cardType: PaymentMethodCardType,
            val lastFour: String?,
            val message: String?
        ) : TransferAccept(tag, REQUEST_VERIFICATION_CODE)

        data class PaymentMethodsAdd(
            val tag: DayOfEventNavigator.Tag,
            val apiErrors: List<ApiError>
        ) : TransferAccept(tag, REQUEST_PAYMENT_ADD)
    }

    /**
     * SelectPayoutMethod binds requestCode 1 and SelectPaymentMethod binds 2.
     */
    sealed class TicketSale(
        val fragmentTag: DayOfEventNavigator.Tag,
        val requestCode: Int
    ) : DayOfEventScreen() {
        companion object {
            const val REQUEST_SELECT_PAYOUT_METHOD = 1
            const val REQUEST_SELECT_PAYMENT_METHOD = 2
        }

        /**
         * All payout state is nullable, so an empty payout setup can be passed as nulls rather
         * than empty lists.
         */
        data class SelectPayoutMethod(
            val tag: DayOfEventNavigator.Tag,
            val verifiedPhoneStateRequired: Boolean,
            val payoutMethodStatus: ListingPayoutMethodStatus?,
            val payoutMethods: List<PayoutMethod>?,
            val eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            val selectedPayoutMethodId: String?
        ) : TicketSale(tag, REQUEST_SELECT_PAYOUT_METHOD)

        data class SelectPaymentMethod(
            val tag: DayOfEventNavigator.Tag
        ) : TicketSale(tag, REQUEST_SELECT_PAYMENT_METHOD)
    }

    /**
     * The base class declares every field as open with null defaults, and each subtype fills in
     * only what it can derive. The rest stay null, so readers of a Sell must null-check
     * ticketGroup, tickets and listing.
     */
    sealed class Sell(
        open val parent: EventTicketsResponse,
        open val ticketGroupId: String? = null,
        open val ticketGroup: EventTicketGroup? = null,
        open val tickets: List<EventTicket>? = null,
        open val meta: List<TicketMeta>? = null,
        open val listing: EventTicketListings.Listing? = null
    ) : DayOfEventScreen() {
        /**
         * Derives ticketGroupId from ticketGroup.id and meta from ticketGroup.ticketMeta, while
         * listing stays null. For example, a group with id "g1" yields ticketGroupId "g1".
         */
        data class Ticket(
            override val parent: EventTicketsResponse,
            override val ticketGroup: EventTicketGroup,
            override val tickets: List<EventTicket>
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroup.id,
            ticketGroup = ticketGroup,
            tickets = tickets,
            meta = ticketGroup.ticketMeta
        )

        /**
         * Takes meta from listing.ticketMeta; ticketGroup and tickets stay null, and ticketGroupId
         * is passed through even when it is null.
         */
        data class Listing(
            override val parent: EventTicketsResponse,
            override val ticketGroupId: String?,
            override val listing: EventTicketListings.Listing
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroupId,
            listing = listing,
            meta = listing.ticketMeta
        )
    }

    /**
     * A screen indicating that we should be starting the EnhancedNFLFlow
     */
    data class EnhancedNFLFlow(
        val listOnGalroTroRequest: ListOnGalroTroRequest,
        val quantity: Int
    ) : DayOfEventScreen()

    /**
     * Carries the PayoutMethod chosen on the payout screen, while ListingPayoutClose below carries
     * no data.
     */
    data class ListingPayoutReturn(val payoutMethod: PayoutMethod) : DayOfEventScreen()

    object ListingPayoutClose : DayOfEventScreen()

    data class Send(
        val ticketGroup: EventTicketGroup,
        val tickets: List<EventTicket>
    ) : DayOfEventScreen()

    /**
     * Holds a lambda, so two instances are equal only when they share the same function reference,
     * even if their requestCode values match.
     */
    data class OpenDocumentChooser(
        val requestCode: Int,
        val onActivityNotResolved: () -> Unit
    ) : DayOfEventScreen()

    object BarcodeIngestion : DayOfEventScreen()

    /**
     * Pairs the file name with the content Uri of the PDF to upload.
     */
    data class UploadPdfService(
        val fileName: String,
        val data: Uri
    ) : DayOfEventScreen()

    /**
     * Can contain some optional parameters
     */
    data class Auth(
        val fragmentTag: DayOfEventNavigator.Tag? = null,
        val requestCode: Int = 0,
        val message: String? = null,
        val loginOnly: Boolean = false,
        val deferConnect: Boolean = false,
        val emailAddress: String? = null
    ) : DayOfEventScreen()
}
