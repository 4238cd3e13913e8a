/*
 * Saves an edited street address into the inflater's shared profile map when the field loses
 * focus, then tells the inflater's listener. The starting value is read through a Ref.ObjectRef,
 * so each check uses whatever the holder contains at that moment. After each blur, the field stops
 * taking focus in touch mode and the keyboard is hidden, so touch focus has to be turned back on
 * before the field can be typed into again.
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
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class Address1FocusChangeListener(
        private val address1Edit: EditText,
        private val oldAddress1: Ref.ObjectRef<String>,
        private val error: TextView,
        private val inflater: CardSSOFormH16LayoutInflater,
        private val ssoFormLayout: ViewGroup,
        private val field: InfoGateFieldData,
        private val style: Style,
        private val continuation: Continuation<*>) : View.OnFocusChangeListener {

    /**
     * All work happens on focus loss; gaining focus does nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val newValue = address1Edit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (newValue == oldAddress1.element && inflater.getNewProfileData().remove(field.keys.street1) != null) {
                // The listener is told only when a stored edit was actually removed.
                inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
            }
            // Empty or unchanged text is not saved; unchanged text hides the error, empty text on
            // a mandatory field shows it instead.
            if (newValue.isNotEmpty() && newValue != oldAddress1.element) {
                // This overwrites any earlier entry under street1, so the map keeps only the
                // latest differing value.
                inflater.getNewProfileData()[field.keys.street1] = newValue
                inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
                error.hide()
            } else if (newValue.isNotEmpty()) {
                error.hide()
            } else if (field.mandatory) {
                error.show()
                // The error text is replaced only when validation gives a non-empty message;
                // otherwise the view keeps its current text.
                if (!field.validation?.errorMessage.isNullOrEmpty()) {
                    error.text = field.validation?.errorMessage
                }
            }
            address1Edit.isFocusableInTouchMode = false
            inflater.hideKeyboard(address1Edit)
        }
    }
}
