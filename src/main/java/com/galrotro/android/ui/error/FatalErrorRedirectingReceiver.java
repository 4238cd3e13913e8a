package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;

/**
 * Sends errors of the fatal category to the fatal receiver and every other error to the non-fatal
 * one. A reset reaches both.
 */
public class FatalErrorRedirectingReceiver implements ApiErrorReceiver {
    private final ApiErrorReceiver nonFatalReceiver;
    private final ApiErrorReceiver fatalReceiver;

    public FatalErrorRedirectingReceiver(ApiErrorReceiver nonFatalReceiver, ApiErrorReceiver fatalReceiver) {
        this.nonFatalReceiver = nonFatalReceiver;
        this.fatalReceiver = fatalReceiver;
    }

    @Override
    public void showError(ApiError error) {
        // Only FATAL goes to fatalReceiver. Every other category is shown as non-fatal.
        if (error.getCategory() == ApiErrorCategory.FATAL) {
            fatalReceiver.showError(error);
        } else {
            nonFatalReceiver.showError(error);
        }
    }

    @Override
    public void resetError() {
        // Both are reset, since either one may be showing an error. The non-fatal receiver goes
        // first.
        nonFatalReceiver.resetError();
        fatalReceiver.resetError();
    }
}
