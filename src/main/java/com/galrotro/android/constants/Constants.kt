package com.galrotro.android.constants

object Constants {

    /**
     * In-app route URIs, told apart by their authority (`galrotro://persistent_cards/42` names
     * membership card 42).
     */
    enum class GalroTroUris(val authority: String) {
        MEMBERSHIP_CARD("persistent_cards"),
    }
}
