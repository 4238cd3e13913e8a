/*
 * Callback contract for displaying an ApiError and clearing it.
 */
package com.galrotro.android.contract.error;

import com.galrotro.domain.common.model.error.ApiError;

public interface ApiErrorReceiver {

    void showError(ApiError error);

    void resetError();
}
