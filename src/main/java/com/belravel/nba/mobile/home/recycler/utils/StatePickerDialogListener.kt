/*
 * Handles a state chosen in the picker. It shows the choice, finds its abbreviation by matching
 * display names in the state map, and saves the name into the inflater's profile data. It then
 * notifies the inflater's listener, but only when an abbreviation is found and either no states
 * are restricted or that abbreviation is allowed. Otherwise a mandatory field shows its error,
 * using the validation message when one is set.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener

class StatePickerDialogListener(private val inflater: CardSSOFormH16LayoutInflater, private val state: TextView, private val stateMap: Map<String, String>, private val oldState: String?, private val allowedStates: List<String>, private val field: InfoGateFieldData, private val error: TextView) : TextPickerDialogListener {
    override fun onSelection(value: String) {
        state.text = value
        // Abbreviation whose display name matches the selection, empty if none
        var stateAbbr = ""
        for (key in stateMap.keys) {
            if (stateMap[key].equals(value)) {
                stateAbbr = key
                break
            }
        }
        if (value.isNotEmpty()) {
            // An empty allowed list means every known state is accepted.
            if (stateAbbr.isNotEmpty() && allowedStates.isEmpty()) {
                inflater.newProfileData[field.keys.state] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
                return
            }
        }
        // Reached when no abbreviation matched or the allowed list is non-empty; e.g. a name that
        // maps to "TX" is saved only if "TX" is in the allowed list.
        if (value.isNotEmpty() && stateAbbr.isNotEmpty() && allowedStates.isNotEmpty() && allowedStates.contains(stateAbbr)) {
            inflater.newProfileData[field.keys.state] = value
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            error.hide()
            return
        }
        // The rejected name stays displayed, and a non-mandatory field leaves the error as it was.
        if (field.mandatory) {
            error.show()
            if (field.validation != null) {
                val errorMessage = field.validation.errorMessage
                if (!errorMessage.isNullOrEmpty()) {
                    error.text = field.validation.errorMessage
                }
            }
        }
    }

    override fun onCancellation(value: String) {
    }
}
