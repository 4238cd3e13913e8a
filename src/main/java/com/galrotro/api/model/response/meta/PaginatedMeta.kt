/*
 * Paging metadata from JSON (per_page, total, page) that extends Meta and is parcelled as three
 * plain ints. describeContents is not overridden here.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PaginatedMeta(
    @SerializedName("per_page") val perPage: Int,
    val total: Int,
    val page: Int) : Meta(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(perPage)
        dest.writeInt(total)
        dest.writeInt(page)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaginatedMeta> = object : Parcelable.Creator<PaginatedMeta> {
            override fun createFromParcel(source: Parcel): PaginatedMeta {
                // perPage, total and page are read in the order they were written; because all
                // three are ints, swapping the order on either side would mix the values without
                // any error.
                return PaginatedMeta(source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<PaginatedMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
