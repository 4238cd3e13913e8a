package com.galrotro.android.dayofevent.ingestions

import android.app.Service
import android.content.Intent

/**
 * Posts ingestion notifications from a Service so progress stays visible while the upload runs.
 */
internal interface DoETicketIngestionNotifier {

    companion object {
        const val NOTIFICATION_INGESTION_COMPLETED = "Ingestion Completed"
        const val NOTIFICATION_TAG_INGESTION_COMPLETED = "ingestion-completed"
        /**
         * The three IDs are distinct negatives so start, success and error notifications never
         * replace one another.
         */
        const val ID_INGESTION = -8546 // Notification ID for the ongoing upload
        const val ID_INGESTION_SUCCESS = -8547 // Unique notification ID for Success Ingestion
        const val ID_INGESTION_ERROR = -8548 // Unique notification ID for Error Ingestion
    }

    /**
     * The sticky variants tie the notification to the running service.
     */
    fun notifyIngestionStartSticky(service: Service, filename: String)
    fun notifyIngestionProgressSticky(service: Service, progress: Float)
    fun notifyIngestionComplete(service: Service)
    fun notifyIngestionError(service: Service, intent: Intent)

    fun clearCompletedNotification()
}
