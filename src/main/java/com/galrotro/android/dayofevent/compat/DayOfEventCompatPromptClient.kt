/*
 * Declares one operation: dismiss a prompt by id, with an optional event id that defaults to null.
 */
package com.galrotro.android.dayofevent.compat

interface DayOfEventCompatPromptClient {

    fun dismiss(
        promptId: String,
        eventId: Int? = null
    )
}
