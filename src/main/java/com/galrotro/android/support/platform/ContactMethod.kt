/*
 * Models the ways a user can reach support: a phone call, an email with optional prefilled subject
 * and body, or a chat with optional notes and tags, each carrying a display title.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import kotlinx.android.parcel.Parcelize

/**
 * Sealed, so a when over it can cover all three variants without an else branch.
 */
sealed class ContactMethod(
    open val title: String,
) : Parcelable {
    @Parcelize
    data class CallContactMethod(
        override val title: String,
        val phoneNumber: PhoneNumber,
    ) : ContactMethod(title)

    @Parcelize
    data class EmailContactMethod(
        override val title: String,
        val emailAddress: EmailAddress,
        val subject: String?,
        val body: String?,
    ) : ContactMethod(title)

    @Parcelize
    data class ChatContactMethod(
        override val title: String,
        val zendeskNotes: String?,
        val zendeskTags: List<String>?,
    ) : ContactMethod(title)
}
