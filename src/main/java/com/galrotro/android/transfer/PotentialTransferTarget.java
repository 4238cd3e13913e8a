package com.galrotro.android.transfer;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.domain.common.model.SgUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where a transfer to a {@link UserViewModel} can go: GalroTro users, email addresses and phone
 * numbers.
 */
public class PotentialTransferTarget {
    public final List<SgUser> users;
    public final List<String> emails;
    public final List<String> phones;

    public PotentialTransferTarget(List<SgUser> users, List<String> emails, List<String> phones) {
        this.users = users;
        this.emails = emails;
        this.phones = phones;
    }

    public static PotentialTransferTarget fromUser(SgUser user) {
        return new PotentialTransferTarget(Collections.singletonList(user), Collections.<String>emptyList(), Collections.<String>emptyList());
    }

    public static PotentialTransferTarget fromContact(Contact contact) {
        return new PotentialTransferTarget(Collections.<SgUser>emptyList(), new ArrayList<>(contact.emails), new ArrayList<>(contact.phones));
    }
}
