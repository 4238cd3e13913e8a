/*
 * Contract for a component that shows payment-method screens, remembers the last chosen payment
 * method and also takes API errors through the error receiver it extends. Callers start it with
 * onCreate, or with onRestore after recreation, then read the current choice with getPaymentMethod
 * and pass back presses to it. Results go back out through the nested listener.
 */
package com.galrotro.android.sdk.ui.payment;

import androidx.annotation.Nullable;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.payment.model.Card;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

public interface SdkPaymentMethodsManager extends ApiErrorReceiver {
    /**
     * Tags under which the implementation registers and looks up its add/edit and list fragments;
     * the add/edit tag also names that fragment's back-stack entry.
     */
    String FRAG_TAG_PAYMENT_METHODS_ADD_EDIT = "PaymentMethodsAddEditFragment";
    String FRAG_TAG_PAYMENT_METHODS_LIST = "PaymentMethodsListFragment";

    void onCreate();

    void onRestore(@Nullable PaymentMethod savedPaymentMethod);

    @Nullable PaymentMethod getPaymentMethod();

    boolean onBackPressed();

    void addPaymentMethod(PaymentMethod paymentMethod);

    interface PaymentMethodManagerListener {
        /**
         * @param paymentMethod the {@link PaymentMethod} that was selected
         * @param restored true if this is result of a activity restore
         */
        void onPaymentMethodSelected(PaymentMethod paymentMethod, boolean restored);

        void onPaymentMethodVaulted(@Nullable Card card, PaymentMethod paymentMethod);

        void onPaymentMethodAdded(PaymentMethod paymentMethod);
        void onPaymentMethodEdited(PaymentMethod paymentMethod);

        void onPaymentMethodDeleted(PaymentMethod paymentMethod);
        void onUserUnauthorized();
        void onInitialLoad();
        void showFatalError(ApiError apiError, String title);
        void showError(String error);
    }
}
