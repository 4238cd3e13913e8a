/*
 * Gives out the builder from which a TicketScreenshotFragmentComponent is made.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

interface TicketScreenshotFragmentComponentProvider {
    fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Builder
}
