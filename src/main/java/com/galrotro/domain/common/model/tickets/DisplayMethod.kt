package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * How a ticket group's tickets may be shown; MOBILE_ONLY tickets are only shown in the app.
 */
enum class DisplayMethod {
    /**
     * Gson reads any other JSON value as null.
     */
    @SerializedName("mobile_only") MOBILE_ONLY,
}
