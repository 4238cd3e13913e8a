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
 * Saves the section under field.keys.section when the field loses focus.
 */
class SeatingSectionFocusListener(
    private val sectionEdit: EditText,
    private val oldSection: Ref.ObjectRef<String>,
    private val error: TextView,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val ssoFormLayout: ViewGroup,
    private val field: InfoGateFieldData,
    private val style: Style

) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) { // lost
            val value = sectionEdit.text.toString()
            // Going back to the starting value drops an earlier edit, so it is not left to be saved.
            if (value == oldSection.element && inflater.newProfileData.remove(field.keys.section) != null) {
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }

            // Only a non-empty value that differs from oldSection is saved, so clearing the field
            // keeps the stored section and a retyped same value triggers no onProfileUpdated call.
            if (value.isNotEmpty() && value != oldSection.element) {
                inflater.newProfileData[field.keys.section] = value
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
                error.hide()
            } else if (value.isNotEmpty()) {
                error.hide()
            } else {
                // Empty input shows the error only for mandatory fields; the text
                // stays as before unless validation has a non-empty errorMessage.
                if (field.mandatory) {
                    error.show()
                    if (field.validation != null && !field.validation.errorMessage.isNullOrEmpty())
                        error.text = field.validation.errorMessage
                }
            }
            // Turning touch focus off again means the field only regains focus through
            // SeatingSectionClickListener.
            sectionEdit.isFocusableInTouchMode = false
            inflater.hideKeyboard(sectionEdit)
        }
    }

}
