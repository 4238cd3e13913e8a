/*
 * Application class for this app build: it turns on the cards-style home flag, runs the shared
 * startup in NBAMobileApplication, then sets up GalroTro and the modern onboarding manager from
 * string resources. The modern onboarding code decides both whether onboarding shows and which
 * activity opens it. Facebook setup sits in the unit-test-gated hook, so it is skipped under
 * Robolectric.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.galrotro.GalroTroIntegration;

import org.akc.akcmtb.R;

public class AKCApplication extends NBAMobileApplication implements ProvideOnboardingConfig {

	public AKCApplication()
	{
		super();
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate() so the shared startup already runs with the cards-style flag
		// on.
		Config.cardsHomeActivity = true;
		super.onCreate();
		// The GalroTro and onboarding setup run after super.onCreate(), so the resolver and config
		// loaded there already exist.
		GalroTroIntegration.init(this, getString(R.string.galrotro_client_id), getString(R.string.galrotro_instance_prefix), getString(R.string.galrotro_instance_name), null);
		ModernOnboardingManager.init(this, getString(R.string.config_base_url));
	}

	@Override
	protected void unitTestGatedInit() {
		super.unitTestGatedInit();
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected Class getHomeActivityClass()
	{
		// A fixed answer, so the base lookup through the launcher intent is never used for this
		// app.
		return NBAHomeActivity.class;
	}

	@Override
	public OnboardingConfig provideInstance() {
		return LegacyOnboardingConfig.getInstance();
	}

	@Override
	public Intent getOnboardingIntent(Context context) {
		return ModernOnboardingActivity.createIntent(context);
	}

	@Override
	public boolean onboardingNeedsShown() {
		// Depends on ModernOnboardingManager.init() in onCreate() having run first.
		return ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow();
	}
}
