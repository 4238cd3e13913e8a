/*
 * Handles the seat field losing focus. The text is checked against the starting value in the
 * shared oldSeat holder. A changed, non-empty value is stored under the seat key in the inflater's
 * newProfileData, and the listener is told. A return to the starting value removes any stored
 * edit. An empty value only affects the error view. Afterwards the field stops being focusable in
 * touch mode and the keyboard is hidden.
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

class SeatingSeatFocusListener(
    private val seatEdit: EditText,
    private val oldSeat: Ref.ObjectRef<String>,
    private val error: TextView,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style

) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) { // lost
            val value = seatEdit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (value == oldSeat.element && inflater.newProfileData.remove(field.keys.seat) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // Example: old "A3" and typed "A5" stores "A5" and hides the error. Typed "A3" only
            // hides the error, because any stored edit was already removed above.
            if (value.isNotEmpty() && value != oldSeat.element) {
                inflater.newProfileData[field.keys.seat] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (value.isNotEmpty()) {
                error.hide()
            } else {
                // Empty input shows the error only when mandatory; validation's
                // errorMessage replaces the text only if non-empty.
                if (field.mandatory) {
                    error.show()
                    if (field.validation != null && !field.validation.errorMessage.isNullOrEmpty())
                        error.text = field.validation.errorMessage
                }
            }
            // This reverses what SeatingSeatClickListener set, so the next edit again starts from
            // a tap on that listener's view.
            seatEdit.isFocusableInTouchMode = false
            inflater.hideKeyboard(seatEdit)
        }
    }

}
