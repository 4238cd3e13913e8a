package com.galrotro.android.ui.utilities

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Drops every character for which isAllowed returns false.
 */
public abstract class GalroTroInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Build a new character sequence from the input that is being
        // accepted.
        var modifiedSource: SpannableStringBuilder? = null

        // Iterate through each of the characters that are actually being
        // used in this case. If a non-allowed character is found, we
        // create the modifiedSource string builder. (The modifiedSource
        // variable is set to a non-null value.)
        var sourceIndex = 0 // Index in source.
        var modifiedSourceIndex = 0 // Index in modifiedSource. (Only used when modifiedSource is not null.)

        // Only source[start, end) is being inserted, so only that range is checked.
        sourceIndex = start
        while (sourceIndex < end) {
            if (isAllowed(source[sourceIndex])) {

                // Character is allowed.
                modifiedSourceIndex++
            } else {

                // Illegal character has been found. If we have
                // not already created a new string build for the
                // replacement input, do so now.
                if (modifiedSource == null) {
                    // The builder copies only the inserted range, so its indices are offset by
                    // start.
                    modifiedSource = SpannableStringBuilder(source, start, end)
                    // Characters before this one were all allowed, so the builder position equals
                    // sourceIndex - start.
                    modifiedSourceIndex = sourceIndex - start
                }

                // Delete the current character by not increasing
                // index that goes through the characters of the
                // modifiedSource string builder.
                modifiedSource.delete(
                    modifiedSourceIndex,
                    modifiedSourceIndex + 1
                )
            }

            ++sourceIndex
        }

        // Null keeps the input unchanged; otherwise the filtered text replaces it.
        return modifiedSource
    }

    /**
     * Decides per character whether it is kept. It is called once for each inserted character.
     */
    abstract fun isAllowed(c: Char): Boolean
}
