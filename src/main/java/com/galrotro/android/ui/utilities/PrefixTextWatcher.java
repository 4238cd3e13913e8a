package com.galrotro.android.ui.utilities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.galrotro.android.common.NoopTextWatcher;

/**
 * Keeps a fixed prefix (such as a currency sign) at the start of an EditText's text.
 */
public class PrefixTextWatcher extends NoopTextWatcher {
    private final EditText editText;
    private final String prefix;
    private final boolean onlyWithText;
    /**
     * Set while this watcher edits the text. clear() and insert() call afterTextChanged again, and
     * this flag makes that call return at once.
     */
    private boolean editing;

    private PrefixTextWatcher(EditText editText, String prefix, boolean onlyWithText) {
        this.editText = editText;
        this.prefix = prefix;
        this.onlyWithText = onlyWithText;
    }

    /**
     * With onlyWithText the prefix is shown only while something else is typed, so an empty field
     * stays empty; the focus listener, when given, is set on the field too.
     */
    public static void attachToEditText(EditText editText, String prefix, boolean onlyWithText,
            @Nullable View.OnFocusChangeListener onFocusChangeListener) {
        editText.addTextChangedListener(new PrefixTextWatcher(editText, prefix, onlyWithText));
        if (onFocusChangeListener != null) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null or empty prefix turns the watcher into a no-op.
        if (editing || prefix == null || prefix.isEmpty()) {
            return;
        }
        editing = true;
        String text = s.toString();
        // With onlyWithText, deleting back to just the prefix empties the field. With prefix "$",
        // the text "$" becomes "".
        if (onlyWithText && text.equals(prefix)) {
            s.clear();
        } else if (!text.startsWith(prefix) && (!onlyWithText || !text.isEmpty())) {
            s.insert(0, prefix);
            // A cursor left inside the prefix moves to just after it, capped at the text length.
            if (editText.getSelectionStart() < prefix.length()) {
                editText.setSelection(Math.min(s.length(), prefix.length()));
            }
        }
        editing = false;
    }
}
