package com.galrotro.android.payment.view

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Shows an invalid error when the filtered dropdown has no items
 */
internal class StateTextWatcher(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val billingAddressView: BillingAddressView,
    private val hint: String?,
    private val fieldViewModel: BillingAddressView.Companion.BillingFieldViewModel,
    private val container: TextInputLayout
) : NoopTextWatcher() {
    /**
     * An empty filtered adapter means the typed text matches no state, so the error shows while
     * typing. A missing adapter clears the error.
     */
    override fun afterTextChanged(s: Editable?) {
        val adapter = autoCompleteView.adapter
        if (adapter != null) {
            // If there are non matching items, then the filtered inlined dropdown will have no items
            // Show an error that item is not valid
            if (adapter.count == 0) {
                container.error = billingAddressView.invalidError
            } else {
                container.error = null
            }
        } else {
            container.error = null
        }
    }
}
