package com.belravel.nba.mobile.home.data;

/**
 * The kind of a legacy home headline item.
 */
public enum HeadlineItemType {
    STORY, KEYDATES;

    public static HeadlineItemType fromString(String value) {
        // Called on the constant, so a null value gives STORY without throwing.
        return "KEYDATES".equalsIgnoreCase(value) ? KEYDATES : STORY;
    }
}
