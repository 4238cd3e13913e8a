/*
 * Moves a list of MetaExperiment items across Android Parcel boundaries. It writes a count
 * followed by each experiment in turn, and the constructor reads that count back to rebuild the
 * list, so both sides must keep the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

data class PromptMeta(val experiments: List<MetaExperiment>) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<MetaExperiment>().apply {
            // A zero count skips the loop. A parcel written from an empty list therefore comes
            // back as an empty list, never null.
            parcel.readInt().takeIf { it != 0 }?.let {
                repeat(it) {
                    add(MetaExperiment.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(experiments.size)
        experiments.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptMeta> {
        override fun createFromParcel(parcel: Parcel): PromptMeta {
            return PromptMeta(parcel)
        }

        override fun newArray(size: Int): Array<PromptMeta?> {
            return arrayOfNulls(size)
        }
    }
}
