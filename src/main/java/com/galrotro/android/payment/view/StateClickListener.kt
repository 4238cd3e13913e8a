package com.galrotro.android.payment.view

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

internal class StateClickListener(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val autofillSupported: Boolean,
) : View.OnClickListener {
    /**
     * Clicks open the dropdown only when the field is empty and autofill is not supported;
     * otherwise autofill or the typed value is left alone.
     */
    override fun onClick(v: View?) {
        if (autoCompleteView.text.isNullOrBlank()) {
            // If there is no value and Android Autofill is not
            // supported, then we show the drop down
            if (!autofillSupported) {
                autoCompleteView.showDropDown()
            }
        }
    }
}
