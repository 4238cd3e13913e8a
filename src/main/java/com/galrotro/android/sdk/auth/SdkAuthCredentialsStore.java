/*
 * Persistence contract for the auth session. It saves and loads the user and token together as a
 * Pair, and holds the PKCE code verifier separately.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import kotlin.Pair;

public interface SdkAuthCredentialsStore {
    void setAuthCredentials(AuthUser user, AccessToken accessToken);

    Pair<AuthUser, AccessToken> getAuthCredentials();

    void setCodeVerifier(String codeVerifier);

    String getCodeVerifier();
}
