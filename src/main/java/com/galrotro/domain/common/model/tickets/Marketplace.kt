package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A marketplace of the user's listing, with the names shown for it.
 */
@Parcelize
data class Marketplace(
    val id: MarketplaceId,
    val name: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    @SerializedName("display_mode") val displayMode: MarketplaceDisplayMode? = null,
) : Parcelable
