/*
 * Shows the user's sign-in accounts from an SSO config passed in the launching intent, and lets
 * the user link or unlink each one. Facebook, Twitter and GalroTro link through their own SDK
 * logins, whose results come back through onActivityResult, the Facebook callback manager or the
 * Twitter callback. Other account types start YCLoginActivity with a workflow taken from the
 * config. Link and unlink requests go to the account manager with a listener, and on success
 * onLinkEventSuccess refreshes the entry. For types other than Twitter, the entry it refreshes is
 * the one held in the shared linkButton field, so that field must point at the right view before
 * each request starts. The isFacebookWorkflow and isNativeLinkWorkflow flags carry the kind of
 * flow from the click to the activity result, and each success clears them.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.galrotro.api.model.AuthUser;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.AuthAccount;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.Workflow;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.WorkflowType;
import com.belravel.nba.mobile.social.facebook.FacebookManager;
import com.belravel.galrotro.GalroTroIntegration;

import java.util.Arrays;

import org.akc.akcmtb.R;

/**
 * populate needs accountsFrame, which is only assigned in populateViews, so populateViews must
 * have run before onCreate calls populate. The class also uses the inherited inflate, mainHandler,
 * postShowSpinner and postHideSpinner members.
 */
public class LinkAccountActivity extends YinzMenuActivity
{
	/**
	 * Intent extra key holding the serialized SSOConfigData that onCreate reads back with
	 * getSerializableExtra.
	 */
	public static final String EXTRA_ACCOUNTS_CONFIG = "LinkAccountActivity accounts config";
	/**
	 * Appended to the Twitter button label by setAccountLinked once a session exists and the
	 * account is linked. onLinkEventSuccess sets the plain label back after an unlink.
	 */
	public static final String TWITTER_LABEL_OFFSET = "          ";
    /**
     * Reuses the GalroTro OAuth client's own request code so its result can be recognised in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GALROTRO_LINK = OAuthClient.REQUEST_OAUTH;
	/**
	 * Must differ from the GalroTro, Facebook and Twitter request codes, since any other code is
	 * routed to those SDKs.
	 */
	public static final int REQUEST_CODE_ACCOUNT_LINK = 99;
	
