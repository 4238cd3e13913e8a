package com.belravel.nba.mobile.accounts;

import com.belravel.nba.mobile.accounts.api.AuthenticationType;

import java.util.EnumSet;
import java.util.Set;

/**
 * The user's Belravel account: sign-in state and the accounts linked to it.
 */
public class BelravelAccountManager {

    private static final Set<AuthenticationType> linkedAccounts = EnumSet.noneOf(AuthenticationType.class);

    public static boolean isAccountLinked(AuthenticationType type) {
        return linkedAccounts.contains(type);
    }
}
