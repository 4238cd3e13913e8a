/*
 * Options a discovery list may allow, mapped by Gson from the API strings; parcels store the
 * constant name.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName

enum class DiscoveryListOption {
    @SerializedName("datetime_filter")
    FILTER_DATE_TIME,
    @SerializedName("location_filter")
    FILTER_LOCATION,
    @SerializedName("login_required")
    LOGIN_REQUIRED
}
