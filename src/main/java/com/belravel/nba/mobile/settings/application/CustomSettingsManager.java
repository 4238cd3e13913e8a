package com.belravel.nba.mobile.settings.application;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's on/off settings that features switch by name (e.g. "LOCATION").
 */
public class CustomSettingsManager {

    /**
     * Names match exactly; enabling twice or disabling an unknown name changes nothing.
     */
    private static final Set<String> enabled = new HashSet<>();

    public static void enable(String setting) {
        enabled.add(setting);
    }

    public static void disable(String setting) {
        enabled.remove(setting);
    }
}
