/*
 * Derives a first and a last name from the single name string, and hands the Contact itself to
 * PotentialTransferTarget for the transfer targets.
 */
package com.galrotro.android.social

import android.net.Uri
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel

/**
 * Transfer [UserViewModel] for a person of the device's contacts, reached by their emails and
 * phone numbers.
 */
data class ContactUserViewModel(
    val name: String?,
    val contact: Contact,
    val image: Uri?
) : UserViewModel {

    /**
     * Trims, then splits at the first space only: "Ana Maria Lopez" gives "Ana" and "Maria Lopez".
     * A null or blank name gives one empty part.
     */
    private val nameParts = name.orEmpty().trim().split(" ", limit = 2)

    /**
     * The empty part left by a null or blank name becomes null.
     */
    override fun getFirstName(): String? = nameParts.firstOrNull()?.takeUnless { it.isEmpty() }

    override fun getLastName(): String? = nameParts.getOrNull(1)

    override fun displayName(): String? = name

    /**
     * Orders by display name; compareValues puts a null name before any non-null one.
     */
    override fun compareTo(other: UserViewModel) = compareValues(displayName(), other.displayName())

    override fun getDefaultPhoto(): String? = image?.toString()

    override fun userImage(): Uri? = image

    override fun transferTargets(): PotentialTransferTarget = PotentialTransferTarget.fromContact(contact)
}
