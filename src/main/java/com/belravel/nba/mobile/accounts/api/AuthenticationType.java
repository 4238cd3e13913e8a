package com.belravel.nba.mobile.accounts.api;

/**
 * The services a user signs in with or links to the Belravel account.
 */
public enum AuthenticationType {
    BELRAVEL,
    FACEBOOK,
    TWITTER,
    TICKETMASTER,
    FIVE_HUNDRED_FRIENDS,
    VERITIX,
    AMEX,
    GALROTRO,
    CLEENG,
    ONESPORT,
    INVISION;

    /**
     * The type's name as the account server and the SSO config write it.
     */
    public static String toString(AuthenticationType type) {
        // Names are sent as they are, and answers map back with valueOf, so renaming a constant
        // changes the wire format.
        return type == null ? null : type.name();
    }
}
