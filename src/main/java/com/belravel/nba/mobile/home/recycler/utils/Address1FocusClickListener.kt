/*
 * Turns a tap on the first address field into editing: the field becomes focusable in touch mode,
 * then focus and the inflater's keyboard are requested together.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation

internal class Address1FocusClickListener(
    private val address1Edit: EditText,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style,
    private val continuation: Continuation<*>
) :  View.OnClickListener{
    override fun onClick(v: View?) {
        address1Edit.isFocusableInTouchMode = true
        // Posting defers focus and keyboard until the queued runnable runs, after the current
        // click has finished.
        address1Edit.post {
            address1Edit.requestFocus()
            address1Edit.requestFocusFromTouch()
            inflater.showKeyboard(address1Edit)
        }
    }
}
