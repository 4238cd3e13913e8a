/*
 * A Dagger subcomponent that supplies the carousel presenter to the carousel fragment. Build it
 * through its builder, then call inject.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

@MvpHostScope
@Subcomponent(
    modules = [
        TicketsCarouselMvpModule::class
    ]
)
interface TicketsCarouselFragmentComponent {
    fun inject(fragment: TicketsCarouselFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketsCarouselFragmentComponent
    }
}
