package com.galrotro.android.payment.view

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Should be added to the [autoCompleteView]
 */
internal class StateFocusListener(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val autofillSupported: Boolean,
    private val userInputApplier: UserInputApplier
) : View.OnFocusChangeListener {
    /**
     * Gaining focus on an empty field opens the dropdown only without autofill, so the autofill
     * prompt is not covered.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (autoCompleteView.text.isNullOrBlank()) {
                // If there is no value and Android Autofill is not
                // supported, then we show the drop down
                if (!autoCompleteView.isPopupShowing && !autofillSupported) {
                    autoCompleteView.showDropDown()
                }
            }
        }

        // Losing focus always applies the typed text, including after a dropdown pick.
        if (!hasFocus) {
            // Apply the user provided data
            userInputApplier.applyUserInput()
        }
    }
}
