package com.belravel.nba.mobile.home.data;

/**
 * How the legacy home filter bar shows its tabs (the Lists node's IconType).
 */
public enum FilterBarTabType {
    TEXT, ICON;

    public static FilterBarTabType fromString(String value) {
        // Only "ICON", in any case, gives ICON; null or anything else is TEXT.
        return "ICON".equalsIgnoreCase(value) ? ICON : TEXT;
    }
}
