/*
 * Rolls back any edit that leaves the text not fully matching the regex, restoring the last
 * matching text saved before or after an edit.
 */
package com.galrotro.android.text

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(pattern: String) : TextWatcher {

    companion object {
        /**
         * Digits, an optional dot, then at most two digits: "12.5" stays, while typing a 5 onto
         * "12.34" reverts the field to "12.34".
         */
        val CURRENCY by lazy { MaskTextWatcher("[0-9]*\\.?[0-9]{0,2}") }
    }

    private val regex = pattern.toRegex()
    private var previousText = ""

    override fun afterTextChanged(s: Editable) {
        if (!regex.matches(s)) {
            s.replace(0, s.length, previousText)
        } else {
            previousText = s.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s != null && regex.matches(s)) {
            previousText = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NOOP
    }
}
