/*
 * Hand-written Parcelable for a ticket card: writeToParcel writes id, type, localMetadata, an
 * optional meta block and data in a fixed order, and CREATOR reads them back in that same order.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import kotlinx.parcelize.parcelableCreator

data class MyTicketsCard(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: MyTicketsCardPointerData
) : MyTicketsBuzzfeedContent(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(localMetadata, flags)
        // A 1 or 0 marker comes before meta so the reader knows whether a MetaDefault body
        // follows; a null meta writes only the 0.
        meta?.let { metaDefault ->
            parcel.writeInt(1)
            metaDefault.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsCard> {
        /**
         * Reads must follow writeToParcel's order exactly; id is asserted non-null, so a parcel
         * whose first string is null throws here.
         */
        override fun createFromParcel(parcel: Parcel): MyTicketsCard = MyTicketsCard(
            parcel.readString()!!, parcel.readString(), parcel.readParcelable(MyTicketsCard::class.java.classLoader),
            if (parcel.readInt() != 0) parcelableCreator<MyTicketsBuzzfeedContent.MetaDefault>().createFromParcel(parcel) else null,
            MyTicketsCardPointerData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MyTicketsCard?> = arrayOfNulls(size)
    }
}
