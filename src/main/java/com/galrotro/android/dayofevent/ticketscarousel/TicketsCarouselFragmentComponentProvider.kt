/*
 * Lets a host hand out the builder for the carousel fragment's Dagger subcomponent.
 */
package com.galrotro.android.dayofevent.ticketscarousel

interface TicketsCarouselFragmentComponentProvider {
    fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Builder
}
