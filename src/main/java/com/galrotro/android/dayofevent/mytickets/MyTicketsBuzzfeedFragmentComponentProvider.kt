/*
 * Hands out the Dagger component for the my-tickets buzzfeed fragment.
 */
package com.galrotro.android.dayofevent.mytickets

interface MyTicketsBuzzfeedFragmentComponentProvider {

  fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
