/*
 * Builds a sign-in landing screen from a promo config chosen by the feature id extra. It then runs
 * whichever sign-in or account-link flow the user taps, and finally opens the gated feature or, in
 * embedded mode, sets a result and finishes. onCreate reads the extras and config, populateViews
 * binds the layout, and populate fills in text, images and buttons. Each tap sets a workflow flag
 * and starts a login or registration screen for result. onActivityResult and the mSSOCallback
 * listener read those flags to decide whether to register, link or finish, and endAuthSequence and
 * endSequence clear the flag before launching.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.bus.events.GalroTroLogoutEvent;
import com.belravel.common.android.bus.events.YCLoginCompleteEvent;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ImageCache.ImageCacheListener;
import com.belravel.common.android.util.ImageFormatter;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.AuthAccount;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.AuthButton;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.PromoConfig;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.SSOFeatureType;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.Workflow;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.WorkflowType;
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.galrotro.GalroTroIntegration;

import java.util.ArrayList;
import java.util.Arrays;

import org.akc.akcmtb.R;

/**
 * The landing page for SSO.  Uses the promo config for the feature, which includes background images, title
 * text, and a button layout.
 *
 * 1.) Take the promo config and populate views.
 * 2.) Authenticate user through one of the buttons: Register, Login, Facebook, Twitter, third party services
 * 3.) On successful authentication, enter the feature or return to the embedding screen
 */

public class SSOLandingActivity extends YinzMenuActivity implements OnClickListener, ImageCacheListener {

    //Result codes returned by the login and registration activities
    public enum SSOResultCode {
        /**
         * Login and registration screens return one of these names as a string extra under
         * YC_SSO_RESULT_CODE, and onActivityResult turns it back with valueOf, so the extra must
         * match a constant name exactly. In the third-party part of onActivityResult only five of
         * these have a branch: THIRD_PARTY_YC_REGISTRATION_SUCCESS, THIRD_PARTY_LOGIN_SUCCESS,
         * LINK_ACCOUNT_SUCCESS, THIRD_PARTY_LOGIN_NEED_YC_REGISTRATION and LINK_ACCOUNT_FAILURE.
         * Any other value causes no action there.
         */
        THIRD_PARTY_LOGIN_SUCCESS,
        THIRD_PARTY_LOGIN_FAILED_LOOKUP,
        THIRD_PARTY_LOGIN_INVALID_CREDENTIALS,
        THIRD_PARTY_LOGIN_NEED_YC_REGISTRATION,
        THIRD_PARTY_YC_REGISTRATION_SUCCESS,
        LINK_ACCOUNT_SUCCESS,
        LINK_ACCOUNT_FAILURE
    }

    //Feature packaging required for embedded features
    public static final String EXTRA_FEATURE_YC_URL = "sso feature ycurl";
    /**
     * Read into featureType. It selects the promo config and the terms check, and through
     * SSOFeatureType.fromString it decides which launch path launchFeature takes once
     * authentication completes.
     */
    public static final String EXTRA_FEATURE_ID = "sso feature id";
    /**
     * When true, hideorshowTitlebar and hideorshowBottomNav hide both bars, a skip button may be
     * added, and completing the flow sets a result and finishes instead of opening the feature.
     */
    public static final String EXTRA_EMBEDDED_MODE = "sso feature embedded";
    public static final String KEY_FEATURE_TITLE = "sso feature title";

    /**
     * The plain login screen and every native third-party login share REQUEST_CODE_PW_LOGIN, and
     * both registration paths share REQUEST_CODE_REGISTER. For that reason onActivityResult tells
     * flows apart by the workflow flags, not by request code.
     */
    public static final int REQUEST_CODE_REGISTER = 10, REQUEST_CODE_PW_LOGIN = 12;

    /**
     * Keys read from the Intent a login or registration screen returns. The first holds an
     * SSOResultCode name, and the second holds a serialized AccountCredentials that is kept in
     * mLoginCreds and later used to register or link.
     */
    public static final String
            YC_SSO_RESULT_CODE = "YC SSO auth result code",
            YC_SSO_SERVICE_CREDS = "YC SSO third party service auth credentials";

    private String title;

    //The ycurl of the feature to launch after authentication completes.
    private YCUrl featureYCUrl;

    //This indicates the type of feature desired post-auth
    private String featureType;

    //Indicates whether an SSOFeature is being displayed in a native dialog, or whether this intent is standalone
    private boolean isEmbeddedMode;

    //Config info for displaying the promo, such as background image/text, and third party button workflows
    private PromoConfig promoConfig;

    //Fields tied to UI element displays
    protected View rootFrame;
    protected ImageView foreground;
    protected ImageView background;

    private boolean loaded;
    private Bitmap bgImage, image;
    private boolean hasBackgroundImage;
    private boolean hasForegroundImage;

    //Carousel frame and its page indicator, both hidden on this page
    private FrameLayout carouselFrame;
    private PageControl page_indicator;

    /**
     * Carousel height in pixels, computed in populateViews from the display width and
     * orig_thumb_aspect_ratio.
     */
    private int headline_height;
    private int portraitDisplayWidth ;
    /**
     * Width-to-height ratio for the carousel frame. For example, a display width of 1080 pixels
     * gives 1080 / 1.8214285 ≈ 592.9, which the int cast in populateViews truncates to 592 pixels.
     */
    public static final float orig_thumb_aspect_ratio = 1.8214285F;
    protected LinearLayout buttonFrame;

    protected View alertView;
    protected View alertCloseButton;
    protected TextView alertTextView;

    protected TextView description;
    protected TextView pageTitle;

    //Facebook fields
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    /**
     * Set in onCreate from BelravelAccountManager for the SSOFeatureType parsed from the feature
     * id extra.
     */
    private boolean hasAcceptedTerms;

    protected boolean termsShowing;

    //Indicates which workflow we're currently looking at
    private boolean isFacebookWorkflow, isTwitterWorkflow,  isTicketmasterWorkflow, isGalrotroWorkflow, isOnesportWorkflow,
                    isCleengWorkflow, is500FriendsLoginWorkflow, is500FriendsRegisterWorkflow, isVeritixWorkflow,
                    isInvisionWorkflow;

    //Indicates the Amex workflow is in progress
    protected boolean isAmexWorkflow;

    private static final String PREFS_FILE_NAME = "Home activity shared preferences";

    /**
     * Type passed to the most recent authenticateWithThirdPartyCreds call. The failure callback
     * switches on it to decide whether a missing account falls back to registration.
     */
    private AuthenticationType mAuthType;

    //third party login credentials
    private AccountCredentials mLoginCreds, mLinkCreds;


    /**
     * Set true when an authenticate or link request starts and cleared by mSSOCallback. While it
     * is true, the Facebook ProfileTracker ignores profile changes, so a profile update fired by
     * the request itself cannot start a second request.
     */
    private boolean authenticating;

    /**
     * Ten spaces appended to the Twitter button label, so every place that sets the label shows
     * "TWITTER" followed by ten blanks.
     */
    public static final String TWITTER_LABEL_OFFSET = "          ";

    private TwitterLoginButton buttonTwitter;

    protected LoginButton buttonFacebook;

    private GalroTroSignInButton buttonGalroTro;
    /**
     * These reuse the OAuthClient values, so the SDK's sign-in result is recognised by request
     * code in onActivityResult.
     */
    public static final int REQUEST_CODE_GALROTRO_LOGIN = OAuthClient.REQUEST_OAUTH;
    public static final int RESULT_CODE_GALROTRO_LOGIN = OAuthClient.RESULT_OK;
    public static final int RESULT_CODE_GALROTRO_LOGIN_SUCCESS = OAuthClient.RESULT_OK;

    private EmbeddableFragmentListener embeddableFragmentListener;

    public static String CONFIG_URL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The intent extras, the promo config and the Facebook callback manager are all set before
        // super.onCreate. They are therefore ready if base-class creation calls back into
        // overrides that read them, such as hideorshowTitlebar reading isEmbeddedMode.
        String ycurl = getIntent().getStringExtra(EXTRA_FEATURE_YC_URL);
        // A missing extra leaves featureYCUrl null. launchFeature then treats url and title as
        // empty, and several feature types skip the launch.
        if(ycurl != null){
            featureYCUrl = new YCUrl(ycurl);
        }
        featureType = getIntent().getStringExtra(EXTRA_FEATURE_ID);
        isEmbeddedMode = getIntent().getBooleanExtra(EXTRA_EMBEDDED_MODE, false);

        //set the terms acceptance flag
        hasAcceptedTerms = BelravelAccountManager.userHasAcceptedTnCs(SSOFeatureType.fromString(featureType));
        DLog.v("SSO", "COnfiguring sso landing page for type: "+featureType);
        DLog.v("SSO", "User has accepted necessary terms: "+hasAcceptedTerms);

