/*
 * Returns the Intent that starts the OAuth sign-in flow for the given scopes.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.Intent;

import java.util.List;

@FunctionalInterface
public interface OAuthFlowDelegate {
    Intent openOAuthFlow(Context context, List<String> scopes);
}
