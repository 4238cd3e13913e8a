/*
 * Handles the row field losing focus. It compares the typed text with the starting value in the
 * shared oldRow holder, then adds or drops the row entry in the inflater's newProfileData map and
 * notifies the inflater's listener when that map changes. It also shows or hides the error view
 * and clears the touch-focus flag that SeatingRowClickListener sets.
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

class SeatingRowFocusListener(
    private val rowEdit: EditText,
    private val oldRow: Ref.ObjectRef<String>,
    private val error: TextView,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style

) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) { // lost
            val value = rowEdit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (value == oldRow.element && inflater.newProfileData.remove(field.keys.row) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // Example: with old "12", typing "14" stores "14" under the row key. Returning to "12"
            // later removes that entry above and then falls into the else-if branch.
            if (value.isNotEmpty() && value != oldRow.element) {
                inflater.newProfileData[field.keys.row] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (value.isNotEmpty()) {
                error.hide()
            } else {
                // Empty input shows the error only when mandatory; the message is
                // replaced only by a non-empty validation errorMessage.
                if (field.mandatory) {
                    error.show()
                    if (field.validation != null && !field.validation.errorMessage.isNullOrEmpty())
                        error.text = field.validation.errorMessage
                }
            }
            // This undoes the flag set by SeatingRowClickListener, so the field is focusable in
            // touch mode only while it is being edited.
            rowEdit.isFocusableInTouchMode = false
            inflater.hideKeyboard(rowEdit)
        }
    }

}
