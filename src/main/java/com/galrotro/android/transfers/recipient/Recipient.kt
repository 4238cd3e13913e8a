/*
 * Parcelable sealed hierarchy for who a transfer goes to: nobody, an app user, a typed email or
 * phone, or a device contact with an id, a name and an optional image.
 */
package com.galrotro.android.transfers.recipient

import android.net.Uri
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.android.parcel.Parcelize

sealed class Recipient: Parcelable {

    @Parcelize
    object None : Recipient()

    @Parcelize
    data class User(val user: SgUser): Recipient()

    @Parcelize
    data class Email(val address: String): Recipient()

    @Parcelize
    data class Phone(val number: String): Recipient()

    /**
     * Local.Email and Local.Phone are separate types from the top-level Email and Phone, so
     * handle's when needs no else branch.
     */
    sealed class Local: Recipient() {
        abstract val id: Long
        abstract val name: String
        /**
         * Nullable, so callers must handle a contact that has no image.
         */
        abstract val imageUri: Uri?

        val handle: String
            get() = when (this) {
                is Email -> address
                is Phone -> number
            }

        @Parcelize
        data class Email(
            override val id: Long,
            override val imageUri: Uri?,
            override val name: String,
            val address: String
        ): Local()

        @Parcelize
        data class Phone(
            override val id: Long,
            override val imageUri: Uri?,
            override val name: String,
            val number: String
        ): Local()
    }
}
