/*
 * A callback that ignores its Int and nullable String arguments.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreMarketplaceUpdateResult : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        // no-op
    }
}
