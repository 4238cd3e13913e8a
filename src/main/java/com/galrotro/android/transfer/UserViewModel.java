package com.galrotro.android.transfer;

import android.net.Uri;

/**
 * A person that tickets can be transferred to, as shown in the transfer suggestions: a GalroTro
 * user or one of the device's contacts.
 */
public interface UserViewModel extends Comparable<UserViewModel> {
    String getFirstName();

    String getLastName();

    String displayName();

    String getDefaultPhoto();

    Uri userImage();

    PotentialTransferTarget transferTargets();
}
