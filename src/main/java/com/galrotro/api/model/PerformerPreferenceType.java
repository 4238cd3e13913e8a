/*
 * Maps performer preference strings exchanged with the API to enum constants and back, with
 * NEUTRAL as the fallback for anything unrecognised.
 */
package com.galrotro.api.model;

import com.galrotro.domain.common.model.ApiEnum;

public enum PerformerPreferenceType implements ApiEnum<PerformerPreferenceType> {
    LIKE("like"),
    DISLIKE("dislike"),
    /**
     * The API value is the literal text "null", so that string matches NEUTRAL in the loop, while
     * a null reference is caught before the loop.
     */
    NEUTRAL("null");

    private final String apiValue;

    private PerformerPreferenceType(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getApiValue() {
        return apiValue;
    }

    /**
     * Never returns null: a null value or a string with no exact, case-sensitive match gives
     * NEUTRAL.
     */
    public static PerformerPreferenceType getEnumForValue(String value) {
        if (value == null) {
            return NEUTRAL;
        }
        for (PerformerPreferenceType e : values()) {
            if (e.getApiValue().equals(value)) {
                return e;
            }
        }
        return NEUTRAL;
    }
}
