package com.belravel.nba.mobile.accounts.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's profile from the account server: its fields by key.
 */
public class ProfileData {

    public static class Field {
        public String value;
    }

    /**
     * Filled by Gson from the answer's "fields" object. get returns null for an absent key.
     */
    private final Map<String, Field> fields = new HashMap<>();

    public Field get(String key) {
        return fields.get(key);
    }
}
