package com.belravel.nba.mobile.infogate.data;

import java.util.List;

/**
 * One field of a profile form card (H16): its type (RAW_TEXT, USER_NAME, PHONE, DROP_DOWN, CHECKBOX,
 * DATE, ADDRESS, SEATING) and label, the profile key it edits (or the keys of an address or seat
 * group), whether it is mandatory, its validation (message, a phone's pattern) and its options.
 */
public class InfoGateFieldData {

    public static class Keys {
        public String country;
        public String state;
        public String city;
        public String zip;
        public String street1;
        public String street2;
        public String section;
        public String row;
        public String seat;
    }

    public static class Validation {
        public String errorMessage;
        public String regex;
    }

    public static class Option {
        public String name;
        public String value;

        @Override
        public String toString() {
            // A list adapter shows an option through toString, so it shows the name.
            return name;
        }
    }

    public String type;
    public String label;
    /**
     * The profile key of a single-value field; address and seat groups use keys instead.
     */
    public String key;
    public Keys keys;
    /**
     * False when the JSON leaves it out.
     */
    public boolean mandatory;
    public Validation validation;
    public List<Option> options;
}
