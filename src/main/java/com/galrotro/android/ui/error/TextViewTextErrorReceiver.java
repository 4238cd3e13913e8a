/*
 * Shows an API error in a TextView, picking verbose, short, hint or plain text through
 * ApiErrorController.getErrorMessageByType, then makes the view visible and focuses it. Resetting
 * only hides the view, leaving the old text in place until the next error replaces it.
 */
package com.galrotro.android.ui.error;

import android.view.View;
import android.widget.TextView;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType;

public class TextViewTextErrorReceiver implements ApiErrorReceiver {
    private final CheckoutApiErrorMessageType messageType;
    private final TextView view;

    public TextViewTextErrorReceiver(CheckoutApiErrorMessageType messageType, TextView view) {
        this.messageType = messageType;
        this.view = view;
        // Lets requestFocus in showError take effect while the device is in touch mode, where
        // views not focusable in touch mode cannot take focus.
        this.view.setFocusableInTouchMode(true);
    }

    @Override
    public void showError(ApiError error) {
        view.setText(ApiErrorController.getErrorMessageByType(error, messageType));
        view.setVisibility(View.VISIBLE);
        view.requestFocus();
    }

    @Override
    public void resetError() {
        // GONE also frees the view's layout space while no error is shown.
        view.setVisibility(View.GONE);
    }
}
