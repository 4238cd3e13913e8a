/*
 * Provides the ticket-ingestion notifier and controller as component singletons from
 * companion-object methods, so Dagger calls them without a module instance. The notifier gets its
 * NotificationManager from a locally built SdkCompatModule and registers the ingestion channel on
 * Android O and later. It then wraps the context, the manager and that module's intent delegate.
 * The controller comes from a second SdkCompatModule.
 */
package com.galrotro.android.sdk.dagger.modules

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionNotifier
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotifierImpl
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * What TicketIngestionService injects from the SDK component: the notifier, and the SDK's own
 * ingestion controller and notification pieces from SdkCompatModule.
 */
@Module
abstract class SdkTicketIngestionModule {

  companion object {
    /**
     * Changing this id creates a new channel; devices keep any channel made under the old id.
     */
    const val NOTIFICATION_CHANNEL_TICKETS_INGESTION =
      "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION"

    /**
     * The notifier posts every upload notification to one fixed channel, created here with it.
     */
    @Provides
    @Singleton
    @JvmName("provideTicketIngestionNotifier\$sdk_release")
    internal fun provideTicketIngestionNotifier(
      @Named("application_context") context: Context
    ): DoETicketIngestionNotifier {
      // This module is built here rather than injected, so its providers run outside the graph.
      val compatModule = SdkCompatModule()
      val manager: NotificationManager = compatModule.provideNotificationManager(context)
      // Notification channels exist only from API 26; older versions skip registration.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
          NotificationChannel(
            NOTIFICATION_CHANNEL_TICKETS_INGESTION,
            context.getString(R.string.sg_notification_channel_tickets_ingestion),
            NotificationManager.IMPORTANCE_HIGH
          )
        )
      }
      return TicketIngestionNotifierImpl(
        context, manager, compatModule.provideTicketIngestionNotificationIntentDelegate()
      )
    }

    @Provides
    @Singleton
    @JvmName("provideTicketIngestionController\$sdk_release")
    internal fun provideTicketIngestionController(): DoETicketIngestionController {
      return SdkCompatModule().provideTicketIngestionController()
    }
  }
}
