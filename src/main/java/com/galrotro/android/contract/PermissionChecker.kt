package com.galrotro.android.contract

/**
 * Whether the app holds the runtime permissions its features ask about.
 */
interface PermissionChecker {
    /**
     * Fine and coarse location are distinct Android permissions, so each is checked on its own.
     */
    fun hasFineLocation(): Boolean

    fun hasCoarseLocation(): Boolean

    fun hasContactsReadPermission(): Boolean
}
