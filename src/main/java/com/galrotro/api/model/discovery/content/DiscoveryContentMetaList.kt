/*
 * Holds paging figures (page, per-page size, total) together with a list of experiments for
 * discovery content, and carries them across an Android Parcel. writeToParcel writes the
 * experiment count, then each experiment, then the three longs, and CREATOR reads them back in
 * exactly that order. Any field added must be written and read at the same position, or every
 * later read shifts.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.MetaExperiment

data class DiscoveryContentMetaList(
    override var experiments: List<MetaExperiment> = listOf(),
    @SerializedName("per_page") @JvmField var perPage: Long = 0L,
    @JvmField var total: Long = 0L,
    @JvmField var page: Long = 0L
) : DiscoveryContentMetaSealed() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many experiments to rebuild; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(this.experiments.size)
        this.experiments.forEach {
            // Each experiment is written inline with no class name, which is why the reader calls
            // MetaExperiment.CREATOR directly.
            it.writeToParcel(dest, 0)
        }
        dest.writeLong(this.perPage)
        dest.writeLong(this.total)
        dest.writeLong(this.page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentMetaList> =
            object : Parcelable.Creator<DiscoveryContentMetaList> {
                override fun createFromParcel(source: Parcel): DiscoveryContentMetaList {
                    val experimentSize = source.readInt()
                    val experiments = ArrayList<MetaExperiment>(experimentSize)

                    repeat(experimentSize) {
                        experiments.add(MetaExperiment.CREATOR.createFromParcel(source))
                    }

                    // Named arguments are evaluated in the order written here, so perPage, total
                    // and page are read in the same order they were written.
                    return DiscoveryContentMetaList(
                        experiments = experiments,
                        perPage = source.readLong(),
                        total = source.readLong(),
                        page = source.readLong()
                    )
                }

                override fun newArray(size: Int): Array<DiscoveryContentMetaList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
