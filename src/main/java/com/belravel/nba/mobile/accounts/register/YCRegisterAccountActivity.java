/*
 * Shows an email and password form and passes both to BelravelAccountManager.registerUser. The
 * optional workflow only sets the title. Optional third-party credentials are held from onCreate
 * until success, then returned with the result. Success finishes with RESULT_OK and the
 * registration success code; failure shows a popup and leaves the form open.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.SSOLandingActivity;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.Workflow;

/**
 * Creates a Belravel account with an email and password. When it was opened for a third-party
 * sign-in, those credentials go back with the result so the caller links them.
 */
public class YCRegisterAccountActivity extends YinzActivity {

    public static final String EXTRA_WORKFLOW = "belravel registration workflow";
    /**
     * Serializable AccountCredentials of a third-party service. When the extra is absent,
     * thirdPartyCreds stays null and the result carries no credentials.
     */
    public static final String EXTRA_THIRD_PARTY_CREDS = "belravel registration workflow third party credentials";

    private AccountCredentials thirdPartyCreds;
    private EditText email;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Workflow workflow = (Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
        thirdPartyCreds = (AccountCredentials) getIntent().getSerializableExtra(EXTRA_THIRD_PARTY_CREDS);
        if (workflow != null && workflow.title != null) setTitle(workflow.title);

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Email");
        password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(this);
        submit.setText("CREATE ACCOUNT");
        submit.setOnClickListener(v -> register());
        form.addView(email);
        form.addView(password);
        form.addView(submit);
        setContentView(form);
    }

    /**
     * The email and password are read when the button is pressed and passed after the listener.
     * Empty fields go as empty strings.
     */
    private void register() {
        BelravelAccountManager.registerUser(new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType requestType, Object result) {
                // The same success code is returned whether or not credentials came in. Only their
                // presence in the result tells the two cases apart.
                Intent data = new Intent().putExtra(SSOLandingActivity.YC_SSO_RESULT_CODE,
                        SSOLandingActivity.SSOResultCode.THIRD_PARTY_YC_REGISTRATION_SUCCESS.name());
                if (thirdPartyCreds != null) data.putExtra(SSOLandingActivity.YC_SSO_SERVICE_CREDS, thirdPartyCreds);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse) {
                // The popup shows the title and message last stored in SSOErrorResponse, or its
                // defaults. The screen stays open so the user can correct the form and try again.
                Popup.popup(YCRegisterAccountActivity.this, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage);
            }
        }, email.getText().toString(), password.getText().toString());
    }
}
