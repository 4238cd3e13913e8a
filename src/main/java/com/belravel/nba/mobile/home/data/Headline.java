package com.belravel.nba.mobile.home.data;

/**
 * An entry of the legacy home headline pager (a game or an item); one may be the default page.
 */
public interface Headline {
    /**
     * Both implementations read it from the entry's Default attribute.
     */
    boolean isDefault();
}
