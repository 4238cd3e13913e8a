/*
 * Lets a fragment choose which view anchors its error snackbars.
 */
package com.galrotro.android.ui.fragments

import android.view.View

interface ErrorParentViewProvider {
    val errorParentView: View?
}
