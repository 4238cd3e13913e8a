package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.galrotro.android.ui.R
import com.galrotro.android.view.autofill.AutofillListener

/**
 * GalroTro styled [AppCompatAutoCompleteTextView], which notifies an [AutofillListener] of auto-fill events.
 *
 * @see AutofillListener
 */
class GalroTroAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.sgAutoCompleteStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyle) {

    /**
     * An [AutofillListener] that, if supplied, will get notified of auto-fill events.
     */
    var autofillListener: AutofillListener? = null

    /**
     * OR-ing keeps any IME options set from XML and only adds the flag that stops the keyboard
     * from taking over the whole screen in landscape.
     */
    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }

    override fun autofill(value: AutofillValue) {
        // The framework fills the field first, so the listener sees the view already holding the
        // new value.
        super.autofill(value)
        autofillListener?.onAutofill(value)
    }

    /**
     * Autofill of virtual children arrives as a SparseArray keyed by child id; the listener gets
     * the same array.
     */
    override fun autofill(values: SparseArray<AutofillValue>) {
        super.autofill(values)
        autofillListener?.onAutofill(values)
    }
}
