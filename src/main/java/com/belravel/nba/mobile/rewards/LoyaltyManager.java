package com.belravel.nba.mobile.rewards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * The loyalty program.
 */
public class LoyaltyManager {

    /**
     * The intent of the loyalty hub screen, reached through its in-app link; null when the app's
     * resolver knows no such screen.
     */
    public static Intent initUserHub(Context context, boolean showRewards, boolean showHistory, String title) {
        String link = "ycurl://loyalty?title=" + Uri.encode(title == null ? "" : title);
        return YCUrlResolver.get().resolveUrl(link, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
    }
}
