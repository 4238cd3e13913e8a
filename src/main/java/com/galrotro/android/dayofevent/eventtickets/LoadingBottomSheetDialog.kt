/*
 * A rounded bottom sheet whose only content is an inflated loading layout; it holds no state of
 * its own.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog

internal class LoadingBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_loading_bottom_sheet_view, null)
        setContentView(view)
    }
}
