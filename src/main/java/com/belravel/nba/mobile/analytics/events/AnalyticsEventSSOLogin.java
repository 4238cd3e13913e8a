package com.belravel.nba.mobile.analytics.events;

import com.belravel.nba.mobile.accounts.api.AuthenticationType;

/**
 * Posted on the RxBus when a sign-in starts, with the service it uses.
 */
public class AnalyticsEventSSOLogin {

    /**
     * The sign-in service in use. It is final, so it is set once by the constructor.
     */
    public final AuthenticationType type;

    public AnalyticsEventSSOLogin(AuthenticationType type) {
        this.type = type;
    }
}
