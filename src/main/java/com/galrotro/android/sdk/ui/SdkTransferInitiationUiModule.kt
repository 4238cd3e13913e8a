package com.galrotro.android.sdk.ui

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.TransfersNavigator
import dagger.Module
import dagger.Provides

/**
 * Joins the transfer screens to the SDK's day-of-event screens: a changed transfer refreshes the
 * tickets, and leaving the transfer flow goes back to My Tickets.
 */
@Module
object SdkTransferInitiationUiModule {

    /**
     * Each request gets a new listener wrapping the given update notifier.
     */
    @Provides
    fun transfersListener(dayOfEventUpdateNotifier: DayOfEventUpdateNotifier): TransfersListener =
        SdkTransferInitiationUiModuleTransfersListener(dayOfEventUpdateNotifier)

    @Provides
    fun transfersNavigator(dayOfEventNavigator: DayOfEventNavigator): TransfersNavigator =
        object : TransfersNavigator {
            // context and eventId are ignored, so every exit from the transfer flow lands on the
            // My Tickets root.
            override fun navigateToDayOfEvent(context: Context, eventId: Long) {
                dayOfEventNavigator.navigate(DayOfEventScreen.MyTickets.Root)
            }
        }
}
