package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable

interface ScheduleBrightnessHelper {

    enum class State {
        ON,
        OFF
    }

    /**
     * Observable that emits every time the schedule brightness helper state updates, based on the
     * source event value and the state of the fragment that we are attached
     */
    val stateUpdates: Observable<State>

    /**
     * Subscribes to source for as long as the fragment's lifecycle scope allows, so source must be
     * set before this is called.
     */
    fun attachToScreen(fragment: Fragment)

    var source: Observable<DayOfEventData.Content<EventTicketsResponse>>
}
