package com.belravel.nba.mobile.ticketmaster;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;

/**
 * The user's Ticketmaster account.
 */
public class TicketmasterManager {

    /**
     * Whether the user has linked a Ticketmaster account.
     */
    public static boolean isAuthorized() {
        // The linked state is read on every call and nothing is cached here, so an unlink shows at
        // once.
        return BelravelAccountManager.isAccountLinked(AuthenticationType.TICKETMASTER);
    }
}
