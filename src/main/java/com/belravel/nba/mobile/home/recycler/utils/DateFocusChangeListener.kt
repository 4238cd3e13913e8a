/*
 * Checks a date field when it loses focus. Any text hides the error view, and empty text on a
 * mandatory field shows it, with the validation message if one is set. The field is never written
 * to the profile map here; DateSetListener does that when a date is picked.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class DateFocusChangeListener(
        private val inputText: TextView,
        private val error: TextView,
        private val inflater: CardSSOFormH16LayoutInflater,
        private val ssoFormLayout: ViewGroup,
        private val field: InfoGateFieldData,
        private val style: Style) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (inputText.text.toString().isNotEmpty()) {
                error.hide()
            } else if (field.mandatory) {
                error.show()
                // Without a non-empty validation message, the error view keeps whatever text it
                // already had.
                if (!field.validation?.errorMessage.isNullOrEmpty()) {
                    error.text = field.validation?.errorMessage
                }
            }
            // After blur, a tap no longer gives the field focus in touch mode.
            inputText.isFocusableInTouchMode = false
        }
    }
}
