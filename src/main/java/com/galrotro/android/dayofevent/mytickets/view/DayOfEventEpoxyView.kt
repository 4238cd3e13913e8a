/*
 * Contract for a view that holds a mutable Content value and has an onChanged hook.
 */
package com.galrotro.android.dayofevent.mytickets.view

interface DayOfEventEpoxyView<Content> {

    var data: Content

    fun onChanged()
}