        // The logging below and populate dereference promoConfig and its buttons list without
        // checks, so both must be non-null for this feature type.
        promoConfig = BelravelAccountManager.getLandingPromoConfig(featureType);

        DLog.v("SSO", "Found promoConfig image url: "+promoConfig.imageUrl);
        DLog.v("SSO", "Found promoConfig description: "+promoConfig.description);
        DLog.v("SSO", "Found promoConfig buttons: "+promoConfig.buttons.size());

        // Facebook callback manager
        callbackManager = CallbackManager.Factory.create();


        super.onCreate(savedInstanceState);
        // populate runs after super.onCreate. It dereferences rootFrame, buttonFrame, the text
        // views and both image views, so these must already be bound by populateViews.
        populate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy(){
        // Each Facebook button built by inflateButtons replaces profileTracker, so only the
        // tracker for the last such button is stopped here.
        if(profileTracker != null) profileTracker.stopTracking();
        featureYCUrl = null;
        featureType = null;
        isEmbeddedMode = false;
        super.onDestroy();

    }

    @Override
    protected void populateTitlebar(){
        super.populateTitlebar();
        Resources res = getResources();
        // The local variable shadows the field, and a null config title becomes an empty title
        // rather than a null one.
        String title = (this.title == null ? "" : this.title);
        setTitle(title);
    }

    @Override
    protected void populateViews() {

        // The root frame and button frame start invisible. The end of populate and
        // onImageRetreived make them visible once content is set.
        this.setContentView(R.layout.sso_landing_activity);

        rootFrame = this.findViewById(R.id.loyalty_landing_root_frame);
        rootFrame.setVisibility(View.INVISIBLE);
        buttonFrame = (LinearLayout) findViewById(R.id.button_frame);
        buttonFrame.setVisibility(View.INVISIBLE);
        foreground = (ImageView)findViewById(R.id.foreground_image);
        background = (ImageView)findViewById(R.id.background_image);

        // The alert close button is routed to this activity's onClick. The alert starts hidden,
        // and populate hides it again after filling the page.
        alertView = rootFrame.findViewById(R.id.amex_alert_view);
        alertCloseButton = alertView.findViewById(R.id.alert_button_close);
        alertCloseButton.setOnClickListener(this);
        alertTextView = (TextView)alertView.findViewById(R.id.alert_text);
        alertView.setVisibility(View.GONE);

        description = (TextView) findViewById(R.id.description);
        pageTitle = (TextView) findViewById(R.id.page_title);

        // headline_height = display width / orig_thumb_aspect_ratio. The carousel frame and its
        // page indicator are sized and then set to GONE, so they take no space on this screen.
        portraitDisplayWidth = BaseConfig.DISPLAY_WIDTH;
        int headline_margins = UiUtils.pixelsFromDips(44, this);

        headline_height = (int) ((float)(portraitDisplayWidth)/orig_thumb_aspect_ratio);
        carouselFrame = (FrameLayout) this.findViewById(R.id.dashboard_carousel_frame);
        page_indicator = (PageControl) findViewById(R.id.detail_page_indicator);
        page_indicator.setVisibility(View.GONE);

        carouselFrame.setLayoutParams(new RelativeLayout.LayoutParams(portraitDisplayWidth, headline_height));
        carouselFrame.setVisibility(View.GONE);

    }

    /**
     * take the promo config data and use it to construct the page
     */
    private void populate(){

        // The title is stored before populateTitlebar is called, because that method reads the
        // field.
        this.title = promoConfig.title;
        populateTitlebar();

        // A non-empty URL means the image exists. Both URL strings must be non-null because
        // length() is called on them. hasBackgroundImage is computed first because the default
        // text colors below depend on it.
        this.hasBackgroundImage = promoConfig.mobileBackgroundUrl.length() > 0;
        this.hasForegroundImage = promoConfig.imageUrl.length() > 0;

        //set text depending on whether there is a background image or not
        if(promoConfig.pageTitle != null) {

            // A null pageTitle config hides the view. A config whose text is empty leaves the view
            // at its layout visibility. Without an explicit color, the text is white over a
            // background image and black otherwise. An explicit color must be a string
            // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            if(!TextUtils.isEmpty(promoConfig.pageTitle.text)) {
                this.pageTitle.setText(promoConfig.pageTitle.text);
                this.pageTitle.setVisibility(View.VISIBLE);

                //if an explicit text color is set, apply that.  otherwise use default color
                if (!TextUtils.isEmpty(promoConfig.pageTitle.textColor))
                    this.pageTitle.setTextColor(Color.parseColor(promoConfig.pageTitle.textColor));
                else
                    this.pageTitle.setTextColor(hasBackgroundImage ? getResources().getColor(R.color.text_white) : getResources().getColor(R.color.text_black));
            }
        }
        else this.pageTitle.setVisibility(View.GONE);

        // The description follows the title's color rules, but here empty text hides the view, and
        // a null description object leaves the view as the layout set it.
        if(promoConfig.description != null) {
            if (!TextUtils.isEmpty(promoConfig.description.text)) {
                this.description.setText(promoConfig.description.text);
                this.description.setVisibility(View.VISIBLE);

                //if an explicit text color is set, apply that.  otherwise use default color
                if (!TextUtils.isEmpty(promoConfig.description.textColor))
                    this.description.setTextColor(Color.parseColor(promoConfig.description.textColor));
                else
                    this.description.setTextColor(hasBackgroundImage ? getResources().getColor(R.color.text_white) : getResources().getColor(R.color.text_black));
            }
            else this.description.setVisibility(View.GONE);
        }

        //then the workflow buttons
        inflateButtons(promoConfig.buttons, buttonFrame);

        // A cached background is shown at once. On a cache miss, retreiveImage later calls
        // onImageRetreived with rootFrame as the callback data, and that method treats it as the
        // background because rootFrame is not an ImageView.
        if(hasBackgroundImage) {
            if(ImageCache.containsImageForUrl(promoConfig.mobileBackgroundUrl)){
                bgImage = ImageCache.cachedImageForUrl(promoConfig.mobileBackgroundUrl);
                background.setImageBitmap(bgImage);
                loaded = true;
                buttonFrame.setVisibility(View.VISIBLE);
                rootFrame.setVisibility(View.VISIBLE);
            }
            else ImageCache.retreiveImage(mainHandler, promoConfig.mobileBackgroundUrl, this, rootFrame);
        }

        // A cached foreground reveals the page itself only when no background is configured. On a
        // cache miss the foreground ImageView is passed as the callback data, which is how
        // onImageRetreived tells the two images apart.
        if(this.hasForegroundImage){
            if(ImageCache.containsImageForUrl(promoConfig.imageUrl)){
                image = ImageCache.cachedImageForUrl(promoConfig.imageUrl);
                ImageFormatter.setFullWidthImage(image, foreground, this);
                foreground.setVisibility(View.VISIBLE);
                if(!this.hasBackgroundImage){
                    loaded = true;
                    buttonFrame.setVisibility(View.VISIBLE);
                    rootFrame.setVisibility(View.VISIBLE);
                }
            }
            else ImageCache.retreiveImage(mainHandler, promoConfig.imageUrl, this, foreground);
        }

