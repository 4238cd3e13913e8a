package com.belravel.common.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Moves between the app's screens.
 */
public class NavigationManager {

    /**
     * Starts the intent's screen in place of the current one; finishes the current one when asked.
     * A null intent changes nothing.
     */
    public static void replaceTopActivity(Context context, Intent intent, boolean finishCurrent) {
        if (intent == null || context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Outside an activity the platform only starts an activity with this flag; without it
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // A non-activity context has nothing to finish.
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
