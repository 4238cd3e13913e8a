/*
 * Static helpers that turn an AuthUser or TransferRecipient into display strings and check whether
 * a phone or email belongs to a user. The name helpers fill string format resources from first and
 * last names. The verification checks read the user's verified contact methods. Phone checks
 * compare numbers run through SgPhoneNumberUtils.formatNumber, so the same number written with
 * different punctuation can still match. toSgUser combines the name helpers into an SgUser.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.common.R;
import com.galrotro.api.model.AuthUser;
import com.galrotro.domain.common.model.SgUser;
import com.galrotro.domain.common.model.SgUserImages;
import com.galrotro.domain.common.model.transfers.TransferRecipient;
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail;
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone;
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown;
import com.galrotro.java.util.SgTextUtils;

/**
 * Utilities for managing the current user
 */
public class UserUtils {
    private UserUtils() {
        throw new AssertionError("no new instances");
    }

    /**
     * Returns null when the first name is empty. Uses the single-name format when the last name is
     * empty, and the first-and-last format otherwise; currentUser must be non-null.
     */
    public static String getUserDisplayName(Context context, AuthUser currentUser) {
        String firstName = currentUser.getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            return null;
        }

        String lastName = currentUser.getLastName();
        if (TextUtils.isEmpty(lastName)) {
            return context.getString(R.string.sg_settings_name_first_fmt, firstName);
        }

        return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, lastName);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static String getDisplayName(TransferRecipient recipient, Resources res) {
        if (recipient instanceof TransferRecipientEmail) {
            return ((TransferRecipientEmail) recipient).email;
        } else if (recipient instanceof TransferRecipientPhone) {
            return ((TransferRecipientPhone) recipient).phone;
        } else if (recipient instanceof TransferRecipientUnknown) {
            return res.getString(R.string.sg_transfer_recipient_unknown);
        } else {
            // Any recipient that is not an email, phone or unknown recipient is cast to SgUser, so
            // another TransferRecipient type throws ClassCastException here.
            SgUser sgUser = (SgUser) recipient;
            // Falls back to the username when the short full name is empty.
            return SgTextUtils.isEmpty(sgUser.shortFullName) ? sgUser.username : sgUser.shortFullName;
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static String getDisplayNameFull(TransferRecipient recipient, Resources res) {
        // Only SgUser uses the full name here; every other recipient type gets the same string as
        // getDisplayName.
        if (recipient instanceof SgUser) {
            SgUser user = (SgUser) recipient;
            return SgTextUtils.isEmpty(user.fullName) ? user.username : user.fullName;
        } else {
            return getDisplayName(recipient, res);
        }
    }

    /**
     * Either the username or the users primary email
     */
    public static String getAccountIdentifier(final AuthUser currentAccount) {
        // The username wins over the email, so username "kim" gives "@kim" even when an email is
        // set. The method returns null when both are empty.
        if (!SgTextUtils.isEmpty(currentAccount.getUsername())) {
            return getUsernameWithSymbol(currentAccount.getUsername());
        }

        if (!SgTextUtils.isEmpty(currentAccount.getEmail())) {
            return currentAccount.getEmail();
        }

        return null;
    }

    private static String getUsernameWithSymbol(String username) {
        return "@" + username;
    }


    /**
     * A null user throws, while a null email, missing contact methods or a missing email list all
     * return false. Matching goes through contains on the unformatted email string.
     */
    public static boolean isVerifiedEmail(final AuthUser user, final String email) {
        if (user == null) {
            throw new IllegalArgumentException("User cannot be null");
        }

        // Null is never verified
        if (email == null) {
            return false;
        }

        // If they have no verified contact methods, it can't be verified
        if (user.getVerifiedContactMethods() == null) {
            return false;
        }

        // If they have no verified emails, it can't be verified
        if (user.getVerifiedContactMethods().verifiedEmails == null) {
            return false;
        }

        return user.getVerifiedContactMethods().verifiedEmails.contains(email);
    }

    public static boolean isVerifiedPhone(final AuthUser user, final String phone) throws IllegalArgumentException {
        if (user == null) {
            throw new IllegalArgumentException("User cannot be null");
        }

        // Null is never verified
        if (phone == null) {
            return false;
        }

        // If they have no verified contact methods, it can't be verified
        if (user.getVerifiedContactMethods() == null) {
            return false;
        }

        // If they have no verified phones, it can't be verified
        if (user.getVerifiedContactMethods().verifiedPhones == null) {
            return false;
        }

        // Format the phone number and compare to see if it's a match with any of the verified phone numbers
        String formatted = SgPhoneNumberUtils.formatNumber(phone);
        for (String verifiedPhone : user.getVerifiedContactMethods().verifiedPhones) {
            if (formatted != null && formatted.equals(SgPhoneNumberUtils.formatNumber(verifiedPhone))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAccountPhone(final AuthUser user, final String phone) {
        if (user == null) {
            throw new IllegalArgumentException("User cannot be null");
        }

        // An empty number never matches
        if (SgTextUtils.isEmpty(phone)) {
            return false;
        }

        // If they have no account phone number, it can't match
        if (SgTextUtils.isEmpty(user.getPhoneNumber())) {
            return false;
        }

        // Format both phone numbers and compare them
        String formattedPhone = SgPhoneNumberUtils.formatNumber(phone);
        // Unlike isVerifiedPhone, this comparison ignores case, and both sides go through the same
        // formatting first.
        return formattedPhone != null && formattedPhone.equalsIgnoreCase(SgPhoneNumberUtils.formatNumber(user.getPhoneNumber()));
    }

    /**
     * Get the full name with the last name truncated to its first character
     */
    public static String getShortFullName(Context context, AuthUser user) {

        String firstName = user.getFirstName();
        // With no first name the result is null; with no last name it is the first name alone,
        // without the format resource that getUserDisplayName uses.
        if (TextUtils.isEmpty(firstName)) {
            return null;
        }

        String lastName = user.getLastName();
        if (TextUtils.isEmpty(lastName)) {
            return firstName;
        }

        // For first name "Ana" and last name "Lopez", the format gets "Ana" and
        // SgTextUtils.firstCharacter("Lopez").
        return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, SgTextUtils.firstCharacter(lastName));
    }

    public static SgUser toSgUser(Context context, AuthUser user) {
        // The display name and short name arguments are null when the user has no first name.
        return new SgUser(
                user.getUsername(),
                user.getFirstName(),
                user.getLastName(),
                getUserDisplayName(context, user),
                getShortFullName(context, user),
                user.getUsername(),
                new SgUserImages(user.getProfileImage()),
                user.getId()
        );
    }
}
