package com.galrotro.android.support.platform

/**
 * Whether chat may be offered for a support topic such as "transaction": always when the
 * configuration enables it for every topic, otherwise only where a help center can take the chat.
 */
class ContactSupportUtils {
    /**
     * With the flag off, a null navigator always yields false.
     */
    fun isChatAllowed(isChatAlwaysEnabled: Boolean, helpCenterNavigator: HelpCenterNavigator?, topic: String): Boolean =
        isChatAlwaysEnabled || helpCenterNavigator != null
}
