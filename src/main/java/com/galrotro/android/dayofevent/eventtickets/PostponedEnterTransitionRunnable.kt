package com.galrotro.android.dayofevent.eventtickets

import android.os.SystemClock
import android.view.View

internal class PostponedEnterTransitionRunnable(
    private val targetView: View,
    private val fragment: EventTicketsFragment,
    private val upperBoundDelayTime: Long
) : Runnable {
    /**
     * Never starts the transition before instanceCreateTime plus upperBoundDelayTime, in uptime
     * millis.
     */
    override fun run() {
        val view = targetView
        val currentTime = SystemClock.uptimeMillis()
        val safeStartPosition = fragment.instanceCreateTime + upperBoundDelayTime
        if (currentTime > safeStartPosition) {
            //the start was slow, just display it now
            fragment.startPostponedEnterTransition()
        } else {
            // Check how much time is left until the upper bound and start the transition then
            val timeUntilStart = safeStartPosition - currentTime
            view.postDelayed(object:Runnable {override fun run(){
                fragment.startPostponedEnterTransition()
            }}, timeUntilStart)
        }
    }
}
