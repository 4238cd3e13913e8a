package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State

/**
 * Filters out chat contact methods when chat is not supported
 */
class ChatSupportMethodFilter(
    private val state: State,
) : (ContactMethod) -> Boolean {
    /**
     * Non-chat methods always pass; chat methods pass only when the configuration supports chat,
     * e.g. supportsChat false removes every ChatContactMethod.
     */
    override fun invoke(contactMethod: ContactMethod) =
        // chat methods are only kept when the configuration supports chat
        contactMethod !is ContactMethod.ChatContactMethod || state.configuration.supportsChat
}
