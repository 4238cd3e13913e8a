/*
 * Collects a user name and password. On the button press it sends them through
 * BelravelAccountManager, either as a sign-in to the workflow's service or as a link of that
 * service's account; an intent flag chooses which. The workflow and the flag are read once in
 * onCreate, then shared by submit and its listener. finishWith returns each closing outcome with
 * RESULT_OK. A sign-in error other than a missing account shows a popup instead and keeps the form
 * open.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.Workflow;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.WorkflowType;

/**
 * Signs in with a user name and password, to Belravel or to the service of the workflow it is
 * given, or links that service's account to the signed-in user. The outcome goes back as an
 * {@link SSOLandingActivity.SSOResultCode} name under {@link SSOLandingActivity#YC_SSO_RESULT_CODE}.
 */
public class YCLoginActivity extends YinzActivity {

    /**
     * Optional Serializable Workflow. Without it the title stays as it is and authenticationType
     * falls back to its default branch.
     */
    public static final String EXTRA_WORKFLOW = "LoginActivity workflow config";
    /**
     * Boolean extra, false when absent. When true, the screen links an account instead of signing
     * in.
     */
    public static final String EXTRA_IS_LINK_ACCOUNT = "Login Activity is link account";

    private Workflow workflow;
    private boolean isLinkAccount;
    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workflow = (Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
        isLinkAccount = getIntent().getBooleanExtra(EXTRA_IS_LINK_ACCOUNT, false);
        // A workflow with no title keeps the activity's own title.
        if (workflow != null && workflow.title != null) setTitle(workflow.title);

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        userName = new EditText(this);
        userName.setHint("Email");
        password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(this);
        submit.setText(isLinkAccount ? "LINK ACCOUNT" : "SIGN IN");
        submit.setOnClickListener(v -> submit());
        form.addView(userName);
        form.addView(password);
        form.addView(submit);
        setContentView(form);
    }

    /**
     * The service a workflow signs in to.
     */
    static AuthenticationType authenticationType(Workflow workflow) {
        // A null workflow or null type counts as the default login type. That type, and every type
        // with no case below, goes to the default branch. Each pair of login and register types,
        // and each pair of types of one service, maps to the same service.
        WorkflowType type = workflow == null || workflow.type == null ? WorkflowType.BELRAVEL_LOGIN : workflow.type;
        switch (type) {
            case TICKETMASTER: return AuthenticationType.TICKETMASTER;
            case FF_LOGIN:
            case FF_REGISTER: return AuthenticationType.FIVE_HUNDRED_FRIENDS;
            case VERITIX:
            case VERITIX2: return AuthenticationType.VERITIX;
            case ONESPORT: return AuthenticationType.ONESPORT;
            case CLEENG: return AuthenticationType.CLEENG;
            case INVISION: return AuthenticationType.INVISION;
            default: return AuthenticationType.BELRAVEL;
        }
    }

    private void submit() {
        // The typed user name becomes the account id and the password becomes the secret. Both are
        // read when the button is pressed, so empty fields are sent as empty strings.
        AccountCredentials creds = new AccountCredentials(authenticationType(workflow), userName.getText().toString());
        creds.secret = password.getText().toString();
        BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType requestType, Object result) {
                // Success ends the screen with the link code or the third-party sign-in code, and
                // attaches no credentials.
                finishWith(isLinkAccount ? SSOLandingActivity.SSOResultCode.LINK_ACCOUNT_SUCCESS
                        : SSOLandingActivity.SSOResultCode.THIRD_PARTY_LOGIN_SUCCESS, null);
            }

            @Override
            public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse) {
                // In link mode any failure ends the screen. In sign-in mode, a missing own account
                // ends it and hands the credentials back with the result. Any other error shows
                // the last title and message stored in SSOErrorResponse and leaves the form open
                // for another try.
                if (isLinkAccount) {
                    finishWith(SSOLandingActivity.SSOResultCode.LINK_ACCOUNT_FAILURE, null);
                } else if (failureResponse.errorCode == SSOErrorResponse.APIErrorCode.NO_YC_ACCOUNT) {
                    finishWith(SSOLandingActivity.SSOResultCode.THIRD_PARTY_LOGIN_NEED_YC_REGISTRATION, creds);
                } else {
                    Popup.popup(YCLoginActivity.this, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage);
                }
            }
        };
        if (isLinkAccount) {
            BelravelAccountManager.linkAccount(listener, creds);
        } else {
            // The service is taken from the credentials, so it always matches
            // authenticationType(workflow).
            BelravelAccountManager.authenticateUser(creds.accountType, listener, creds);
        }
    }

    private void finishWith(SSOLandingActivity.SSOResultCode code, AccountCredentials creds) {
        // The outcome travels as the enum constant's name, and the result code is RESULT_OK every
        // time. Credentials are attached only when given, which happens only for a missing own
        // account.
        Intent result = new Intent().putExtra(SSOLandingActivity.YC_SSO_RESULT_CODE, code.name());
        if (creds != null) result.putExtra(SSOLandingActivity.YC_SSO_SERVICE_CREDS, creds);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
