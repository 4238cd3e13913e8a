/*
 * Declares the navigation contract for the day-of-event screens and extends the authenticated
 * redirect contract. A host binds a fragment or an activity, then requests screens through
 * navigate or back. Delegates registered here report through tryNavigateTo whether they handled a
 * screen.
 */
package com.galrotro.android.dayofevent.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector

interface DayOfEventNavigator : AuthenticatedRedirector {

    /**
     * Each Tag wraps a constant string, and all fifteen objects hold distinct values, so one value
     * identifies one screen.
     */
    sealed class Tag(val value: String) {
        object EventTickets : Tag("FRAGMENT_TAG_EVENT_TICKETS")

        object Carousel : Tag("FRAGMENT_TAG_CAROUSEL")

        object ListOnGalrotro : Tag("FRAGMENT_TAG_LIST_ON_GALROTRO")

        object Sale : Tag("FRAGMENT_TAG_TICKET_SALE")

        object Screenshot : Tag("FRAGMENT_TAG_SCREENSHOT")

        object MyTickets : Tag("FRAGMENT_TAG_MY_TICKETS")

        object Payout : Tag("FRAGMENT_TAG_PAYOUT_METHODS")

        object Support : Tag("FRAGMENT_TAG_SUPPORT")

        object Transfer : Tag("FRAGMENT_TAG_TICKET_TRANSFER")

        object TransferInitiation : Tag("FRAGMENT_TAG_TRANSFER_INITIATION")

        object TransferSummary : Tag("FRAGMENT_TAG_TRANSFER_SUMMARY")

        object TransferAccept : Tag("FRAGMENT_TAG_TRANSFER_ACCEPT")

        object TransferDetails : Tag("FRAGMENT_TAG_TRANSFER_DETAILS")

        object TransferManager : Tag("FRAGMENT_TAG_TRANSFER_MANAGER")

        object MembershipCard : Tag("FRAGMENT_TAG_MEMBERSHIP_CARD")
    }

    /**
     * A true result means the delegate performed the navigation itself.
     */
    interface NavigationDelegate {

        /**
         * @return true if delegate does navigation, false otherwise
         */
        fun tryNavigateTo(screen: DayOfEventScreen): Boolean
    }

    fun registerNavigationDelegate(delegate: NavigationDelegate)

    fun unregisterNavigationDelegate(delegate: NavigationDelegate)

    /**
     * The flag chooses between the fragment's own fragment manager and its child fragment manager;
     * unbind takes the same fragment back.
     */
    fun bind(fragment: androidx.fragment.app.Fragment, useChildFragmentManager: Boolean)

    fun unbind(fragment: androidx.fragment.app.Fragment)

    fun bind(activity: AppCompatActivity)

    fun unbind(activity: AppCompatActivity)

    fun navigate(screen: DayOfEventScreen)

    fun back()

    /**
     * The block receives a FragmentManager and a Fragment for the given destination, so the caller
     * decides how the fragment is shown.
     */
    fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        block: (FragmentManager, Fragment) -> Unit,
    )
}
