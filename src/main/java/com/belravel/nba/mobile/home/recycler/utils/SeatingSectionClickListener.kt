/*
 * Makes the section field editable when it is tapped. It becomes focusable in touch mode, and
 * afterwards it takes focus and the keyboard is shown through the inflater.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class SeatingSectionClickListener(
    private val sectionEdit: EditText,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style
) : View.OnClickListener {


    override fun onClick(v: View?) {
        sectionEdit.isFocusableInTouchMode = true
        // Posting moves the focus and keyboard requests to a later run of the view's UI queue
        // instead of doing them inside this click handler.
        sectionEdit.post {
            sectionEdit.requestFocus()
            sectionEdit.requestFocusFromTouch()
            inflater.showKeyboard(sectionEdit)
        }
    }

}
