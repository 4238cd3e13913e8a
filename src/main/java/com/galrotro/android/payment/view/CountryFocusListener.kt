/*
 * Opens the autocomplete view's dropdown when it gains focus, unless its popup is already showing;
 * losing focus does nothing.
 */
package com.galrotro.android.payment.view

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Should be added to the [autoCompleteView]
 */
internal class CountryFocusListener(
    private val autoCompleteView: GalroTroAutoCompleteTextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && !autoCompleteView.isPopupShowing) {
            autoCompleteView.showDropDown()
        }
    }
}
