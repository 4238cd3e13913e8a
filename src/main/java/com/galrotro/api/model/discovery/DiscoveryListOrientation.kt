/*
 * Layout direction of a discovery list, read by Gson from horizontal or vertical.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName

enum class DiscoveryListOrientation {
    @SerializedName("horizontal")
    HORIZONTAL,
    @SerializedName("vertical")
    VERTICAL
}
