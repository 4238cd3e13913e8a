package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.ApiEnum

/**
 * An entry of an event's "sale_modes"; values the app does not know read as [UNKNOWN].
 */
enum class EventSaleMode(override val apiValue: String) : ApiEnum<EventSaleMode> {
    BEST_AVAILABLE("best_available"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact, case-sensitive match. The first constant with that value wins, and anything else
         * gives UNKNOWN.
         */
        fun fromApiValue(apiValue: String): EventSaleMode =
            values().firstOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}
