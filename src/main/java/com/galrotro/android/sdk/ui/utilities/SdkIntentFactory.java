/*
 * Builds the Intents that open the SDK's payment-method, card re-verification and transactions
 * screens and the system email-contact picker, each with the extras its target reads. Every method
 * is static and keeps no state.
 */
package com.galrotro.android.sdk.ui.utilities;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity;
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity;
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public class SdkIntentFactory {

    /**
     * Throws even when reached through reflection, so the class stays a holder of static methods.
     */
    private SdkIntentFactory() {
        throw new AssertionError("no new instances");
    }


    public static Intent getPaymentMethodsIntent(Context context, SdkPaymentMethodsListFragment.SelectionMode selectMode) {
        Intent paymentSettingsIntent = new Intent(context, SdkPaymentMethodsActivity.class);
        // The receiving activity must read the selection mode back under this exact key string.
        paymentSettingsIntent.putExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE", selectMode);
        return paymentSettingsIntent;
    }

    public static Intent getEmailContactQueryIntent() {
        // Asks the system for a contact pick limited to email rows, so the returned URI points at
        // a single email entry.
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
    }

    public static Intent getVerifyCardIntent(Context context, PaymentMethodCardType cardType, String lastFourDigits, String illegalAction) {
        Intent intent = new Intent(context, SdkVerificationCodeReentryActivity.class);
        // Only the ordinal is stored, so the reader must map it back through the enum's declared
        // order; a null cardType throws here.
        intent.putExtra(".extras.PaymentMethodCardType", cardType.ordinal());
        intent.putExtra(".extras.PaymentMethodLastFourDigits", lastFourDigits);
        intent.putExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR", illegalAction);
        return intent;
    }

    public static Intent getTransactionsIntent(Context context) {
        return new Intent(context, SdkTransactionsActivity.class);
    }
}
