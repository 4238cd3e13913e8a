package com.belravel.nba.mobile.gamestats.gameflow

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData

/**
 * Shows the score at the chosen moment in the score text view, away first, or home first.
 */
class ScoreViewGameFlowListener(private val activity: Activity?, root: View, scoreViewId: Int, private val homeFirst: Boolean) : GameFlowListener {

    /**
     * Null when the root has no such view; updates are then dropped.
     */
    private val scoreView: TextView? = root.findViewById(scoreViewId)

    override fun onPointSelected(point: GameFlowData.Point) {
        // Example: home 102, away 98 shows "102 - 98" when homeFirst, else "98 - 102".
        scoreView?.text = if (homeFirst) "${point.home} - ${point.away}" else "${point.away} - ${point.home}"
    }
}
