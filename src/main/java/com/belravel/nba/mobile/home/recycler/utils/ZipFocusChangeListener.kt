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

/**
 * Focus-loss handler for the zip field; writes the value into the shared profile map only when it
 * is non-empty and differs from oldZip.
 */
class ZipFocusChangeListener(
        private val zipEdit: EditText,
        private val oldZip: Ref.ObjectRef<String>,
        private val error: TextView,
        private val inflater: CardSSOFormH16LayoutInflater,
        private val ssoFormLayout: ViewGroup,
        private val field: InfoGateFieldData,
        private val style: Style,
        private val continuation: Continuation<*>) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val newValue = zipEdit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (newValue == oldZip.element && inflater.getNewProfileData().remove(field.keys.zip) != null) {
                inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
            }
            // An unchanged or empty value is not written; an unchanged one hides the error, an
            // empty one shows it if the field is mandatory, otherwise nothing changes.
            if (newValue.isNotEmpty() && newValue != oldZip.element) {
                inflater.getNewProfileData()[field.keys.zip] = newValue
                inflater.listener?.onProfileUpdated(inflater.getNewProfileData())
                error.hide()
            } else if (newValue.isNotEmpty()) {
                error.hide()
            } else if (field.mandatory) {
                error.show()
                if (!field.validation?.errorMessage.isNullOrEmpty()) {
                    error.text = field.validation?.errorMessage
                }
            }
            // Focus is turned off again so a later tap goes through the click listener, which
            // re-enables it.
            zipEdit.isFocusableInTouchMode = false
            inflater.hideKeyboard(zipEdit)
        }
    }
}
