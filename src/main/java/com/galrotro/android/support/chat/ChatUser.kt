/*
 * A chat user is either an identified user, parcelable with an id and optional contact fields, or
 * the single unidentified object.
 */
package com.galrotro.android.support.chat

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ChatUser {
    @Parcelize
    data class IdentifiedChatUser(
        val id: Int,
        val name: String?,
        val email: String?,
        val phone: String?
    ) : ChatUser(), Parcelable

    object UnidentifiedChatUser : ChatUser()
}
