package com.galrotro.android.ui

import androidx.fragment.app.Fragment

/**
 * Java-callable face of [com.galrotro.android.ui.utilities.ComponentProviderUtils], whose lookups
 * are inline and reified.
 */
object ComponentProviderUtils {
    /**
     * JvmStatic gives Java a plain static call; the result is Any? and may be null, so Java
     * callers check and cast it.
     */
    @JvmStatic
    fun findParentComponent(fragment: Fragment): Any? =
        com.galrotro.android.ui.utilities.ComponentProviderUtils.findParentComponent<Any>(fragment)
}
