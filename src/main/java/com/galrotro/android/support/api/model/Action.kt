/*
 * Models the contact options in a support response as a closed set of parcelable variants for
 * calling, chatting and emailing. Each variant pairs the shared display text and type name with
 * its own metadata type, so a `when` over Action covers every case without an else branch.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Action : Parcelable {
    abstract val text: String

    abstract val type: TypeMetaName

    @Parcelize
    data class CallAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.CallTypeMeta
    ) : Action()

    @Parcelize
    data class ChatAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.ChatTypeMeta
    ) : Action()

    @Parcelize
    data class EmailAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.EmailTypeMeta
    ) : Action()
}
