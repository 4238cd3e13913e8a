package com.belravel.nba.mobile.accounts.api.base;

/**
 * The account server's answer to a request: its HTTP status and body.
 */
public class SSOResponse {
    /**
     * This is 800 when no answer was received, and then the body is the exception message.
     */
    public int httpResponseCode;
    public String body;

    public SSOResponse(int httpResponseCode, String body) {
        this.httpResponseCode = httpResponseCode;
        this.body = body;
    }
}
