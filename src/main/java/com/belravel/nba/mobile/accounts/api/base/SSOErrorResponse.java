package com.belravel.nba.mobile.accounts.api.base;

/**
 * An error answer of the account server. The title and message of the last error are kept for the
 * screens that show it.
 */
public class SSOErrorResponse {

    /**
     * These start as defaults and then hold the last error's texts for every screen that shows an
     * error.
     */
    public static String errorTitle = "Account Error";
    public static String errorMessage = "There was a problem with your account.  Please try again later.";

    public enum APIErrorCode {
        NO_YC_ACCOUNT,
        INVALID_CREDS,
        LOOKUP_FAILED
    }

    public APIErrorCode errorCode;

    public SSOErrorResponse(APIErrorCode errorCode, String title, String message) {
        this.errorCode = errorCode;
        // A title or message missing from the answer keeps the previous text.
        if (title != null) errorTitle = title;
        if (message != null) errorMessage = message;
    }
}
