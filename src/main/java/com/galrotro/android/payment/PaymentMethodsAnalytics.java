/*
 * Callbacks for analytics events on the payment methods screen: showing it, field focus,
 * recoupment choices and edit outcomes. Boxed Boolean flags let callers pass null.
 */
package com.galrotro.android.payment;

public interface PaymentMethodsAnalytics {

    void onRecoupmentWarningShowed();

    void onRecoupmentSelected(boolean hasRecoupment, String token);

    void onScreenShown();

    void onFieldFocused(PaymentFieldType fieldType, Boolean isRecoupmentEligible, String paymentToken);

    void onUserPaymentEditSuccess(AddEditMode mode, Boolean recoupmentEligible, String token);

    void onUserPaymentEditError(AddEditMode mode, long code, String message, Boolean recoupmentEligible, String token);

    /**
     * This overload of onScreenShown also reports the add or edit mode and the token.
     */
    void onScreenShown(AddEditMode mode, String token, Boolean recoupmentEligible);
}
