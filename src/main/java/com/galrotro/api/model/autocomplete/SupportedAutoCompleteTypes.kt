/*
 * Maps each supported autocomplete type to its raw string.
 */
package com.galrotro.api.model.autocomplete

import kotlin.jvm.JvmStatic

enum class SupportedAutoCompleteTypes(
    val raw: String
) {
    EVENT("event"),
    PERFORMER("performer"),
    PERFORMER_PASS("performer_pass"),
    VENUE("venue"),
    VENUE_PASS("venue_pass");

    public companion object {
        /**
         * Builds a fresh list on every access, in declaration order, starting with "event".
         */
        @JvmStatic
        public val rawValues: List<String>
            get() = values().map { it.raw }
    }

}
