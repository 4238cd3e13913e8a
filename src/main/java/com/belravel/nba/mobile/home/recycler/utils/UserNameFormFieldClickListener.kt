/*
 * On click, makes the field focusable by touch, then requests focus and asks the inflater to show
 * the keyboard for it.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

internal class UserNameFormFieldClickListener(private val inputEditText: EditText, private val inflater: CardSSOFormH16LayoutInflater, private val ssoFormLayout: ViewGroup, private val field: InfoGateFieldData, private val style: Style) : View.OnClickListener {
    override fun onClick(view: View?) {
        inputEditText.isFocusableInTouchMode = true
        // Posting runs these steps later on the view's message queue, after the current click has
        // been handled.
        inputEditText.post {
            inputEditText.requestFocus()
            inputEditText.requestFocusFromTouch()
            inflater.showKeyboard(inputEditText)
        }
    }
}
