package com.belravel.nba.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.belravel.nba.mobile.util.TextPickerDialogListener;

import java.util.List;

/**
 * A dialog listing texts (each item's {@code toString()}); the picked text goes to the listener,
 * a dismissal is a cancellation.
 */
public class TextPicker {

    private final Activity activity;
    private final List<?> items;
    private final TextPickerDialogListener listener;

    public TextPicker(Activity activity, List<?> items, TextPickerDialogListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void showTextPicker() {
        String[] texts = new String[items.size()];
        // String.valueOf turns a null item into "null" rather than failing.
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        // Selection reports the shown text, not the item, so callers match on toString().
        new AlertDialog.Builder(activity)
                .setItems(texts, (dialog, which) -> listener.onSelection(texts[which]))
                .setOnCancelListener(dialog -> listener.onCancellation(""))
                .show();
    }
}
