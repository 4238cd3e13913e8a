/*
 * Carries a market's feature flags and an optional Android Pay public key, mapped by Gson from
 * snake_case JSON names and passable as a Parcelable.
 */
package com.galrotro.api.model.markets

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Several property names differ from their JSON keys, for example inAppDelivery reads
 * supports_fulfillment and supportsApplePay reads supports_new_apple_pay, so search by the
 * serialized name.
 */
@Parcelize data class MarketCharacteristics(
    @SerializedName("checkout_only")
    var checkoutOnly : Boolean,
    @SerializedName("supports_fulfillment")
    var inAppDelivery : Boolean,
    @SerializedName("supports_new_apple_pay")
    var supportsApplePay : Boolean,
    @SerializedName("employee_only")
    var employeeOnly : Boolean,
    @SerializedName("requires_cvv_recache")
    var requiresCvvRecache : Boolean,
    @SerializedName("requires_full_billing_address")
    var requiresFullBillingAddress : Boolean,
    @SerializedName("supports_android_pay")
    var supportsAndroidPay : Boolean,
    @SerializedName("supports_google_pay")
    var supportsGooglePay : Boolean,
    @SerializedName("android_pay_public_key")
    var androidPayPublicKey : String?
) : Parcelable
