package com.belravel.nba.mobile.gamestats.gameflow

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import org.akc.akcmtb.R
import kotlin.math.abs

/**
 * Told of the moment of the game chosen on the game flow.
 */
interface GameFlowListener {
    fun onPointSelected(point: GameFlowData.Point)
}

/**
 * Drives the game flow view of a screen or card: a touch along the flow view chooses the moment
 * at that share of the game's time, and each listener shows it; new data chooses its last moment.
 */
class GameFlowCoordinator(private val activity: Activity?, root: View, private val isCard: Boolean) {

    /**
     * Null when the root has no game flow view. Show and hide then do nothing, and touches are
     * ignored.
     */
    private val flowView: View? = root.findViewById(R.id.game_flow_view)
    private val listeners = ArrayList<GameFlowListener>()

    /**
     * Setting data selects its last point so listeners show the latest moment. Null or no points
     * leaves the shown values as they were.
     */
    var data: GameFlowData? = null
        set(value) {
            field = value
            value?.points?.lastOrNull()?.let { select(it) }
        }

    /**
     * A listener added after data is set sees only later selections.
     */
    fun addListener(listener: GameFlowListener) {
        listeners.add(listener)
    }

    fun showView() {
        flowView?.visibility = View.VISIBLE
    }

    fun hideView() {
        flowView?.visibility = View.GONE
    }

    fun handleTouchEvent(event: MotionEvent) {
        val points = data?.points ?: return
        val width = flowView?.width ?: 0
        // Ignored without points or before the view has a width, which also avoids dividing by
        // zero.
        if (points.isEmpty() || width == 0) return
        // The last point's time is taken as the game's length. Example: x 150 on a 300 px view
        // with last time 48 gives time 24; touches past either edge clamp to 0 or 48.
        val time = (event.x / width).coerceIn(0f, 1f) * points.last().time
        // Nearest point in time; on a tie, the earlier one in the list.
        points.minByOrNull { abs(it.time - time) }?.let { select(it) }
    }

    private fun select(point: GameFlowData.Point) {
        for (listener in listeners) listener.onPointSelected(point)
    }
}
