/*
 * Looks up the text of an Android string resource id through one method.
 */
package com.galrotro.android.contract

import androidx.annotation.StringRes

interface StringProvider {

    fun resolveString(@StringRes stringId: Int): String
}
