/*
 * Property delegate that uses the fragment's host activity as its context when extracting its
 * value, and reads that value early from a lifecycle subscription.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.RxFragment
import com.trello.rxlifecycle.android.FragmentEvent

abstract class FragmentPropertyDelegate<T>(
    private val rxFragment: RxFragment,
    extractFun: (Context) -> T
) : PropertyDelegate<T>(
    contextProvider = { rxFragment.requireActivity() },
    extractFun = extractFun
) {

    init {
        // Resolve the value once on the first lifecycle event
        rxFragment.lifecycle()
            .compose(rxFragment.bindUntilEvent(FragmentEvent.CREATE))
            .take(1)
            .subscribe {
                // Read only for its side effect, and requireActivity throws if the fragment has no
                // activity yet.
                value
            }
    }
}
