/*
 * Holds an order's status, title, message and two lists of content items, read from JSON through
 * Gson field names and moved through Android Parcels. The raw detail lists stay nullable, and
 * pickupDetails and orderDetails hand callers an empty list instead of null. writeToParcel and
 * CREATOR follow one fixed order, writing an int flag before each nullable block (1 present, 0
 * absent) so that null and empty lists stay distinct. Status turns its color enum into a color
 * resource and parcels itself with the same flag scheme.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.domain.common.model.content.GenericContent.Item

data class OrderStatus(
    @SerializedName("order_id")
    val orderId: String?,
    val status: Status?,
    val title: TitleMetadata?,
    val message: TitleMetadata?,

    @SerializedName("pickup_details")
    val _pickupDetails: List<Item>?,
    @SerializedName("order_details")
    val _orderDetails: List<Item>?,
) : Parcelable {

    /**
     * This is computed on each access, so a null from JSON or a parcel reads as empty here while
     * _pickupDetails keeps the null.
     */
    val pickupDetails get() = _pickupDetails ?: emptyList()

    val orderDetails get() = _orderDetails ?: emptyList()

    // region Parcelable

    override fun describeContents() = 0

    /**
     * The field order here is the contract with createFromParcel, so any new field has to go at
     * the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)

        // A present status writes flag 1 and then the Status fields inline; a missing one writes
        // only 0.
        status?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        // writeParcelable records the class and handles null itself, so title and message need no
        // manual flag.
        dest.writeParcelable(title, flags)
        dest.writeParcelable(message, flags)

        // A null list writes 0, while an empty list writes 1 followed by a size of 0.
        _pickupDetails?.let {
            dest.writeInt(1)

            dest.writeInt(it.size)
            for (v in it) {
                // Each element goes through writeParcelable, so the reader uses readParcelable
                // with a class loader.
                dest.writeParcelable(v, flags)
            }
        } ?: dest.writeInt(0)

        _orderDetails?.let {
            dest.writeInt(1)

            dest.writeInt(it.size)
            for (v in it) {
                dest.writeParcelable(v, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(p: Parcel): OrderStatus {
                val orderId = p.readString()

                // Any non-zero value counts as present, which matches the 1 written above.
                val status = if (p.readInt() != 0) {
                    Status.CREATOR.createFromParcel(p)
                } else null

                // The OrderStatus class loader is passed so the class names written by
                // writeParcelable can be resolved.
                val title = p.readParcelable<TitleMetadata>(OrderStatus::class.java.classLoader)
                val message = p.readParcelable<TitleMetadata>(OrderStatus::class.java.classLoader)

                val pickupDetails = if (p.readInt() != 0) {
                    val size = p.readInt()
                    val list: ArrayList<Item> = ArrayList(size)
                    repeat(size) {
                        // Each element is asserted non-null, since writeToParcel writes the list's
                        // own entries.
                        list.add(p.readParcelable<Item>(OrderStatus::class.java.classLoader)!!)
                    }
                    list
                } else null

                val orderDetails = if (p.readInt() != 0) {
                    val size = p.readInt()
                    val list: ArrayList<Item> = ArrayList(size)
                    repeat(size) {
                        list.add(p.readParcelable<Item>(OrderStatus::class.java.classLoader)!!)
                    }
                    list
                } else null

                return OrderStatus(
                    orderId = orderId,
                    status = status,
                    title = title,
                    message = message,

                    _pickupDetails = pickupDetails,
                    _orderDetails = orderDetails,
                )
            }

            override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
        }
    }

    // endregion Parcelable

    data class Status(
        val text: String?,

        @SerializedName("color")
        private val _color: Color?,
    ) : Parcelable {

        /**
         * This is the color resource id for the status; for example, GREEN gives
         * sg_order_status_green and a null _color gives null, so callers must handle the missing
         * case.
         */
        @get:ColorRes
        val color: Int? get() = when (_color) {
            Color.ORANGE -> R.color.sg_order_status_orange
            Color.GREEN -> R.color.sg_order_status_green
            // red is shown with the orange color
            Color.RED -> R.color.sg_order_status_orange
            else -> null
        }

        /**
         * Gson maps the lowercase JSON values to these constants through SerializedName.
         */
        enum class Color {
            @SerializedName("orange")
            ORANGE,

            @SerializedName("green")
            GREEN,

            @SerializedName("red")
            RED,
        }

        // region Parcelable

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)

            // The parcel stores the constant name ("RED"), not the JSON value ("red"), after a
            // presence flag.
            _color?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
                override fun createFromParcel(p: Parcel): Status {
                    return Status(
                        text = p.readString(),
                        _color = if (p.readInt() != 0) {
                            // valueOf expects the constant name that writeToParcel wrote.
                            Color.valueOf(p.readString()!!)
                        } else null,
                    )
                }

                override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
            }
        }

        // endregion Parcelable
    }
}
