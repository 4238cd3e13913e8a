/*
 * Answers the PermissionChecker queries for fine location, coarse location and reading contacts by
 * asking ContextCompat whether the stored context holds each permission.
 */
package com.galrotro.android.utilities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galrotro.android.contract.PermissionChecker

/**
 * [PermissionChecker] that asks the system whether the app holds each runtime permission.
 */
class AndroidPermissionChecker(private val context: Context) : PermissionChecker {

    override fun hasFineLocation(): Boolean = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun hasCoarseLocation(): Boolean = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun hasContactsReadPermission(): Boolean = isGranted(Manifest.permission.READ_CONTACTS)

    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
     */
    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
