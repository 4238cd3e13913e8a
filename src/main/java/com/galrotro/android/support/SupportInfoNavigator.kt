/*
 * Navigation callbacks, one per support channel (call, chat, email), each taking the matching
 * ContactMethod subtype.
 */
package com.galrotro.android.support

import com.galrotro.android.support.platform.ContactMethod

interface SupportInfoNavigator {
  fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod)
  fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod)
  fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod)
}
