package com.belravel.nba.mobile.home.recycler.utils

import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import kotlin.jvm.internal.Ref

/**
 * Listens for any dropdown selection, ensures the correct value is set to the UI and updates the data
 *
 * @property inputText - generic text view that the selection populates
 * @property oldValue - reference to the old value to see if this has changed, and track any updates
 * @property error - shown if no value has been selected and the field is mandatory
 * @property inflater - reference to the inflater that populates and configures these views
 * @property ssoFormLayout - reference to the entire view that encompasses the SSO form layout
 * @property style - style of the form card
 * @property field - defines the what data the field holds and the user selects
 */

class DropDownSelectionListener(private val inputText:TextView,
                                private val oldValue: Ref.ObjectRef<String?>,
                                private val error: TextView,
                                private val inflater: CardSSOFormH16LayoutInflater,
                                private val ssoFormLayout: ViewGroup,
                                private val style: Style,
                                private val field: InfoGateFieldData) : TextPickerDialogListener {

    /**
     * Runs when the user picks an entry in the text picker. The shown text is always replaced, but
     * profile data changes only when the picked name maps to an option value that differs from the
     * old one.
     */
    override fun onSelection(value: String) {
        inputText.text = value
        // Value of the option whose name was selected, empty if there is none
        val optionValue: String = field?.options?.firstOrNull { it.name == value }
            ?.let { option ->

                option.value
            } ?: ""

        // If nothing usable was selected or the value did not change - lets show the relevant error
        if (value.isNullOrEmpty() || optionValue.isNullOrEmpty() || optionValue == oldValue.element) {
            // Optional fields never show the error, so an empty or unchanged pick on them is
            // silently ignored.
            if (field?.mandatory == true) {
                show(error)
                field?.validation?.let {
                    // The error view keeps its existing text when the field's validation gives no
                    // message.
                    if (!it.errorMessage.isNullOrEmpty())
                        error.text = it.errorMessage
                }
            }
        } else {
            //  User made an update, update the profile data and hide the error label
            inflater.newProfileData[field?.key!!] = optionValue
            // The whole profile map is passed, not just this field, so earlier edits from other
            // fields go along with it.
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            // Hidden only after a real change is recorded.
            hide(error)
        }
    }

    /**
     * no actions as no selection has occured
     */
    override fun onCancellation(value: String) {
    }
}
