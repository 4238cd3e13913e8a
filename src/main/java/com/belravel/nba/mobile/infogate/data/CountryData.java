package com.belravel.nba.mobile.infogate.data;

import java.util.Map;

/**
 * The country list of the profile form (JSON): country names by country code.
 */
public class CountryData {
    /**
     * Stays null when the JSON has no countries field.
     */
    public Map<String, String> countries;
}
