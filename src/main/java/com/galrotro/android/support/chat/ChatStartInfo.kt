/*
 * Carries the optional notes and tags that ChatRouter takes to start a chat.
 */
package com.galrotro.android.support.chat

data class ChatStartInfo(
    val zendeskNotes: String?,
    val zendeskChatTags: List<String>?
)
