package com.galrotro.android.dayofevent.api.model.core

/**
 * [SerializedName]'s are typically inlined. However, if there's ever some validation logic for
 * values that isn't available via GSON, you may need to duplicate this string elsewhere to perform
 * the necessary validation.
 *
 * This utility is aimed to prevent "string copy-itis" when no abstractly-enumerated solution exists
 * to select between a set of strings. This IS a code smell if there's an enum that would
 * solve.
 */
internal object EventTicketDisplayInfoLayoutSerializedNames {
    /**
     * Must match the SerializedName values on EventTicketDisplayInfoLayout; these strings are the
     * wire values, so renaming one changes what is parsed.
     */
    const val PERFORMER_IMAGE = "performer_image"
    const val LAYERED_IMAGE = "layered_image"
    const val TWO_LOGO = "two_logo"
    const val NO_IMAGE = "no_image"
    const val UNKNOWN = "unknown"
}
