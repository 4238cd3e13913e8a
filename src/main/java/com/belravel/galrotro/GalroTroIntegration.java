package com.belravel.galrotro;

import android.app.Application;
import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.api.GalroTroBuilder;
import com.galrotro.android.sdk.auth.OAuthClient;

import okhttp3.HttpUrl;

import org.akc.akcmtb.R;

/**
 * The app's bridge to the GalroTro ticketing SDK: builds it once at start and answers whether the
 * fan is signed in to it. The API base URL is the galrotro_base_url setting, overridden by the
 * system property {@code galrotro.base_url}.
 */
public class GalroTroIntegration
{
	/**
	 * When set, this JVM property takes precedence over the galrotro_base_url resource.
	 */
	public static final String BASE_URL_PROPERTY = "galrotro.base_url";

	private static GalroTro galroTro;

	/**
	 * @param instancePrefix scheme of the OAuth redirect URI ({@code <prefix>://galrotro/oauth})
	 * @param logger the SDK's logger; null for the SDK's own
	 */
	public static synchronized void init(Application application, String clientId, String instancePrefix, String instanceName, Logger logger)
	{
		GalroTroBuilder builder = new GalroTroBuilder(application)
				.setClientId(clientId)
				.setInstanceName(instanceName)
				.setRedirectUri(Uri.parse(instancePrefix + "://galrotro/oauth"));
		String baseUrl = System.getProperty(BASE_URL_PROPERTY, application.getString(R.string.galrotro_base_url));
		HttpUrl url = HttpUrl.parse(baseUrl);
		// An unparseable URL is skipped, leaving the builder without a base URL.
		if (url != null) builder.setBaseUrl(url);
		if (logger != null) builder.setLogger(logger);
		galroTro = builder.build();
	}

	public static synchronized boolean isInitialized()
	{
		return galroTro != null;
	}

	public static boolean isAuthenticated()
	{
		// False until init has run.
		return galroTro != null && galroTro.getOAuthClient().isAuthenticated();
	}

	public static OAuthClient getInstanceOAuthClient()
	{
		// Null until init has run.
		return galroTro == null ? null : galroTro.getOAuthClient();
	}
}
