/*
 * Gathers the ways one suggested person can be reached for a transfer, starting from either a
 * single GalroTro user or a single device contact. Each factory fills only the lists its source
 * has and leaves the others empty.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.domain.common.model.SgUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ways one suggested person can receive a transfer: GalroTro users, emails and phone numbers.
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
        // The lists come from singletonList and emptyList and are fixed, so calling add on any of
        // them throws UnsupportedOperationException.
        return new PotentialTransferTarget(Collections.singletonList(user), Collections.emptyList(), Collections.emptyList());
    }

    public static PotentialTransferTarget fromContact(Contact contact) {
        // The contact's emails and phones are copied into new ArrayLists, so later changes to the
        // Contact do not reach this target, and users stays an empty, fixed list.
        return new PotentialTransferTarget(Collections.emptyList(), new ArrayList<>(contact.emails), new ArrayList<>(contact.phones));
    }
}
