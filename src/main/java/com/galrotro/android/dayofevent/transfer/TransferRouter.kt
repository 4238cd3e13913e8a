package com.galrotro.android.dayofevent.transfer

import android.content.Intent
import android.provider.ContactsContract

/**
 * Intents the transfer screens start for a result.
 */
interface TransferRouter {
    /**
     * Picks one email address from the device contacts.
     */
    fun emailContactQuery(): Intent =
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI)
}
