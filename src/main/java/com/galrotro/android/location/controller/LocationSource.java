package com.galrotro.android.location.controller;

import com.google.gson.annotations.SerializedName;

/**
 * This enum represents the different sources for user location information.
 */
public enum LocationSource {

    /**
     * Using Google Location Services, we were able to obtain coordinates of the
     * user's current location.
     */
    @SerializedName("auto_locate")
    AUTO_LOCATE("auto_locate"),

    /**
     * We were able to obtain coordinates of the user's current location at the user's request.
     */
    @SerializedName("user_auto_locate")
    USER_AUTO_LOCATE("user_auto_locate"),

    /**
     * The user has entered the location manually.
     */
    @SerializedName("user_input")
    USER_INPUT("user_input"),

    /**
     * The source of the coordinates is unknown.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    public final String serializedName;

    LocationSource(String value) {
        this.serializedName = value;
    }

    /**
     * Gets the {@link LocationSource} enum constant corresponding to the
     * serializedName. If there is no corresponding constant, then UNKNOWN is
     * returned.
     * @param serializedName The name of the corresponding enum constant, as stored in Gson.
     * @return The corresponding {@link LocationSource}
     */
    public static LocationSource fromSerializedName(String serializedName) {
        for (LocationSource value : LocationSource.values()) {
            // Comparing in this direction means a null argument just finds no match and falls
            // through to UNKNOWN, with no exception.
            if (value.serializedName.equals(serializedName)) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
