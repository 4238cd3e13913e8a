/*
 * Holds one membership card's display values, read from JSON under the snake_case keys named by
 * @SerializedName and carried between components as a Parcelable. The two colours are required and
 * every other field may be null. The outer class parcels itself by hand, so writeToParcel and
 * CREATOR.createFromParcel must visit the same nine values in the same order. Adding, removing or
 * moving a field means changing both, or every later value is read from the wrong position.
 * LabeledValue needs no such code because @Parcelize writes it.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb
import kotlinx.android.parcel.Parcelize

/**
 * The payload of a My Tickets card (a membership card): colours, images, the hero text, a title
 * and a subtitle, and the action a tap runs. Parceled field by field in constructor order.
 */
data class MyTicketsCardPointerData(
    @SerializedName("background_color")
    val backgroundColor: ColorRgb,
    val description: String? = null,
    @SerializedName("hero_text")
    val heroText: String? = null,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    @SerializedName("label_underlay_color")
    val labelUnderlayColor: ColorRgb,
    val title: LabeledValue? = null,
    val subtitle: LabeledValue? = null,
    val action: GenericContent.Item.ItemAction.Action? = null,
) : Parcelable {

    /**
     * A label over a value, each drawn in its own colour (white when none is given).
     */
    @Parcelize
    data class LabeledValue(
        val label: String? = null,
        val value: String? = null,
        @SerializedName("label_color")
        val labelColor: ColorRgb? = null,
        @SerializedName("value_color")
        val valueColor: ColorRgb? = null,
    ) : Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two required colours go in through ColorRgb's own writeToParcel rather than
        // writeParcelable, so the reader must call ColorRgb.CREATOR directly at the same two
        // positions.
        backgroundColor.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(heroText)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(logoUrl)
        labelUnderlayColor.writeToParcel(parcel, flags)
        // writeParcelable stores the class name, or a null marker, ahead of each value, so a null
        // title, subtitle or action comes back as null.
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsCardPointerData> {
        override fun createFromParcel(parcel: Parcel): MyTicketsCardPointerData {
            // readParcelable needs a class loader that can find LabeledValue and the action class;
            // this class's own loader is used for all three.
            val classLoader = MyTicketsCardPointerData::class.java.classLoader
            return MyTicketsCardPointerData(
                ColorRgb.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ColorRgb.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(classLoader),
                parcel.readParcelable(classLoader),
                parcel.readParcelable(classLoader),
            )
        }

        override fun newArray(size: Int): Array<MyTicketsCardPointerData?> = arrayOfNulls(size)
    }
}
