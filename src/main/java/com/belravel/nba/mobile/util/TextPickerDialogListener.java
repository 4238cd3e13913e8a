package com.belravel.nba.mobile.util;

/**
 * Receives the choice made in a {@link com.belravel.nba.mobile.widget.TextPicker}.
 */
public interface TextPickerDialogListener {
    void onSelection(String value);

    /**
     * TextPicker passes an empty string here, not the last choice.
     */
    void onCancellation(String value);
}