        // The frames are made visible here whether or not the images have loaded, so the buttons
        // show before any downloaded image arrives.
        alertView.setVisibility(View.GONE);
        buttonFrame.setVisibility(View.VISIBLE);
        rootFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Create the workflow buttons based on config data
     */
    private void inflateButtons(ArrayList<AuthButton> authButtons, LinearLayout buttonFrame){

        // Buttons are added to buttonFrame in config order, and each is followed by a spacer.
        // Generic buttons carry their AuthButton as the view tag, and onClick dispatches on that
        // tag.
        DLog.v("SSO", "Button count: "+authButtons.size());
        for (AuthButton btn : authButtons){
            // BelraVel login and register buttons are left out entirely while a BelraVel user is
            // signed in.
            if ((btn.type == WorkflowType.BELRAVEL_LOGIN || btn.type == WorkflowType.BELRAVEL_REGISTER) && BelravelAccountManager.isUserAuthenticated())
                continue; //Don't bother disaplying login or register options if you're already logged in to YC
            // Facebook buttons get their own anonymous click listener instead of this activity, so
            // their AuthButton tag never reaches the switch in onClick.
            if((btn.type == WorkflowType.FACEBOOK)){
                final SSOLandingActivity activity = this;
                //Setup for button
                View btnView;
                // For the "transparent" style, the button_transparent layout's container
                // background must be a GradientDrawable for the cast to work. The border is drawn
                // as a 5-pixel stroke and the fill uses the background color, with every color
                // parsed by Color.parseColor.
                if (!TextUtils.isEmpty(btn.buttonStyle) && btn.buttonStyle.equalsIgnoreCase("transparent")) {
                    btnView = inflate.inflate(R.layout.button_transparent, null);
                    LinearLayout container = (LinearLayout) btnView.findViewById(R.id.button_container);
                    GradientDrawable bg = (GradientDrawable) container.getBackground();
                    TextView tv = (TextView) btnView.findViewById(R.id.button_text);
                    tv.setText(btn.label);

                    TextView buttonHeadingView = (TextView) btnView.findViewById(R.id.button_heading);
                    if (!TextUtils.isEmpty(btn.buttonHeading)) {
                        buttonHeadingView.setVisibility(View.VISIBLE);
                        buttonHeadingView.setText(btn.buttonHeading);
                    } else {
                        buttonHeadingView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.borderColor)) {
                        int borderColor = Color.parseColor(btn.borderColor);
                        Log.w("SSOLanding|Button|FB", "Button border color: " + btn.borderColor);
                        bg.setStroke(5, borderColor);
                    }
                    if (!TextUtils.isEmpty(btn.textColor)){
                        tv.setTextColor(Color.parseColor(btn.textColor));
                    }
                    if (!TextUtils.isEmpty(btn.backgroundColor)){
                        Log.w("SSOLanding|Button|FB", "Button bg color: "+btn.backgroundColor);
                        bg.setColor(Color.parseColor(btn.backgroundColor));
                    }
                }
                else if (!TextUtils.isEmpty(btn.buttonStyle) && btn.buttonStyle.equalsIgnoreCase("imagebutton")) {
                    // The "imagebutton" style adds a logo, which Picasso loads from logoUrl into
                    // button_image. An empty label hides the text line, and the border and fill
                    // follow the same rules as the transparent style.
                    btnView = inflate.inflate(R.layout.image_button, null);
                    LinearLayout container = (LinearLayout) btnView.findViewById(R.id.button_container);
                    ImageView img = (ImageView) btnView.findViewById(R.id.button_image);
                    TextView buttonText = (TextView) btnView.findViewById(R.id.button_text);
                    GradientDrawable bg = (GradientDrawable) container.getBackground();
                    if (!TextUtils.isEmpty(btn.label)) {
                        buttonText.setVisibility(View.VISIBLE);
                        buttonText.setText(btn.label);
                    }
                    else {
                        buttonText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.textColor)){
                        buttonText.setTextColor(Color.parseColor(btn.textColor));
                    }
                    TextView buttonHeadingView = (TextView) btnView.findViewById(R.id.button_heading);
                    if (!TextUtils.isEmpty(btn.buttonHeading)) {
                        buttonHeadingView.setVisibility(View.VISIBLE);
                        buttonHeadingView.setText(btn.buttonHeading);
                    } else {
                        buttonHeadingView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.logoUrl)) {
                        Picasso.get().load(btn.logoUrl).into(img);
                    }
                    if (!TextUtils.isEmpty(btn.borderColor)) {
                        int borderColor = Color.parseColor(btn.borderColor);
                        Log.w("SSOLanding|ImageButton", "Button border color: " + btn.borderColor);
                        bg.setStroke(5, borderColor);
                    }
                    if (!TextUtils.isEmpty(btn.backgroundColor)){
                        int backgroundColor = Color.parseColor(btn.backgroundColor);
                        Log.w("SSOLanding|ImageButton", "Button bg color: "+btn.backgroundColor);
                        bg.setColor(backgroundColor);
                    }
                    if (!TextUtils.isEmpty(btn.textColor)){
                        buttonText.setTextColor(Color.parseColor(btn.textColor));
                    }
                }
                else {
                    // An empty or unrecognised style uses the layout from
                    // getNativeColorButtonResId, and the app customizations supply the text color.
                    btnView = inflate.inflate(getNativeColorButtonResId(), null);
                    ((TextView) btnView.findViewById(R.id.button_text)).setText(btn.label);
                    this.getAppCustomizations().overrideTextColor(((TextView) btnView.findViewById(R.id.button_text)));
                }
                // A tap only asks LoginManager for read permissions. It uses the configured
                // permission list when it has entries and otherwise just "email". The login result
                // comes back through onActivityResult and callbackManager, not through this
                // listener.
                btnView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        //Authenticate with Facebook using the configured permissions
                        AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK);
                        if (account.permissions.size() > 0) {
                            for (String permission : account.permissions) {
                                DLog.v("SSO|Facebook", "Facebook LoginButton Permission: "+permission);
                            }
                            LoginManager.getInstance().logInWithReadPermissions(SSOLandingActivity.this, account.permissions);
                        } else {
                            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
                        }
                    }
                });
                btnView.setTag(btn);
                buttonFrame.addView(btnView);

                //User might have already authenticated FB, so immediately start the new feature on profile fetch
                profileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                        if (isFacebookWorkflow && !authenticating) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DLog.v("Facebook|SSO", "FacebookManager.getAccessToken() received");
                                    if (BelravelAccountManager.isUserAuthenticated()) {
                                        DLog.v("SSO|Facebook", "Found user already authed, just Linking Facebook");
                                        linkFacebookAccount();
                                    } else {
                                        DLog.v("SSO|Facebook", "Found user NOT authed, calling authenticateWithThirdPartyCreds for Facbeook");
                                        authenticateWithThirdPartyCreds(AuthenticationType.FACEBOOK, null);
                                    }
                                }
                            });
                        }
                    }
                };
            }
            else if (btn.type == WorkflowType.TWITTER){
                // The Twitter button reports through twitterCallback, and its sign-in result
                // reaches it through the forwarding at the end of onActivityResult. The label is
                // set when the account is unlinked, or when it is linked and a session is active.
                // A linked account with no active session keeps the layout's own text.
                View btnView = inflate.inflate(R.layout.twitter_login_button, null);
                buttonTwitter = ((TwitterLoginButton) btnView.findViewById(R.id.twitter_login_button));
                buttonTwitter.setCallback(twitterCallback);
                AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.TWITTER);
                if(BelravelAccountManager.isAccountLinked(AuthenticationType.TWITTER)) {
                    TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    if (session != null) {
                        buttonTwitter.setText("TWITTER" + TWITTER_LABEL_OFFSET);
                    }
                }
                else {
                    buttonTwitter.setText("TWITTER" + TWITTER_LABEL_OFFSET);
                }
                buttonTwitter.setTextSize(15f);
                buttonFrame.addView(btnView);
            }
            else if (WorkflowType.GALROTRO.name().equalsIgnoreCase(btn.buttonType)){
                // The match is on the buttonType text, compared case-insensitively with the enum
                // name, rather than on btn.type. This code sets no tag or listener on the view. A
                // button whose type is GALROTRO but whose buttonType differs goes to the generic
                // branch and can reach onClick's GALROTRO case.
                View btnView = inflate.inflate(R.layout.galrotro_auth_button, null);
                buttonGalroTro = ((GalroTroSignInButton) btnView.findViewById(R.id.galrotro_login_button));
                buttonFrame.addView(btnView);
                // This registers a status callback with the shared OAuth client once for each
                // GalroTro button that is inflated. The callback only logs.
                setupGalroTroAuthCallback();
            }
            else {

                //Setup for button
                View btnView;
                // The generic branch uses the same three styles as the Facebook one, but a tap is
                // handled by this activity's onClick, using the tag chosen below.
                if (!TextUtils.isEmpty(btn.buttonStyle) && btn.buttonStyle.equalsIgnoreCase("transparent")) {
                    btnView = inflate.inflate(R.layout.button_transparent, null);
                    LinearLayout container = (LinearLayout) btnView.findViewById(R.id.button_container);
                    GradientDrawable bg = (GradientDrawable) container.getBackground();
                    TextView tv = (TextView) btnView.findViewById(R.id.button_text);
                    TextView buttonHeadingView = (TextView) btnView.findViewById(R.id.button_heading);
                    if (!TextUtils.isEmpty(btn.buttonHeading)) {
                        buttonHeadingView.setVisibility(View.VISIBLE);
                        buttonHeadingView.setText(btn.buttonHeading);
                    } else {
                        buttonHeadingView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.label)) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(btn.label);
                    }
                    else {
                        tv.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.borderColor)) {
                        int borderColor = Color.parseColor(btn.borderColor);
                        Log.w("SSOLanding|Button", "Button border color: " + btn.borderColor);
                        bg.setStroke(5, borderColor);
                    }
                    if (!TextUtils.isEmpty(btn.textColor)){
                        tv.setTextColor(Color.parseColor(btn.textColor));
                    }
                    if (!TextUtils.isEmpty(btn.backgroundColor)){
                        Log.w("SSOLanding|Button", "Button bg color: "+btn.backgroundColor);
                        bg.setColor(Color.parseColor(btn.backgroundColor));
                    }
                }
                else if (!TextUtils.isEmpty(btn.buttonStyle) && btn.buttonStyle.equalsIgnoreCase("imagebutton")) {
                    btnView = inflate.inflate(R.layout.image_button, null);
                    LinearLayout container = (LinearLayout) btnView.findViewById(R.id.button_container);
                    ImageView img = (ImageView) btnView.findViewById(R.id.button_image);
                    GradientDrawable bg = (GradientDrawable) container.getBackground();
                    TextView buttonHeadingView = (TextView) btnView.findViewById(R.id.button_heading);
                    TextView buttonText = (TextView) btnView.findViewById(R.id.button_text);
                    if (!TextUtils.isEmpty(btn.buttonHeading)) {
                        buttonHeadingView.setVisibility(View.VISIBLE);
                        buttonHeadingView.setText(btn.buttonHeading);
                    } else {
                        buttonHeadingView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(btn.label)) {
                        buttonText.setVisibility(View.VISIBLE);
                        buttonText.setText(btn.label);
                    }
                    if (!TextUtils.isEmpty(btn.textColor)){
                        buttonText.setTextColor(Color.parseColor(btn.textColor));
                    }

                    if (!TextUtils.isEmpty(btn.logoUrl)) {
                        Picasso.get().load(btn.logoUrl).into(img);
                    }
                    if (!TextUtils.isEmpty(btn.borderColor)) {
                        int borderColor = Color.parseColor(btn.borderColor);
                        Log.w("SSOLanding|ImageButton", "Button border color: " + btn.borderColor);
                        bg.setStroke(5, borderColor);
                    }
                    if (!TextUtils.isEmpty(btn.backgroundColor)){
                        int backgroundColor = Color.parseColor(btn.backgroundColor);
                        Log.w("SSOLanding|ImageButton", "Button bg color: "+btn.backgroundColor);
                        bg.setColor(backgroundColor);
                    }
                }
                else {
                    btnView = inflate.inflate(getNativeColorButtonResId(), null);
                    ((TextView) btnView.findViewById(R.id.button_text)).setText(btn.label);
                    this.getAppCustomizations().overrideTextColor(((TextView) btnView.findViewById(R.id.button_text)));
                }
                btnView.setOnClickListener(this);
                // A button whose buttonType is "close" is tagged "skip", so in embedded mode
                // onClick treats it like the skip button. Every other generic button carries its
                // AuthButton.
                if (!TextUtils.isEmpty(btn.buttonType) && btn.buttonType.equalsIgnoreCase("close")) {
                    btnView.setTag("skip");
                } else {
                    btnView.setTag(btn);
                }
                buttonFrame.addView(btnView);
            }

            // A 1-pixel-wide spacer, twice the content margin tall, follows every button,
            // including Twitter and GalroTro.
            TextView spacer = new TextView(this);
            spacer.setLayoutParams(new ViewGroup.LayoutParams(1, (int)this.getResources().getDimension(R.dimen.activity_content_margin_2x)));
            buttonFrame.addView(spacer);
        }
        // Added only in embedded mode, and only when extraData has "show_skip_button" whose string
        // form is exactly "true". matches() requires a full regex match, so "TRUE" or "true " do
        // not qualify. The label comes from "skip_text", or is "MAYBE LATER" when that is empty.
        if (this.isEmbeddedMode && promoConfig.extraData.size() > 0 && promoConfig.extraData.get("show_skip_button").toString().matches("true")) {
            View btnView = inflate.inflate(getNativeColorButtonResId(), null);
            if (!TextUtils.isEmpty(promoConfig.extraData.get("skip_text").toString())) {
                ((TextView) btnView.findViewById(R.id.button_text)).setText(promoConfig.extraData.get("skip_text").toString());
            } else {
                ((TextView) btnView.findViewById(R.id.button_text)).setText("MAYBE LATER");
            }
            this.getAppCustomizations().overrideTextColor(((TextView) btnView.findViewById(R.id.button_text)));
            btnView.setOnClickListener(this);
            btnView.setTag("skip");
            buttonFrame.addView(btnView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the inherited fullOverlayView return here before anything else, including the
        // base-class handling at the end.
        if(v.equals(fullOverlayView)) return;
        // Every view that reaches this line must have a tag, because getTag().toString() is called
        // on it. A "skip" tag outside embedded mode falls through, and since it is not an
        // AuthButton only super.onClick runs. Result code 9586 is what the embedding screen
        // receives for a skip.
        if (v.getTag().toString().matches("skip") && isEmbeddedMode) {
            setResult(9586);
            finish();
            return;
        }

        // BelravelAccountManager must have a workflow for the button type. When it does not, the
        // tap is logged and dropped, and super.onClick is skipped too.
        if(v.getTag() instanceof AuthButton){
            AuthButton btn = (AuthButton)v.getTag();
            Workflow workflow = BelravelAccountManager.getWorkflow(btn.type);
            if(workflow == null){
                DLog.v("SSO", "Found null workflow for type: "+btn.type);
                return;
            }
            DLog.v("SSO", "Calling onClick() for auth button type: "+btn.type);
            switch (btn.type){
                // Plain login and registration set no workflow flag, so when their result arrives
                // onActivityResult falls to its final branch and enters the feature directly.
                case BELRAVEL_LOGIN:
                    startBelravelLogin(workflow);
                    break;
                case BELRAVEL_REGISTER:
                    startBelravelRegistration(workflow, null);
                    break;
                case TICKETMASTER:
                    // Each native third-party case below sets its own flag before starting a
                    // screen. That flag is what later steers onActivityResult and endAuthSequence.
                    isTicketmasterWorkflow = true;
                    // If a BelraVel user is already signed in, the third-party login runs as a link
                    // onto that account; otherwise it runs as a fresh login.
                    startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                    break;
                    // Tapping a GalroTro button only sets the flag. The OAuth result comes back
                    // through REQUEST_CODE_GALROTRO_LOGIN in onActivityResult.
                    case GALROTRO:
                        isGalrotroWorkflow = true;
                        break;
                    case ONESPORT:
                        isOnesportWorkflow = true;
                        startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                        break;
                    case CLEENG:
                        isCleengWorkflow = true;
                        startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                        break;
                    case FF_LOGIN:
                        is500FriendsLoginWorkflow = true;
                        startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                        break;
                    // This register-type button skips the login screen and opens registration
                    // directly. Its credentials therefore come back in the registration result,
                    // not from an earlier login step.
                    case FF_REGISTER:
                        is500FriendsRegisterWorkflow = true;
                        startThirdPartyNativeRegistration(workflow);
                        break;
                    // The two workflow types share one flag and one login path.
                    case VERITIX2:
                    case VERITIX:
                        isVeritixWorkflow = true;
                        startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                        break;
                    case INVISION:
                        isInvisionWorkflow = true;
                        startThirdPartyNativeLogin(workflow, BelravelAccountManager.isUserAuthenticated() ? true : false);
                        break;
                // YC_URL buttons need no authentication. They open their own target and close this
                // page.
                case YC_URL:
                    launchYCurl(btn);
                    break;
                default:
                    break;
            }
        }
        // Reached after any screen has been started, so base-class click handling still runs for
        // auth buttons.
        super.onClick(v);
    }

    private void launchYCurl(AuthButton btn){

        // An empty ycurl does nothing. With DO_NOT_LAUNCH the resolver only returns the Intent,
        // which is started here before this page finishes.
        if(!TextUtils.isEmpty(btn.ycurl)){
            YCUrl ycUrl = new YCUrl(btn.ycurl);
            Intent ycUrlIntent = YCUrlResolver.get().resolveUrl(ycUrl, this, URLResolver.LaunchType.DO_NOT_LAUNCH);
            startActivity(ycUrlIntent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        DLog.v("SSO|Facebook", "onActivityResult request code: "+requestCode + " result code: "+result +
                " isFacebook workflow: "+ isFacebookWorkflow +
                " isTicketmasterWorkflow: "+ isTicketmasterWorkflow+
                " isOnesportWorkflow " + isOnesportWorkflow +
                " isAmexWorkflow "+isAmexWorkflow +
        " isCleengWorkflow "+isCleengWorkflow);
        // A null Intent or a missing extra leaves resultCode null, and the third-party branch
        // below then does nothing.
        String resultCodeStr = data != null ? data.getStringExtra(YC_SSO_RESULT_CODE) : null;
        if(data != null){
            DLog.v("SSO", "Found SSO result code: "+resultCodeStr);
        }
        SSOResultCode resultCode = resultCodeStr != null ? SSOResultCode.valueOf(resultCodeStr) : null;

        // The GalroTro request and OK codes are the OAuthClient values. RESULT_CODE_GALROTRO_LOGIN
        // and its _SUCCESS twin are equal.
        if (requestCode == REQUEST_CODE_GALROTRO_LOGIN) {
            // The flag is set whatever the outcome, so a later endAuthSequence can clear it. On
            // success, the access token and user are read from the result Intent, and the token's
            // inner value is stored as the ticketing access token and handed to
            // startGalroTroLoginFlow.
            this.isGalrotroWorkflow = true;
            DLog.v("Galrotro|SSO", "Login callback");
            if (result == RESULT_CODE_GALROTRO_LOGIN_SUCCESS) {
                DLog.v("Galrotro|SSO", "Successful login");
                com.galrotro.api.model.auth.AccessToken token = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN);
                AuthUser user = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_USER);
                String secret = token.getValue().getValue();
                BelravelAccountManager.setTicketingAccessToken(secret);
                DLog.v("Galrotro|SSO","SSOLandingActivity : Auth SUCCESS! token found, userId : "+user.getId());
                startGalroTroLoginFlow(secret);
            } else {
                DLog.v("Galrotro|SSO","SSOLandingActivity : onActivityResult failed"+result);
                // A failed or cancelled OAuth result posts a logout event only if the GalroTro
                // integration is not already signed in.
                if (!GalroTroIntegration.isAuthenticated()) {
                    DLog.v("Galrotro|SSO","SSOLandingActivity : log in canceled ?");
                    RxBus.getInstance().post(new GalroTroLogoutEvent());
                }
            }
        }
        // Both the BelraVel login and the registration screens report here. Which follow-up runs
        // depends on the workflow flags set before they were launched.
        if (requestCode == REQUEST_CODE_REGISTER || requestCode == REQUEST_CODE_PW_LOGIN) {
            // The flags are tested in a fixed order: Facebook, Twitter, isAmexWorkflow, the native
            // third-party group, then the plain case. The first flag that is true decides the
            // follow-up, even if a flag from another flow is also still set.
            if (result == Activity.RESULT_OK) {
                DLog.v("SSO", "Found SSO resultCode OK");
                if(isFacebookWorkflow){
                    DLog.v("SSO|Facebook", "Successful FB auth, now linking FB Account from onActivityResult()");
                    // Trace: Facebook authentication fails with NO_YC_ACCOUNT, the callback opens
                    // registration, and registration returns RESULT_OK with isFacebookWorkflow
                    // still set. The new account is then linked to the current Facebook token, and
                    // a successful link ends in endAuthSequence.
                    linkFacebookAccount();
                }
                else if(isTwitterWorkflow){
                    DLog.v("SSO", "Successful Twitter auth, now linking Twitter Account");
                    linkTwitterAccount();
                }
                else if(isAmexWorkflow){
                    DLog.v("SSO", "Successful remote Amex auth, now authenticating with YC SSO server");
                    authenticateWithThirdPartyCreds(AuthenticationType.AMEX, null);
                }
                else if(isTicketmasterWorkflow || isOnesportWorkflow || isCleengWorkflow || is500FriendsLoginWorkflow
                        || is500FriendsRegisterWorkflow || isVeritixWorkflow || isInvisionWorkflow){
                    // Two-step trace: a native login that finds no account returns
                    // THIRD_PARTY_LOGIN_NEED_YC_REGISTRATION with credentials. They are kept in
                    // mLoginCreds and registration starts with them. When registration returns
                    // THIRD_PARTY_YC_REGISTRATION_SUCCESS, the same flag is still set, so
                    // mLoginCreds is linked to the new account.
                    if(resultCode != null) {
                        switch (resultCode) {
                            case THIRD_PARTY_YC_REGISTRATION_SUCCESS:
                                DLog.v("SSO", "Successful YC SSO registration, try to link 3P account");
                                if (isTicketmasterWorkflow) {
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found TM account credentials: account: " + mLoginCreds.accountId);
                                    } else
                                        DLog.v("SSO", "TM CREDS NULL");
                                    linkTMAccount(mLoginCreds);
                                } else if (isOnesportWorkflow) {
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found Onesport account credentials: account: " + mLoginCreds.accountId);
                                    } else
                                        DLog.v("SSO", "Onesport CREDS NULL");
                                    linkOnesportAccount(mLoginCreds);
                                } else if (isCleengWorkflow) {
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found Cleeng account credentials: account: " + mLoginCreds.accountId);
                                    } else
                                        DLog.v("SSO", "Cleeng CREDS NULL");
                                    linkCleengAccount(mLoginCreds);
                                } else if (is500FriendsLoginWorkflow) {
                                    DLog.v("SSO", "Found login wrkflow flag");
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found 500F account credentials: account: " + mLoginCreds.accountId);
                                    }
                                    linkFFAccount(mLoginCreds);
                                } else if (is500FriendsRegisterWorkflow) {
                                    DLog.v("SSO", "Found 500f register workflow flag");
                                    // This path started at the registration screen, so its
                                    // credentials are taken from this result Intent rather than
                                    // from an earlier login step.
                                    mLoginCreds = (AccountCredentials) data.getSerializableExtra(SSOLandingActivity.YC_SSO_SERVICE_CREDS);
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found 500F account credentials: account: " + mLoginCreds.accountId);
                                    }
                                    linkFFAccount(mLoginCreds);
                                } else if (isVeritixWorkflow) {
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found Veritix account credentials: account: " + mLoginCreds.accountId);
                                    } else
                                        DLog.v("SSO", "TM CREDS NULL");
                                    linkVeritixAccount(mLoginCreds);
                                } else if (isInvisionWorkflow) {
                                    if (mLoginCreds != null) {
                                        DLog.v("SSO", "Found INVISION account credentials: account: " + mLoginCreds.accountId);
                                    } else
                                        DLog.v("SSO", "INVISION CREDS NULL");
                                    linkAccount(mLoginCreds);
                                }
                                break;
                            // A login or link already completed by the other screen needs nothing
                            // more here, so the flow goes straight to endAuthSequence.
                            case THIRD_PARTY_LOGIN_SUCCESS:
                            case LINK_ACCOUNT_SUCCESS:
                                DLog.v("SSO", "Successful 3P link, launching sso feature");
                                updateProfileAndEnterFeature();
                                break;
                            case THIRD_PARTY_LOGIN_NEED_YC_REGISTRATION:
                                DLog.v("SSO", "Successful 3P auth but no existing account, so proceed to registration");
                                // The credentials saved here outlive this call. They are read back
                                // when registration later returns
                                // THIRD_PARTY_YC_REGISTRATION_SUCCESS.
                                mLoginCreds = (AccountCredentials) data.getSerializableExtra(SSOLandingActivity.YC_SSO_SERVICE_CREDS);
                                if (isTicketmasterWorkflow) {
                                    Workflow ticketmasterWorkflow = BelravelAccountManager.getWorkflow(WorkflowType.TICKETMASTER);
                                    startBelravelRegistration(ticketmasterWorkflow, mLoginCreds);
                                } else if (isOnesportWorkflow) {
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(WorkflowType.ONESPORT), mLoginCreds);
                                } else if (isCleengWorkflow) {
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(WorkflowType.CLEENG), mLoginCreds);
                                } else if (is500FriendsLoginWorkflow) {
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(WorkflowType.FF_LOGIN), mLoginCreds);
                                } else if (is500FriendsRegisterWorkflow) {
                                    // Both flows of this pair register through the login-type
                                    // workflow.
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(WorkflowType.FF_LOGIN), mLoginCreds);
                                } else if (isVeritixWorkflow) {
                                    // Uses the first of the two workflow types if
                                    // BelravelAccountManager has it configured, otherwise the
                                    // second, so registration works whichever button started the
                                    // flow.
                                    WorkflowType workflowType = BelravelAccountManager.getWorkflow(WorkflowType.VERITIX) != null ? WorkflowType.VERITIX : WorkflowType.VERITIX2;
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(workflowType), mLoginCreds);
                                } else if (isAmexWorkflow) {

                                } else if (isInvisionWorkflow) {
                                    startBelravelRegistration(BelravelAccountManager.getWorkflow(WorkflowType.INVISION), mLoginCreds);
                                }
                                break;
                            case LINK_ACCOUNT_FAILURE:
                                // The shared SSOErrorResponse title and message are used only when
                                // both are non-empty. Otherwise a fixed generic message is shown.
                                if (!TextUtils.isEmpty(SSOErrorResponse.errorTitle) && !TextUtils.isEmpty(SSOErrorResponse.errorMessage)) {
                                    Popup.popup(this, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage);
                                } else {
                                    Popup.popup(this, "Authentication Error", "There was a problem authenticating this account.  Please try again later.");
                                }
                                break;
                        }
                    }
                }
                else {
                    // A plain BelraVel login or registration needs no linking and enters the
                    // feature directly.
                    updateProfileAndEnterFeature();
                }
            } else {
                DLog.v("SSO","onActivityResult returned with code RESULT_CANCEL");
                // A cancelled or failed screen only hides the spinner. All workflow flags and
                // stored credentials stay as they were.
                postHideSpinner();
            }
        }
        // Every request code other than register and password login is handed to the Facebook
        // callback manager and the Twitter button, the GalroTro code included. This is how a
        // social button's result gets back to its SDK.
        if (requestCode != REQUEST_CODE_REGISTER && requestCode != REQUEST_CODE_PW_LOGIN) {
            DLog.v("SSO|Facebook","onActivityResult() for FACEBOOK or possibly TWITTER.  Entry point for social button click");
            // After forwarding, any current Facebook access token sets isFacebookWorkflow, even
            // one from an earlier session. This lets the ProfileTracker continue the flow when the
            // profile arrives.
            callbackManager.onActivityResult(requestCode, result, data);
            if (AccessToken.getCurrentAccessToken()!=null){
                DLog.v("SSO|Facebook", "onActivityResult() for FACEBOOK");
                isFacebookWorkflow =true;
            }
            // The same result is passed to the Twitter button only if inflateButtons created one.
            if (this.buttonTwitter != null)
                this.buttonTwitter.onActivityResult(requestCode, result, data);
        }

    }


    /**
     * Start the GalroTro workflow
     */
    private void startGalroTroLoginFlow(String token) {
        // An empty token only logs. Otherwise a signed-in user links GalroTro and anyone else
        // authenticates with it.
        if(!TextUtils.isEmpty(token)){
            // The credentials carry type GALROTRO, so a successful link is routed through
            // mSSOCallback's LINK_ACCOUNT branch like any other account type.
            AccountCredentials creds = new AccountCredentials(AuthenticationType.GALROTRO, token);
            DLog.v("Galrotro|SSO","SSOLandingActivity : Start Auth flow");
            if (!BelravelAccountManager.isUserAuthenticated())
                authenticateWithThirdPartyCreds(AuthenticationType.GALROTRO, creds);
            else
                linkAccount(creds);
        }
        else{
            DLog.v("Galrotro|SSO","SSOLandingActivity : Auth SUCCESS but token null");
        }

    }

    /**
     * Register auth callback with GalroTroIntegration module
     */
    private void setupGalroTroAuthCallback() {
        GalroTroIntegration.getInstanceOAuthClient().registerAuthStatusChangeCallback(new OAuthClient.AuthStatusChangeCallback() {
            public void onAuthStatusChange(AuthUser user) {
                if (user != null) {
                    DLog.v("SSO|galrotro|callback", "AuthUser logged in id : " + user.getId());
                } else {
                    DLog.v("SSO|galrotro|callback", "AuthUser logged out ");
                }
            }
        });
    }

    /**
     * isLinkAccount tells the login screen to link onto the signed-in account instead of logging
     * in fresh. The result comes back under the shared REQUEST_CODE_PW_LOGIN.
     */
    private void startThirdPartyNativeLogin(Workflow workflow, boolean isLinkAccount){
        Intent i = new Intent(this, YCLoginActivity.class);
        i.putExtra(YCLoginActivity.EXTRA_WORKFLOW, workflow);
        i.putExtra(YCLoginActivity.EXTRA_IS_LINK_ACCOUNT, isLinkAccount);
        this.startActivityForResult(i, REQUEST_CODE_PW_LOGIN);
    }

    /**
     * Starts registration with no credentials. Its result returns under REQUEST_CODE_REGISTER and
     * is matched by the workflow flag set in onClick.
     */
    private void startThirdPartyNativeRegistration(Workflow workflow){
        DLog.v("SSO", "Starting registration activity for result");
        Intent i = new Intent(this, YCRegisterAccountActivity.class);
        i.putExtra(YCRegisterAccountActivity.EXTRA_WORKFLOW, workflow);
        this.startActivityForResult(i, REQUEST_CODE_REGISTER);
    }

    /**
     * Unlike the third-party variant, this sends no link-account extra.
     */
    private void startBelravelLogin(Workflow workflow){
        Intent intent = new Intent(this, YCLoginActivity.class);
        intent.putExtra(YCLoginActivity.EXTRA_WORKFLOW, workflow);
        this.startActivityForResult(intent, REQUEST_CODE_PW_LOGIN);
    }

    private void startBelravelRegistration(Workflow workflow, AccountCredentials creds){
        DLog.v("SSO", "Starting registration activity for result");
        Intent intent = new Intent(this, YCRegisterAccountActivity.class);
        intent.putExtra(YCRegisterAccountActivity.EXTRA_WORKFLOW, workflow);
        // The credentials extra is added only when present. The registration screen sees no key
        // for a plain BelraVel sign-up.
        if(creds != null) {
            intent.putExtra(YCRegisterAccountActivity.EXTRA_THIRD_PARTY_CREDS, creds);
        }
        this.startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }

    private void authenticateWithThirdPartyCreds(AuthenticationType type, AccountCredentials creds){

        DLog.v("SSO|FB|Twitter|TM|Galrotro", "Calling /ticket for auth type: "+type);
        postShowSpinner();
        // Both social flags are recomputed from the type, so at most one of them stays set.
        // FACEBOOK gives true and false, while any other type except TWITTER clears both. The
        // other workflow flags are untouched. authenticating is raised before the request, and the
        // outcome arrives on mSSOCallback.
        this.isFacebookWorkflow = type == AuthenticationType.FACEBOOK;
        this.isTwitterWorkflow = type == AuthenticationType.TWITTER;
        this.authenticating = true;
        mAuthType = type;
        // The analytics event always reports BELRAVEL, whichever third-party type is
        // authenticating.
        RxBus.getInstance().post(new AnalyticsEventSSOLogin(
                AuthenticationType.BELRAVEL
        ));

        BelravelAccountManager.authenticateUser(type, mSSOCallback, creds);

    }

    private void linkAccount(AccountCredentials linkCreds){
        // mLinkCreds must be set before the request. onSuccess reads its accountType, and the
        // link-failure popup passes that type to endSequence.
        this.authenticating = true;
        this.mLinkCreds = linkCreds;
        BelravelAccountManager.linkAccount(mSSOCallback, linkCreds);
    }


    /**
     * Finish the auth sequence and enter the feature
     */
    private void updateProfileAndEnterFeature(){
        // Calls endAuthSequence directly, without issuing a profile request. The spinner hide that
        // follows repeats the one endAuthSequence already does.
        endAuthSequence();
        postHideSpinner();
    }


    @SuppressWarnings("unchecked")
    private void linkFacebookAccount(){
        // Needs a current Facebook access token, because getToken is called on it without a check.
        AccountCredentials linkCreds = new AccountCredentials(AuthenticationType.FACEBOOK, AccessToken.getCurrentAccessToken().getToken());
        linkAccount(linkCreds);
    }

    @SuppressWarnings("unchecked")
    private void linkTwitterAccount(){
        // Without an active session or auth token this returns silently, leaving the spinner,
        // flags and authenticating unchanged.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session != null) {
            TwitterAuthToken authToken = session.getAuthToken();
            if(authToken == null){
                return;
            }
            AccountCredentials linkCreds = new AccountCredentials(authToken);
            linkAccount(linkCreds);
        }
    }

    @SuppressWarnings("unchecked")
    private void linkTMAccount(AccountCredentials linkCreds){
        // Each of these per-service link methods passes the credentials straight to linkAccount.
        // How the callback handles the result depends only on the accountType inside the
        // credentials.
        linkAccount(linkCreds);
    }

    @SuppressWarnings("unchecked")
    private void linkOnesportAccount(AccountCredentials linkCreds){
        linkAccount(linkCreds);
    }

    @SuppressWarnings("unchecked")
    private void linkCleengAccount(AccountCredentials linkCreds){

        linkAccount(linkCreds);
    }

    @SuppressWarnings("unchecked")
    private void linkFFAccount(AccountCredentials linkCreds){
        linkAccount(linkCreds);
    }

    @SuppressWarnings("unchecked")
    private void linkVeritixAccount(AccountCredentials linkCreds){
        linkAccount(linkCreds);
    }

    //LAST STEP
    private void endAuthSequence(){

        // The first true flag, in this order, is cleared through endSequence, which then launches.
        // Flags not tested here reach the else branch, which finishes the same way but clears
        // nothing. Example: after a Facebook link, endSequence(FACEBOOK, true) clears
        // isFacebookWorkflow, and in embedded mode the activity sets result 333 and finishes.
        this.postHideSpinner();
        if(isFacebookWorkflow){
            endSequence(AuthenticationType.FACEBOOK, true);
        }
        else if(isTicketmasterWorkflow){
            endSequence(AuthenticationType.TICKETMASTER, true);
        }
        else if(isTwitterWorkflow){
            endSequence(AuthenticationType.TWITTER, true);
        }
        else if (is500FriendsLoginWorkflow || is500FriendsRegisterWorkflow){
            endSequence(AuthenticationType.FIVE_HUNDRED_FRIENDS, true);
        }
        else if (isVeritixWorkflow){
            endSequence(AuthenticationType.VERITIX, true);
        }
        else if(isAmexWorkflow){
            endSequence(AuthenticationType.AMEX, true);
        }
        else if (isGalrotroWorkflow) {
            endSequence(AuthenticationType.GALROTRO, true);
        }
        else {
            // Same final step as endSequence's launch branch, posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isEmbeddedMode) {
                        SSOLandingActivity.this.setResult(333);
                        SSOLandingActivity.this.finish();
                    }
                    else {
                        launchFeature(featureYCUrl);
                    }
                }
            });
        }
    }

    private void endSequence(AuthenticationType type, boolean launchFeature){
        // Clears the flag for the given type. The FIVE_HUNDRED_FRIENDS type clears both the login
        // and register flags of that pair, and BELRAVEL has no case, so nothing is cleared for it.
        switch (type){
            case AMEX:
                isAmexWorkflow = false;
                break;
            case FACEBOOK:
                isFacebookWorkflow = false;
                break;
            case TWITTER:
                isTwitterWorkflow = false;
                break;
            case TICKETMASTER:
                isTicketmasterWorkflow = false;
                break;
            case GALROTRO:
                isGalrotroWorkflow = false;
                break;
            case CLEENG:
                isCleengWorkflow = false;
                break;
            case ONESPORT:
                isOnesportWorkflow = false;
                break;
            case FIVE_HUNDRED_FRIENDS:
                is500FriendsLoginWorkflow = false;
                is500FriendsRegisterWorkflow = false;
                break;
            case VERITIX:
                isVeritixWorkflow = false;
                break;
            case INVISION:
                isInvisionWorkflow = false;
                break;
        }

        this.postHideSpinner();
        // With launchFeature false, only the state is reset and the page stays open; the
        // link-failure popup uses this. The launch itself is posted with runOnUiThread, so
        // setResult, finish and launchFeature run on the UI thread whichever thread called.
        if(launchFeature){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isEmbeddedMode) {
                        SSOLandingActivity.this.setResult(333);
                        SSOLandingActivity.this.finish();
                    }
                    else {
                        launchFeature(featureYCUrl);
                    }
                }
            });
        }
    }

    private void launchFeature(YCUrl yco) {
        // title is taken from the "title" query parameter. For example, a featureYCUrl ending in
        // "?title=Rewards" with feature type LOYALTY calls launchLoyaltyHub(this, "Rewards").
        SSOFeatureType featureTypeEnum = SSOFeatureType.fromString(this.featureType);
        String url;
        String title;

        if(yco != null) {
            url = yco.getQueryParameter("url");
            title = yco.getQueryParameter("title");
        }
        else{
            url = title = "";
        }

        // Several cases need featureYCUrl and do nothing when it is null, which leaves the landing
        // page open. SETTINGS, REFRESH_TICKET and TOP_CATEGORY finish regardless, and GATED_OOYALA
        // passes yco on even when it is null.
        switch(featureTypeEnum){
            case LOYALTY:
                if(yco != null) {
                    title = yco.getQueryParameter("title");
                    launchLoyaltyHub(this, title);
                }
                break;
            case SETTINGS:
                finish();
                break;
            case EXPERIENCE:
                if(yco != null){
                    launchExperience(this, yco);
                }
                break;
            case GATED_OOYALA:
                launchOoyala(this, yco);
                break;
            case APPETIZE:
                if(yco != null) {
                    title = yco.getQueryParameter("title");
                    launchAppetize(this, yco);
                }
                break;
            case PROMOTIONS_WEB:
                if(yco != null) {
                    launchPromotions(this, yco);
                }
                break;
            case STH_HUB:
                if(yco != null) {
                    launchSTHHub(this, yco);
                }
                break;
            case REFRESH_TICKET:
                finish();
                break;
            case TOP_CATEGORY:
                // The event is posted before finish, so a subscriber learns that sign-in completed
                // as this page closes.
                RxBus.getInstance().post(new YCLoginCompleteEvent());
                finish();
                return;
            case FF_LOYALTY:
                if(yco != null) {
                    // FF_LOYALTY and any unlisted type let the resolver launch the URL itself,
                    // replacing the top activity.
                    YCUrlResolver.get().resolveUrl(yco, this, URLResolver.LaunchType.REPLACE_TOP);
                }
                break;
            default:
                if(yco != null) {
                    YCUrlResolver.get().resolveUrl(yco, this, URLResolver.LaunchType.REPLACE_TOP);
                }
                break;
        }
    }

    public static void launchExperience(Context c, YCUrl yco){
        // This and the next two launchers are identical. The resolver only builds the Intent, and
        // NavigationManager.replaceTopActivity starts it with the flag true.
        Intent intent = YCUrlResolver.get().resolveUrl(yco, c, URLResolver.LaunchType.DO_NOT_LAUNCH);
        NavigationManager.replaceTopActivity(c, intent, true);
    }

    public static void launchOoyala(Context c, YCUrl yco){
        Intent intent = YCUrlResolver.get().resolveUrl(yco, c, URLResolver.LaunchType.DO_NOT_LAUNCH);
        NavigationManager.replaceTopActivity(c, intent, true);
    }

    public static void launchAppetize(Context c, YCUrl yco){
        Intent intent = YCUrlResolver.get().resolveUrl(yco, c, URLResolver.LaunchType.DO_NOT_LAUNCH);
        NavigationManager.replaceTopActivity(c, intent, true);
    }

    protected void launchLoyaltyHub(Context c, String title){
        // Protected, unlike the static launchers, so a subclass can supply a different loyalty
        // hub. Both boolean arguments are false, and the title comes from the feature URL.
        Intent intent = LoyaltyManager.initUserHub(c, false, false, title);
        NavigationManager.replaceTopActivity(c, intent, true);
    }

    public static void launchPromotions(Context c, YCUrl yco){
        // With REPLACE_TOP the resolver launches the target itself, and no Intent is returned to
        // this code.
        YCUrlResolver.get().resolveUrl(yco, c, URLResolver.LaunchType.REPLACE_TOP);
    }

    public static void launchSTHHub(Context c, YCUrl yco){
        YCUrlResolver.get().resolveUrl(yco, c, URLResolver.LaunchType.REPLACE_TOP);
    }

    @Override
    public void onImageRetreived(String url, Bitmap bmp, Object callbackData) {
        //An ImageView is the foreground image, any other View is the background root frame
        if (callbackData instanceof ImageView){
           ImageView callbackView = (ImageView) callbackData;
            if(callbackView != null) {
               this.image = bmp;
               ImageFormatter.setFullWidthImage(bmp, callbackView, this);
                callbackView.setVisibility(View.VISIBLE);
            }

            if(!this.hasBackgroundImage) {
                loaded = true;
                buttonFrame.setVisibility(View.VISIBLE);
                rootFrame.setVisibility(View.VISIBLE);
                this.hideSpinner();
            }
        }
        else if (callbackData instanceof View){
            this.bgImage = bmp;
            background.setImageBitmap(bgImage);
            loaded = true;
            buttonFrame.setVisibility(View.VISIBLE);
            rootFrame.setVisibility(View.VISIBLE);
            this.hideSpinner();
        }

        // Whichever image arrives, the spinner is hidden and both frames are shown at the end, so
        // even a foreground callback makes the page visible.
        this.hideSpinner();
        buttonFrame.setVisibility(View.VISIBLE);
        rootFrame.setVisibility(View.VISIBLE);
    }

    protected boolean checkTnCs(SSOFeatureType featureType){
        // Returns true when the terms for this feature type are accepted. Otherwise it posts
        // showUserTnCs to the UI thread and returns false. showUserTnCs is empty in this class, so
        // only a subclass override shows anything.
        boolean result = BelravelAccountManager.userHasAcceptedTnCs(featureType);
        if(result){
            return true;
        }
        else {
            //Show dialog without callback on dismiss
            DLog.v("SSO|Amex", "Showing TnCs");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUserTnCs();
                }
            });

        }
        return false;
    }

    protected void dismissUserTnCs(){
        // Does nothing unless termsShowing is set. It removes the fragment tagged "UserTnC" if one
        // is attached. commit() only schedules the removal, and termsShowing is cleared straight
        // away.
        if(!termsShowing)return;

        Fragment tnc_frag = getFragmentManager().findFragmentByTag("UserTnC");
        if(tnc_frag != null){
            getFragmentManager().beginTransaction().remove(tnc_frag).commit();
        }

        this.termsShowing = false;
    }

    @Override
    public String getAnalyticsMajorString() {
        return "SSO_LANDING";
    }

    @Override
    protected boolean hideorshowBottomNav() {
        // Embedded mode hides the bottom nav and the title bar, and standalone mode shows both.
        return !this.isEmbeddedMode;
    }

    @Override
    protected boolean hideorshowTitlebar() {
        return !this.isEmbeddedMode;
    }

    protected int getNativeColorButtonResId(){
        // Hook for the plain button layout. It is used by unstyled auth buttons and by the
        // embedded skip button, and that layout must contain a button_text view.
        return R.layout.color_button_full;
    }

    /**
     * Empty here. checkTnCs calls it on the UI thread when terms are not yet accepted.
     */
    protected void showUserTnCs(){

    }

    //Using this as callback for any account request automatically launches next workflow steop on success
    private BelravelAccountManager.AccountRequestListener mSSOCallback = new BelravelAccountManager.AccountRequestListener() {
        @Override
        public void onSuccess(AccountRequestType requestType, Object response) {

            // AUTHENTICATE and LINK_ACCOUNT both clear authenticating and go to
            // updateProfileAndEnterFeature, and every link type takes that same path. The link
            // branch reads mLinkCreds, which linkAccount always sets before its request. A profile
            // success ends the sequence, and any other request type just hides the spinner.
            switch (requestType) {
                case AUTHENTICATE:
                    authenticating = false;
                    DLog.v("Facebook|SSO|Twitter|Amex", "Successful FB/Twit/Amex login, so account exists.  loading user data now.");
                    updateProfileAndEnterFeature();
                    break;
                case LINK_ACCOUNT:
                    authenticating = false;
                    DLog.v("Facebook|Ticketmaster|SSO", "Successfully linked account, retrieving user data.");
                    AuthenticationType linkType = mLinkCreds.accountType;
                    switch (linkType) {
                        case AMEX:
                        case CLEENG:
                        case FACEBOOK:
                        case FIVE_HUNDRED_FRIENDS:
                        case INVISION:
                        case ONESPORT:
                        case TICKETMASTER:
                        case TWITTER:
                        case VERITIX:
                        case GALROTRO:
                            updateProfileAndEnterFeature();
                            break;
                        default:
                            updateProfileAndEnterFeature();
                            break;

                    }
                    break;

                case UNLINK_ACCOUNT:
                    DLog.v("SSO", "Successfully unlinked account for type: ");
                    break;
                case GET_COMBINED_PROFILE:
                    DLog.v("SSO", "User profile successfully updated.  moving on to seat info");
                    ProfileData profileData = (ProfileData) response;
                    endAuthSequence();
                    break;
                default:
                    postHideSpinner();

            }
        }

        @Override
        public void onFailure(AccountRequestType requestType, int responseCode, SSOErrorResponse response) {
            // errorCode is read before anything else, so response must be non-null. A 403 status
            // gets handling specific to each request type. Every other status clears
            // authenticating for authenticate, link and unlink, then shows the shared error popup.
            final SSOErrorResponse.APIErrorCode errorCode = response.errorCode;
            DLog.v("SSO", "FOund no YC account logging in with 3P.  api error: "+errorCode);
            if(responseCode == 403){
                switch(requestType){

                    case AUTHENTICATE:
                        postHideSpinner();
                        authenticating = false;
                        SSOErrorResponse.APIErrorCode apiError = response.errorCode;
                        DLog.v("SSO", "FOund no YC account logging in with 3P.  api error: "+errorCode);
                        // With NO_YC_ACCOUNT and a workflow found, registration opens on the UI
                        // thread without credentials. After it returns, onActivityResult uses the
                        // Facebook or Twitter flag still set by authenticateWithThirdPartyCreds to
                        // link the new account.
                        if(apiError == SSOErrorResponse.APIErrorCode.NO_YC_ACCOUNT){
                            SSOConfigData.Workflow workflow = null;
                            // Of all the sign-in types, only Facebook and Twitter fall back to
                            // BelraVel registration when no account exists. The others just hide
                            // the spinner.
                            switch(mAuthType){
                                case BELRAVEL:
                                    break;
                                case AMEX:

                                    break;
                                case FACEBOOK:
                                    workflow = BelravelAccountManager.getWorkflow(WorkflowType.FACEBOOK);
                                    break;
                                case TICKETMASTER:
                                    break;
                                case TWITTER:
                                    workflow = BelravelAccountManager.getWorkflow(WorkflowType.TWITTER);
                                    break;
                                case FIVE_HUNDRED_FRIENDS:
                                    break;
                                default:
                                    break;
                            }
                            if(workflow != null) {
                                final SSOConfigData.Workflow resolvedWorkflow = workflow;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startBelravelRegistration(resolvedWorkflow, null);
                                    }
                                });
                            }
                        }
                        else if(apiError == SSOErrorResponse.APIErrorCode.INVALID_CREDS || apiError == SSOErrorResponse.APIErrorCode.LOOKUP_FAILED){
                            // Both this branch and the one after it show the shared
                            // SSOErrorResponse title and message with an OK button whose action is
                            // empty.
                            Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, "OK");
                        }
                        else{
                            Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, "OK");
                        }

                        break;
                    case LINK_ACCOUNT:
                        postHideSpinner();
                        authenticating = false;
                        DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Failure linking account.  Response code: "+responseCode + " title: "+title + " message: "+SSOErrorResponse.errorMessage);
                        DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Moving on to load user data.");
                        // A link failure shows a popup only while the feature is not yet
                        // authenticated. Its OK button clears the flag for the credentials' type
                        // without launching. When the feature is already authenticated, the
                        // spinner is hidden and nothing else happens.
                        if(!BelravelAccountManager.isFeatureAuthenticated(featureType)) {
                            Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                                @Override
                                public void run() {
                                    endSequence(mLinkCreds.accountType, false);
                                }
                            }, "OK");
                        }
                        break;
                    // A failed profile fetch still ends the sequence, so the user reaches the
                    // feature without updated profile data.
                    case GET_COMBINED_PROFILE:
                        postHideSpinner();
                        DLog.v("SSO", "User profile failed to setData.  moving on to set info");
                        endAuthSequence();
                        break;
                    case UNLINK_ACCOUNT:
                        postHideSpinner();
                        authenticating = false;
                        DLog.v("SSO", "Failure unlinking account. Response code: "+responseCode + " title: "+SSOErrorResponse.errorTitle + " message: "+SSOErrorResponse.errorMessage);
                        Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, "OK");
                        break;

                    default:
                        postHideSpinner();
                        // A 403 for any other request type shows no popup for NO_YC_ACCOUNT, and
                        // shows the shared popup for every other error code.
                        if(errorCode == SSOErrorResponse.APIErrorCode.NO_YC_ACCOUNT){

                        }
                        else if(errorCode == SSOErrorResponse.APIErrorCode.INVALID_CREDS || errorCode == SSOErrorResponse.APIErrorCode.LOOKUP_FAILED){
                            Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, "OK");
                        }
                        else{
                            Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, "OK");
                        }

                }
            }
            else{
                // Only a failed profile fetch returns early, ending the sequence without a popup.
                // Every other request type falls through to the popup below.
                switch(requestType){

                    case AUTHENTICATE:
                    case LINK_ACCOUNT:
                    case UNLINK_ACCOUNT:
                        authenticating = false;
                        break;
                    case GET_COMBINED_PROFILE:
                        postHideSpinner();
                        DLog.v("SSO", "User profile failed to setData.  moving on to set info");
                        endAuthSequence();
                        postHideSpinner();
                        return;
                }
                postHideSpinner();
                Popup.actionPopup(SSOLandingActivity.this, mainHandler, SSOErrorResponse.errorTitle, SSOErrorResponse.errorMessage, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
            }

            // Runs on every path except the early return above, so the spinner is hidden even
            // after a popup is shown.
            postHideSpinner();
        }
    };

    /**
     * Handles the result of the Twitter login button
     */
    private Callback<TwitterSession> twitterCallback = new Callback<TwitterSession>() {
        @Override
        public void success(Result<TwitterSession> result) {
            // The label is reset to the Twitter text. A signed-in user links the active session's
            // token. Anyone else authenticates as TWITTER, which sets isTwitterWorkflow, so a
            // NO_YC_ACCOUNT failure later leads through registration and back to
            // linkTwitterAccount in onActivityResult.
            TwitterSession session = result.data;
            DLog.v("SSO|Twitter|Fabric", "Successful Twitter Callback");
            DLog.v("SSO|Twitter|Fabric", "Twitter session found: \n" + session.getUserName() + " User Id: " + session.getUserId());
            SSOLandingActivity.this.buttonTwitter.setText("TWITTER" + TWITTER_LABEL_OFFSET);

                if (BelravelAccountManager.isUserAuthenticated()) {
                    DLog.v("SSO", "Found user already authed, just Linking Twitter");
                    linkTwitterAccount();
                }
                else{
                    authenticateWithThirdPartyCreds(AuthenticationType.TWITTER, null);
                }
        }
        @Override
        public void failure(TwitterException exception) {
            // A failed Twitter sign-in only logs. The spinner, the flags and authenticating are
            // left unchanged.
            DLog.v("SSO|Twitter|Fabric", "FAILED Twitter Callback.  Exception: "+exception.getMessage());
        }
    };
}
