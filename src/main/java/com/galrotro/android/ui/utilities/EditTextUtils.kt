package com.galrotro.android.ui.utilities

import android.widget.EditText
import com.galrotro.api.gson.ProtectedString

/**
 * Retrieve [EditText.getText] as a [ProtectedString] when needing to transmit from UI into api model
 * @see setText
 */
fun EditText.getProtectedText(): ProtectedString? = text?.let { ProtectedString(it.toString()) }

/**
 * Set the ui value to the given [ProtectedString.value], or to an empty string when null
 * @see getProtectedText
 */
fun EditText.setText(protectedString: ProtectedString?) = setText(protectedString?.value ?: "")
