/*
 * Dagger module that wires the SDK's day-of-event compatibility pieces: notifications, ticket
 * ingestion, prompt dismissal and calendar routing. Most bindings are scoped to SdkUiScope, so one
 * instance is shared per component. The prompt client is unscoped, so a new one is built at each
 * injection. Several bindings are inline objects that do nothing or return empty results, namely
 * ticket upload and two of the router's three methods. The calendar preferences and router
 * supplied here feed the calendar store built in SdkCalendarModule.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate
import com.galrotro.android.dayofevent.ingestions.TicketIngestionUploadMeta
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import rx.Observable

@Module
class SdkCompatModule {

    @SdkUiScope
    @Provides
    internal fun provideTicketIngestionNotificationIntentDelegate(): TicketIngestionNotificationIntentDelegate {
        return TicketIngestionNotificationIntentDelegateImpl()
    }

    @SdkUiScope
    @Provides
    internal fun provideNotificationManager(
        @Named("application_context") context: Context,
    ): NotificationManager {
        // The non-null cast means a missing notification service surfaces as an exception when
        // this binding is first resolved.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @SdkUiScope
    @Provides
    internal fun provideTicketIngestionController(): DoETicketIngestionController {
        return object : DoETicketIngestionController {
            override fun upload(
                localFile: File,
                localFilename: String,
            ): Observable<TicketIngestionUploadMeta> {
                // Every upload completes without emitting any metadata, so callers get completion
                // but never an upload result.
                return Observable.empty()
            }
        }
    }

    @Provides
    @JvmName("provideDayOfEventCompatPromptClient\$sdk_release")
    internal fun provideDayOfEventCompatPromptClient(
        rxSchedulerFactory: RxSchedulerFactory,
        coreGalroTroApi: CoreGalroTroApi,
    ): DayOfEventCompatPromptClient {
        return object : DayOfEventCompatPromptClient {
            override fun dismiss(promptId: String, eventId: Int?) {
                if (promptId != null) {
                    // The dismissal runs on the API scheduler after conversion to the RxJava 1
                    // type, and its result is discarded by an EmptySubscriber, so the caller gets
                    // nothing back and the call is not tied to any lifecycle. The fourth argument
                    // carries the event id as a string, e.g. eventId 42 gives {"event_id": "42"},
                    // while a null eventId gives an empty map.
                    coreGalroTroApi.dismissPrompt(
                        promptId,
                        null,
                        null,
                        eventId?.let { mapOf("event_id" to it.toString()) } ?: emptyMap(),
                    ).toV1()
                        .subscribeOn(rxSchedulerFactory.api())
                        .subscribe(EmptySubscriber<Any>())
                }
            }
        }
    }

    @SdkUiScope
    @Provides
    fun provideCalendarSelectNotifier(): CalendarSelectNotifier {
        return CalendarSelectNotifier()
    }

    @SdkUiScope
    @Provides
    @JvmName("provideCalendarPreferences\$sdk_release")
    internal fun provideCalendarPreferences(): CalendarPreferences {
        return CalendarPreferencesImpl()
    }

    @SdkUiScope
    @Provides
    @JvmName("provideCalendarRouter\$sdk_release")
    internal fun provideCalendarRouter(): CalendarRouter {
        return object : CalendarRouter {
            override fun getAddEventToCalendarIntent(
                context: Context,
                event: CalendarEvent,
            ): Intent {
                // Builds an insert intent for the system calendar, prefilled with the event id,
                // the title, a fixed description, and a location formatted from the venue name
                // plus its address lines joined by spaces, e.g. ["1 Main St", "Springfield"]
                // becomes "1 Main St Springfield".
                return Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events._ID, event.id)
                    .putExtra(CalendarContract.Events.TITLE, event.title)
                    .putExtra(
                        CalendarContract.Events.EVENT_LOCATION,
                        context.getString(
                            R.string.sg_add_to_calendar_location,
                            event.location?.name,
                            event.location?.addressLines?.joinToString(separator = " "),
                        ),
                    )
                    .putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        context.getString(R.string.sg_add_to_calendar_added_by_galrotro_app),
                    )
                    .apply {
                        with(event.schedule) {
                            // Apply timestamps only if neither date/time are tbd
                            if (!eventDateTbd && !eventTimeTbd) {
                                // Times and busy availability are set only when a start time also
                                // exists. The end is always start plus three hours, e.g. a start
                                // of 1,000,000 ms gives an end of 11,800,000 ms.
                                eventStartUtc?.let {
                                    putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time)
                                    putExtra(
                                        CalendarContract.EXTRA_EVENT_END_TIME,
                                        it.time + TimeUnit.HOURS.toMillis(3),
                                    )
                                }
                            }
                        }
                    }
            }

            /**
             * The SDK router supplies no event activity intent and no calendar-app URI, and both
             * of these methods always return null.
             */
            override fun getEventActivityIntent(context: Context, eventId: Long): Nothing? {
                return null
            }

            override fun getOpenCalendarEventAppUri(event: CalendarEvent, explicitlyAdded: Boolean): Nothing? {
                return null
            }
        }
    }
}