	/**
	 * Container for one inflated entry per configured account; populate empties it and fills it
	 * again.
	 */
	private LinearLayout accountsFrame;
	/**
	 * Null when the launching intent carried no config, and in that case populate adds no entries.
	 */
	private SSOConfigData config;
    private TwitterLoginButton buttonTwitter;
    private LoginButton buttonFacebook;
    private GalroTroSignInButton buttonGalrotro;
    /**
     * onActivityResult calls this for every request code except REQUEST_CODE_ACCOUNT_LINK, so it
     * has to exist before any result can arrive.
     */
    private CallbackManager callbackManager;
    /**
     * Type of the account button clicked last. onActivityResult passes it to onLinkEventSuccess
     * when a YCLoginActivity link succeeds. unlinkAccount and onLinkEventSuccess take a parameter
     * with the same name, so inside them this field is hidden.
     */
    private AuthenticationType authType;
    /**
     * Created only when a Facebook entry is built, so it stays null if the config has no Facebook
     * account.
     */
    private ProfileTracker profileTracker;
    /**
     * linkButton is the view whose linked icon gets refreshed after a link event. The three group
     * fields hold the inflated entries for Twitter, GalroTro and Facebook.
     */
    private View linkButton, twitterButtonGroup, galroTroButtonGroup, facebookButtonGroup;
    /**
     * The Twitter and GalroTro unlink views are each entry's trans_button, tagged with that
     * entry's AuthAccount.
     */
    private View buttonFacebookUnlink, buttonTwitterUnlink, buttonGalroTroUnlink;
    /**
     * Set when an account is clicked or when a Facebook result arrives, read in onActivityResult,
     * and cleared on every successful link event.
     */
    private boolean isNativeLinkWorkflow, isFacebookWorkflow;

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		DLog.v("Calling onCreate() in RegisterAccountActivity");
		// Read before super.onCreate. A missing extra leaves config null, and populate then
		// returns without adding anything.
		config = (SSOConfigData)getIntent().getSerializableExtra(LinkAccountActivity.EXTRA_ACCOUNTS_CONFIG);
        DLog.v("SSO", "found config: " +  (config != null));
		super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();
		// Runs after super.onCreate, because populate adds its entries into accountsFrame.
		populate();
	}
	
	@Override
	protected void onDestroy()
	{
        // Stops the Facebook profile tracking that started when the tracker was created in
        // populate.
        if (profileTracker != null)
            profileTracker.stopTracking();
		super.onDestroy();
	}

	/**
	 * Builds one entry per configured account, in config order. Facebook and the fallback types
	 * share one layout, whose account_button is tagged with its AuthAccount so onClick can tell
	 * which account was tapped. Twitter instead embeds the SDK login button, and GalroTro adds an
	 * unlink overlay on top of its account button.
	 */
	private void populate()
    {
		if (config == null)
			return;

		// Removes earlier entries so that calling populate again does not list each account twice.
		accountsFrame.removeAllViews();

		for (AuthAccount account : config.accounts)
        {
           	View view;

            if (account.type == AuthenticationType.FACEBOOK)
            {
                view = inflate.inflate(R.layout.sso_linked_account_entry, null);
                facebookButtonGroup = view;

                View accountButton = view.findViewById(R.id.account_button);
                accountButton.setOnClickListener(this);
                accountButton.setTag(account);

                // The account button itself is passed in, not the whole entry, so linked_icon is
                // looked up inside the button.
                setAccountLinked(account.type, accountButton);

                ((TextView) view.findViewById(R.id.button_text)).setText(account.buttonLabel);
                ((TextView) view.findViewById(R.id.account_description)).setText(account.description);

                // Reacts to Facebook login state. A null current token means the user has logged
                // out of Facebook, so the link is removed through the account manager. If there is
                // a token but no link, it only points linkButton at the Facebook entry, because
                // linking itself happens in onActivityResult.
                profileTracker = new ProfileTracker()
                {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile)
                    {
                        if (AccessToken.getCurrentAccessToken() == null)
                        {
                            DLog.v("Facebook|SSO", "Unlinking FB account");
                            linkButton = facebookButtonGroup;
                            unlinkAccount(AuthenticationType.FACEBOOK);
                        }
                        else if (!BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK))
                        {
                            DLog.v("Facebook|SSO", "Linking FB account");
                            linkButton = facebookButtonGroup;
                        }
                    }
                };
            }
            else if (account.type == AuthenticationType.TWITTER)
            {
                view = inflate.inflate(R.layout.sso_linked_twitter_entry, null);
                twitterButtonGroup = view;

                // The SDK button handles its own taps, so onClick never sees it. Its login result
                // reaches twitterCallback once onActivityResult forwards the activity result to
                // it.
                buttonTwitter = (TwitterLoginButton)view.findViewById(R.id.twitter_login_button);
                buttonTwitter.setCallback(twitterCallback);
                buttonTwitter.setTextSize(15);

                buttonTwitterUnlink = view.findViewById(R.id.trans_button); // used for unlinking...
                buttonTwitterUnlink.setOnClickListener(this);
                buttonTwitterUnlink.setTag(account);

                // For Twitter, setAccountLinked ignores the view and edits buttonTwitter, which is
                // why buttonTwitter has to be assigned above first.
                setAccountLinked(account.type, twitterButtonGroup);
            }
            else if (account.type == AuthenticationType.GALROTRO) {
                view = inflate.inflate(R.layout.sso_linked_galrotro_account_entry, null);
                galroTroButtonGroup = view;

                View accountButton = view.findViewById(R.id.account_button);
                accountButton.setOnClickListener(this);
                accountButton.setTag(account);

                ((TextView) view.findViewById(R.id.account_description)).setText(account.description);

                buttonGalroTroUnlink = view.findViewById(R.id.trans_button);
                buttonGalroTroUnlink.setOnClickListener(this);
                buttonGalroTroUnlink.setTag(account);

                setAccountLinked(account.type, galroTroButtonGroup);
                // Needs buttonGalroTroUnlink to be assigned just above, because the posted
                // runnable calls setClickable on it.
                setGalroTroUnlinkButtonState();
            }
            else
            {
                // Any other type, such as TICKETMASTER or VERITIX, gets the generic layout and no
                // profile tracker.
                view = inflate.inflate(R.layout.sso_linked_account_entry, null);

                View accountButton = view.findViewById(R.id.account_button);
                accountButton.setOnClickListener(this);
                accountButton.setTag(account);

                setAccountLinked(account.type, accountButton);

                ((TextView)view.findViewById(R.id.button_text)).setText(account.buttonLabel);
                ((TextView)view.findViewById(R.id.account_description)).setText(account.description);
            }

			accountsFrame.addView(view);
        }
	}
	
	/**
	 * For Twitter it only adds padding to the label when there is an active session and the
	 * account manager reports a link. It never takes the padding away here. For any other type it
	 * shows linked_icon inside v when linked and hides it otherwise. Nothing happens if v is null
	 * or has no linked_icon.
	 */
	private void setAccountLinked(AuthenticationType type, View v)
    {
        DLog.v("SSO", "Setting account linked for: " + type + " : " + BelravelAccountManager.isAccountLinked(type));
		if (type == AuthenticationType.TWITTER)
		{
            boolean linked = BelravelAccountManager.isAccountLinked(type);
            TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

            //the integrated twitter button gets a padded label when an account is linked
            if ((session != null) && linked)
                buttonTwitter.setText("TWITTER" + TWITTER_LABEL_OFFSET);
        }
        else if (v != null)
        {
            View linked_icon = v.findViewById(R.id.linked_icon);
            if (linked_icon != null)
                linked_icon.setVisibility((BelravelAccountManager.isAccountLinked(type)) ? View.VISIBLE : View.GONE);
        }
	}
	
	@Override
    protected void populateTitlebar()
    {
		super.populateTitlebar();
		setTitle("ACCOUNTS");
	}

	@Override
	protected void populateViews()
    {
		// Also assigns accountsFrame, which populate depends on.
		setContentView(R.layout.sso_link_account_activity);
		accountsFrame = findViewById(R.id.accounts_frame);
	}
	
	/**
	 * The dedicated unlink views are checked first. The Twitter and GalroTro ones also carry an
	 * AuthAccount tag, so if they were checked later they would fall into the generic link or
	 * unlink branch. Each unlink path confirms with a popup, shows the spinner, points linkButton
	 * at the entry's group and then unlinks. Cancel does nothing. super.onClick always runs at the
	 * end.
	 */
	@Override
	public void onClick(View v)
    {
		if (v.equals(buttonFacebookUnlink))
        {
            // Gets the account settings from the account manager, not from the view tag.
            final AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK);
            Popup.actionPopup(LinkAccountActivity.this, account.unlinkDialogTitle, account.unlinkDialogMessage, new Runnable() {
                @Override
                public void run() {
                    postShowSpinner();
                    linkButton = facebookButtonGroup;
                    unlinkAccount(account.type);
                }
            }, "OK", new Runnable() {
                @Override
                public void run() {

                }
            }, "Cancel");
        }
        else if (v.equals(buttonTwitterUnlink))
        {
            final AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.TWITTER);
            Popup.actionPopup(LinkAccountActivity.this, account.unlinkDialogTitle, account.unlinkDialogMessage, new Runnable() {
                @Override
                public void run() {
                    postShowSpinner();
                    linkButton = twitterButtonGroup;
                    unlinkAccount(account.type);
                }
            }, "OK", new Runnable() {
                @Override
                public void run() {

                }
            }, "Cancel");
        }
        else if (v.equals(buttonGalroTroUnlink))
        {
            final AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.GALROTRO);
            Popup.actionPopup(LinkAccountActivity.this, account.unlinkDialogTitle, account.unlinkDialogMessage, new Runnable() {
                @Override
                public void run() {
                    postShowSpinner();
                    linkButton = galroTroButtonGroup;
                    unlinkAccount(account.type);
                }
            }, "OK", new Runnable() {
                @Override
                public void run() {

                }
            }, "Cancel");
        }
        else if (v.getTag() instanceof AuthAccount)
        {
			final AuthAccount account = (AuthAccount)v.getTag();
			// Remembered so that onLinkEventSuccess can update this button's linked icon once the
			// request finishes.
			linkButton = v;
			authType = account.type;
			// Only workflows outside Facebook, Twitter and GalroTro go through YCLoginActivity and
			// are judged by the SSO result code in onActivityResult.
			isNativeLinkWorkflow = !(authType == AuthenticationType.FACEBOOK || authType == AuthenticationType.TWITTER || authType == AuthenticationType.GALROTRO);

			// A tap on an account that is already linked offers to unlink it. Otherwise the tap
			// starts that type's link workflow.
			if (BelravelAccountManager.isAccountLinked(account.type))
            {
				Popup.actionPopup(LinkAccountActivity.this, account.unlinkDialogTitle, account.unlinkDialogMessage, new Runnable()
                {
					@Override
					public void run()
                    {
						postShowSpinner();
						unlinkAccount(account.type);
						// For Facebook it also logs out of the Facebook SDK, right after the
						// unlink request is issued.
						if (account.type == AuthenticationType.FACEBOOK) {
							LoginManager.getInstance().logOut();
						}
					}
				},
                "OK",
                new Runnable()
                {
					@Override
					public void run() { }
				},
                "Cancel");
			}
            else
            {
				startLinkAccountWorkflow(account);
			}
		}
		super.onClick(v);
	}

    BelravelAccountManager.AccountRequestListener requestListener = new BelravelAccountManager.AccountRequestListener() {

        @Override
        public void onSuccess(AccountRequestType type, Object result) {
            switch (type)
            {
                case LINK_ACCOUNT:
                case UNLINK_ACCOUNT:
                { break; }

            }
        }


        @Override
        public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse)
        {
            postHideSpinner();
            switch (requestType) {
                case LINK_ACCOUNT:
                { break; }
            }
        }
    };

    /**
     * Assumes a current Facebook token exists. onActivityResult checks for one before calling
     * this.
     */
    private void linkFacebookAccount()
    {
        AccountCredentials creds = new AccountCredentials(AuthenticationType.FACEBOOK, AccessToken.getCurrentAccessToken().getToken());
        linkAccount(creds);
    }

    /**
     * On success it points linkButton at the Twitter entry and then links. linkTwitterAccount
     * reads the session manager's active session, not result.data. On failure it only logs, and
     * the screen does not change.
     */
    private Callback<TwitterSession> twitterCallback = new Callback<TwitterSession>()
    {
        @Override
        public void success(Result<TwitterSession> result) {

            DLog.v("SSO|Twitter|Fabric", "Successful Twitter Callback");

            final TwitterSession session = result.data;

            if (session != null)
            {
                DLog.v("SSO|Twitter|Fabric", "Twitter session found: \n" + session.getUserName() + " User Id: " + session.getUserId());
            }
            else
                DLog.v("SSO|Twitter|Fabric", "Twitter session found to be NULL");

            linkButton = twitterButtonGroup;
            linkTwitterAccount();
        }

        @Override
        public void failure(TwitterException result)
        {
            DLog.v("SSO|Twitter|Fabric", "FAILED Twitter Callback.  Exception: " + result.getMessage());
        }
    };


    /**
     * Returns without linking, and without telling the user, when there is no active session or
     * the session has no auth token.
     */
    private void linkTwitterAccount()
    {
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();

        if (twitterSession == null)
            return;

        TwitterAuthToken twitterToken = twitterSession.getAuthToken();

        if (twitterToken == null) {
            return;
        }

        AccountCredentials credentials = new AccountCredentials(twitterToken);
        linkAccount(credentials);
    }

    /**
     * Shared link request for all three SDK types. On success the entry is refreshed through
     * onLinkEventSuccess, and GalroTro also gets its unlink clickability recalculated. On failure
     * the spinner is hidden and a popup shows the static errorTitle and errorMessage of
     * SSOErrorResponse, not the failureResponse argument.
     */
    private void linkAccount(final AccountCredentials creds)
    {
        BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType requestType, Object result) {

                DLog.v("Facebook|Ticketmaster|SSO", "Successfully linked account, retrieving user data.");
                onLinkEventSuccess(creds.accountType);
                if (creds.accountType == AuthenticationType.GALROTRO) {
                    setGalroTroUnlinkButtonState();
                }
            }

            @Override
            public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse)
            {
                DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Failure linking account.  Response code: "+ errorCode + " title: " + SSOErrorResponse.errorTitle + " message: " + SSOErrorResponse.errorMessage);
                DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Moving on to load user data.");
                postHideSpinner();
                Popup.actionPopup(LinkAccountActivity.this,
                        mainHandler,
                        SSOErrorResponse.errorTitle,
                        SSOErrorResponse.errorMessage, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, "OK");
            }
        };

        BelravelAccountManager.linkAccount(listener, creds);
    }

	/**
	 * On success, Facebook is also logged out locally through FacebookManager before the entry is
	 * refreshed. On failure the spinner is hidden and an error popup is shown, the same as in
	 * linkAccount.
	 */
	private void unlinkAccount(final AuthenticationType authType)
    {
        BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType requestType, Object result) {
                DLog.v("SSO", "Successfully unlinked account for type: " + String.valueOf(authType));

                // There is only one case here, so the missing break has no effect.
                switch (authType) {
                    case FACEBOOK: {
                        FacebookManager.logoutLocal(LinkAccountActivity.this);
                    }
                }

                onLinkEventSuccess(authType);
            }

            @Override
            public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse)
            {
                DLog.v("SSO", "Failure unlinking account. Response code: "+ errorCode + " title: " + SSOErrorResponse.errorTitle + " message: " + SSOErrorResponse.errorMessage);
                DLog.v("SSO", "Moving on to laod user data.");
                postHideSpinner();
                Popup.actionPopup(LinkAccountActivity.this,
                        mainHandler,
                        SSOErrorResponse.errorTitle,
                        SSOErrorResponse.errorMessage, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, "OK");
            }
        };

        BelravelAccountManager.unlinkAccount(listener, authType);
    }


	/**
	 * Turns the account type into a WorkflowType, whose toString is the key into config.workflows,
	 * and then starts YCLoginActivity with that workflow. Facebook uses the SDK LoginManager
	 * instead, and its result arrives through the callback manager in onActivityResult. Any other
	 * type does nothing.
	 */
	private void startLinkAccountWorkflow(AuthAccount account) {
        WorkflowType type;
        Workflow workflow;

        switch (account.type) {

            case TICKETMASTER: {
                type = WorkflowType.TICKETMASTER;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow == null) + " for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);
                break;
            }
            case FIVE_HUNDRED_FRIENDS: {
                type = WorkflowType.FF_LOGIN;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow == null) + " for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);
                break;
            }
            case FACEBOOK: {
                type = WorkflowType.FACEBOOK;
                // An empty permission list falls back to requesting only "email".
                if (account.permissions.size() > 0)
                {
                    LoginManager.getInstance().logInWithReadPermissions(this, account.permissions);
                }
                else
                {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
                }

                break;
            }
            case VERITIX: {
                type = WorkflowType.VERITIX;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow == null) + " for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);
                break;
            }
            case BELRAVEL: {
                type = WorkflowType.BELRAVEL_LOGIN;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow == null) + " for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);
                break;
            }
            default: {
                type = WorkflowType.UNKNOWN;

                break;
            }
        }
    }


	/**
	 * The link flag tells YCLoginActivity that this login is for linking.
	 * REQUEST_CODE_ACCOUNT_LINK sends its result to the RESULT_OK branch of onActivityResult.
	 */
	private void startLogin(Workflow flow)
    {
        Intent intent = new Intent(this, YCLoginActivity.class);
        intent.putExtra(YCLoginActivity.EXTRA_WORKFLOW, flow);
        intent.putExtra(YCLoginActivity.EXTRA_IS_LINK_ACCOUNT, true);

        startActivityForResult(intent, LinkAccountActivity.REQUEST_CODE_ACCOUNT_LINK);
	}
	
	/**
	 * Sorts results by request code. The GalroTro code starts a GalroTro link. Every code except
	 * REQUEST_CODE_ACCOUNT_LINK goes to the Facebook and Twitter SDKs. REQUEST_CODE_ACCOUNT_LINK
	 * is judged by its result code and by the SSO result string in the returned data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
        DLog.v("SSO", "onActivityResult request code: " + requestCode + " result code: " + resultCode + " isFacebook workflow: " + isFacebookWorkflow + " isNativeLinkWorkflow: " + isNativeLinkWorkflow);
        //We're looking for two workflows here.  SSO login and Facebook login...
        String resultCodeStr = null;
        SSOLandingActivity.SSOResultCode resultCodeVal = null;

        if (data != null)
        {
            resultCodeStr= data.getStringExtra(SSOLandingActivity.YC_SSO_RESULT_CODE);
            DLog.v("SSO","Found SSO result code: " + resultCodeStr);
        }

        // Enum valueOf throws IllegalArgumentException if the string is not the exact name of an
        // SSOResultCode constant.
        if (resultCodeStr != null)
            resultCodeVal = SSOLandingActivity.SSOResultCode.valueOf(resultCodeStr);

        // This is not an else-if chain: a GalroTro result is handled here and then still falls
        // into the non-link branch below.
        if (requestCode == REQUEST_CODE_GALROTRO_LINK) {
            performGalroTroLinkorUnlink(resultCode, data);
        }
        // Every request code other than REQUEST_CODE_ACCOUNT_LINK, including the GalroTro one
        // handled just above, also goes to the Facebook callback manager and the Twitter button;
        // each SDK ignores codes it did not start.
        if (requestCode != REQUEST_CODE_ACCOUNT_LINK)
        {
            DLog.v("SSO|Facebook", "onActivityResult() for Facebook or Twitter");
            boolean handledByFacebook = callbackManager.onActivityResult(requestCode, resultCode, data);

            // Only a result handled by the Facebook callback manager triggers a link attempt, and
            // only while a Facebook token exists.
            if (handledByFacebook && AccessToken.getCurrentAccessToken() != null)
            {
                DLog.v("SSO|Facebook", "onActivityResult() for FACEBOOK");

                isFacebookWorkflow = true;
                linkFacebookAccount();
            }
            else
                DLog.v("SSO|Facebook", "Facebook session null");

            if (buttonTwitter != null)
                buttonTwitter.onActivityResult(requestCode, resultCode, data);
        }
        else if ((resultCode == RESULT_OK))
        {
            if (isFacebookWorkflow)
            {
                DLog.v("SSO", "Successful FB auth and found existing account, so launching sso feature");

            }
            else if (isNativeLinkWorkflow)
            {
                if (resultCodeVal != null) {

                    switch (resultCodeVal) {
                        case LINK_ACCOUNT_SUCCESS: {
                            DLog.v("SSO", "Successful TM auth, linking account");
                            onLinkEventSuccess(authType);
                            break;
                        }
                        default: {
                            Popup.actionPopup(this, mainHandler,
                                    "Problem Linking Account",
                                    "There was a problen linking this account.  Please try again later.", new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, "OK");
                            break;
                        }
                    }
                }
                else {
                    DLog.v("SSO", "Bar");
                    //this is an error fall through, notify user
                    Popup.actionPopup(this, mainHandler,
                            "Problem Linking Account",
                            "There was a problen linking this account.  Please try again later.", new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, "OK");
                }
            }
            else
                DLog.v("SSO", "Foo");
        }
        else
            Popup.actionPopup(this, mainHandler,
                    "Problem Linking Account",
                    "There was a problen linking this account.  Please try again later.", new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, "OK");
	}

    /**
     * Handles the GalroTro OAuth result. On OAuthClient.RESULT_OK it reads the access token and
     * user from the extras. It builds credentials only if the token's inner value is not empty,
     * and links only when a user is already authenticated. Any other result code only logs, so
     * this method can start a link but never an unlink.
     */
    private void performGalroTroLinkorUnlink(int resultCode, Intent data) {

        if (resultCode == OAuthClient.RESULT_OK) {

            com.galrotro.api.model.auth.AccessToken accessToken = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN);
            AuthUser authUser = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_USER);
            DLog.v("SSO|clientSSO", "GalrotroSSOLandingActivity : Auth SUCCESS! token found, userId : " + authUser.getId());
            if (!TextUtils.isEmpty(accessToken.getValue().getValue())) {
                AccountCredentials creds = new AccountCredentials(AuthenticationType.GALROTRO, accessToken.getValue().getValue());
                // Without an authenticated user the GalroTro token is dropped and nothing is
                // linked or shown.
                if (BelravelAccountManager.isUserAuthenticated()) {
                    DLog.v("SSO|clientSSO", "GalrotroSSOLandingActivity : user is already authenticated, so proceed to link account " + creds.accountType.toString());
                    linkButton = galroTroButtonGroup;
                    linkAccount(creds);
                }
            }

        } else {
            DLog.v("SSO|clientSSO", "GalrotroSSOLandingActivity : onActivityResult failed" + resultCode);


            if (!GalroTroIntegration.isAuthenticated()) {
                DLog.v("clientSSO", "GalrotroSSOLandingActivity : log in canceled ?");

            }
        }

    }

    /**
     * Shared by link and unlink success. It hides the spinner, posts the view update to the UI
     * thread, and clears both workflow flags straight away. Because of that order, the flags are
     * already false before the posted runnable runs.
     */
    private void onLinkEventSuccess(final AuthenticationType authType)  {
        postHideSpinner();

        if (authType == AuthenticationType.TWITTER)
        {
            LinkAccountActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // Reads the link state again, so the same code handles both a link and an
                    // unlink. Bringing the unlink overlay to the front puts it above the login
                    // button so it gets the taps while the account is linked.
                    if (BelravelAccountManager.isAccountLinked(AuthenticationType.TWITTER)) {
                        buttonTwitterUnlink.setVisibility(View.VISIBLE);
                        ((ViewGroup) twitterButtonGroup).bringChildToFront(buttonTwitterUnlink);
                    } else {
                        buttonTwitterUnlink.setVisibility(View.GONE);
                        buttonTwitter.setText("TWITTER");
                    }
                    // Asks for a layout pass and a redraw so the new visibility and child order
                    // appear on screen.
                    twitterButtonGroup.requestLayout();
                    twitterButtonGroup.invalidate();
                }
            });
        }
        else if (authType == AuthenticationType.GALROTRO) {
            LinkAccountActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    setGalroTroUnlinkButtonState();
                    // linkButton must have been set to the GalroTro group before the request,
                    // otherwise the linked icon of whichever view was last clicked is updated.
                    setAccountLinked(authType, linkButton);
                }
            });
        }
        else
        {
            LinkAccountActivity.this.runOnUiThread(new Runnable() {
                public void run() {

                    setAccountLinked(authType, linkButton);
                }
            });

        }

        // Cleared after every success, so a later unrelated result is not treated as part of this
        // flow.
        isFacebookWorkflow = false;
        isNativeLinkWorkflow = false;
    }

    /**
     * Unlink for GalroTro is enabled only while the account manager reports it linked, so tapping
     * an unlinked entry goes to the account button instead.
     */
    private void setGalroTroUnlinkButtonState() {

        LinkAccountActivity.this.runOnUiThread(new Runnable() {
            public void run() {

                // The link state is read when the runnable runs on the UI thread, not when it is
                // posted.
                if (BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO)) {
                    buttonGalroTroUnlink.setClickable(true);
                }
                else {
                    buttonGalroTroUnlink.setClickable(false);
                }
            }
        });

    }

	@Override
	public String getAnalyticsMajorString() {
		// Screen name reported to analytics through the base class.
		return "SSO_ACCOUNTS";
	}
}
