/*
 * Turns a tap on the second address field into editing: it becomes focusable in touch mode, then a
 * posted runnable requests focus and the inflater's keyboard.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation

internal class Address2FocusClickListener(
    private val address2Edit: EditText,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style,
    private val continuation: Continuation<*>
) :  View.OnClickListener{
    override fun onClick(v: View?) {
        // Address2FocusChangeListener clears this flag and hides the keyboard on focus loss, so
        // each tap must set it again.
        address2Edit.isFocusableInTouchMode = true
        address2Edit.post {
            address2Edit.requestFocus()
            address2Edit.requestFocusFromTouch()
            inflater.showKeyboard(address2Edit)
        }
    }
}
