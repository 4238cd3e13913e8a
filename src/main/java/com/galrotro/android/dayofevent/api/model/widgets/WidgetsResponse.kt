/*
 * Models a decoded widgets payload: a list of polymorphic widgets plus optional response metadata,
 * all Parcelable so they can be passed between Android components. Each Widget subtype carries its
 * own data tree and a validate() check that callers use to decide whether it can be displayed.
 * Validation leans on hasNoAccidentalNulls, which walks lists that Kotlin types declare non-null
 * but that reflection-based decoding can still fill with nulls or leave null. Nested widgets found
 * in such lists are checked recursively through their own validate().
 */
@file:JvmName("WidgetsResponseModelKt")

package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.gson.ColorIntTypeAdapter
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal
import java.util.Date

@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String = "",
) : Parcelable {
    /**
     * Response metadata; cache is nullable, so absent and false stay distinguishable.
     */
    @Parcelize
    data class Meta(
        val status: Int,
        val cache: Boolean?,
    ) : Parcelable

    /**
     * Base of every widget variant; the sealed hierarchy lets a when over a Widget cover all six
     * subtypes without an else branch.
     */
    @Suppress("ConstructorParameterNaming")
    sealed class Widget : Parcelable {

        abstract val id: String
        abstract val widgetType: Type
        abstract val version: String

        /**
         * Returns whether the Widget model was decoded as expected
         * and contains valid data to be displayed.
         */
        abstract fun validate(): Boolean

        /**
         * Redeclaring equals and hashCode as abstract makes each subclass supply its own, which
         * the data class subtypes do by generating them from their constructor properties.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        enum class Type(val serializedName: String) {
            @SerializedName("weather")
            WEATHER("weather"),

            @SerializedName("directions")
            DIRECTIONS("directions"),

            @SerializedName("generic")
            GENERIC("generic"),

            @SerializedName("generic_list")
            GENERIC_LIST("generic_list"),

            @SerializedName("generic_image_card")
            GENERIC_IMAGE_CARD("generic_image_card"),

            NOT_IMPLEMENTED("not_implemented"),
        }

        /**
         * Widget whose content is a flat list of shared content items.
         */
        @Parcelize
        data class Generic(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val items: List<GenericContent.Item>,
        ) : Widget(), Parcelable {

            /**
             * Valid when the list exists and no entry is null; an empty list passes, because the
             * helper returns true when it has nothing to walk.
             */
            override fun validate(): Boolean {
                return items != null &&
                    hasNoAccidentalNulls(
                        listOfNotNullsToCheck = items,
                    )
            }
        }

        /**
         * Widget describing a venue to travel to, with an optional Lyft block.
         */
        @Parcelize
        data class Directions(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget(), Parcelable {

            /**
             * Requires the title, its primary text and the location; lyft and the secondary title
             * may be missing without failing validation.
             */
            override fun validate(): Boolean {
                return data?.title != null &&
                    data.title.primary != null &&
                    data.location != null
            }

            @Parcelize
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?,
            ) : Parcelable {

                @Parcelize
                data class Title(
                    val primary: String,
                    val secondary: String?,
                ) : Parcelable

                /**
                 * Every Lyft field is nullable, so a partial block still decodes and never affects
                 * validate().
                 */
                @Parcelize
                data class Lyft(
                    val token: String?,
                    @SerializedName("client_id")
                    val clientId: String?,
                    val header: String?,
                    val description: String?,
                    val location: Location?,
                    val image: GenericContent.Item.ItemImage?,
                    val coupon: String?,
                ) : Parcelable {

                    @Parcelize
                    data class Location(
                        val name: String?,
                        val coordinates: LatLonLocation?,
                        val address: Venue.Address?,
                    ) : Parcelable
                }
            }
        }

        /**
         * Widget with forecast data; only main is needed for it to count as valid.
         */
        @Parcelize
        data class Weather(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget(), Parcelable {

            /**
             * main.primary and main.summary may both be null and the widget still passes, so
             * display code has to handle an empty main block.
             */
            override fun validate(): Boolean {
                return data?.main != null
            }

            @Parcelize
            data class Data(
                val hourly: Hourly?,
                @SerializedName("temp_unit")
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {

                /**
                 * Current conditions: a primary reading and an optional text summary.
                 */
                @Parcelize
                data class Main(
                    val primary: Primary?,
                    val summary: String?,
                ) : Parcelable {

                    /**
                     * tempPrimary and tempSecondary are nullable Ints, so a missing temperature
                     * comes through as null rather than zero.
                     */
                    @Parcelize
                    data class Primary(
                        val date: Date?,
                        @SerializedName("icon_text")
                        val iconText: String?,
                        @SerializedName("temp_primary")
                        val tempPrimary: Int?,
                        @SerializedName("temp_secondary")
                        val tempSecondary: Int?,
                        val icon: WeatherIcon?,
                    ) : Parcelable
                }

                /**
                 * datetimeLocalPostfix is decoded as a Date despite its name.
                 */
                @Parcelize
                data class Title(
                    val text: String?,
                    @SerializedName("datetime_local_postfix")
                    val datetimeLocalPostfix: Date?,
                ) : Parcelable

                @Parcelize
                data class Attribution(
                    val url: String?,
                    val text: String?,
                ) : Parcelable

                /**
                 * Units are given by the payload; no conversion between them happens in this
                 * model.
                 */
                enum class TempUnit {
                    @SerializedName("fahrenheit")
                    FAHRENHEIT,

                    @SerializedName("celsius")
                    CELSIUS,
                }

                /**
                 * Icon keys decode from hyphenated lowercase strings such as "partly-cloudy-day";
                 * an unlisted string has no matching constant.
                 */
                enum class WeatherIcon {
                    @SerializedName("clear-day")
                    CLEAR_DAY,

                    @SerializedName("clear-night")
                    CLEAR_NIGHT,

                    @SerializedName("rain")
                    RAIN,

                    @SerializedName("snow")
                    SNOW,

                    @SerializedName("sleet")
                    SLEET,

                    @SerializedName("wind")
                    WIND,

                    @SerializedName("fog")
                    FOG,

                    @SerializedName("cloudy")
                    CLOUDY,

                    @SerializedName("partly-cloudy-day")
                    PARTLY_CLOUDY_DAY,

                    @SerializedName("partly-cloudy-night")
                    PARTLY_CLOUDY_NIGHT,

                    @SerializedName("thunderstorm")
                    THUNDERSTORM,
                }

                /**
                 * Hourly forecast entries; data is non-null by type but is not walked by
                 * validate().
                 */
                @Parcelize
                data class Hourly(
                    val data: List<Item>,
                ) : Parcelable {

                    /**
                     * temp is a non-nullable Int, unlike date, iconText and icon.
                     */
                    @Parcelize
                    data class Item(
                        val date: Date?,
                        @SerializedName("icon_text")
                        val iconText: String?,
                        val temp: Int,
                        val icon: WeatherIcon?,
                    ) : Parcelable
                }

                /**
                 * Chart description: minY and maxY bound the y axis, the optional label lists
                 * annotate both axes, and data holds the plotted points.
                 */
                @Parcelize
                data class Graph(
                    @SerializedName("min_y")
                    val minY: Float,
                    @SerializedName("max_y")
                    val maxY: Float,
                    @SerializedName("y_labels")
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    @SerializedName("x_labels")
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?,
                ) : Parcelable {
                    /**
                     * A label is tied to an axis value; its text may be null.
                     */
                    @Parcelize
                    data class Label(
                        val value: Float,
                        val label: String?,
                    ) : Parcelable

                    /**
                     * fill is kept as a raw string; it is not parsed into a color here.
                     */
                    @Parcelize
                    data class Colors(
                        val fill: String?,
                    ) : Parcelable

                    /**
                     * Each point carries an error value alongside its x and y.
                     */
                    @Parcelize
                    data class GraphPoint(
                        val x: Float,
                        val y: Float,
                        val error: Float,
                    ) : Parcelable
                }
            }
        }

        /**
         * Widget combining a banner with a tree of list and row items.
         */
        @Parcelize
        data class GenericList(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val banner: Banner,
            val items: List<Item>,
        ) : Widget(), Parcelable {

            /**
             * Every condition must hold: banner with value, non-empty primary and secondary
             * titles, and a non-empty item list free of nulls. For example, secondaryTitle left at
             * its null default gives null == false, which is false, so the widget is rejected even
             * though the type allows null. Items are checked only for being non-null themselves;
             * ListItem children are not walked, because a ListItem is not a List.
             */
            override fun validate(): Boolean {
                return (banner?.value != null &&
                    banner.value.primaryTitle?.isEmpty() == false &&
                    banner.value.secondaryTitle?.isEmpty() == false &&
                    items?.isEmpty() == false &&
                    hasNoAccidentalNulls(
                        listOfNotNullsToCheck = items,
                    ))
            }

            @Parcelize
            data class Banner(
                val value: BannerData,
            ) : Parcelable {

                /**
                 * image and secondaryTitle default to null, but validate() still demands a
                 * non-empty secondaryTitle.
                 */
                @Parcelize
                data class BannerData(
                    val image: ImageData? = null,
                    @SerializedName("primary_title")
                    val primaryTitle: List<Title>,
                    @SerializedName("secondary_title")
                    val secondaryTitle: List<Title>? = null,
                ) : Parcelable {

                    @Parcelize
                    data class ImageData(
                        val url: GenericContent.Item.ItemImage.Image,
                    ) : Parcelable
                }
            }

            /**
             * A title segment: text, money or date, with an optional color that
             * ColorIntTypeAdapter decodes into an Int.
             */
            @Parcelize
            data class Title(
                @JsonAdapter(ColorIntTypeAdapter::class)
                val color: Int? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null,
            ) : Parcelable {

                /**
                 * BigDecimal keeps the amount exact; currencyCode is kept as a plain string.
                 */
                @Parcelize
                data class Money(
                    val value: BigDecimal,
                    @SerializedName("currency_code")
                    val currencyCode: String,
                ) : Parcelable

                /**
                 * This nested Date shadows java.util.Date inside Title, which is why its value
                 * type is fully qualified. The value is decoded by UtcIso8601DateTypeAdapter, and
                 * format is carried alongside it for display.
                 */
                @Parcelize
                data class Date(
                    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
                    val value: java.util.Date,
                    val format: String,
                ) : Parcelable
            }

            /**
             * Items form a recursive tree: a ListItem holds further Items, a RowItem holds one
             * row's data.
             */
            @Suppress("PropertyName")
            sealed class Item : Parcelable {
                /**
                 * type is nullable, so an item without a type tag can still decode.
                 */
                abstract val type: Type?

                enum class Type {
                    @SerializedName("list")
                    LIST,

                    @SerializedName("row")
                    ROW,
                }

                @Parcelize
                data class ListItem(
                    override val type: Type?,
                    val items: List<Item>,
                ) : Item(), Parcelable

                @Parcelize
                data class RowItem(
                    override val type: Type?,
                    val value: RowItemData,
                ) : Item(), Parcelable {
                    /**
                     * Row content: primaryTitle is the only non-null field; action, image and
                     * secondaryTitle default to null.
                     */
                    @Parcelize
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        @SerializedName("secondary_action")
                        val secondaryAction: SecondaryAction?,
                        @SerializedName("primary_title")
                        val primaryTitle: List<Title>,
                        @SerializedName("secondary_title")
                        val secondaryTitle: List<Title>? = null,
                    ) : Parcelable {
                        /**
                         * Sealed so that new secondary actions must be added as subtypes here;
                         * TrackAction is currently the only one.
                         */
                        sealed class SecondaryAction : Parcelable {
                            abstract val type: Type?
                            abstract val action: GenericContent.Item.ItemAction.Action?

                            enum class Type {
                                @SerializedName("track_button")
                                TRACK_BUTTON,
                            }

                            /**
                             * The JSON key "value" is mapped to the action property.
                             */
                            @Parcelize
                            data class TrackAction(
                                override val type: Type?,
                                @SerializedName("value")
                                override val action: GenericContent.Item.ItemAction.Action?,
                            ) : SecondaryAction(), Parcelable
                        }
                    }
                }
            }
        }

        /**
         * Widget showing a background with optional header, description, logo and a list of
         * buttons.
         */
        @Parcelize
        data class GenericImageCard(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget(), Parcelable {

            /**
             * Returns false as soon as the background or the button list is missing or any button
             * is null.
             */
            override fun validate(): Boolean {
                // Only the background and the button list are required; header, description and
                // logo may be absent. The buttons argument may itself be null after Gson decoding,
                // so it is checked before the helper walks it.
                return data?.background != null &&
                    data.buttons != null &&
                    hasNoAccidentalNulls(
                        listOfNotNullsToCheck = data.buttons,
                    )
            }

            @Parcelize
            data class Data(
                val background: Background,
                @SerializedName("header")
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>,
            ) : Parcelable {

                /**
                 * Both color and image are non-null strings, yet validate() checks only that the
                 * background object itself exists.
                 */
                @Parcelize
                data class Background(
                    val color: String,
                    val image: String,
                ) : Parcelable
            }
        }

        /**
         * Variant for widgets with no dedicated model; the id default applies only when built
         * through the Kotlin constructor.
         */
        @Parcelize
        data class NotImplemented(
            override val id: String = "not_implemented",
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
        ) : Widget(), Parcelable {

            /**
             * Always false, so this variant never passes validation and is never treated as
             * displayable.
             */
            override fun validate(): Boolean {
                return false
            }
        }
    }
}

/**
 * Returns true only if no entry in the list, at any nesting depth of plain lists, is null and
 * every Widget found validates. For example, [a, null] gives false, [[], a] gives true, and [[a,
 * [null]]] gives false through the recursion. Non-list, non-Widget entries are checked only for
 * being null, not inspected further.
 */
fun hasNoAccidentalNulls(listOfNotNullsToCheck: List<Any>): Boolean {
    // a list of non-null objects can still contain nulls
    // because GSON circumvents that with reflection
    for (item in listOfNotNullsToCheck) {
        // Branch order matters: a List entry is recursed into before the null test, and a Widget
        // is delegated to its own validate(), so only other values reach the plain null check.
        when (item) {
            is List<*> -> {
                // Empty nested lists are skipped; recursing into one would also return true.
                if (item.isEmpty()) {
                    continue
                }

                // The unchecked cast lets the recursion accept any list; its elements are examined
                // one by one, so their static type is never relied on.
                if (!hasNoAccidentalNulls(listOfNotNullsToCheck = item as List<Any>)) {
                    return false
                }
            }
            is WidgetsResponse.Widget -> {
                // A nested widget that fails its own validation fails the whole list.
                if (!item.validate()) {
                    return false
                }
            }
            else -> {
                // This null test is the check the function exists for, since the declared element
                // type claims it can never be true.
                if (item == null) {
                    return false
                }
            }
        }
    }

    // Reached when the list is empty or every entry passed.
    return true
}
