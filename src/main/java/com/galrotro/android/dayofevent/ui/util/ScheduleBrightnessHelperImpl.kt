/*
 * Sets the window brightness from a schedule window carried by the source stream. attachToScreen
 * maps each source emission to ON when the current time falls strictly between the start and end
 * times, and to OFF otherwise. On the main scheduler it publishes that state to the relay and sets
 * the fragment's window brightness to full or back to the system default. The subscription is tied
 * to the fragment lifecycle, and on disposal it publishes OFF and restores the default brightness.
 * source must be assigned before attachToScreen is called.
 */
package com.galrotro.android.dayofevent.ui.util

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.Date

class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : ScheduleBrightnessHelper {

    /**
     * lateinit, so reading it in attachToScreen before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var source: Observable<DayOfEventData.Content<EventTicketsResponse>>

    /**
     * A BehaviorRelay keeps the latest state and replays it to new subscribers, and because it
     * never terminates it outlives each attach and dispose cycle.
     */
    private val _stateUpdates = BehaviorRelay.create<ScheduleBrightnessHelper.State>()

    override val stateUpdates: Observable<ScheduleBrightnessHelper.State>
        get() {
            // A new distinctUntilChanged chain is built on each get, so for example relay values
            // ON, ON, OFF reach a subscriber as ON, OFF, and an OFF from disposal that follows an
            // OFF is dropped.
            return _stateUpdates.distinctUntilChanged()
        }

    override fun attachToScreen(fragment: Fragment) {
        val observable = source
            // extract schedule
            .map { it.response.schedule }
            // map to the appropriate state based on the current time
            .map { schedule ->
                val brightnessStartUtc = schedule.brightnessStartUtc
                val brightnessEndUtc = schedule.brightnessEndUtc
                val now = Date()

                // Both bounds are exclusive and a missing bound gives OFF, so with a window from
                // 18:00 to 23:00, 20:00 gives ON and exactly 23:00 gives OFF; the time is only
                // checked when source emits.
                if (brightnessStartUtc != null && brightnessEndUtc != null && brightnessStartUtc.before(now) && brightnessEndUtc.after(now)) {
                    ScheduleBrightnessHelper.State.ON
                } else {
                    ScheduleBrightnessHelper.State.OFF
                }
            }
            .observeOn(rxSchedulerFactory.main())
            // toggle brightness to OFF if we unsubscribe (eg if the user backgrounds the app, or leaves the fragment)
            .doOnDispose {
                _stateUpdates.accept(ScheduleBrightnessHelper.State.OFF)
                // The activity is null once the fragment is detached, and in that case only the
                // relay is updated.
                fragment.activity?.window?.let { window ->
                    val layoutParams = window.getAttributes()
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    window.setAttributes(layoutParams)
                }
            }

        // AutoDispose disposes at the lifecycle event matching the one at which subscribe ran, for
        // example ON_PAUSE after a subscribe in onResume, which triggers the doOnDispose reset
        // above.
        observable
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
            .subscribe { state: ScheduleBrightnessHelper.State ->
                // publish the current brightness state to any interested subscribers
                _stateUpdates.accept(state)

                // set the window brightness accordingly (or reset to default if the state is OFF)
                val brightness = when (state) {
                    // 1.0f forces full brightness, while BRIGHTNESS_OVERRIDE_NONE hands control
                    // back to the user's system setting.
                    ScheduleBrightnessHelper.State.ON -> 1.0f
                    else -> WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
                fragment.activity?.window?.let { window ->
                    val layoutParams = window.getAttributes()
                    layoutParams.screenBrightness = brightness
                    // Changes to the params object take effect only when it is passed back through
                    // setAttributes.
                    window.setAttributes(layoutParams)
                }
            }
    }
}
