/*
 * Reads EditText input trimmed of surrounding whitespace and control characters, then checks
 * whether it is empty. Failures are reported through an InputDelegate callback, or by setting an
 * error on a TextInputLayout, focusing the field and throwing InvalidInputException. A passing
 * check clears that error.
 */
package com.galrotro.android.ui.utilities

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.ui.R

object InputUtils {

    fun getAndValidateNotEmpty(view: EditText, delegate: InputDelegate): String? {
        return getAndValidateNotEmpty(view, R.string.sg_error_required_field, delegate)
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to "" and goes to onError. The trimmed
     * value is returned either way.
     */
    private fun getAndValidateNotEmpty(view: EditText, errorText: Int, delegate: InputDelegate): String? = getSanitizedInputValue(view).also { input ->
        if (input.isNullOrEmpty()) {
            delegate.onError(input, view.context.getString(errorText))
        } else {
            delegate.onNoError(input)
        }
    }

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidateNotEmpty(errorView: TextInputLayout, view: EditText): String {
        // With required true, null or empty input throws before returning, so !! only sees a
        // non-empty string.
        return getAndValidate(errorView, view, true, R.string.sg_error_required_field)!!
    }

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(errorView: TextInputLayout, view: EditText, required: Boolean): String? {
        return getAndValidate(errorView, view, required, R.string.sg_error_required_field)
    }

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(errorView: TextInputLayout, view: EditText, required: Boolean, errorText: Int): String? {
        val input = getSanitizedInputValue(view)

        if (required && input.isNullOrEmpty()) {
            errorView.error = view.context.getString(errorText)
            view.requestFocus()
            throw InvalidInputException("$view did not meet input requirements")
        }

        errorView.error = null

        return input
    }

    @JvmStatic
    fun getSanitizedInputValue(view: EditText): String? {
        return getSanitizedInputValue(view.text.toString())
    }

    fun getSanitizedInputValue(text: String?): String? {
        // Drops leading and trailing characters at or below a space, so "\t ab \n" gives "ab", and
        // null stays null.
        return text?.trim { it <= ' ' }
    }

    interface InputDelegate {

        fun onError(badValue: String?, error: String)

        fun onNoError(value: String?)
    }
}
