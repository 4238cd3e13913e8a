/*
 * Supplies chat intents: resuming returns one directly, while starting a chat emits one through a
 * Single.
 */
package com.galrotro.android.support.chat

import android.content.Context
import android.content.Intent
import io.reactivex.Single

interface ChatRouter {
    fun getResumeChatIntent(context: Context): Intent
    fun getStartChatIntent(context: Context, meta: ChatStartInfo): Single<Intent>
}
