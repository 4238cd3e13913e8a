package com.galrotro.android.utilities.chrome

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.AnimRes
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.R

public object ChromeUtils {

    /**
     * Holds the package chosen by getPackageNameToUse. Only a non-null choice short-circuits later
     * calls, so a failed search is repeated on every call.
     */
    private var customTabsPackageName: String? = null

    private const val PACKAGE_BETA = "com.chrome.beta"
    private const val PACKAGE_DEV = "com.chrome.dev"
    private const val PACKAGE_LOCAL = "com.google.android.apps.chrome"
    private const val PACKAGE_STABLE = "com.android.chrome"

    @JvmStatic
    public fun launchCustomTabsIntent(
        context: Context,
        uri: Uri,
        customTabsSession: CustomTabsSession?,
        @AnimRes enterAnimation: Int? = null,
        @AnimRes exitAnimation: Int? = null,
        onError: (Throwable) -> Unit = {},
    ): Boolean {
        val customTabsIntent = buildCustomTabsIntent(
            context = context,
            customTabsSession = customTabsSession,
            enterAnimation = enterAnimation,
            exitAnimation = exitAnimation,
        )

        // Only ActivityNotFoundException is caught and passed to onError. True means launchUrl
        // returned without it.
        return try {
            customTabsIntent.launchUrl(context, uri)
            true
        } catch (e: ActivityNotFoundException) {
            onError(e)
            false
        }
    }

    /**
     * Bind the customTabsServiceConnection to the customTabsService
     */
    @JvmStatic
    public fun bindCustomTabsService(
        context: Context,
        customTabsServiceConnection: CustomTabsServiceConnection,
    ): Boolean {
        val packageName = getPackageNameToUse(context)

        // A null or empty name means no Custom Tabs provider, so nothing is bound. This check also
        // covers the !! below.
        if (TextUtils.isEmpty(packageName)) return false

        return CustomTabsClient.bindCustomTabsService(
            context,
            packageName!!,
            customTabsServiceConnection,
        )
    }

    /**
     * Goal: Find which package is the most suitable to handle our Custom Tabs Intents. This package is either
     * the only browser with CustomTabs support, the default browser if it has CustomTabs support, or a Chrome
     * release channel that supports CustomTabs.
     *
     * @return the name of the package that has been chosen, or null if none was found.
     */
    @JvmStatic
    public fun getPackageNameToUse(context: Context): String? {
        // Did we decide previously?
        if (customTabsPackageName != null) {
            return customTabsPackageName
        }

        // Which Browsers can resolve our intent?
        val packageManager = context.packageManager
        // A plain http VIEW intent serves only as a probe for browsers. The URL is never opened.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerInfo =
            packageManager.resolveActivity(browserIntent, 0)
        var defaultBrowserPackage: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultBrowserPackage = defaultViewHandlerInfo.activityInfo.packageName
        }
        // Below API 23 the list stays empty, so no provider is found and null is returned.
        val resolvedActivityList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // MATCH_ALL lists every handler, not only the default ones.
            packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
        } else {
            listOf()
        }

        // Which Browsers support CustomTabs?
        val packagesSupportingCustomTabs = ArrayList<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)

            // A browser qualifies only if it also exposes the Custom Tabs connection service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle
        // both VIEW intents and service calls.
        if (packagesSupportingCustomTabs.isEmpty()) {
            // Leaves the cache null, so the next call searches again.
            customTabsPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            // A single provider is used even when it is not the default browser.
            customTabsPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultBrowserPackage) &&
            !hasSpecializedHandlerIntents(context, browserIntent) &&
            packagesSupportingCustomTabs.contains(defaultBrowserPackage)
        ) {
            // If default browser supports CustomTabs use it
            customTabsPackageName = defaultBrowserPackage
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_STABLE)) {
            // Otherwise prefer stable
            customTabsPackageName = PACKAGE_STABLE
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_BETA)) {
            // Then beta
            customTabsPackageName = PACKAGE_BETA
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_DEV)) {
            // Then dev
            customTabsPackageName = PACKAGE_DEV
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_LOCAL)) {
            // Then local
            customTabsPackageName = PACKAGE_LOCAL
        }
        // With several providers where neither the default browser nor any listed Chrome channel
        // qualifies, this is null.
        return customTabsPackageName
    }

    /**
     * Used to check whether there is a specialized handler for a given intent.
     *
     * @param intent The intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        // A handler counts as specialized only if its filter names both a data authority and a
        // data path and it has activityInfo. Handlers matching on scheme alone are skipped.
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER,
            )
            if (handlers == null || handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            // ignore
        }

        // Also reached when the package manager throws a RuntimeException, which is treated as no
        // specialized handler.
        return false
    }

    /**
     * Build a custom tabs intent.
     */
    private fun buildCustomTabsIntent(
        context: Context,
        customTabsSession: CustomTabsSession?,
        @AnimRes enterAnimation: Int? = null,
        @AnimRes exitAnimation: Int? = null,
    ): CustomTabsIntent {
        // A null session still gives a launchable intent, just not tied to a connected service. By
        // default the tab slides in from the bottom and out to the bottom. The calling screen uses
        // sg_nothing, so it stays in place.
        val builder = CustomTabsIntent.Builder(customTabsSession)
            .setShowTitle(true)
            .enableUrlBarHiding()
            .addDefaultShareMenuItem()

            // Add custom colors for top and bottom toolbar
            .setToolbarColor(ContextCompat.getColor(context, R.color.sg_brand_main_primary))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.sg_brand_green_primary))

            // Custom animations
            .setStartAnimations(
                context,
                enterAnimation ?: R.anim.sg_animation_appears_from_bottom,
                R.anim.sg_nothing,
            )
            .setExitAnimations(
                context,
                R.anim.sg_nothing,
                exitAnimation ?: R.anim.sg_animation_disappears_to_bottom,
            )

        val customTabsIntent = builder.build()

        // EXTRA_REFERRER exists from API 17 on; older versions get no referrer extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Identify this app as the referrer
            customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, buildReferrerUri(context))
        }

        return customTabsIntent
    }

    /**
     * Build referrer uri
     *
     * @return uri
     */
    private fun buildReferrerUri(context: Context): Uri {
        return Uri.Builder()
            .scheme("android-app")
            .authority(context.packageName)
            .build()
    }
}
