/*
 * Connects payment-form fields to PaymentMethodsAnalytics. attachToField builds one listener per
 * EditText with that field's type fixed. When the base class sees a changed field lose focus, the
 * type is forwarded together with the recoupment flag and token given at attach time.
 */
package com.galrotro.android.sdk.ui.utilities.analytics.payments;

import android.widget.EditText;

import com.galrotro.android.payment.PaymentFieldType;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.ui.utilities.analytics.AnalyticsFieldChangedListener;

import rx.Single;

public class AnalyticsFieldChangedListenerPaymentMethods extends AnalyticsFieldChangedListener<PaymentFieldType> {

    private final PaymentMethodsAnalytics callback;
    private final Boolean recoupmentEligible;
    private final String token;

    public static void attachToField(EditText editText, PaymentMethodsAnalytics callback, PaymentFieldType fieldType, Boolean recoupmentEligible, String token) {
        AnalyticsFieldChangedListenerPaymentMethods analyticsListener = new AnalyticsFieldChangedListenerPaymentMethods(callback, Single.just(fieldType), recoupmentEligible, token);
        // One instance serves as both focus and text listener, so both feed its shared before and
        // after text; setOnFocusChangeListener replaces any focus listener already set on this
        // EditText.
        editText.setOnFocusChangeListener(analyticsListener);
        editText.addTextChangedListener(analyticsListener);
    }

    private AnalyticsFieldChangedListenerPaymentMethods(PaymentMethodsAnalytics callback, Single<PaymentFieldType> fieldType, Boolean recoupmentEligible, String token) {
        super(fieldType);
        this.callback = callback;
        this.recoupmentEligible = recoupmentEligible;
        this.token = token;
    }

    @Override
    protected void onFieldFocused(PaymentFieldType type) {
        // With a null callback the report is dropped without error.
        if (callback != null) callback.onFieldFocused(type, recoupmentEligible, token);
    }
}
