package com.galrotro.android.payment.view

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Applies the user provided input on the state text view
 */
internal class UserInputApplier(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val stateFieldAdapter: StateFieldAdapter,
    private val billingAddressView: BillingAddressView,
    private val hint: String?,
    private val fieldViewModel: BillingAddressView.Companion.BillingFieldViewModel,
    private val container: TextInputLayout
) {

    /**
     * Blank input is left as is, with no match attempt and no error change.
     */
    fun applyUserInput() {
        if (autoCompleteView.text.isBlank()) {
            return
        }

        val value = autoCompleteView.text.trim().toString()
        val options = stateFieldAdapter.filteredOptions
        // Search for the first item that matches:
        // * Label starting with given value
        // * Exact label, short label or value
        // Note: the label prefix is only matched for the first item in the list
        val item = options.withIndex().firstOrNull { (index, innerOption) ->
            options.size == 1 ||
                (index == 0 && innerOption.label.startsWith(value, ignoreCase = true)) ||
                innerOption.label.equals(value, ignoreCase = true) ||
                innerOption.shortLabel.equals(value, ignoreCase = true) ||
                innerOption.value.equals(value, ignoreCase = true)
        }?.value

        // No match leaves the typed text in place and shows the invalid error.
        if (item != null) {
            // update state UI and reset errors
            container.error = null
            billingAddressView.updateText(autoCompleteView, item.label)
        } else {
            // update error
            container.error = billingAddressView.invalidError
        }
    }
}
