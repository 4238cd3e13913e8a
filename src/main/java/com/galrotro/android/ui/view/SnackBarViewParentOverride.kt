package com.galrotro.android.ui.view

import android.view.View

/**
 * Implemented by an activity that wants error snackbars shown in a view of its own choosing
 * instead of its root view; a null [snackBarViewParent] falls back to the root view.
 */
interface SnackBarViewParentOverride {
    /**
     * This is a getter, so an implementation may give a different view, or null, on each read.
     */
    val snackBarViewParent: View?
}
