/*
 * Runs the three HTTP steps of the sign-in: authorize for a code, exchange the code for a token,
 * then fetch the user with that token.
 */
package com.galrotro.android.payment

import android.net.Uri
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.galrotro.GalroTroApiStandIn

/** Signs the stand-in user in as the OAuth flow does, stores the token and user in [auth] if given, and returns the token. */
fun signInAtStandIn(api: GalroTroApiStandIn, auth: SdkAuthControllerImpl? = null): AccessToken {
    // Redirects are not followed, so the authorize response's Location header, which carries the
    // code, can be read.
    val http = OkHttpClient.Builder().followRedirects(false).build()
    // The code_verifier sent with the token request ("v") pairs with the code_challenge given
    // here.
    val authorize = api.baseUrl() + "oauth2?client_id=c&redirect_uri=app%3A%2F%2Fo&code_challenge=v&response_type=code"
    val code = http.newCall(Request.Builder().url(authorize).build()).execute()
        .use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
    val form = FormBody.Builder().add("code", code).add("code_verifier", "v").build()
    // The !! assertions make the helper fail at once if the response has no body or no access
    // token.
    val token = http.newCall(Request.Builder().url(api.baseUrl() + "oauth/access_token").post(form).build()).execute()
        .use { GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthResponse::class.java).accessToken!! }
    val me = Request.Builder().url(api.baseUrl() + "me/extended")
        .header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token)).build()
    // The user is fetched only when auth is given; otherwise only the token is returned.
    auth?.setAuthCredentials(token, http.newCall(me).execute().use {
        GalroTroGson.standardGson.fromJson(it.body!!.string(), AuthUser::class.java)
    })
    return token
}
