package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.user.UserAvatar

/**
 * Handles multiple methods of specifying a transfer recipient:
 *
 * * [TransferRecipientEmail]
 * * [TransferRecipientPhone]
 * * [TransferRecipientUnknown]
 */
interface TransferRecipient : Parcelable, TransferRequestVisitor, UserAvatar {

    /**
     * Identifier for this recipient. Forms vary: usually it is just the email or phone #,
     * but might be a uuid, or something else.
     */
    fun getIdentifier(): String?
}
