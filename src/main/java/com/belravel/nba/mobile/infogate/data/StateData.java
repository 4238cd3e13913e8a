package com.belravel.nba.mobile.infogate.data;

import java.util.Map;

/**
 * The state list of one country for the profile form (JSON): state names by abbreviation.
 */
public class StateData {
    /**
     * Null when missing; setStatePicker then offers no states.
     */
    public Map<String, String> states;
}
