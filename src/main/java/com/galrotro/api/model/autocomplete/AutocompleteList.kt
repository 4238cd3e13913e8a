/*
 * Holds one autocomplete list entry that Gson fills from JSON, using the SerializedName keys where
 * they differ from the property names, and that can be passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel form a pair that must read exactly the fields
 * written, in the same order: name, score, listResource, relatedListsResource, images, imageUrl.
 * The nullable score and the two list resources are each preceded by an int presence flag, so the
 * reader knows whether a value follows.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.domain.common.model.Image

data class AutocompleteList(
    @JvmField public var name: String?,
    @JvmField public var score: Double?,
    @SerializedName("list_resource") @JvmField public var listResource: ListResource?,
    @SerializedName("related_list_resource") @JvmField public var relatedListsResource: ListResource?,
    @JvmField public var images: Image?,
    @SerializedName("image") @JvmField public var imageUrl: String?
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        dest.writeString(this.name)
        // A null score writes only 0, and the reader, seeing 0, returns null without reading a
        // double; a score of 4.5 writes 1 and then 4.5.
        if (score != null) {
            dest.writeInt(1)
            dest.writeDouble(this.score!!)
        } else {
            dest.writeInt(0)
        }

        if (listResource != null) {
            dest.writeInt(1)
            // The nested resource is written by its own writeToParcel, so this layout stays
            // readable only while ListResource.CREATOR reads back what that method writes.
            listResource?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (relatedListsResource != null) {
            dest.writeInt(1)
            relatedListsResource?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeParcelable(this.images, flags)
        dest.writeString(this.imageUrl)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AutocompleteList> = object : Parcelable.Creator<AutocompleteList> {
            public override fun createFromParcel(source: Parcel): AutocompleteList = AutocompleteList(
                name = source.readString(),
                score = if (source.readInt() != 0) {
                    source.readDouble()
                } else {
                    null
                },
                listResource = if (source.readInt() != 0) {
                    ListResource.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                relatedListsResource = if (source.readInt() != 0) {
                    ListResource.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                images = source.readParcelable<Image>(AutocompleteList::class.java.classLoader),
                imageUrl = source.readString()
            )

            public override fun newArray(size: Int): Array<AutocompleteList?> = arrayOfNulls(size)
        }
    }
}
