/*
 * Maps the two preference strings exchanged with the API, "like" and "dislike", to enum constants
 * and back; UNLIKE carries "dislike", and lookup falls back to LIKE.
 */
package com.galrotro.api.model;

import com.galrotro.domain.common.model.ApiEnum;

public enum EventPreferenceType implements ApiEnum<EventPreferenceType> {
    LIKE("like"),
    UNLIKE("dislike");

    private final String apiValue;

    private EventPreferenceType(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getApiValue() {
        return apiValue;
    }

    /**
     * A null value, or any string without an exact case-sensitive match, yields LIKE, so callers
     * never receive null.
     */
    public static EventPreferenceType getEnumForValue(String value) {
        if (value == null) {
            return LIKE;
        }
        for (EventPreferenceType e : values()) {
            if (e.getApiValue().equals(value)) {
                return e;
            }
        }
        return LIKE;
    }
}
