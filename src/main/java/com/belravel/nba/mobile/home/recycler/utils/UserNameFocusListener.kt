/*
 * Handles the user name field losing focus. It uses the single field.key instead of the row, seat
 * and section keys. The text is compared with the starting value in the shared oldValue holder. A
 * changed, non-empty name is put into the inflater's newProfileData and reported to the listener.
 * Going back to the old name removes the stored entry. The error view is hidden for any non-empty
 * text. Afterwards touch focus is cleared and the keyboard is hidden.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.jvm.internal.Ref

class UserNameFocusListener(
    private val inputEditText: EditText,
    private val oldValue: Ref.ObjectRef<String>,
    private val error: TextView,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style

) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) { // lost
            val value = inputEditText.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (value == oldValue.element && inflater.newProfileData.remove(field.key) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // Example: old "sam" and typed "sammy" stores "sammy" under field.key. Typing "sam"
            // again later removes it above, and only the error is hidden.
            if (value.isNotEmpty() && value != oldValue.element) {
                inflater.newProfileData[field.key] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (value.isNotEmpty()) {
                error.hide()
            } else {
                // Empty input flags an error only for mandatory fields; the text changes only for
                // a non-empty validation errorMessage.
                if (field.mandatory) {
                    error.show()
                    if (field.validation != null && !field.validation.errorMessage.isNullOrEmpty())
                        error.text = field.validation.errorMessage
                }
            }
            // The flag is cleared on every focus loss, whether the value was stored, removed or
            // left empty.
            inputEditText.isFocusableInTouchMode = false
            inflater.hideKeyboard(inputEditText)
        }
    }

}
