package com.galrotro.api.model.markets

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Represents a "market" entity.
 */
@Parcelize data class Market(
    var logos : MarketLogos?,
    @SerializedName("status")
    var marketStatus : MarketStatus?,
    @SerializedName("display_name")
    var displayName : String?,
    var name : String?,
    var id : Long,
    var characteristics : MarketCharacteristics?,
    @SerializedName("customer_service_info")
    var customerService : MarketCustomerService?
) : Parcelable
