package com.belravel.nba.mobile.home.recycler.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class Address2FocusChangeListener(
    private val address2Edit: EditText,
    private val oldAddress2: Ref.ObjectRef<String?>,
    private val error: TextView,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style,
    private val continuation: Continuation<*>
) :  View.OnFocusChangeListener{
    /**
     * On losing focus, saves a changed, non-empty second address line to the profile, or shows the
     * error when it is empty and the field is mandatory.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {

            val address2InField = address2Edit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (address2InField == oldAddress2.element && inflater.newProfileData.remove(field.keys.street2) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // An unchanged value or an empty one is not saved; an unchanged one hides the error,
            // an empty one falls through to the mandatory check below.
            if (address2InField.isNotEmpty() && address2InField != oldAddress2.element) {
                inflater.newProfileData[field.keys.street2] = address2InField
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (address2InField.isNotEmpty()) {
                error.hide()
            } else {
                if (field.mandatory) {
                    error.show()
                    field.validation?.let { validation ->
                        if (!validation.errorMessage.isNullOrEmpty()) {
                            // The error's existing text is kept when validation has no message.
                            error.text = validation.errorMessage
                        }
                    }
                }
            }
            // Focusable-in-touch-mode is dropped so the next tap goes to the click listener, which
            // re-enables it.
            address2Edit.isFocusableInTouchMode = false
            inflater.hideKeyboard(address2Edit)
        }
    }
}
