@file:JvmName("CustomTabsControllerUtilsKt")

package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.net.Uri
import com.galrotro.android.utilities.content.withQueryParametersFromIntent

/**
 *
 * Will resolve the current activity's intent query params (which could be something like UTM params) and add them to the
 * url before safeOpen is invoked.
 *
 * [onError] is passed through to safeOpen.
 */
public fun CustomTabsController.safeOpenWithOriginalDeeplinkQueryParams(
  activity: Activity,
  uri: Uri,
  onError: () -> Unit = {},
) {
  // Only the query parameters are taken from the activity's intent data; its scheme, host and path
  // are ignored, and a null intent data leaves uri unchanged.
  safeOpen(activity, uri.withQueryParametersFromIntent(activity), onError)
}
