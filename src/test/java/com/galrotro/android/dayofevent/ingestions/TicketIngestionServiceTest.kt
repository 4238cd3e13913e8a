/*
 * Drives TicketIngestionService under Robolectric by building it with the two extras it reads and
 * starting one command per upload. For a readable PDF, the test polls until the picked stream is
 * closed and the local copy is gone, then reads the start notification by its id. A second upload
 * uses a URI with no registered stream and waits for the error notification. A separate test
 * round-trips a TicketIngestion through a Parcel and its CREATOR.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.idleUntil
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.signedInSdk
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * TicketIngestionService started as its code expects (the picked PDF's content URI and its name)
 * copies the PDF locally, posts its upload notifications on the ingestion channel and removes the copy;
 * a PDF that cannot be read posts the error notification with its retry action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketIngestionServiceTest {

    /**
     * The application is also the context for the service intents and the cache directory that the
     * copy path is built from.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Posted notifications are read back from this manager's shadow, by the ids the service posts
     * them under.
     */
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each call builds a new service instance, runs create() and then startCommand with flags 0
     * and start id 1, so one upload is one start.
     */
    private fun upload(uri: Uri) = Robolectric.buildService(TicketIngestionService::class.java,
        Intent(app, TicketIngestionService::class.java)
            .putExtra(TicketIngestionService.REMOTE_PDF_URI, uri.toString())
            .putExtra(TicketIngestionService.REMOTE_PDF_FILENAME, "tickets.pdf")).create().startCommand(0, 1)

    @Test
    fun pickedPdfIsCopiedNotifiedAndRemovedAndAnUnreadableOneNotifiesTheError() {
        // The SDK is signed in before any upload starts.
        signedInSdk()
        val picked = Uri.parse("content://documents/picked.pdf")
        var read = false
        // Overriding close() is how the test learns the service has finished with the picked
        // stream. Only these bytes are ever served for this URI.
        shadowOf(app.contentResolver).registerInputStream(picked, object : java.io.ByteArrayInputStream("%PDF-1.4".toByteArray()) {
            override fun close() { read = true; super.close() }
        })
        upload(picked)
        // The copy's path is cacheDir/upload/ticket-ingestion-upload.pdf. The test only checks
        // that the copy is absent once the work is done.
        val copy = File(File(app.cacheDir, "upload"), "ticket-ingestion-upload.pdf")
        // Both conditions are needed: checking only !copy.exists() could pass before the copy was
        // ever made.
        idleUntil { read && !copy.exists() }
        val start = shadowOf(manager).getNotification(-8546)
        assertEquals(listOf("com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION", "Uploading your tickets", "tickets.pdf"),
            listOf(start.channelId, shadowOf(start).contentTitle, shadowOf(start).contentText))
        // The channel is looked up by the notification's channelId, so it must have been created,
        // not just named.
        assertEquals("Ticket uploads", manager.getNotificationChannel(start.channelId).name)

        // No stream is registered for this URI, so reading it fails.
        upload(Uri.parse("content://documents/gone.pdf"))
        idleUntil { shadowOf(manager).getNotification(-8548) != null }
        val error = shadowOf(manager).getNotification(-8548)
        assertEquals(listOf("Your tickets couldn't be uploaded", "Retry"), listOf(shadowOf(error).contentTitle, error.actions[0].title))
        // The failed upload leaves no copy behind either.
        assertFalse(copy.exists())
    }

    /** An ingestion comes back whole from a parcel (a screen's saved state). */
    @Test
    fun anIngestionComesBackFromAParcel() {
        val ingestion = TicketIngestion(id = 5, userId = 9, pdfFilename = "tickets.pdf", ticketGroups = listOf())
        // setDataPosition(0) rewinds the parcel. Without it, createFromParcel would start reading
        // after the written data.
        val parcel = Parcel.obtain().apply { ingestion.writeToParcel(this, 0); setDataPosition(0) }
        // The comparison relies on TicketIngestion's equals across all four fields.
        assertEquals(ingestion, TicketIngestion.CREATOR.createFromParcel(parcel))
    }
}
