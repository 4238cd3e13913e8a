/*
 * Routes autofill events, whether for a view or for a virtual child of it, to one handler that
 * opens an AutoCompleteTextView's dropdown when autofill input is unavailable.
 */
package com.galrotro.android.payment.view

import android.view.View
import android.widget.AutoCompleteTextView
import com.galrotro.android.view.autofill.AutofillManagerCompat

internal class AutofillEventCallback : AutofillManagerCompat.AutofillCallback() {
    override fun onAutofillEvent(view: View, event: Int) {
        super.onAutofillEvent(view, event)
        handleEvent(view, event)
    }

    override fun onAutofillEvent(view: View, childId: Int, event: Int) {
        super.onAutofillEvent(view, childId, event)
        // The childId is not passed on, so the dropdown opens on the host view itself.
        handleEvent(view, event)
    }

    private fun handleEvent(view: View, event: Int) {
        // 3: autofill input is unavailable
        if (event == AutofillManagerCompat.AutofillCallback.EVENT_INPUT_UNAVAILABLE) {
            // Fall back to the dropdown
            if (view is AutoCompleteTextView) {
                view.showDropDown()
            }
        }
    }
}
