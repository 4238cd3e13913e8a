/*
 * Static helper that builds the authorization URL for the OAuth code flow with a PKCE code
 * challenge. It adds client, redirect, scope and challenge parameters to a fixed https endpoint.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

final class OAuthHelper {

    public static String getOAuthUrl(
            String clientId,
            String redirectUri,
            List<String> scopes,
            String codeChallengeString,
            String codeChallengeMethod
    ) {
        // Uri.Builder encodes each query value, so a redirect Uri with its own query string is
        // escaped rather than merged. Scopes are joined with commas: [read, write] becomes
        // read,write, and an empty list gives an empty scope value.
        return new Uri.Builder()
                .scheme("https")
                .authority("auth.example")
                .path("oauth2")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("scope", TextUtils.join(",", scopes))
                .appendQueryParameter("code_challenge", codeChallengeString)
                .appendQueryParameter("code_challenge_method", codeChallengeMethod)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("force_auth_confirmation", "true")
                .build().toString();
    }

    /**
     * Throwing here stops the class from being instantiated, even by reflection.
     */
    private OAuthHelper() {
        throw new AssertionError("No Instances.");
    }
}
