package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.analytics.AnalyticsManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * The loyalty program.
 */
public class LoyaltyManager {

    public enum UserActionType {
        PLAY_VIDEO,
        LIVE_MEDIA,
        LIVE_ANGLE,
        WATCH_REPLAY
    }

    /** An action of the user that earns loyalty points: its type, title and resource. */
    public static class UserAction {
        public final UserActionType type;
        public final String title;
        public final String resource;

        public UserAction(UserActionType type, String title, String resource) {
            this.type = type;
            this.title = title;
            this.resource = resource;
        }
    }

    /** Reports the action to the loyalty program (recorded as an analytics action). */
    public static void reportAction(Context context, UserAction action) {
        // The analytics name is LOYALTY_ plus the enum name, e.g. LOYALTY_PLAY_VIDEO; renaming a
        // constant changes what is reported.
        AnalyticsManager.registerAction("LOYALTY_" + action.type.name(), action.title, action.resource, null);
    }


    /**
     * The intent of the loyalty hub screen, reached through its in-app link; null when the app's
     * resolver knows no such screen.
     */
    public static Intent initUserHub(Context context, boolean showRewards, boolean showHistory, String title) {
        // Encoded so spaces or & in the title stay within the query; a null title becomes an empty
        // one.
        String link = "ycurl://loyalty?title=" + Uri.encode(title == null ? "" : title);
        // DO_NOT_LAUNCH: the intent is returned for the caller to start.
        return YCUrlResolver.get().resolveUrl(link, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
    }
}
