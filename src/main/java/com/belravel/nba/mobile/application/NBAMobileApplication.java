/*
 * Shared application base: it loads static config when the class loads, then onCreate() sets up
 * Twitter, Firebase and Crashlytics, the URL resolver and geofencing, in that order. Subclasses
 * steer startup through overridable hooks. getHomeActivityClass() and getBoxScoreActivityClass()
 * feed the URL resolver, shouldEnableCrashlytics() picks the collection setting, and
 * unitTestGatedInit() holds setup to skip under Robolectric. The other overrides answer per-league
 * feature questions from Config flags or fixed values.
 */
package com.belravel.nba.mobile.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.HashMap;

import org.akc.akcmtb.R;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface
{
	/**
	 * Replaced with an empty map on every onCreate(), before the base startup runs.
	 */
	public static HashMap<String,String> inlineVideosViewed;

	static {
		// Runs once when the class is loaded, so static config exists before any instance or
		// onCreate().
		Config.loadStaticConfig();
		DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
	}
	private static final String TAG = NBAMobileApplication.class.getSimpleName();
	
	@Override
	public void onCreate() {
		inlineVideosViewed = new HashMap<>();
		super.onCreate();
		YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;
		/**
		 * Setup Twitter SDK
		 */
		TwitterAuthConfig twitterAuth = new TwitterAuthConfig(getResources().getString(R.string.twitter_key),getResources().getString(R.string.twitter_secret));
		// Debug logging is on for every build, not tied to a build flag.
		TwitterConfig twitterConfig = new TwitterConfig.Builder(this).logger(new DefaultLogger(Log.DEBUG)).twitterAuthConfig(twitterAuth).debug(true).build();
		Twitter.initialize(twitterConfig);
		
		try
		{
			// Firebase has to be initialized before Crashlytics can be configured
			FirebaseApp.initializeApp(this);

			// The setting is written in both branches, so a subclass returning false turns
			// collection off.
			if (shouldEnableCrashlytics()) {
				Log.d(TAG, "onCreate() called crashlytics logging enabled");
				FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
			} else {
				Log.d(TAG, "onCreate() called crashlytics logging disabled");
				FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
			}
		}
		catch (Exception e)
		{
			// A Firebase failure is only logged, and startup goes on to the URL resolver and
			// geofence setup.
			DLog.v("Caught Firebase exception "+ e);
		}
		
		// init the url resolver
		YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
		urlResolver = YCUrlResolver.get();

		// Under Robolectric the subclass hook is skipped, so the third-party SDKs it starts are
		// not touched in tests.
		if(!isUnitTesting())
		{
			unitTestGatedInit();
		}

		//Initialize Geofence
		GeofenceManager.init(this, true);
	}

	protected boolean shouldEnableCrashlytics() {
		// True for the NBA, NBA D-League and WNBA apps per Config; any other app runs with
		// collection disabled.
		return Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp();
	}

	protected void unitTestGatedInit()
	{
		// only called when not running under Robolectric; subclasses put inits here
		// that must be skipped during unit tests
	}

	@Override
	public void loadConfig()
	{	
		DLog.v("Calling laodConfig()in NBAApplication");
		// Static values load first, then the Context-dependent ones.
		Config.loadStaticConfig();
		Config.loadContextConfig(this);
	}

	public boolean isUnitTesting()
	{
		// Robolectric sets Build.FINGERPRINT to this string, which tells tests apart from devices.
		return "robolectric".equals(Build.FINGERPRINT);
	}

	protected Class getHomeActivityClass()
	{
		if(isUnitTesting())
		{
			return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
		}
		else
		{
			// Takes the home class from the package's launcher activity. For example, a package
			// with no launcher entry gives a null intent, so intent.getComponent() throws
			// NullPointerException, and the fallback returns NBAHomeActivity or HomeActivity by
			// the cards-style flag.
			Intent intent = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			try
			{            
				ComponentName cn=intent.getComponent();		
		       	Class homeActivity = Class.forName(cn.getClassName());

				return homeActivity;
			}
			catch(ClassNotFoundException e)
			{
		        Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
		        return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
			}
			catch(NullPointerException e)
			{
		        Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
		        return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
			}
	        catch(Exception e)
	        {         
		        Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION",e);
		        // Any other exception falls back the same way, so a failed lookup does not abort
		        // onCreate().
		        return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
	        }
	    }
	}

	protected Class getBoxScoreActivityClass()
	{
		// For example, a WNBA app fails the second test and gets GameStatsTabActivity; only an app
		// that is none of NBA-feature, WNBA or NHL gets BoxScoreActivity.
		if ( ! Config.isNBAFeature() && ! Config.isWNBAApp() && ! Config.isNHLApp())
		{
			return BoxScoreActivity.class;
		}
		else
		{
			return GameStatsTabActivity.class;
		}
	}

	@Override
	public boolean showAllGamesInHomeFragment()
	{
		return false;
	}

	@Override
	public boolean includeScheduleDownloadOnCalendarActivity()
	{
		// Schedule download on the calendar screen is off for D-League, WNBA and NBL apps.
		return !(Config.isNBADLeagueApp() || Config.isWNBAApp() || Config.isNBLApp());
	}

	@Override
	public boolean includeScheduelDownloadOnScheduleActivity()
	{
		return (!(Config.isWNBAApp() || Config.isNCAAApp()));
	}

	@Override
	public boolean noTabsOnPlayerStatsPage()
	{
		return Config.isNHLApp() || Config.isAHLApp();
	}

	@Override
	public boolean hideTurnerVideos(){
		return false;
	}

	@Override
	public boolean useStandingsDivider()
	{
		return (!(Config.isNFLApp() || Config.isWNBAApp()));
	}
	
	@Override
	public void startTrackingMediaItem(String src, double time, String item, String id)
	{
		
	}	
	
	@Override
	public void trackMediaEvent(String event, String src, double time)
	{
		
	}	
	
	@Override
	public void trackEvent(String event)
	{
		
	}
	
	@Override
	public void trackEventWithExtras(String event, ArrayList<String> extras)
	{
		
	}

	@Override
	public boolean hideHeadlineArea(int newsFeedPosition) {
		// Only the first news feed item, at position 0, hides its headline area.
		return newsFeedPosition == 0;
	}

	@Override
	public void setLocation(Location loc) {
		return ;
	}

	@Override
	public void overrideTextColor(TextView tView) {
		return ;
	}
	
	@Override
	public boolean onboardingNeedsShown() {
		// False unless the concrete class implements ProvideOnboardingConfig; in that case the
		// provided config decides.
		return this instanceof ProvideOnboardingConfig && ((ProvideOnboardingConfig)this).provideInstance().hasOnBoardingPagesToShow();
	}

	@Override
	public Intent getOnboardingIntent(Context context) {
		return OnboardingActivity.createIntent(context);
	}

	@Override
	public String getSSOPasswordNextButtonText()
	{
		return "NEXT";
	}
}
