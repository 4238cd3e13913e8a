package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.api.model.auth.AccessToken;

/**
 * The SDK's auth state: stored token and user, logout, and the PKCE code verifier of the sign-in
 * in progress.
 */
public interface SdkAuthController extends AuthController, AuthLogoutController, AccessTokenProvider {

    /**
     * Holds the verifier from the start of sign-in until the code exchange, which needs the same
     * value.
     */
    void setCodeVerifier(String codeVerifier);

    String getCodeVerifier();

    @Override
    boolean isLoggedIn();

    @Override
    void logOut(boolean revokeToken);

    /**
     * Null while no user is signed in.
     */
    @Override
    AccessToken getAccessToken();
}
