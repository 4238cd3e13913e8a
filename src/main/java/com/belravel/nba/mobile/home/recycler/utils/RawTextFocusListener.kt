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

/**
 * Listens for edit text raw text field focus updates, populates the error panel if the field is left
 * empty, otherwise updates the profile data with a new value
 *
 * @property inputEditText - edit text the user types the value into
 * @property oldValue - reference to the old value to see if this has changed, and track any updates
 * @property error - shown if no value has been entered and the field is mandatory
 * @property inflater - reference to the inflater that populates and configures these views
 * @property ssoFormLayout - reference to the entire view that encompasses the SSO form layout
 * @property field - defines the what data the field holds and the user selects
* @property style - style of the form card
 */
class RawTextFocusListener(private val inputEditText: EditText,
                           private val oldValue: Ref.ObjectRef<String?>,
                           private val error: TextView,
                           private val inflater: CardSSOFormH16LayoutInflater,
                           private val ssoFormLayout: ViewGroup,
                           private val field: InfoGateFieldData,
                           private val style: Style) : View.OnFocusChangeListener {
    /**
     * A value is saved only when it is non-empty and differs from oldValue; there is no format
     * check.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus){
            val value: String = inputEditText.text.toString()
            // oldValue is the value the field started with. Going back to it drops an earlier edit,
            // so the edited value is not left to be saved.
            if (value == oldValue.element && inflater.newProfileData.remove(field.key) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }
            if(!value.isNullOrEmpty() && value != oldValue.element){
                inflater.newProfileData[field?.key!!] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                hide(error)
            }
            else if(!value.isNullOrEmpty()){
                hide(error)
            }
            else{
                // On an optional field, an empty value leaves the error in its current state.
                if(field?.mandatory == true){
                    show(error)
                    field?.validation?.let {
                        if (!it.errorMessage.isNullOrEmpty())
                            error.text = it.errorMessage
                    }
                }
            }
            // Turning touch focus off means only the click listener can bring the field back into
            // editing.
            inputEditText.isFocusableInTouchMode = false
            inflater.hideKeyboard(inputEditText)
        }
    }
}
