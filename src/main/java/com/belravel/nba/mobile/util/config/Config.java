package com.belravel.nba.mobile.util.config;

import android.content.Context;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;

import org.akc.akcmtb.R;

/**
 * The app's configuration: the static defaults, then the values of the app's resources. Base URLs
 * come from string resources; the system property {@code belravel.base_url} overrides the content
 * base URL (used to point the app at a local server).
 */
public class Config
{
	public static final String BASE_URL_PROPERTY = "belravel.base_url";

	public static String APP_ID;
	public static String LEAGUE;
	public static String BASE_URL;
	public static String CARDS_URL;
	public static boolean SHOW_TIMEZONE;
	public static boolean USE_LIVE_ASSET_MEDIA_CARDS;
	/** Set by apps whose home screen is the cards list. */
	public static boolean cardsHomeActivity;

	/**
	 * Only unset strings are filled, so values loaded earlier are kept. The two flags are reset to
	 * false on every call.
	 */
	public static void loadStaticConfig()
	{
		// These stay empty rather than null until loadContextConfig runs. Until then every league
		// check gives false.
		if (APP_ID == null) APP_ID = "";
		if (LEAGUE == null) LEAGUE = "";
		if (BASE_URL == null) BASE_URL = "";
		if (CARDS_URL == null) CARDS_URL = "";
		SHOW_TIMEZONE = false;
		USE_LIVE_ASSET_MEDIA_CARDS = false;
	}

	public static void loadContextConfig(Context context)
	{
		APP_ID = context.getString(R.string.app_id);
		LEAGUE = context.getString(R.string.app_league);
		// A set system property wins over the resource.
		BASE_URL = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.config_base_url));
		// The trailing slash lets paths join plainly: "x/api" becomes "x/api/", and CARDS_URL
		// appends its path after it.
		if (!BASE_URL.endsWith("/")) BASE_URL = BASE_URL + "/";
		CARDS_URL = BASE_URL + context.getString(R.string.cards_home_path);
		// The account base is set here too, so it follows any override of BASE_URL.
		BelravelAccountManager.YC_AUTH_BASE_URL = BASE_URL + "account";
	}

	public static boolean isCardsStyleApp()
	{
		return cardsHomeActivity;
	}

	private static boolean isLeague(String league)
	{
		// Case is ignored, so "nba" in the resource matches "NBA".
		return league.equalsIgnoreCase(LEAGUE);
	}

	public static boolean isNBAApp() { return isLeague("NBA"); }

	public static boolean isNBADLeagueApp() { return isLeague("NBADL"); }

	public static boolean isWNBAApp() { return isLeague("WNBA"); }

	/**
	 * This is true for both the NBA and NBADL apps.
	 */
	public static boolean isNBAFeature() { return isNBAApp() || isNBADLeagueApp(); }

	public static boolean isNHLApp() { return isLeague("NHL"); }

	public static boolean isAHLApp() { return isLeague("AHL"); }

	public static boolean isNFLApp() { return isLeague("NFL"); }

	public static boolean isNBLApp() { return isLeague("NBL"); }

	public static boolean isNRLApp() { return isLeague("NRL"); }

	public static boolean isNCAAApp() { return isLeague("NCAA"); }

	public static boolean isAFLApp() { return isLeague("AFL"); }
}
