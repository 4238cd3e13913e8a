/*
 * Models server-driven content blocks as immutable, Gson-mapped, Parcelable data classes nested
 * under one namespace object. GenericContent.Type names a block's layout, while each Item subclass
 * carries a typed payload plus the shared type, dataType, rawValue and important fields. Actions
 * hang off ItemAction, ItemImage's Image and carousel cards. Each Action subtype pairs an
 * Action.Type constant with its own Meta subtype, and Meta holds button styling, a URL and
 * per-action data. The ActionItem interface reads one optional action from an image or an action
 * item alike, and @Parcelize writes and restores every value from its constructor properties, with
 * no shared mutable state or required call order.
 */
package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Holds no state of its own; every model lives nested inside it, so callers refer to types as
 * GenericContent.Item and so on.
 */
object GenericContent {
    enum class Type {
        @SerializedName("label_value") LABEL_VALUE,
        @SerializedName("label_value_multiline") LABEL_VALUE_MULTILINE,
        @SerializedName("label") LABEL,
        @SerializedName("headline") HEADLINE,
        @SerializedName("paragraph") PARAGRAPH,
        @SerializedName("line_items") LINE_ITEMS,
        @SerializedName("button") BUTTON,
        @SerializedName("location") LOCATION,
        @SerializedName("keyline") KEYLINE,
        @SerializedName("image") IMAGE,
        @SerializedName("carousel") CAROUSEL,
        @SerializedName("bulleted_item") BULLETED_ITEM,
        ;
    }

    /**
     * Root of every content item. Because it is sealed, its direct subclasses are ItemGeneric,
     * ItemLineItems, ItemImage and ItemAction, so a when over Item with those four branches is
     * exhaustive.
     */
    sealed class Item : Parcelable {
        /**
         * All four common fields are nullable, so an item stays valid when the JSON leaves any of
         * them out; each subclass declares them as constructor properties, so they count in
         * equality and in the parcel.
         */
        abstract val type: Type?

        abstract val dataType: DataType?

        abstract val rawValue: String?

        abstract val important: Boolean?

        abstract override fun equals(other: Any?): Boolean

        /**
         * Declaring equals and hashCode abstract forces each concrete subclass to provide them.
         * The data classes below compare constructor properties, so two ItemString values with the
         * same six fields are equal and share a hash code.
         */
        abstract override fun hashCode(): Int

        enum class DataType(val serializedName: String) {
            @SerializedName("string") STRING("string"),
            @SerializedName("date") DATE("date"),
            @SerializedName("action") ACTION("action"),
            @SerializedName("location") LOCATION("location"),
            @SerializedName("line_items") LINE_ITEMS("line_items"),
            @SerializedName("ticket_meta") TICKET_META("ticket_meta"),
            @SerializedName("image") IMAGE("image"),
            @SerializedName("carousel") CAROUSEL("carousel"),
            ;
        }

        /**
         * Sealed group of the simpler payload items: string, date, location lines, carousel,
         * ticket meta, and a default with nothing beyond the common fields.
         */
        sealed class ItemGeneric : Item() {
            /**
             * label and value are both plain text; the item-level rawValue is a separate field
             * stored next to them.
             */
            @Parcelize
            data class ItemString(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric(), Parcelable

            /**
             * Same shape as ItemString, but value is a java.util.Date, so turning the JSON text
             * into a Date depends on the date handling of the Gson instance that reads it.
             */
            @Parcelize
            data class ItemDate(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: Date?
            ) : ItemGeneric(), Parcelable

            /**
             * Holds the location as a list of text lines; a null list and an empty list are both
             * representable and compare unequal.
             */
            @Parcelize
            data class ItemLocation(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val lines: List<String>?
            ) : ItemGeneric(), Parcelable

            /**
             * Unlike the other ItemGeneric classes, action and value are declared non-null here;
             * value keeps the cards in the order of the JSON array.
             */
            @Parcelize
            data class ItemCarousel(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val action: ItemAction.Action,
                val value: List<CarouselItem>
            ) : ItemGeneric(), Parcelable {
                /**
                 * Sealed card type, so a when over a CarouselItem needs only FeaturedCard and
                 * Unknown branches.
                 */
                sealed class CarouselItem : Parcelable {
                    /**
                     * FEATURED_CARD is read from "featured_card"; UNKNOWN has no annotation, so
                     * Gson matches it only by its constant name.
                     */
                    enum class Type {
                        @SerializedName("featured_card") FEATURED_CARD,
                        UNKNOWN
                        ;
                    }

                    // Featured Card
                    @Parcelize
                    data class FeaturedCard(
                        val action: ItemAction.Action?,
                        val banner: ItemImage?,

                        @SerializedName("price_background_color")
                        val priceBackgroundColor: String?,

                        @SerializedName("price_description")
                        val priceDescription: String?,

                        @SerializedName("price_label")
                        val priceLabel: String?,

                        @SerializedName("price_label_color")
                        val priceLabelColor: String?,

                        @SerializedName("primary_title")
                        val primaryTitle: String?,

                        @SerializedName("promotional_title")
                        val promotionalTitle: String?,

                        @SerializedName("promotional_title_color")
                        val promotionalTitleColor: String?,

                        @SerializedName("secondary_title")
                        val secondaryTitle: String?
                    ) : CarouselItem(), Parcelable

                    @Parcelize
                    object Unknown : CarouselItem()
                }
            }

            /**
             * Ticket item whose value is a list of TicketMeta records under a single label.
             */
            @Parcelize
            data class ItemTicketMeta(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?
            ) : ItemGeneric(), Parcelable

            /**
             * Fallback item carrying only the four common fields, so two ItemDefault values are
             * equal exactly when those four fields match.
             */
            @Parcelize
            data class ItemDefault(
                override val type: Type?,
                @SerializedName("data_type") override val dataType: DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?
            ) : ItemGeneric(), Parcelable
        }

