/*
 * Dagger subcomponent in MvpHostScope that takes its bindings from TicketScreenshotMvpModule and
 * injects them into TicketScreenshotFragment.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

@MvpHostScope
@Subcomponent(
    modules = [
        TicketScreenshotMvpModule::class
    ]
)
interface TicketScreenshotFragmentComponent {
    fun inject(ticketScreenshotFragment: TicketScreenshotFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketScreenshotFragmentComponent
    }
}
