package com.galrotro.android.view.paymentcard.ui.internal;

import com.galrotro.android.view.paymentcard.util.Utils;

/**
 * Checks if a card number is valid.
 */
@SuppressWarnings("WeakerAccess")
public final class Luhn {
    private Luhn() {}

    /**
     * Check if a card number passes the luhn checksum
     *
     * @param cardNumber the card number we want to check
     * @return true if it's valid or empty, false otherwise
     */
    public static boolean check(final String cardNumber) {
        // Empty numbers count as passing, so callers must check emptiness separately.
        if (Utils.isEmpty(cardNumber)) {
            return true;
        }

        int checkSum1 = 0;
        int checkSum2 = 0;

        // Reversing puts the check digit at index 0, so every odd index is doubled.
        final String cardNo = new StringBuilder(cardNumber).reverse().toString();
        for (int i = 0; i < cardNo.length(); ++i) {
            // Non-digit characters give -1 and corrupt the sum.
            final int digit = Character.digit(cardNo.charAt(i), 10);

            if (i % 2 == 0) {
                checkSum1 += digit;
            } else {
                checkSum2 += digit * 2;

                if (digit >= 5) {
                    // Doubling a digit of 5 or more gives a two-digit result; subtracting 9 yields
                    // the sum of its digits.
                    checkSum2 -= 9;
                }
            }
        }

        // For example "4242424242424242" sums to 80 and passes.
        return (checkSum1 + checkSum2) % 10 == 0;
    }
}
