package com.galrotro.android.payment.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Applies the user provided input on the state text view when the done action is pressed
 */
internal class StateEditorActionListener(
    private val userInputApplier: UserInputApplier
) : TextView.OnEditorActionListener {
    /**
     * Only the done action is consumed; returning false lets other actions keep their default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            userInputApplier.applyUserInput()
            true
        } else {
            false
        }
    }
}
