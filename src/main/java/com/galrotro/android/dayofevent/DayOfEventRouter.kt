/*
 * Declares the day-of-event feature's navigation targets as methods that build Intents. Each
 * method may return null, so callers must handle that case before starting anything.
 */
package com.galrotro.android.dayofevent

import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.Venue

interface DayOfEventRouter {
    fun transactions(): Intent?
    fun barcodeIngestion(): Intent?
    fun addTickets(): Intent?
    fun documentChooser(): Intent?
    fun uploadPdf(data: Uri, fileName: String): Intent?
    fun rootDiscovery(): Intent?
    fun locationDirections(location: Venue?): Intent?
    fun auth(): Intent?
    fun auth(
        deferConnect: Boolean,
        emailAddress: String?,
        loginOnly: Boolean,
        message: String?,
    ): Intent?
}
