package com.belravel.nba.mobile.accounts.api;

/**
 * The account server requests whose results come back to an AccountRequestListener.
 */
public enum AccountRequestType {
    /**
     * A registration is also reported as AUTHENTICATE.
     */
    AUTHENTICATE,
    LINK_ACCOUNT,
    UNLINK_ACCOUNT,
    GET_COMBINED_PROFILE
}
