/*
 * Contract with a single call that starts observing the notification sources and returns nothing.
 */
package com.galrotro.android.localnotifications.core.logic


interface NotificationSourcesObservingController {
    fun beginObservingSources()
}
