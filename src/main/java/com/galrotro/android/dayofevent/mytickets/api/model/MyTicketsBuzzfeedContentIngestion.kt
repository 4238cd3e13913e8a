/*
 * Models an ingestion content item with display info, a status and a list of actions. Gson fills
 * it from JSON through the `@SerializedName` keys, and Android passes it between components as a
 * `Parcelable`. Each type writes its fields in a fixed order in `writeToParcel` and reads them
 * back in that same order in a private `Parcel` constructor. Each type also exposes a `CREATOR`
 * companion that its parent calls when reading. Most nullable members are preceded by an int flag,
 * 1 when present and 0 when null, and enums travel by constant name.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import kotlinx.parcelize.parcelableCreator

data class MyTicketsBuzzfeedContentIngestion(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MetaDefault?,
    var data: Data
) : MyTicketsBuzzfeedContent(), Parcelable {

    /**
     * Reads in exactly the order `writeToParcel` writes. A null `id` at that position fails the
     * `!!` with a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        type = parcel.readString(),
        localMetadata = parcel.readParcelable(
            MyTicketsBuzzfeedContentIngestion::class.java.classLoader
        ),
        meta = if (parcel.readInt() != 0) parcelableCreator<MyTicketsBuzzfeedContent.MetaDefault>().createFromParcel(parcel) else null,
        data = Data.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(localMetadata, flags)
        // The elvis only runs on a null `meta`: the `run` block returns Unit, which is never null,
        // so a present `meta` writes flag 1 followed by its own fields.
        meta?.run {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    data class Data(
        @SerializedName("display_info") val displayInfo: DisplayInfo,
        @SerializedName("ingestion_id") val ingestionId: String?,
        val status: Status?,
        val actions: List<Action>?
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            displayInfo = DisplayInfo.CREATOR.createFromParcel(parcel),
            ingestionId = parcel.readString(),
            status = if (parcel.readInt() != 0) Status.valueOf(parcel.readString()!!) else null,
            actions = if (parcel.readInt() != 0) {
                // The size is read first, then that many `Action`s. For two actions the parcel
                // holds 1, 2, action, action. An empty list is written as 1, 0 and comes back
                // empty rather than null.
                List(parcel.readInt()) { Action.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            displayInfo.writeToParcel(parcel, 0)
            parcel.writeString(ingestionId)
            status?.run {
                parcel.writeInt(1)
                // Writes the enum name, such as `PROCESSING`, not the lowercase `serializedName`,
                // because the reader restores it with `valueOf`.
                parcel.writeString(name)
            } ?: parcel.writeInt(0)

            actions?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach { action -> action.writeToParcel(parcel, 0) }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        data class DisplayInfo(
            @SerializedName("file_name") val fileName: String?,
            val title: TitleMetadata?
        ) : Parcelable {

            private constructor(parcel: Parcel) : this(
                fileName = parcel.readString(),
                title = parcel.readParcelable(DisplayInfo::class.java.classLoader)
            )

            /**
             * `with` returns the result of `writeParcelable`, which is Unit, matching the
             * override's return type.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(fileName)
                writeParcelable(title, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DisplayInfo> {
                override fun createFromParcel(parcel: Parcel): DisplayInfo = DisplayInfo(parcel)

                override fun newArray(size: Int): Array<DisplayInfo?> = arrayOfNulls(size)
            }
        }

        data class Action(
            val meta: Meta?,
            val type: Type?
        ) : Parcelable {

            /**
             * Same order as the writer: the `meta` flag and fields first, then the `type` flag and
             * name.
             */
            private constructor(parcel: Parcel) : this(
                meta = if (parcel.readInt() != 0) Meta.CREATOR.createFromParcel(parcel) else null,
                type = if (parcel.readInt() != 0) Type.valueOf(parcel.readString()!!) else null
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                meta?.run {
                    parcel.writeInt(1)
                    meta.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)
                type?.run {
                    parcel.writeInt(1)
                    parcel.writeString(name)
                } ?: parcel.writeInt(0)
            }

            override fun describeContents(): Int = 0

            data class Meta(
                val url: String?
            ) : Parcelable {

                private constructor(parcel: Parcel) : this(
                    url = parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(url)
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Meta> {
                    override fun createFromParcel(parcel: Parcel): Meta = Meta(parcel)

                    override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }

            /**
             * `serializedName` repeats the Gson key, which Gson takes from the annotation when
             * mapping JSON "dismiss" to `DISMISS`.
             */
            enum class Type(val serializedName: String) {
                @SerializedName("dismiss")
                DISMISS("dismiss")
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel) = Action(parcel)
                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }

        /**
         * Gson maps the lowercase JSON strings through the annotations, while parcels carry the
         * constant names.
         */
        enum class Status(val serializedName: String) {
            @SerializedName("pending")
            PENDING("pending"),

            @SerializedName("processing")
            PROCESSING("processing"),

            @SerializedName("success")
            SUCCESS("success"),

            @SerializedName("failed")
            FAILED("failed")
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this `CREATOR` to rebuild the item, and `newArray` supplies typed arrays
     * for parcelled arrays.
     */
    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentIngestion> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentIngestion =
            MyTicketsBuzzfeedContentIngestion(parcel)

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentIngestion?> =
            arrayOfNulls(size)
    }
}
