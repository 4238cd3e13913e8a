package com.galrotro.android.sdk.util;

/**
 * Thrown when SDK code runs before GalroTroBuilder.build() has set up the SDK.
 */
public class SdkNotInitializedException extends IllegalStateException {

    public SdkNotInitializedException() {
        super("The GalroTro SDK is not initialized: call GalroTroBuilder.build() first");
    }

    /**
     * Throws when sdkObject is null, taking null to mean the SDK is not initialized.
     */
    public static void throwIfNull(Object sdkObject) {
        if (sdkObject == null) {
            throw new SdkNotInitializedException();
        }
    }
}
