/*
 * Combines the injector, component-provider and host interfaces of the day-of-event screens,
 * transfer flows, payout methods and contact support into one interface. It declares no members of
 * its own; everything it requires comes from its nineteen parents. An implementer therefore has to
 * satisfy all of them at once, and any object typed as this interface can be passed wherever one
 * of those parents is expected.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponentProvider
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponentProvider
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost

/**
 * Any class implementing this must implement all nineteen parents; adding another Injector or host
 * to this list widens that obligation for every implementer.
 */
interface DayOfEventComponent:
    AuthenticatedRedirectorFragment.Injector,
    BaseOrderStatusDetailsDialogFragment.Injector,
    CalendarPickerFragment.Injector,
    ContactSupportSelectMethodFragmentComponentProvider,
    ContactSupportSelectTopicFragment.Injector,
    EventTicketsFragmentComponentProvider,
    GenericListFragment.Companion.Injector,
    MembershipCardHost,
    MyTicketsBuzzfeedFragmentComponentProvider,
    PayoutMethodFragment.Injector,
    TicketSaleFragment.Injector,
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    TransferAcceptFragmentComponentProvider,
    TransferDetailsHost,
    TransferManagerHost,
    TransferInitiationHost,
    TransferRecipientHost,
    TransferSummaryHost
