package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

/**
 * Scoped to MvpHostScope, so the presenter and the controllers provided inside are shared by one
 * My Tickets screen.
 */
@MvpHostScope
@Subcomponent(
    modules = [
        MyTicketsMvpModule::class,
        MyTicketsBuzzfeedFragmentModule::class
    ]
)
interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(myTicketsBuzzfeedFragment: MyTicketsBuzzfeedFragment)
}
