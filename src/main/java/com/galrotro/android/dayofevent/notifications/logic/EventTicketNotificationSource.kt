package com.galrotro.android.dayofevent.notifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * Turns each day-of-event tickets response into one NotificationGroup keyed by event, dropping
 * notifications whose conditions cannot be mapped.
 */
internal class EventTicketNotificationSource @Inject constructor(
    private val eventTicketsApi: EventTicketsApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val conditionMapper: DayOfEventConditionMapper,
    private val crashReporter: CrashReporter,
    @Named(EVENT_TICKET_NOTIFICATION_ICON_KEY) private val icon: Int,
    @Named(EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY) private val groupId: String,
    @Named(EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY) private val uniqueSourceIdentifier: String
) : NotificationSource {

    /**
     * A getter, so each read builds a new chain on the API response stream; both subscription and
     * mapping run on the api scheduler.
     */
    override val notificationsObservable: Observable<NotificationGroup>
        get() = eventTicketsApi
        .onNextResponse()
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.api())
        .map { ticketsResponse ->

            val eventKey = "event_ticket_${ticketsResponse.eventId}"

            // mapNotNull lets a single bad notification be skipped instead of failing the whole
            // group.
            val notifications = ticketsResponse.notifications.mapNotNull {
                try {

                    // Grouping and the group key share eventKey, e.g. event 42 gives
                    // "event_ticket_42" for both.
                    LocalNotification(
                        id = it.id,
                        sourceIdentifier = uniqueSourceIdentifier,
                        channelGroupId = groupId,
                        channelId = it.channel.id,
                        channelName = it.channel.name,
                        channelDescription = it.channel.description,
                        workGroupId = eventKey,
                        importance = LocalNotification.Importance.High,
                        body = it.content.text,
                        url = it.content.link,
                        icon = icon,
                        vibrate = true,
                        style = LocalNotification.PresentationStyle.Standard(it.content.thumbnail),
                        condition = conditionMapper.mapToCondition(it.conditions)
                    )

                } catch (exception: DayOfEventConditionMapper.UnmappableConditionException) {
                    // Only incompatible or repeated conditions are reported to the crash reporter;
                    // other unmappable kinds are skipped silently.
                    when (exception) {
                        is DayOfEventConditionMapper.UnmappableConditionException.IncompatibleConditionsException,
                        is DayOfEventConditionMapper.UnmappableConditionException.RepeatedConditionException -> {
                            crashReporter.failsafe(exception)
                        }

                        else -> {
                            // other unmappable conditions are skipped without reporting
                        }
                    }
                    // Null removes this notification from the list.
                    null
                }
            }

            // Emitted even when every notification was dropped, giving a group with an empty list.
            NotificationGroup(workGroupId = eventKey, notifications = notifications)
        }

    /**
     * Names for the qualified injections; the module providing each value must use the same key.
     */
    companion object {
        const val EVENT_TICKET_NOTIFICATION_ICON_KEY = "event_ticket_notification_source_icon"
        const val EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY = "event_ticket_notification_channel_group_id"
        const val EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY = "event_ticket_notification_source_unique_identifier_key"
    }
}
