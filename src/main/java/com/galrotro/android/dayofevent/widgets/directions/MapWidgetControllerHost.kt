/*
 * Lets a map widget controller reach its host's context (possibly null), lifecycle owner and
 * permission requests.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface MapWidgetControllerHost {
    val maybeContext: Context?
    val owner: LifecycleOwner

    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
