/*
 * Implemented by a host that can supply builders for the event tickets fragment subcomponent.
 */
package com.galrotro.android.dayofevent.eventtickets

interface EventTicketsFragmentComponentProvider {
    fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentComponent.Builder
}
