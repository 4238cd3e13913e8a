package com.galrotro.android.utilities

import android.content.Context

/**
 * Provides convenience methods to retrieve the app version.
 */
object AppVersionUtil {
    /**
     * Gets the version name of the current application.
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // Prefixes the version name with "v", so version name 2.1.0 gives "v2.1.0".
        return String.format("v%s", packageInfo.versionName)
    }
}
