/*
 * Maps the two filter kinds that Gson reads from location_filter and datetime_filter to their
 * matching DiscoveryListOption.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName

enum class DiscoveryFilterType(val discoveryListOption: DiscoveryListOption) {
    @SerializedName("location_filter")
    LOCATION(DiscoveryListOption.FILTER_LOCATION),
    @SerializedName("datetime_filter")
    DATE_TIME(DiscoveryListOption.FILTER_DATE_TIME)
}
