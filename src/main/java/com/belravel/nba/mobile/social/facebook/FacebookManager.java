package com.belravel.nba.mobile.social.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

/**
 * The user's Facebook sign-in on this device.
 */
public class FacebookManager {

    public static AccessToken getAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    /**
     * Signs out of Facebook on this device only.
     */
    public static void logoutLocal(Activity activity) {
        // Clears the current access token, so getAccessToken returns null afterwards.
        LoginManager.getInstance().logOut();
    }
}
