/*
 * Declares what a host supplies for support chat: availability flags, start and resume intents,
 * and a stream controlling a chat bar.
 */
package com.galrotro.android.support.platform

import android.content.Context
import android.content.Intent
import io.reactivex.Observable

interface ChatFeatureDelegate {
    fun isChatSupported(): Boolean
    fun isChatAlwaysEnabled(): Boolean

    fun getStartChatIntent(
        context: Context,
        zendeskNotes: String,
        zendeskChatTags: List<String>
    ): Observable<Intent>

    /**
     * Unlike the start intent, this is returned synchronously and may be null.
     */
    fun getResumeChatIntent(context: Context): Intent?

    sealed class ShowChatBar {
        class Show(val isNewMessage: Boolean) : ShowChatBar()
        object Hide : ShowChatBar()
    }

    fun showChatCallToAction(): Observable<ShowChatBar>
}
