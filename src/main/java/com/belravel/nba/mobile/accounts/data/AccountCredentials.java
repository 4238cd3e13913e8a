package com.belravel.nba.mobile.accounts.data;

import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.io.Serializable;

/**
 * What a user signs in or links with: the service and its token (or account id).
 */
public class AccountCredentials implements Serializable {

    public AuthenticationType accountType;
    public String accountId;
    /**
     * Null when the service needs no secret.
     */
    public String secret;

    public AccountCredentials(AuthenticationType accountType, String accountId) {
        this.accountType = accountType;
        this.accountId = accountId;
    }

    /**
     * The token goes in as the account id and its secret as the secret.
     */
    public AccountCredentials(TwitterAuthToken token) {
        this(AuthenticationType.TWITTER, token.token);
        this.secret = token.secret;
    }
}
