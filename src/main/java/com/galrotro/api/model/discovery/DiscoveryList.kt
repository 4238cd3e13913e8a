/*
 * Models one discovery list from the API, with its display info, allowed options and content
 * items, and moves it through Android Parcels. The init block replaces content with copies made by
 * GalroTroApiUtils on every construction, including copy() and createFromParcel. Each nullable
 * field is written as a 0/1 presence flag before its value, and createFromParcel reads the fields
 * back in the same order. Any new field must therefore be added at the same position in both
 * methods.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.util.GalroTroApiUtils

data class DiscoveryList(
    var id: String?,
    var tag: String?,
    @SerializedName("display_info")
    var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    var contentId: Long?,
    @SerializedName("is_group")
    var isGroup: Boolean,
    var url: String?,
    @SerializedName("group_url")
    var groupUrl: String?,
    @SerializedName("version_id")
    var versionId: Long?,
    @SerializedName("allowed_options")
    var allowedOptions: List<DiscoveryListOption>? = ArrayList(),
    var content: List<DiscoveryContent>? = ArrayList()
) : Parcelable {
    init {
        // each content item is copied; a missing list becomes an empty one
        content = content?.map { GalroTroApiUtils.copyDiscoveryContentObject(it) } ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tag)
        displayInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        contentId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
         } ?: parcel.writeInt(0)
        // isGroup is not nullable, so it is stored as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(groupUrl)
        versionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Lists are written as a flag, then a count, then one entry per item. Options are stored
        // by enum name, so a name that DiscoveryListOption.valueOf does not know would throw when
        // read back.
        allowedOptions?.let { options ->
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { parcel.writeString(it.name) }
        } ?: parcel.writeInt(0)
        content?.let { items ->
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * copies this list; the content items are copied as well
     */
    fun makeCopy(): DiscoveryList = copy()

    companion object CREATOR : Parcelable.Creator<DiscoveryList> {
        // Kotlin evaluates the arguments left to right, so each readInt flag is consumed just
        // before the value it guards, matching the writeToParcel order.
        override fun createFromParcel(source: Parcel): DiscoveryList = DiscoveryList(source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else DiscoveryDisplayInfo.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else (0 until source.readInt()).map { DiscoveryListOption.valueOf(source.readString()!!) }.toCollection(ArrayList()) },
                source.readInt().let { if (it == 0) null else (0 until source.readInt()).map { source.readParcelable<DiscoveryContent>(DiscoveryList::class.java.classLoader)!! }.toCollection(ArrayList()) }
        )


        override fun newArray(size: Int): Array<DiscoveryList?> = arrayOfNulls(size)
    }
}
