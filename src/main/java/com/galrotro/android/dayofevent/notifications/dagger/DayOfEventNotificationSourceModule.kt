/*
 * Registers the event ticket notification source with Dagger. It adds the source as a singleton to
 * the set of NotificationSource bindings. The module also supplies the named icon, channel group
 * id and source identifier that the source's constructor asks for. The condition mapper and date
 * factory interfaces are bound to their implementations.
 */
package com.galrotro.android.dayofevent.notifications.dagger

import com.galrotro.android.dayofevent.mapper.R
import com.galrotro.android.dayofevent.notifications.logic.EventTicketNotificationSource
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.utilities.DateFactory
import com.galrotro.android.utilities.DateFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class DayOfEventNotificationSourceModule {

    /**
     * IntoSet adds this source to the multibound set of NotificationSource, so any consumer of
     * that set receives it alongside other sources.
     */
    @IntoSet
    @Binds
    @Singleton
    abstract fun bindEventTicketNotificationSource(eventTicketsNotificationSource: EventTicketNotificationSource): NotificationSource

    @Binds
    abstract fun bindsDayOfEventConditionMapper(dayOfEventConditionMapper: DayOfEventConditionMapperImpl): DayOfEventConditionMapper

    @Binds
    abstract fun bindsDateFactory(dateFactory: DateFactoryImpl): DateFactory

    companion object {

        /**
         * The qualifier strings are the constants in EventTicketNotificationSource, so they match
         * the constructor parameters that request these values.
         */
        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_ICON_KEY)
        fun providesIconResource(): Int {
            return R.drawable.sg_notification_tickets
        }

        /** The channel group of the event ticket notifications. */
        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY)
        fun providesChannelGroupId(): String {
            return "event_tickets"
        }

        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY)
        fun providesEventTicketNotificationSourceUniqueIdentifier(): String {
            // This fixed value becomes the sourceIdentifier of every LocalNotification this source
            // builds.
            return "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8"
        }
    }
}
