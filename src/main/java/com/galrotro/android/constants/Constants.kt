package com.galrotro.android.constants

/**
 * Fixed values shared across the SDK.
 */
object Constants {

    /**
     * The in-app routes that API actions point at, by their URI authority (galrotro://<authority>/...).
     */
    enum class GalroTroUris(val authority: String) {
        MEMBERSHIP_CARD("membership_card"),
    }
}
