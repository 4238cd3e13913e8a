/*
 * Gson-parsed, parcelable category with an id, a parent id and a nullable name, plus fixed
 * constants.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Taxonomy(
        @JvmField var id: Long,
        @JvmField @SerializedName("parent_id") var parentId: Long,
        var name: String?
) : Parcelable {

    companion object {
        /**
         * Matches the String type of name, whereas the other constants are Long like id and
         * parentId.
         */
        const val NAME_SPORTS = "sports"

        const val CONCERT = 2_000_000L

        const val MUSIC_FESTIVAL = 2_010_000L

        const val THEATER = 3_000_000L

        const val SPORT = 1_000_000L
    }
}
