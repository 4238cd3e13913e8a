package com.galrotro.android.contract

/**
 * Answers whether the app holds the runtime permissions its features ask for.
 */
interface PermissionChecker {

    fun hasFineLocation(): Boolean

    fun hasCoarseLocation(): Boolean

    fun hasContactsReadPermission(): Boolean
}
