/*
 * Callbacks for clearing chat notifications and for a push message received from a named agent.
 */
package com.galrotro.android.support.chat

interface NotificationsLiveChatListener {
    fun clearNotifications()
    fun onPushNotificationReceived(agentDisplayName: String, message: String)
}
