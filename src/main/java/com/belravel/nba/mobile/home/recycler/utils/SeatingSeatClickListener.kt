/*
 * Starts editing the seat field on a tap: the field is made focusable in touch mode, and then
 * focus and the keyboard are given to it.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class SeatingSeatClickListener(
    private val seatEdit: EditText,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style
) : View.OnClickListener {


    override fun onClick(v: View?) {
        seatEdit.isFocusableInTouchMode = true
        // Deferred with post, so the focus and keyboard requests run on a later pass of the UI
        // queue, not during this click.
        seatEdit.post {
            seatEdit.requestFocus()
            seatEdit.requestFocusFromTouch()
            inflater.showKeyboard(seatEdit)
        }
    }

}
