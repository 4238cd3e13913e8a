/*
 * Declares one callback that takes a request code, a result code and an optional Intent, and
 * returns a Boolean.
 */
package com.galrotro.android.ui.listener

import android.content.Intent

interface OnParentActivityResultFragment {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
