package com.belravel.nba.mobile.gamestats.gameflow

import android.view.View
import android.widget.TextView
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import kotlin.math.abs

/**
 * Shows the chosen moment's game time and the margin at it in the detail text view.
 */
class DetailViewGameFlowListener(root: View, detailViewId: Int) : GameFlowListener {

    /**
     * Null when the root has no such view; selections are then dropped.
     */
    private val detailView: TextView? = root.findViewById(detailViewId)

    override fun onPointSelected(point: GameFlowData.Point) {
        val margin = point.home - point.away
        // Example: home 50, away 45 gives "Home by 5"; equal scores give "Tied".
        val lead = if (margin == 0) "Tied" else (if (margin > 0) "Home" else "Away") + " by " + abs(margin)
        // toInt drops the fraction, so time 12.7 shows as "12'".
        detailView?.text = "${point.time.toInt()}' $lead"
    }
}
