/*
 * Asks the user to re-enter a card's verification code, using the card type, last four digits and
 * an optional error message taken from the intent extras. Cancel finishes without setting a
 * result, so the caller receives the default canceled result, while a non-empty code is returned
 * under the VERIFICATION_CODE extra with RESULT_OK. An empty entry stays on screen and shows an
 * error naming the code for that card type. Errors expand and collapse in place, and typing clears
 * them.
 */
package com.galrotro.android.sdk.ui.activity.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrotro.android.common.NoopTextWatcher;
import com.galrotro.android.payment.util.SdkCardUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public class SdkVerificationCodeReentryActivity extends AppCompatActivity {

    ViewGroup layoutRoot;

    GalroTroTextView verificationMessage;
    GalroTroTextView lastFour;
    GalroTroEditText verificationCode;

    TextView errorText;

    GalroTroButton cancelButton;
    GalroTroButton purchaseButton;

    private PaymentMethodCardType cardType;
    private String lastFourDigits;
    private String errorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The card type arrives as an enum ordinal; -1 marks it absent and leaves cardType null,
        // and any other value must be a valid index into values().
        int ordinal = getIntent().getIntExtra(".extras.PaymentMethodCardType", -1);
        if (ordinal != -1) {
            cardType = PaymentMethodCardType.values()[ordinal];
        }
        lastFourDigits = getIntent().getStringExtra(".extras.PaymentMethodLastFourDigits");
        // May be null; showError then collapses the error area instead of showing text.
        errorMessage = getIntent().getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR");

        setContentView(R.layout.sge_sdk_verification_code_reentry);
        layoutRoot = findViewById(R.id.layout_root);
        verificationMessage = findViewById(R.id.verification_message);
        lastFour = findViewById(R.id.last_four);
        verificationCode = findViewById(R.id.verification_code);

        errorText = findViewById(R.id.error_text);

        cancelButton = findViewById(R.id.cancel_button);
        purchaseButton = findViewById(R.id.purchase_button);

        setUpVerifyCard();
    }

    private void setUpVerifyCard() {
        // verification message
        String codeName = getString(SdkCardUtils.getVerificationCodeNameStringResource(cardType));
        // The code name, taken from the card type, is inserted into the message, also used as the
        // input hint, and named in the blank-code error.
        String verifyMessage = getString(R.string.sge_checkout_verification_code_reentry_text, codeName);

        DrawableUtil.attachScaledDrawableLeft(lastFour, PurchaseUtils.getCardDrawableResourceSquare(cardType));
        lastFour.setText(lastFourDigits);
        verificationMessage.setText(verifyMessage);

        // verification code
        verificationCode.setHint(codeName);

        // purchase button text
        purchaseButton.setText(getString(R.string.sge_checkout_verification_code_reentry_purchase));
        // Shows any error passed in by the caller as soon as the form opens.
        showError(errorMessage);

        // add click listeners
        cancelButton.setOnClickListener(view -> onVerificationEntered(null));

        purchaseButton.setOnClickListener(view -> onVerificationEntered(verificationCode.getText().toString()));

        verificationCode.setOnEditorActionListener((view, actionId, event) -> {
            // The keyboard's Go action submits like the purchase button; returning true consumes
            // the event, and any other action is left to default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onVerificationEntered(view.getText().toString());

                return true;
            }

            return false;
        });

        verificationCode.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit to the code collapses a shown error.
                hideError();
            }
        });
    }

    private void onVerificationEntered(String verificationCode) {
        // Null means cancel, empty text such as "" shows the blank-code error and keeps the screen
        // open, and anything else is returned to the caller.
        if (verificationCode == null) {
            cancel();
        } else if (TextUtils.isEmpty(verificationCode)) {
            String codeName = getString(SdkCardUtils.getVerificationCodeNameStringResource(cardType));
            showError(getString(R.string.sge_checkout_error_cvv_blank, codeName));
        } else {
            purchase(verificationCode);
        }
    }

    private void cancel() {
        finish();
    }

    private void purchase(String verificationCode) {

        // Pass the verification code back to the caller
        Intent data = new Intent();
        data.putExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE", verificationCode);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        // Overriding finish hides the keyboard on every exit path, cancel and purchase alike.
        KeyboardUtils.hideKeyboard(verificationCode);
        super.finish();
    }

    private void showError(final String message) {
        // The expand animation needs layoutRoot's width, which is only known once the view has
        // been laid out, so the work waits until then.
        ViewUtils.runWhenLaidOut(layoutRoot, () -> {
            if (TextUtils.isEmpty(message)) {
                hideError();
            } else {
                errorText.setText(message);
                AnimationUtils.animateExpandHeight(errorText, layoutRoot.getWidth(), null);
            }
        });
    }

    private void hideError() {
        AnimationUtils.animateCollapseHeight(errorText, null);
    }
}
