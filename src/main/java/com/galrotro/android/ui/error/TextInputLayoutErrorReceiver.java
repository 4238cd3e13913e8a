/*
 * Shows an API error's plain message as the error of a TextInputLayout and moves focus to a
 * separate target view, such as the field inside it. Resetting clears the layout's error text.
 */
package com.galrotro.android.ui.error;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;

public class TextInputLayoutErrorReceiver implements ApiErrorReceiver {
    private final TextInputLayout inputLayout;
    private final View targetView;

    public TextInputLayoutErrorReceiver(TextInputLayout inputLayout, View targetView) {
        // Side effect on the caller's layout: hint animation is switched on when the receiver is
        // built.
        inputLayout.setHintAnimationEnabled(true);
        this.inputLayout = inputLayout;
        this.targetView = targetView;
    }

    @Override
    public void showError(ApiError error) {
        // Uses getMessage directly, not one of the typed message variants.
        inputLayout.setError(error.getMessage());
        targetView.requestFocus();
    }

    @Override
    public void resetError() {
        inputLayout.setError(null);
    }
}
