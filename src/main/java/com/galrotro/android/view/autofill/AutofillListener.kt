package com.galrotro.android.view.autofill

import android.util.SparseArray
import android.view.autofill.AutofillValue

/**
 * Told when the framework auto-fills a view; the form for virtual children hands on to the
 * single-value form unless it is overridden.
 */
fun interface AutofillListener {
    /**
     * The value may be null.
     */
    fun onAutofill(value: AutofillValue?)

    /**
     * The default passes null and drops the values, so single-value handlers must accept null.
     */
    fun onAutofill(values: SparseArray<AutofillValue>) = onAutofill(null as AutofillValue?)
}
