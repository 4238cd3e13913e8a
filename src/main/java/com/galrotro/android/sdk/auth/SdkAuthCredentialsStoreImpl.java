/*
 * Persists the auth user, access token and PKCE code verifier in a private SharedPreferences file,
 * storing the user as Gson JSON and the token as its raw string. Writes use apply, so they reach
 * memory at once and disk in the background. Reads repair bad state: a token check that finds none
 * also removes the saved user, and user JSON that fails to parse is deleted.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.api.gson.ProtectedString;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.java.util.SgTextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;

public class SdkAuthCredentialsStoreImpl implements SdkAuthCredentialsStore {

    static final String KEY_CURRENT_USER = "currentUser";
    static final String KEY_CURRENT_USER_TOKEN = "currentUserToken";
    static final String KEY_CODE_VERIFIER = "codeVerifier";

    private SharedPreferences sharedPreferences;

    @Inject
    SdkAuthCredentialsStoreImpl(@Named("application_context") Context applicationContext) {
        sharedPreferences = applicationContext.getSharedPreferences("sge_android_sdk_auth_prefs", Context.MODE_PRIVATE);
        // Called for its side effect: if the check finds no usable token, any leftover user entry
        // is removed before first use.
        getAccessToken();
    }

    @Override
    public void setAuthCredentials(AuthUser user, AccessToken accessToken) {
        setAuthUser(user);
        // User and token are written in two separate edits, each applied on its own.
        setAccessToken(accessToken);
    }

    private void setAuthUser(AuthUser user) {
        String json = null;
        if (user != null) {
            json = GalroTroGson.INSTANCE.getStandardGson().toJson(user);
        }

        // putString with a null value removes the key, so a null user clears the entry.
        sharedPreferences.edit().putString(KEY_CURRENT_USER, json).apply();
    }

    private void setAccessToken(AccessToken accessToken) {
        // Stores only the inner string of the token's protected value; a null token removes the
        // key.
        sharedPreferences.edit()
                .putString(
                        KEY_CURRENT_USER_TOKEN,
                        accessToken == null ? null : accessToken.getValue().getValue()
                )
                .apply();
    }

    @Override
    public Pair<AuthUser, AccessToken> getAuthCredentials() {
        // getAuthUser runs before getAccessToken, so a user read here is still returned even when
        // the token check then removes it from storage.
        return new Pair<>(getAuthUser(), getAccessToken());
    }

    @Override
    public void setCodeVerifier(String codeVerifier) {
        sharedPreferences.edit().putString(KEY_CODE_VERIFIER, codeVerifier).apply();
    }

    @Override
    public String getCodeVerifier() {
        return sharedPreferences.getString(KEY_CODE_VERIFIER, null);
    }

    private AccessToken getAccessToken() {
        String token = sharedPreferences.getString(KEY_CURRENT_USER_TOKEN, null);

        // When no usable token is found, the user entry is removed too, so a stored user does not
        // outlive its token.
        if (SgTextUtils.isEmpty(token)) {
            sharedPreferences.edit().remove(KEY_CURRENT_USER).apply();
            return null;
        }

        // Wraps the raw string back into ProtectedString and AccessToken, reversing
        // setAccessToken.
        return new AccessToken(new ProtectedString(token));
    }

    private AuthUser getAuthUser() {
        String userJson = sharedPreferences.getString(KEY_CURRENT_USER, null);

        try {
            // Empty JSON returns null without parsing; any Throwable from Gson is caught below.
            return SgTextUtils.isEmpty(userJson)
                    ? null
                    : GalroTroGson.INSTANCE.getStandardGson().fromJson(userJson, AuthUser.class);
        } catch (Throwable t) {
            // invalid JSON, so delete the saved value and return null
            sharedPreferences.edit().remove(KEY_CURRENT_USER).apply();
            return null;
        }
    }
}
