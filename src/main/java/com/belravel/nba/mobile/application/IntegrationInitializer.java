/*
 * Sets the cards-style home flag and adds a GalroTro feature resolver to the shared URL resolver
 * returned by YCUrlResolver.get().
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;

import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.galrotro.GalroTroResolver;

public class IntegrationInitializer {
    private static boolean appetizeInitialized = false;
    public void init(Activity activity)
    {
        Config.cardsHomeActivity = true;

        // The GalroTro credentials here are literal placeholder strings, not resource values.
        YCUrlResolver.get().addFeatureResolver(new GalroTroResolver("YOUR_GALROTRO_CLIENT_ID", "YOUR_GALROTRO_INSTANCE"));
    }
}
