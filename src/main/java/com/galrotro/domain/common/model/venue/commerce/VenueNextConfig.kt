/*
 * Holds a configuration that the app parses from JSON with Gson and passes between Android
 * components as a Parcelable. The top-level config nests a ButtonAppearance, a UiAppearance and an
 * optional Directive, which is a sealed family whose subclasses each define their own Parcel
 * layout. Every Parcel format here is positional: each writeToParcel writes fields in a fixed
 * order, and the matching CREATOR reads them back in exactly that order. Any added or reordered
 * field must therefore change both sides together. Optional enum values are stored as an int
 * presence flag followed by the constant's name.
 */
package com.galrotro.domain.common.model.venue.commerce

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.factory.JsonStringTypeAdapterFactory

@Keep
data class VenueNextConfig(
    @SerializedName("button_appearance") val buttonAppearance: ButtonAppearance,
    val directive: Directive?,
    @SerializedName("jwt") val jwt: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("domain_slug") val domainSlug: String,
    @SerializedName("currency_name") val currencyName: String,
    @SerializedName("ui_appearance") val uiAppearance: UiAppearance,
    @SerializedName("sdk_config")
    @JsonAdapter(JsonStringTypeAdapterFactory::class)
    val sdkConfiguration: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("client_key") val clientKey: String,
) : Parcelable {

    /**
     * Each subclass fixes its Type tag through this constructor and supplies its own
     * writeToParcel/CREATOR pair. This is needed because the outer class writes the directive with
     * writeParcelable, which records the concrete class name so that readParcelable can find that
     * subclass's CREATOR.
     */
    sealed class Directive(val type: Type) : Parcelable {
        /**
         * Gson accepts either order_id or id for orderId when reading JSON.
         */
        @Keep
        data class OrderStatus(
            @SerializedName(value = "order_id", alternate = ["id"]) val orderId: String?,
            @SerializedName("product_type") val productType: ProductType?,
        ) : Directive(Type.ORDER_STATUS) {

            /**
             * The layout is orderId (nullable), then a flag, then the enum name only when the flag
             * is 1. For example, FOOD produces orderId, 1, "FOOD", while a null productType
             * produces orderId, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(orderId)
                    if (productType != null) {
                        writeInt(1)
                        writeString(productType.name)
                    } else {
                        writeInt(0)
                    }
                }
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {

                    override fun createFromParcel(parcel: Parcel): OrderStatus {
                        val orderId = parcel.readString()
                        // Any non-zero flag means a name follows. valueOf needs the Kotlin
                        // constant name that writeToParcel stored, not the lowercase JSON value,
                        // and it throws IllegalArgumentException for a name that matches no
                        // constant.
                        val productType = if (parcel.readInt() != 0) {
                            ProductType.valueOf(parcel.readString()!!)
                        } else {
                            null
                        }
                        return OrderStatus(orderId, productType)
                    }

                    override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
                }
            }

            /**
             * JSON carries lowercase values here, while the Parcel stores the constant name, so
             * the two forms differ.
             */
            @Keep
            enum class ProductType {
                @SerializedName("experience")
                EXPERIENCE,

                /**
                 * FOOD accepts both the "food" and "Food" spellings from JSON.
                 */
                @SerializedName(value = "food", alternate = ["Food"])
                FOOD,
            }
        }

        /**
         * Unknown is a fieldless singleton. Its parcel holds one int marker so that CREATOR has
         * something to read.
         */
        @Keep
        object Unknown : Directive(Type.UNKNOWN) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(1)
                }
            }

            override fun describeContents(): Int = 0

            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<Unknown?> = object : Parcelable.Creator<Unknown?> {

                // A non-zero marker returns the singleton and a zero marker yields null.
                // writeToParcel always writes 1.
                override fun createFromParcel(parcel: Parcel): Unknown? {
                    return if (parcel.readInt() != 0) {
                        Unknown
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }
        }

        /**
         * Wallet uses the same one-int marker format and static CREATOR arrangement as Unknown.
         */
        @Keep
        object Wallet : Directive(Type.WALLET) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(1)
                }
            }

            override fun describeContents(): Int = 0

            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<Wallet?> = object : Parcelable.Creator<Wallet?> {

                override fun createFromParcel(parcel: Parcel): Wallet? {
                    return if (parcel.readInt() != 0) {
                        Wallet
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
            }
        }

        /**
         * Food uses the same one-int marker format as Unknown.
         */
        @Keep
        object Food : Directive(Type.FOOD) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(1)
                }
            }

            override fun describeContents(): Int = 0

            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<Food?> = object : Parcelable.Creator<Food?> {

                override fun createFromParcel(parcel: Parcel): Food? {
                    return if (parcel.readInt() != 0) {
                        Food
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<Food?> = arrayOfNulls(size)
            }
        }

        /**
         * MyOrders uses the same one-int marker format as Unknown.
         */
        @Keep
        object MyOrders : Directive(Type.MY_ORDERS) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(1)
                }
            }

            override fun describeContents(): Int = 0

            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<MyOrders?> = object : Parcelable.Creator<MyOrders?> {

                override fun createFromParcel(parcel: Parcel): MyOrders? {
                    return if (parcel.readInt() != 0) {
                        MyOrders
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<MyOrders?> = arrayOfNulls(size)
            }
        }

        /**
         * itemId is read from the JSON key id, and the parcel holds only that one nullable string.
         */
        @Keep
        data class TransferStatus(@SerializedName("id") val itemId: String?) : Directive(Type.TRANSFER_STATUS) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(itemId)
                }
            }

            override fun describeContents(): Int = 0

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<TransferStatus> = object : Parcelable.Creator<TransferStatus> {
                    override fun createFromParcel(parcel: Parcel): TransferStatus {
                        return TransferStatus(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<TransferStatus?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The JSON key variant_id is stored in itemId.
         */
        @Keep
        data class Experiences(
            @SerializedName("variant_id") val itemId: String?,
            @SerializedName("menu_id") val menuId: String?,
            @SerializedName("event_id") val eventId: String?
        ) : Directive(Type.EXPERIENCES) {
            /**
             * Three nullable strings are written in the order itemId, menuId, eventId.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(itemId)
                    writeString(menuId)
                    writeString(eventId)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Experiences> = object : Parcelable.Creator<Experiences> {
                    // Kotlin evaluates named arguments in the order they appear at the call site,
                    // so this order must match writeToParcel.
                    override fun createFromParcel(parcel: Parcel): Experiences {
                        return Experiences(
                            itemId = parcel.readString(),
                            menuId = parcel.readString(),
                            eventId = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Experiences?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Menu declares its own ProductType, containing only EXPERIENCE, which is separate from
         * OrderStatus.ProductType.
         */
        @Keep
        data class Menu(
            @SerializedName("id") val menuId: String?,
            @SerializedName("product_type") val productType: ProductType?
        ) : Directive(Type.MENU) {
            /**
             * Menu uses the same flag-then-name layout as OrderStatus, after the menuId string.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(menuId)
                    if (productType != null) {
                        writeInt(1)
                        writeString(productType.name)
                    } else {
                        writeInt(0)
                    }
                }
            }

            override fun describeContents(): Int = 0

            @Keep
            enum class ProductType {
                @SerializedName("experience")
                EXPERIENCE,
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Menu> = object : Parcelable.Creator<Menu> {
                    // The flag test is written the other way round here (== 0 gives null), which
                    // is equivalent to the != 0 check in OrderStatus.
                    override fun createFromParcel(parcel: Parcel): Menu {
                        return Menu(
                            menuId = parcel.readString(),
                            productType = if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<Menu?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Keep
        enum class Type {
            @SerializedName("food")
            FOOD,

            @SerializedName("wallet")
            WALLET,

            @SerializedName("experiences")
            EXPERIENCES,

            @SerializedName("menu")
            MENU,

            @SerializedName("order_status")
            ORDER_STATUS,

            @SerializedName("transfer_status")
            TRANSFER_STATUS,

            @SerializedName("my_orders")
            MY_ORDERS,

            UNKNOWN,
        }
    }

    /**
     * All three strings are required, and the colors are kept as raw strings with no parsing here.
     */
    @Keep
    data class ButtonAppearance(
        val title: String,
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("text_color") val textColor: String,
    ) : Parcelable {

        /**
         * CREATOR reads these back in the same order: title, backgroundColor, textColor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeString(backgroundColor)
                writeString(textColor)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ButtonAppearance> = object : Parcelable.Creator<ButtonAppearance> {

                override fun createFromParcel(parcel: Parcel): ButtonAppearance {
                    return ButtonAppearance(
                        title = parcel.readString()!!,
                        backgroundColor = parcel.readString()!!,
                        textColor = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ButtonAppearance?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are required. They are written and read in the order accent, primary.
     */
    @Keep
    data class UiAppearance(
        val accent: String,
        val primary: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(accent)
                writeString(primary)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiAppearance> = object : Parcelable.Creator<UiAppearance> {

                override fun createFromParcel(parcel: Parcel): UiAppearance {
                    return UiAppearance(
                        accent = parcel.readString()!!,
                        primary = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<UiAppearance?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The field order here is the contract with CREATOR below. ButtonAppearance and UiAppearance
     * are written inline through their own writeToParcel without a class name, so the reader calls
     * their CREATORs directly at the same positions. directive goes through writeParcelable
     * instead, which records the concrete subclass name, or a null marker when directive is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            buttonAppearance.writeToParcel(parcel, 0)
            // The caller's flags are passed through here, while the inline nested writes pass 0.
            writeParcelable(directive, flags)
            writeString(jwt)
            writeString(sessionId)
            writeString(eventId)
            writeString(domainSlug)
            writeString(currencyName)
            uiAppearance.writeToParcel(parcel, 0)
            writeString(sdkConfiguration)
            writeString(clientSecret)
            writeString(clientKey)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueNextConfig> = object : Parcelable.Creator<VenueNextConfig> {
            // The reads must mirror writeToParcel step for step. The named arguments run in the
            // order shown, which is the parcel order.
            override fun createFromParcel(parcel: Parcel): VenueNextConfig {
                // The VenueNextConfig class loader resolves the subclass name that writeParcelable
                // recorded. A null directive comes back as null.
                return VenueNextConfig(
                    buttonAppearance = ButtonAppearance.CREATOR.createFromParcel(parcel),
                    directive = parcel.readParcelable(VenueNextConfig::class.java.classLoader),
                    jwt = parcel.readString()!!,
                    sessionId = parcel.readString()!!,
                    eventId = parcel.readString()!!,
                    domainSlug = parcel.readString()!!,
                    currencyName = parcel.readString()!!,
                    uiAppearance = UiAppearance.CREATOR.createFromParcel(parcel),
                    sdkConfiguration = parcel.readString()!!,
                    clientSecret = parcel.readString()!!,
                    clientKey = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<VenueNextConfig?> = arrayOfNulls(size)
        }
    }
}