        // Line Items
        @Parcelize
        data class ItemLineItems(
            override val type: GenericContent.Type?,
            @SerializedName("data_type") override val dataType: DataType?,
            @SerializedName("raw_value") override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: List<LineItem>?
        ) : Item(), Parcelable {

            /**
             * One row of a line-items block. Its type uses the nested ItemLineItems.Type, while
             * the enclosing class spells its own type as GenericContent.Type, because inside
             * ItemLineItems the bare name Type resolves to the nested enum.
             */
            @Parcelize
            data class LineItem(
                val type: ItemLineItems.Type?,
                val label: String?,
                val value: CurrencyValue?
            ) : Parcelable
            /**
             * Row kind read from "line_item" or "total"; serializedName repeats each annotation
             * value, as in DataType.
             */
            enum class Type(val serializedName: String) {
                @SerializedName("line_item") LINE_ITEM("line_item"),
                @SerializedName("total") TOTAL("total"),
            }
        }

        // Image
        @Parcelize
        data class ItemImage(
            override val type: Type?,
            @SerializedName("data_type") override val dataType: DataType?,
            @SerializedName("raw_value") override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?
        ) : Item(), ActionItem, Parcelable {

            /**
             * Image payload. Its action is what ItemImage exposes through ActionItem, so an
             * ItemImage with a null value, or with an Image whose action is null, reports no
             * action.
             */
            @Parcelize
            data class Image(
                @SerializedName("accessibility_text") val accessibilityText: String?,
                val url: String?,
                val action: ItemAction.Action?,
                val mask: Mask?
            ) : Parcelable {

                /**
                 * Mask shape named by "circle" or "rounded_rectangle"; mask itself is nullable, so
                 * an image may name none.
                 */
                enum class Mask {
                    @SerializedName("circle") CIRCLE,
                    @SerializedName("rounded_rectangle") ROUNDED_RECTANGLE,
                }
            }

            // ActionItem
            override val action: ItemAction.Action?
                get() = value?.action
        }

