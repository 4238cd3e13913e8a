package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import com.belravel.nba.mobile.widget.TextPicker

internal class StatePickerFocusChangeListener(private val inflater: CardSSOFormH16LayoutInflater, private val state: TextView, private val oldState: String?, private val error: TextView, private val field: InfoGateFieldData, private val stateMap: Map<String, String>, private val pickListener: TextPickerDialogListener) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // On losing focus the chosen name is validated; on gaining focus a picker of state names
        // is opened.
        if (!hasFocus) {
            val stateName = state.text.toString()
            // The shown name is valid when it is the one the picker listener stored, or the saved
            // state when none was stored; a mandatory field shows its error for an empty name or
            // one the picker listener did not store (one outside the allowed states).
            if (stateName.isNotEmpty() && stateName == (inflater.newProfileData[field.keys.state] ?: oldState)) {
                error.hide()
            } else if (field.mandatory) {
                error.show()
                if (field.validation != null) {
                    val errorMessage = field.validation.errorMessage
                    if (!errorMessage.isNullOrEmpty()) {
                        // The error text is only replaced when a non-empty validation message
                        // exists; otherwise the view keeps its current text.
                        error.text = field.validation.errorMessage
                    }
                }
            }
            // Dropping touch focusability makes the next tap refocus the field, which reopens the
            // picker.
            state.isFocusableInTouchMode = false
        } else {
            val inflaterActivity = inflater.activity
            if (inflaterActivity != null) {
                val textPicker = TextPicker(inflaterActivity, ArrayList(stateMap.values), pickListener)
                // The picker is shown only when the map has at least one state.
                if (ArrayList(stateMap.values).isNotEmpty()) {
                    textPicker.showTextPicker()
                }
            }
        }
    }
}
