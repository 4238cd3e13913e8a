/*
 * Holds the event tickets payload that Gson fills from JSON through the @SerializedName keys, and
 * uses @Parcelize so the whole tree can be passed around as a Parcelable. Several raw fields are
 * nullable and private. Public getters over them turn a missing string into an empty string, and a
 * missing list into an empty list without null entries. Nested types describe per-ticket actions
 * and their metadata, support contact topics, VenueNext orders with progress states, and pending
 * transfer initiations.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.notifications.api.EventTicketNotificationResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * It implements EventTicketContent by overriding displayInfo, schedule, venue and eventId. Only
 * schedule and notifications have no defaults, so any direct construction must pass both while
 * every other field may be left out.
 */
@Parcelize
data class EventTicketsResponse(
    @SerializedName("id") private val _id: String? = null,
    @SerializedName("event_id") private val _eventId: String? = null,
    val meta: Meta? = null,
    @SerializedName("actions") private val _actions: List<Action>? = null,
    @SerializedName("display_info") override val displayInfo: EventTicketDisplayInfo? = null,
    override val schedule: Schedule,
    @SerializedName("ticket_groups") val ticketGroups: EventTicketGroups? = null,
    @SerializedName("passes") val passes: EventTicketGroups? = null,
    @SerializedName("order_statuses") private val _orderStatuses: List<OrderStatus>? = null,
    @SerializedName("outgoing_transfers") val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    val listings: EventTicketListings? = null,
    override val venue: Venue? = null,
    @SerializedName("notifications") val notifications: List<EventTicketNotificationResponse>,
    @SerializedName("transfer_initiation_transfers") val transferInitiationTransfers: TransferInitiationTransfers? = null,
    @SerializedName("venuenext_orders") val venueNextOrders: List<VenueNextOrder>? = null
) : EventTicketContent, Parcelable {

    /**
     * Both ids read as an empty string instead of null when the key is absent, so callers cannot
     * tell an absent id from a blank one.
     */
    val id: String
        get() = _id.orEmpty()
    override val eventId: String
        get() = _eventId.orEmpty()

    /**
     * filterNotNull drops null entries the JSON array may hold; for example [a, null, b] gives [a,
     * b], and a missing array gives an empty list.
     */
    val actions: List<Action>
        get() = _actions?.filterNotNull().orEmpty()

    /**
     * Same null handling as actions: a missing array gives an empty list and null entries are
     * removed.
     */
    val orderStatuses: List<OrderStatus>
        get() = _orderStatuses?.filterNotNull().orEmpty()

    /**
     * status and cache are non-null primitives with no defaults, while both refresh values stay
     * null when absent.
     */
    @Parcelize
    data class Meta(
        val status: Int,
        val cache: Boolean,
        @SerializedName("refresh_count") val refreshCount: Long? = null,
        @SerializedName("refresh_delay") val refreshDelay: Long? = null
    ) : Parcelable

    /**
     * type is null when the key is missing or holds a string that none of the Type constants
     * declares, so callers must handle a null type.
     */
    @Parcelize
    data class Action(
        @SerializedName("type") val type: Type? = null,
        @SerializedName("text") private val _text: String? = null,
        val meta: Meta? = null
    ) : Parcelable {

        val text: String
            get() = _text.orEmpty()

        /**
         * Fields that have defaults stay null, or false for multiplePassAdding, when left out.
         * _useAuthenticatedRedirect has no default and is public, unlike the private raw fields
         * elsewhere in this file.
         */
        @Parcelize
        data class Meta(
            val location: Venue? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("data") val data: List<ContactSupportTopic>? = null,
            val url: String? = null,
            @SerializedName("multi_enabled") val multiplePassAdding: Boolean = false,
            @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig? = null,
            @SerializedName("use_authenticated_redirect") val _useAuthenticatedRedirect: Boolean?
        ) : Parcelable {

            // Throws IllegalArgumentException instead of falling back to a default, so only read
            // it for an action whose metadata carries the flag.
            val useAuthenticatedRedirect: Boolean
                get() = _useAuthenticatedRedirect
                    ?: throw IllegalArgumentException("Requested use authenticated redirect, but value was unexpectedly null")

            // Its actions getter repeats the outer list handling, returning an empty list for a
            // missing array and dropping null entries.
            @Parcelize
            data class ContactSupportTopic(
                val title: TitleMetadata? = null,
                @SerializedName("actions") val _actions: List<Action>? = null
            ) : Parcelable {

                val actions: List<Action>
                    get() = _actions?.filterNotNull().orEmpty()

                // This Action is separate from the outer EventTicketsResponse.Action: its text
                // stays nullable, its Type lists contact channels, and its Meta holds contact
                // details.
                @Parcelize
                data class Action(
                    val type: Type? = null,
                    val text: String? = null,
                    val meta: Meta? = null
                ) : Parcelable {

                    // Every field is optional and nullable. zendeskChatTags is declared as
                    // ArrayList rather than List.
                    @Parcelize
                    data class Meta(
                        @SerializedName("email")
                        val email: String? = null,
                        @SerializedName("email_subject")
                        val emailSubject: String? = null,
                        @SerializedName("email_body")
                        val emailBody: String? = null,
                        @SerializedName("phone_number")
                        val phoneNumber: String? = null,
                        @SerializedName("zendesk_notes")
                        val zendeskNotes: String? = null,
                        @SerializedName("chat_tags")
                        val zendeskChatTags: ArrayList<String>? = null,
                    ) : Parcelable

                    // Wire values are lowercase, for example "email" maps to EMAIL.
                    enum class Type {
                        @SerializedName("call")
                        CALL,

                        @SerializedName("email")
                        EMAIL,

                        @SerializedName("chat")
                        CHAT
                    }
                }
            }
        }

        /**
         * Some constant names differ from their wire values, for example "google_pay" maps to
         * GOOGLE_PAY_PASSES and "return" maps to RETURN_TICKETS.
         */
        enum class Type {
            @SerializedName("calendar")
            CALENDAR,

            @SerializedName("directions")
            DIRECTIONS,

            @SerializedName("support")
            SUPPORT,

            @SerializedName("view_pdf")
            VIEW_PDF,

            @SerializedName("google_pay")
            GOOGLE_PAY_PASSES,

            @SerializedName("venuenext")
            VENUE_NEXT,

            @SerializedName("enable_notifications")
            ENABLE_NOTIFICATIONS,

            @SerializedName("return")
            RETURN_TICKETS,
        }
    }

    /**
     * Groups a list of orders under one id and header; data stays null, not empty, when absent.
     */
    @Parcelize
    data class VenueNextOrder(
        val id: String? = null,
        val header: String? = null,
        val data: List<Order>? = null,
    ) : Parcelable {

        /**
         * actions reuse the outer EventTicketsResponse.Action, so an order action carries the same
         * Type and Meta as a ticket action.
         */
        @Parcelize
        data class Order(
            val id: String? = null,
            @SerializedName("order_number")
            val orderNumber: String? = null,
            @SerializedName("product_type")
            val productType: ProductType? = null,
            val heading: String? = null,
            val description: String? = null,
            @SerializedName("status_text")
            val statusText: String? = null,
            @SerializedName("status_color")
            val statusColor: String? = null,
            @SerializedName("status_icon_url")
            val statusIconUrl: String? = null,
            val progress: Progress? = null,
            val actions: List<EventTicketsResponse.Action>? = null,
            @SerializedName("created_at")
            val createdAt: Date? = null,
            @SerializedName("updated_at")
            val updatedAt: Date? = null,
        ) : Parcelable {

            /**
             * Wire values are capitalized and matched exactly, for example "Food" maps to FOOD.
             */
            enum class ProductType {
                @SerializedName("Food")
                FOOD,

                @SerializedName("Merchandise")
                MERCHANDISE,

                @SerializedName("Experience")
                EXPERIENCE,
            }

            /**
             * Colors are kept as raw strings, and currentState is a nullable Int alongside the
             * states list.
             */
            @Parcelize
            data class Progress(
                val states: List<State>? = null,
                @SerializedName("current_state")
                val currentState: Int? = null,
                val color: String? = null,
                @SerializedName("text_color")
                val textColor: String? = null,
                @SerializedName("inactive_color")
                val inactiveColor: String? = null,
            ) : Parcelable {

                /**
                 * Several names differ from their wire values: "Cancelled" maps to CANCEL,
                 * "Refund" to REFUNDED, "Delivery" to COMPLETE_DELIVERY and "Pickup" to
                 * COMPLETE_PICKUP.
                 */
                enum class State {
                    @SerializedName("Error")
                    ERROR,

                    @SerializedName("Cancelled")
                    CANCEL,

                    @SerializedName("Refund")
                    REFUNDED,

                    @SerializedName("Confirmed")
                    CONFIRMED,

                    @SerializedName("Preparing")
                    PREPARING,

                    @SerializedName("Complete")
                    COMPLETE,

                    @SerializedName("Delivery")
                    COMPLETE_DELIVERY,

                    @SerializedName("Pickup")
                    COMPLETE_PICKUP,
                }
            }
        }
    }

    /**
     * Unlike the other nested types, event and ticketGroups are non-null with no defaults, so both
     * must be supplied.
     */
    @Parcelize
    data class TransferInitiationTransfers(
        val event: Event,
        @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>,
    ) : Parcelable
}
