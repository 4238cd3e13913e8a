/*
 * Forwards each contact method request to a replaceable delegate, so callers can hold one
 * navigator while the real one is attached later. While delegate is null, every call is dropped.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod

class DelegatingSupportInfoNavigator : SupportInfoNavigator {
    var delegate: SupportInfoNavigator? = null

    override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
        delegate?.openCallContactMethod(contactMethod)
    }

    override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
        delegate?.openEmailContactMethod(contactMethod)
    }

    override fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod) {
        delegate?.openChatContactMethod(contactMethod)
    }
}
