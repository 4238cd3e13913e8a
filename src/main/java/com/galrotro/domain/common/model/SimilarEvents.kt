/*
 * Carries a count and a nullable lowest price, parsed from JSON by Gson and parcelled between
 * Android components.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class SimilarEvents (
        @JvmField var count: Int,
        @JvmField @SerializedName("lowest_price") var lowestPrice: BigDecimal?

) : Parcelable
