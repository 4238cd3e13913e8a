/*
 * Contract for opening a URI in a Custom Tab with a fallback, tying the service connection to a
 * lifecycle owner and pre-warming it.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LifecycleOwner

public interface CustomTabsController {

    public fun safeOpen(
        activity: Activity,
        uri: Uri,
        onError: () -> Unit = {},
    )

    public fun bind(lifecycleOwner: LifecycleOwner)

    public fun unbind(lifecycleOwner: LifecycleOwner)

    public fun warmUp()

    public fun warmUp(uri: Uri)
}
