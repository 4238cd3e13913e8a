/*
 * Reports when the user leaves a text field whose text changed since the field last gained or lost
 * focus. Text callbacks record the first and latest text, and a focus loss with different text
 * resolves the field type and hands it to the subclass.
 */
package com.galrotro.android.sdk.ui.utilities.analytics;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.galrotro.android.common.NoopTextWatcher;

import rx.Single;

public abstract class AnalyticsFieldChangedListener<T> extends NoopTextWatcher implements View.OnFocusChangeListener {

    private final Single<T> fieldType;
    private String before;
    private String after;

    public AnalyticsFieldChangedListener(Single<T> fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the text from before the first edit is kept, so later edits don't move the
        // baseline.
        if (before == null) {
            before = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        after = s.toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no edits both values are null and equal, so nothing is reported; typing and then
        // restoring the original text also reports nothing.
        if (!TextUtils.equals(before, after) && !hasFocus) {
            fieldType.subscribe(this::onFieldFocused, throwable -> {});
        }
        before = null;
        after = null;
    }

    protected abstract void onFieldFocused(T type);
}
