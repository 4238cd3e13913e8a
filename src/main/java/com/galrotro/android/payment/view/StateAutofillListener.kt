/*
 * Runs the shared UserInputApplier whenever autofill fills the field, for either a single value or
 * a sparse array of values, and ignores the values themselves.
 */
package com.galrotro.android.payment.view

import android.util.SparseArray
import android.view.autofill.AutofillValue
import com.galrotro.android.view.autofill.AutofillListener

internal class StateAutofillListener(private val userInputApplier: UserInputApplier) : AutofillListener {
    override fun onAutofill(value: AutofillValue?) {
        userInputApplier.applyUserInput()
    }

    override fun onAutofill(values: SparseArray<AutofillValue>) {
        userInputApplier.applyUserInput()
    }
}
