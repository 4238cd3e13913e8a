/*
 * Handles a tap on a support contact method by reading everything it needs from the owning
 * fragment at click time. It first reports the click to analytics, together with the support
 * origin and the full list of offered methods. It then opens the call, email or chat screen
 * through the fragment's navigator, and finally notifies the fragment's click callback.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.view.SupportContactMethodItemView

/**
 * Listener for when the user would like to contact the appropriate support channels
 * */
class ContactMethodListener(
    // owning fragment, providing analytics, configuration and navigation
    private val fragment: ContactSupportSelectMethodFragment
) : SupportContactMethodItemView.Listener {
    override fun onClick(contactMethod: ContactMethod) {
        fragment.analytics.onSupportClickContactMethod(
            supportOrigin = fragment.configuration.supportOrigin,
            contactMethods = fragment.contactMethods,
            contactMethod = contactMethod
        )

        // Each subtype goes to its own navigator entry.
        when (contactMethod) {
            is ContactMethod.CallContactMethod -> fragment.supportInfoNavigator.openCallContactMethod(contactMethod)
            is ContactMethod.EmailContactMethod -> fragment.supportInfoNavigator.openEmailContactMethod(contactMethod)
            is ContactMethod.ChatContactMethod -> fragment.supportInfoNavigator.openChatContactMethod(contactMethod)
        }

        // Runs after analytics and navigation on every click, whichever branch matched.
        fragment.contactMethodClickListener.invoke()
    }
}
