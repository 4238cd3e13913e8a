/*
 * Routes each ApiError through a fallback chain: registered interceptors first, then a receiver
 * keyed by category and parameter, then one keyed by category, then one keyed by error code, and
 * finally the general receiver; if none exists the error is only logged. Receivers are held in
 * maps filled by the setters, and a later registration for the same key replaces the earlier one.
 * Every showError or showErrors call first resets all registered receivers, so only errors from
 * the latest call stay on screen. The static message selector is shared with the text view
 * receiver in this package.
 */
package com.galrotro.android.ui.error;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType;
import com.galrotro.domain.common.model.error.ErrorCode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiErrorController implements ApiErrorReceiver {
    // receivers
    private ApiErrorReceiver generalApiErrorReceiver;
    /**
     * Two-level lookup of category, then parameter, then receiver; inner maps are created on first
     * use by getCategory, so a category key exists only once a parameterized receiver has been set
     * for it.
     */
    private final Map<ApiErrorCategory, Map<ApiErrorParameter, ApiErrorReceiver>> parameterizedReceivers = new HashMap<>();
    private final Map<ApiErrorCategory, ApiErrorReceiver> categoryReceivers = new HashMap<>();
    /**
     * One receiver may sit under several codes; resetError walks these values, so a receiver
     * registered for three codes is reset three times.
     */
    private final Map<ErrorCode, ApiErrorReceiver> codeReceivers = new HashMap<>();
    // interceptors
    private final InterceptorRegistry errorInterceptors = new InterceptorRegistry();
    // state
    private final String tag;
    private final Logger logger;

    public ApiErrorController(String tag, Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    /**
     * Sets a parameterized receiver to the provided category and parameter
     */
    public void setParameterizedReceiver(ApiErrorCategory category, ApiErrorParameter parameter, TextInputLayout inputLayout, TextView targetView) {
        // Wraps the layout and target view in a TextInputLayoutErrorReceiver, so the error text
        // goes to the layout and focus moves to the target view.
        setParameterizedReceiver(category, parameter, new TextInputLayoutErrorReceiver(inputLayout, targetView));
    }

    /**
     * Sets a parameterized receiver to the provided category and parameter
     */
    public void setParameterizedReceiver(ApiErrorCategory category, ApiErrorParameter parameter, ApiErrorReceiver apiErrorReceiver) {
        // Replaces any receiver already set for this category and parameter pair.
        getCategory(category).put(parameter, apiErrorReceiver);
    }

    /**
     * Sets the category receiver to handle all errors matching the provided category
     */
    public void setCategoryGeneralReceiver(ApiErrorCategory category, ApiErrorReceiver apiErrorReceiver) {
        categoryReceivers.put(category, apiErrorReceiver);
    }

    /**
     * Sets the code receiver to handle all errors matching the provided error code
     */
    public void setCodeReceiver(ApiErrorReceiver apiErrorReceiver, ErrorCode errorCode) {
        codeReceivers.put(errorCode, apiErrorReceiver);
    }

    /**
     * Sets the code receiver to handle all errors matching the all of the provided error codes
     */
    public void setCodeReceiver(ApiErrorReceiver apiErrorReceiver, ErrorCode... errorCodes) {
        // With an empty varargs array nothing is registered; a call with exactly one code resolves
        // to the single-code overload above, which gives the same result.
        for (ErrorCode errorCode : errorCodes) {
            codeReceivers.put(errorCode, apiErrorReceiver);
        }
    }

    /**
     * Sets the default error receiver to handle all uncaught errors
     */
    public void setGeneralReceiver(ApiErrorReceiver apiErrorReceiver) {
        generalApiErrorReceiver = apiErrorReceiver;
    }

    /**
     * Registers an error interceptor for the provided category and parameter
     */
    public void registerErrorInterceptor(ApiErrorCategory category, ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.register(category, parameter, interceptor);
    }

    /**
     * Registers an error interceptor for the provided category
     */
    public void registerErrorInterceptor(ApiErrorCategory category, ApiErrorInterceptor interceptor) {
        errorInterceptors.register(category, interceptor);
    }

    /**
     * Registers an error interceptor for the provided parameter
     */
    public void registerErrorInterceptor(ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.register(parameter, interceptor);
    }

    /**
     * Parses the provided {@link ApiError} collection and sends to the appropriate receiver
     */
    public void showErrors(Collection<ApiError> errors) {
        // Reset runs before the null check, so even a null collection clears the errors shown by
        // the previous call.
        resetError();
        if (errors == null) {
            logger.w(tag, "showErrors() called with a null error collection! ignoring, but " +
                    "could be a problem!");
            return;
        }

        // Each error is routed on its own after the single reset, so several errors can stay
        // visible at once; two errors bound for the same receiver both reach it, the later one
        // last.
        for (ApiError error : errors) {
            if (error == null) {
                logger.w(tag, "showErrors() collection contained a null error! ignoring, " +
                        "but could be a problem!");
                continue;
            }
            showErrorPrivate(error);
        }
    }

    /**
     * Parses the provided {@link ApiError} and sends to the appropriate receiver
     */
    @Override
    public void showError(ApiError error) {
        // Same reset-then-route order as showErrors, for a single error.
        resetError();
        if (error == null) {
            logger.w(tag, "showError() called with a null error! ignoring, but could be a " +
                    "problem!");
            return;
        }
        showErrorPrivate(error);
    }

    private void showErrorPrivate(ApiError apiError) {
        // An interceptor that consumes the error stops all receiver lookup for it.
        if (intercepted(apiError)) {
            return;
        }

        // Errors without a parameter skip the parameterized lookup and go straight to the category
        // receiver.
        if (apiError.getParameter() != null) {
            // parameterized error, try to find a parameterized receiver
            Map<ApiErrorParameter, ApiErrorReceiver> categoryReceivers = this.parameterizedReceivers
                    .get(apiError.getCategory());
            if (categoryReceivers != null) {
                ApiErrorReceiver paramReceiver = categoryReceivers.get(apiError.getParameter());
                if (paramReceiver != null) {
                    logger.d(tag, String.format(
                            "Showing error (%s) to receiver (%s)",
                            apiError,
                            paramReceiver
                    ));
                    paramReceiver.showError(apiError);
                    return;
                }
                logger.w(tag, String.format(
                        "No receiver for parameterized error (%s), will fall back to category error receiver",
                        apiError
                ));
            } else {
                logger.i(tag, String.format(
                        "No receiver set up for category (%s), will fall back to category error " +
                                "receiver",
                        apiError
                ));
            }
        }

        // Reached when there is no parameter, no inner map for the category, or no receiver for
        // the parameter inside it.
        showCategoryError(apiError);
    }

    /**
     * Returns true when some interceptor consumed the error; interceptors run in list order and
     * the first one returning true stops the rest from being called.
     */
    private boolean intercepted(ApiError apiError) {
        List<ApiErrorInterceptor> interceptors = null;
        // Exactly one lookup is made: by the category and parameter pair when both are set,
        // otherwise by whichever of the two is present; when neither is set no interceptor runs.
        if (apiError.getCategory() != null && apiError.getParameter() != null) {
            interceptors = this.errorInterceptors.get(apiError.getCategory(), apiError.getParameter());
        } else if (apiError.getParameter() != null) {
            interceptors = this.errorInterceptors.getByParameter(apiError.getParameter());
        } else if (apiError.getCategory() != null) {
            interceptors = this.errorInterceptors.getByCategory(apiError.getCategory());
        }
        if (interceptors != null && !interceptors.isEmpty()) {
            for (ApiErrorInterceptor apiErrorInterceptor : interceptors) {
                if (apiErrorInterceptor.onApiError(apiError)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showCategoryError(ApiError apiError) {
        // A HashMap lookup, so an error with a null category matches only a receiver registered
        // under a null category.
        ApiErrorReceiver categoryReceiver = this.categoryReceivers.get(apiError.getCategory());
        if (categoryReceiver != null) {
            logger.d(tag, String.format("Sending category error (%s) to receiver (%s)", apiError,
                    categoryReceiver));
            categoryReceiver.showError(apiError);
            return;
        }

        logger.w(tag, String.format(
                "Failed to show category error (%s) due to lack of receiver, will fall back to " +
                        "code error receiver",
                apiError
        ));

        showCodeError(apiError);
    }

    private void showCodeError(ApiError apiError) {
        // Third step of the chain, keyed by the error's code regardless of its category or
        // parameter.
        ApiErrorReceiver receiver = this.codeReceivers.get(apiError.getErrorCode());

        if (receiver != null) {
            logger.d(tag, String.format("Sending code error (%s) to receiver (%s)", apiError,
                    receiver));
            receiver.showError(apiError);
            return;
        }

        logger.w(tag, String.format(
                "Failed to show category error (%s) due to lack of receiver, will fall back to " +
                        "general error receiver",
                apiError
        ));

        showGeneralError(apiError);
    }

    private void showGeneralError(ApiError apiError) {
        // Last step; with no general receiver the error is dropped after the warning below.
        if (this.generalApiErrorReceiver != null) {
            this.generalApiErrorReceiver.showError(apiError);
            return;
        }
        logger.w(tag, String.format(
                "Failed to show general error (%s) due to lack of receiver",
                apiError
        ));
    }

    @Override
    public void resetError() {
        // Clears every registered receiver, including ones that got nothing in the last call,
        // because the controller does not track which receivers are currently showing an error.
        for (Map<ApiErrorParameter, ApiErrorReceiver> paramReceivers : this.parameterizedReceivers.values()) {
            for (ApiErrorReceiver apiErrorReceiver : paramReceivers.values()) {
                apiErrorReceiver.resetError();
            }
        }

        for (ApiErrorReceiver apiErrorReceiver : this.categoryReceivers.values()) {
            apiErrorReceiver.resetError();
        }

        for (ApiErrorReceiver apiErrorReceiver : this.codeReceivers.values()) {
            apiErrorReceiver.resetError();
        }

        if (this.generalApiErrorReceiver != null) {
            this.generalApiErrorReceiver.resetError();
        }
    }

    /**
     * Get-or-create for the inner parameter map, so parameterized setters never need to check for
     * a missing category.
     */
    private Map<ApiErrorParameter, ApiErrorReceiver> getCategory(ApiErrorCategory type) {
        Map<ApiErrorParameter, ApiErrorReceiver> category = this.parameterizedReceivers.get(type);
        if (category == null) {
            category = new HashMap<>();
            this.parameterizedReceivers.put(type, category);
        }
        return category;
    }

    /**
     * Package-private helper used by TextViewTextErrorReceiver; the three named types fall back to
     * the base message when their own text is empty.
     */
    static String getErrorMessageByType(ApiError error, CheckoutApiErrorMessageType type) {
        switch (type) {
            case VERBOSE_MESSAGE:
                return error.getVerboseMessageOrMessageIfEmpty();
            case SHORT_MESSAGE:
                return error.getShortMessageOrMessageIfEmpty();
            case HINT_MESSAGE:
                return error.getHintMessageOrMessageIfEmpty();
            // Any other message type returns the plain message; a null type throws
            // NullPointerException from the enum switch.
            default:
                return error.getMessage();
        }
    }
}
