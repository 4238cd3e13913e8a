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
import kotlin.text.Regex

/**
 * Listens for any phone number edit text focus updates, populates the error panel if the user has not
 * input a valid phone number, otherwise updates the data
 *
 * @property inputEditText - edit text the user types the phone number into
 * @property oldValue - reference to the old value to see if this has changed, and track any updates
 * @property regex - regular expression to validate the phone number
 * @property error - shown if no valid value has been entered and the field is mandatory
 * @property inflater - reference to the inflater that populates and configures these views
 * @property ssoFormLayout - reference to the entire view that encompasses the SSO form layout
 * @property field - defines the what data the field holds and the user selects
* @property style - style of the form card
 */
class PhoneFocusListener(private val inputEditText: EditText,
                                private val oldValue: Ref.ObjectRef<String?>,
                                private val regex: Ref.ObjectRef<String?>,
                         private val error: TextView,
                         private val inflater: CardSSOFormH16LayoutInflater,
                         private val ssoFormLayout: ViewGroup,
                         private val field: InfoGateFieldData,
                         private val style: Style) :  View.OnFocusChangeListener {
    /**
     * Validation runs only when focus leaves the field; gaining focus does nothing here.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus){
            val value: String = inputEditText.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (value == oldValue.element && inflater.newProfileData.remove(field.key) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }
            // Without a regex any changed value is accepted, with one the value has to match it
            if(!value.isNullOrEmpty() && value != oldValue.element && regex.element.isNullOrEmpty()){
                inflater.newProfileData[field?.key!!] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                hide(error)
            }else if(!value.isNullOrEmpty() && !regex.element.isNullOrEmpty() && Regex(regex.element!!).matches(value)){
                inflater.newProfileData[field?.key!!] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                hide(error)
            }else if(!value.isNullOrEmpty() && regex.element.isNullOrEmpty()){
                // an unchanged value without a regex
                hide(error)
            }else{
                // Covers empty input and a value that fails the regex.
                if(field?.mandatory == true){
                    show(error)
                    field?.validation?.let {
                        if (!it.errorMessage.isNullOrEmpty())
                            error.text = it.errorMessage
                    }
                }
            }
            // Focus is switched off after every exit, so the click listener has to turn it back on
            // before the next edit.
            inputEditText.isFocusableInTouchMode = false
            inflater.hideKeyboard(inputEditText)
        }
    }
}
