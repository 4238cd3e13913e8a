/*
 * Exposes a stream of chat user changes, where each emission is an identified or unidentified
 * ChatUser.
 */
package com.galrotro.android.support.chat

import io.reactivex.Observable

interface ChatUserInfoDelegate {
    fun chatUserUpdates(): Observable<ChatUser>
}
