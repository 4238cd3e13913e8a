/*
 * Checked IOException subtype for a failed advertising-info fetch; its constructors pass the
 * message and cause straight to IOException.
 */
package com.galrotro.android.contract;

import java.io.IOException;

public class AdvertisingInfoFetchException extends IOException {
    public AdvertisingInfoFetchException() {
    }

    public AdvertisingInfoFetchException(String message) {
        super(message);
    }

    public AdvertisingInfoFetchException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdvertisingInfoFetchException(Throwable cause) {
        super(cause);
    }
}
