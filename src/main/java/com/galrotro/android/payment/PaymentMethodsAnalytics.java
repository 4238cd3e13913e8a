package com.galrotro.android.payment;

/**
 * Callbacks for payment-method screen events. onScreenShown is overloaded, so keep both forms in
 * step when changing either.
 */
public interface PaymentMethodsAnalytics {

    void onRecoupmentWarningShowed();

    void onRecoupmentSelected(boolean recoup, String context);

    void onScreenShown();

    void onFieldFocused(PaymentFieldType fieldType, Boolean isFocused, String paymentMethodType);

    void onUserPaymentEditSuccess(AddEditMode mode, Boolean newAddr, String newPaymentId);

    void onUserPaymentEditError(AddEditMode mode, long message, String s, Boolean cc, String errorMessage);

    void onScreenShown(AddEditMode mode, String paymentMethodType, Boolean isGooglePlay);
}
