package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import com.belravel.nba.mobile.widget.TextPicker
import kotlin.jvm.internal.Ref

/**
 * Listens for any dropdown focus and opens the dialog, either launches the dialog
 * or notifies the error panel if not data selected
 *
 * @property inputText - generic text view that the selection populates
 * @property oldValue - reference to the old value to see if this has changed, and track any updates
 * @property error - shown if no value has been selected and the field is mandatory
 * @property optionList - list of all available options from the field
 * @property listener - receives the selection made in the dialog
 * @property inflater - reference to the inflater that populates and configures these views
 * @property ssoFormLayout - reference to the entire view that encompasses the SSO form layout
 * @property style - style of the form card
 * @property field - defines the what data the field holds and the user selects
 */

class DropDownFocusListener(private val inputText: TextView,
                                private val oldValue: Ref.ObjectRef<String?>,
                                private val error: TextView,
                                private val optionList:ArrayList<InfoGateFieldData.Option>,
                                private val listener: TextPickerDialogListener,
                                private val inflater: CardSSOFormH16LayoutInflater,
                                private val ssoFormLayout: ViewGroup,
                                private val style: Style,
                                private val field: InfoGateFieldData) :  View.OnFocusChangeListener {

    /**
     * Losing focus validates what is shown; gaining focus opens the picker instead.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus){
            // Compares the displayed option name with oldValue, so the check is against the name,
            // not the option value.
            if ( inputText.text.toString().isNullOrEmpty() ||  inputText.text.toString() == oldValue.element) {
                if (field?.mandatory == true) {
                    show(error)
                    field?.validation?.let {
                        if (!it.errorMessage.isNullOrEmpty())
                            error.text = it.errorMessage
                    }
                }
            }else{
                // Nothing is written to profile data here; that happens only in the selection
                // listener.
                hide(error)
            }
            // Turning touch focus off means a later tap does not leave the field silently focused
            // without reopening the picker.
            inputText.isFocusableInTouchMode = false
        }else{

            // No picker is built when the inflater has no activity, and none is shown for a field
            // with no options.
            inflater.activity?.let { TextPicker(it,optionList,listener) }?.apply {
                if (optionList.isNotEmpty())
                    showTextPicker()
            }
        }
    }
}
