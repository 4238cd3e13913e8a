package com.galrotro.android.transfer;

import android.net.Uri;

/**
 * A person that tickets can be transferred to, as listed by the transfer suggestions: a GalroTro
 * user or a device contact. Ordered by display name.
 */
public interface UserViewModel extends Comparable<UserViewModel> {

    String getFirstName();

    String getLastName();

    String displayName();

    String getDefaultPhoto();

    Uri userImage();

    /**
     * Holds every way to reach this person: users as well as emails and phones.
     */
    PotentialTransferTarget transferTargets();
}
