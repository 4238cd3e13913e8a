/*
 * Runs the shared UserInputApplier each time the autocomplete dropdown is dismissed.
 */
package com.galrotro.android.payment.view

import android.widget.AutoCompleteTextView

internal class StateDismissListener(
    private val userInputApplier: UserInputApplier
) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        userInputApplier.applyUserInput()
    }
}
