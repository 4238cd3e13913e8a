/*
 * Static helpers for phone numbers. formatNumber formats a number for display, using US country
 * rules on API 21 and later. getUserPhoneNumber prefers the user's first verified phone, falls
 * back to the account phone number, and strips separators from whichever it picks. The private
 * constructor throws, so the class is never instantiated.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;

import com.galrotro.api.model.AuthUser;
import com.galrotro.java.util.SgTextUtils;

import java.util.Locale;

public final class SgPhoneNumberUtils {

    private SgPhoneNumberUtils() {
        throw new AssertionError("No instances");
    }

    public static String formatNumber(final String number) {
        // Null or empty input is returned as is, so callers can get null back.
        if (SgTextUtils.isEmpty(number)) {
            return number;
        }
        
        // Below API 21 only the one-argument overload is used, which takes no country.
        if (Build.VERSION.SDK_INT < 21) {
            // noinspection deprecation
            return PhoneNumberUtils.formatNumber(number);
        }

        return PhoneNumberUtils.formatNumber(number, Locale.US.getCountry());
    }

    public static String getUserPhoneNumber(final Context context, final AuthUser user) {
        String phoneNumber;
        String verifiedNumber = null;
        // Only the first verified phone is read; for a list [a, b] the result is built from a.
        if (user != null && user.getVerifiedContactMethods() != null && user.getVerifiedContactMethods().verifiedPhones != null && !user.getVerifiedContactMethods().verifiedPhones.isEmpty()) {
            verifiedNumber = user.getVerifiedContactMethods().verifiedPhones.get(0);
        }

        if (SgTextUtils.isEmpty(verifiedNumber) && user != null && !SgTextUtils.isEmpty(user.getPhoneNumber())) {
            // we don't have a verified phone number.
            // Lets try to find the original phone number.

            phoneNumber = user.getPhoneNumber();
        } else {
            // Also reached when both numbers are empty, so this can be null or empty.
            phoneNumber = verifiedNumber;
        }

        return PhoneNumberUtils.stripSeparators(phoneNumber);
    }
}
