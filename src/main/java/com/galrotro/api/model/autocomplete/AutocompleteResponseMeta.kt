/*
 * Carries autocomplete response metadata, a list of experiment entries, and flattens it into a
 * Parcel as a presence flag, then the element count, then each MetaExperiment in order;
 * createFromParcel reads the same sequence back.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

data class AutocompleteResponseMeta(
    @JvmField public var experiments: MutableList<MetaExperiment>? = ArrayList()
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader
        // restores null and an empty list as distinct values.
        experiments.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { value -> value.writeToParcel(dest, 0) }
            } else {
                dest.writeInt(0)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AutocompleteResponseMeta> =
            object : Parcelable.Creator<AutocompleteResponseMeta> {
        public override fun createFromParcel(source: Parcel): AutocompleteResponseMeta {
            val experiments: MutableList<MetaExperiment>?
            experiments = if (source.readInt() != 0) {
                    val n = source.readInt()
                    // The count just read sets the capacity, and exactly n elements are read, so
                    // the parcel position ends right after the last one.
                    val list = ArrayList<MetaExperiment>(n)
                    for (i in 0 until n) {
                        list.add(MetaExperiment.CREATOR.createFromParcel(source))
                            }
                    list
                } else {
                    null
                }
            return AutocompleteResponseMeta(experiments)
        }

            public override fun newArray(size: Int): Array<AutocompleteResponseMeta?> = arrayOfNulls(size)
        }
    }
}
