package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.generic.content.GenericContentContext

/**
 * Receives the content context of the list whose bottom sheet was dismissed.
 */
interface GenericContentAnalytics {
    fun onGenericListBottomSheetDismiss(contentContext: GenericContentContext)
}
