/*
 * Starts editing the row field on a tap: the field becomes focusable in touch mode, then gets
 * focus and the on-screen keyboard.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class SeatingRowClickListener(
    private val rowEdit: EditText,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style
) : View.OnClickListener {


    override fun onClick(v: View?) {
        rowEdit.isFocusableInTouchMode = true
        // Posted, so focus and the keyboard are requested on a later pass of the view's UI queue
        // rather than inside this click callback.
        rowEdit.post {
            rowEdit.requestFocus()
            rowEdit.requestFocusFromTouch()
            inflater.showKeyboard(rowEdit)
        }
    }

}