        // Action
        @Parcelize
        data class ItemAction(
            override val type: Type?,
            @SerializedName("data_type") override val dataType: DataType?,
            @SerializedName("raw_value") override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem, Parcelable {

            // Action
            sealed class Action : Parcelable {
                /**
                 * Kind of action. Each constant has a like-named Action subclass, such as WEBVIEW
                 * and WebView, but every subclass stores type as its own nullable field, so
                 * whoever builds an Action must keep the constant and the subclass in step.
                 */
                enum class Type {
                    @SerializedName("webview") WEBVIEW,
                    @SerializedName("copy") COPY,
                    @SerializedName("faq") FAQ,
                    @SerializedName("route") ROUTE,
                    @SerializedName("link") LINK,
                    @SerializedName("track") TRACK,
                    @SerializedName("share") SHARE,
                    @SerializedName("venuenext") VENUE_NEXT,

                    /**
                     * Read from "enable_notifications"; its EnableNotifications action takes the
                     * base Meta type rather than a dedicated subclass.
                     */
                    @SerializedName("enable_notifications") ENABLE_NOTIFICATIONS,
                    ;
                }

                /**
                 * Every Action subclass overrides text, type and meta with constructor properties
                 * and narrows meta to the Meta subtype it uses; for example, WebView narrows it to
                 * WebviewMeta.
                 */
                abstract val text: String?

                abstract val type: Type?

                abstract val meta: Meta?

                @Parcelize
                data class WebView(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.WebviewMeta
                ) : Action(), Parcelable

                @Parcelize
                data class Copy(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.CopyMeta?
                ) : Action(), Parcelable

                /**
                 * Faq and Link both use the plain ActionMeta, which carries only button type,
                 * color and url.
                 */
                @Parcelize
                data class Faq(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action(), Parcelable

                /**
                 * RouteMeta adds a path next to the shared url.
                 */
                @Parcelize
                data class Route(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.RouteMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class Link(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action(), Parcelable

                /**
                 * TrackingMeta may hold a TrackingItem, such as an event with an id and a name.
                 */
                @Parcelize
                data class Track(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.TrackingMeta?
                ) : Action(), Parcelable

                /**
                 * ShareMeta requires both text and message as non-null strings.
                 */
                @Parcelize
                data class Share(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ShareMeta?
                ) : Action(), Parcelable

                /**
                 * Its VenueNextMeta holds a non-null VenueNextConfig.
                 */
                @Parcelize
                data class VenueNext(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.VenueNextMeta?
                ) : Action(), Parcelable

                /**
                 * The only Action subclass whose meta stays typed as the base Meta, so any Meta
                 * subtype can be stored here.
                 */
                @Parcelize
                data class EnableNotifications(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), Parcelable

                // Meta
                sealed class Meta : Parcelable {
                    /**
                     * Button style named by "primary", "light" or "auxiliary"; every Meta subtype
                     * reads it from the "button_type" key.
                     */
                    enum class ButtonType {
                        @SerializedName("primary") PRIMARY,
                        @SerializedName("light") LIGHT,
                        @SerializedName("auxiliary") AUXILIARY,
                        ;
                    }

                    /**
                     * Fields shared by every Meta subtype. Each subtype repeats them as
                     * constructor properties so they take part in equals and parcelling, and only
                     * WebviewMeta narrows url to non-null.
                     */
                    abstract val buttonType: ButtonType?

                    abstract val color: String?

                    abstract val url: String?

                    @Parcelize
                    data class WebviewMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String,

                        @SerializedName("use_authenticated_redirect")
                        val _useAuthenticatedRedirect: Boolean?,

                        @SerializedName("target")
                        val _target: String?
                    ) : Meta(), Parcelable {
                        // Computed on each read rather than declared in the constructor, so it is
                        // neither parcelled nor compared on its own. A missing
                        // use_authenticated_redirect counts as false, while an explicit true or
                        // false passes through.
                        val useAuthenticatedRedirect: Boolean get() {
                            return _useAuthenticatedRedirect ?: false
                        }

                        // Likewise derived from _target, falling back to an empty string so
                        // callers always get a non-null String.
                        val targetForAnalytics get() = _target ?: ""
                    }

                    /**
                     * Carries a path in addition to the shared url, and both are optional.
                     */
                    @Parcelize
                    data class RouteMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val path: String?
                    ) : Meta(), Parcelable

                    /**
                     * Adds a separate optional value field next to url.
                     */
                    @Parcelize
                    data class CopyMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val value: String?
                    ) : Meta(), Parcelable

                    /**
                     * text and message are non-null in Kotlin, unlike the shared fields.
                     */
                    @Parcelize
                    data class ShareMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val text: String,
                        val message: String
                    ) : Meta(), Parcelable

                    /**
                     * Adds nothing to the base fields; it is the meta type that Faq and Link use.
                     */
                    @Parcelize
                    data class ActionMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?
                    ) : Meta(), Parcelable

                    /**
                     * Reads its TrackingItem from the "tracking_item" key, and the item may be
                     * absent.
                     */
                    @Parcelize
                    data class TrackingMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("tracking_item") val item: TrackingItem?
                    ) : Meta(), Parcelable

                    /**
                     * Sealed tracked-target type. EventTrackingItem is its only subclass and EVENT
                     * its only ItemType, so a when over either has a single branch.
                     */
                    sealed class TrackingItem : Parcelable {
                        enum class ItemType {
                            @SerializedName("event") EVENT,
                            ;
                        }

                        /**
                         * Non-null, unlike most type fields in this file.
                         */
                        abstract val type: ItemType

                        /**
                         * Event reference identified by a Long id together with a name.
                         */
                        @Parcelize
                        data class EventTrackingItem(
                            override val type: ItemType,
                            val id: Long,
                            val name: String
                        ) : TrackingItem(), Parcelable
                    }

                    /**
                     * Reads its configuration from "venuenext_config" and declares it non-null.
                     */
                    @Parcelize
                    data class VenueNextMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
                    ) : Meta(), Parcelable
                }
            }

            // ActionItem
            override val action: Action?
                get() = value
        }

        /**
         * Common view of anything that may carry an action. ItemImage forwards to its image's
         * action and ItemAction returns its value, and each yields null when there is none.
         */
        interface ActionItem {
            val action: ItemAction.Action?
        }
    }
}
