package com.belravel.galrotro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.galrotro.android.sdk.ui.GalroTroFragment;

/**
 * Feature resolver for GalroTro links ({@code ycurl://galrotro...}): they open the SDK's ticket
 * wallet, {@link GalroTroFragment}, in {@link GalroTroActivity}. Builds the SDK with its client
 * id and instance when the app has not done so.
 */
public class GalroTroResolver extends URLResolver
{
	public static final String FEATURE = "galrotro";

	private final String clientId;
	private final String instance;

	public GalroTroResolver(String clientId, String instance)
	{
		this.clientId = clientId;
		this.instance = instance;
	}

	/**
	 * Builds the SDK on first use. The instance name serves both as the redirect scheme and as the
	 * instance name, and no logger is set.
	 */
	private void ensureSdk(Context context)
	{
		if (!GalroTroIntegration.isInitialized())
		{
			GalroTroIntegration.init((Application) context.getApplicationContext(), clientId, instance, instance, null);
		}
	}

	@Override
	protected Intent intentFor(YCUrl url, Context context)
	{
		// Links of other features are not handled here and return null.
		if (!FEATURE.equals(url.getFeature())) return null;
		ensureSdk(context);
		return new Intent(context, GalroTroActivity.class);
	}

	@Override
	protected Fragment fragmentFor(YCUrl url, Activity activity)
	{
		// Returns null for links of other features, as intentFor does.
		if (!FEATURE.equals(url.getFeature())) return null;
		ensureSdk(activity);
		return new GalroTroFragment();
	}
}
