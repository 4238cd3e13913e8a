package com.galrotro.android.view.paymentcard.model;

import android.text.TextUtils;

import com.galrotro.android.view.paymentcard.R;

import java.util.regex.Pattern;

/**
 * Used to associate attributes with a specific card type.
 */
public enum PaymentCardType {
    /**
     * Weak patterns test only the prefix for type detection; strong patterns check the full
     * number. Pattern lengths must agree with acceptableLengths, since isValid requires both.
     */
    VISA(Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$"), Pattern.compile("^4[0-9]"), new int[]{13, 16}, PaymentCardConstants.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cvv),
    MASTERCARD(Pattern.compile("^5[1-5][0-9]{14}$"), Pattern.compile("^5[1-5]"), new int[]{16}, PaymentCardConstants.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cvc),
    AMERICAN_EXPRESS(Pattern.compile("^3[47][0-9]{13}$"), Pattern.compile("^3[47]"), new int[]{15}, PaymentCardConstants.SPACE_INDICES_AMERICAN_EXPRESS, 4, R.string.pcv__verification_name_cid),
    DISCOVER(Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"), Pattern.compile("^6(?:011|5[0-9]{2})"), new int[]{16}, PaymentCardConstants.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cid);

    /**
     * Prefix length callers should pass to detection; Discover's weak pattern needs four digits,
     * e.g. "6011".
     */
    public static final int MAXIMUM_DETECTION_CHAR_COUNT = 4;

    public final Pattern strongPattern;
    public final Pattern weakPattern;
    public final int[] acceptableLengths;
    public final int[] orderedSpaceIndices;
    public final int verificationLength;
    public final int maxAcceptableLength;
    public final int verificationNameResource;

    PaymentCardType(final Pattern strongPattern, final Pattern weakPattern, final int[] acceptableLengths, final int[] orderedSpaceIndices, final int verificationLength, final int verificationNameResource) {
        this.strongPattern = strongPattern;
        this.weakPattern = weakPattern;
        this.acceptableLengths = acceptableLengths;
        this.orderedSpaceIndices = orderedSpaceIndices;
        this.verificationLength = verificationLength;
        this.verificationNameResource = verificationNameResource;

        // Largest entry of acceptableLengths, e.g. 16 for VISA from {13, 16}.
        int maxAcceptableLength = 0;
        for (int acceptableLength : acceptableLengths) {
            maxAcceptableLength = Math.max(maxAcceptableLength, acceptableLength);
        }
        this.maxAcceptableLength = maxAcceptableLength;
    }

    /**
     * Do NOT rely on this value to validate a card. For that, use {@link #isValid(String)}.
     *
     * @param number a payment card number up to {@link #MAXIMUM_DETECTION_CHAR_COUNT} characters long.
     * @return whether the given payment card number could possibly be this type.
     */
    public boolean canBeOf(String number) {
        // lookingAt only anchors at the start, so longer input still matches its prefix.
        return weakPattern.matcher(number).lookingAt();
    }

    /**
     * @param number a valid card number
     * @return true if the given number represents a valid credit card number
     */
    public boolean isValid(String number) {
        // Checks length and pattern only; no checksum is applied here.
        return !TextUtils.isEmpty(number)
                && isAcceptableLength(number.length())
                && strongPattern.matcher(number).matches();
    }

    /**
     * @param length length of the card number to test
     * @return true if the card length passed is valid for the card type, false otherwise.
     */
    private boolean isAcceptableLength(int length) {
        for (int acceptableLength : acceptableLengths) {
            if (length == acceptableLength) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param partialNumber a partial payment card number up to {@link #MAXIMUM_DETECTION_CHAR_COUNT} characters long.
     * @return the known type that can contain this partial number, or <code>null</code> if a specific card type
     * cannot be detected.
     */
    public static PaymentCardType getBasicCardType(String partialNumber) {
        // Null or empty input gives null rather than a guess.
        if (TextUtils.isEmpty(partialNumber)) {
            return null;
        }

        PaymentCardType matchedType = null;
        int typeMatches = 0;
        for (PaymentCardType cardType : PaymentCardType.values()) {
            if (cardType.canBeOf(partialNumber)) {
                matchedType = cardType;
                ++typeMatches;
            }
        }

        // If more than one card matches, return null.
        return (typeMatches == 1) ? matchedType :
                null;
    }
}
