package com.belravel.common.android.onboarding;

/**
 * A page of the app's onboarding.
 */
public class OnboardingPage {

    /**
     * What an onboarding page or button action asks for.
     */
    public enum PageActionType {
        LOCATION,
        MICROPHONE,
        PUSH,
        BEACON,
        GIMBAL,
        END_ONBOARDING,
        NEXT_PAGE;

        /**
         * The type named by the string, ignoring case; null when none matches.
         */
        public static PageActionType fromString(String type) {
            // Case-insensitive; null or unknown text gives null, which callers must handle.
            for (PageActionType value : values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return null;
        }
    }
}
