package com.belravel.common.android.ui.animationj

import android.view.animation.Animation
import android.view.animation.Transformation

import com.belravel.common.android.ui.NBAShootingStatsArcView

/**
 * Each frame sets the view's angles to the old angle plus the change from old to new, scaled by
 * the interpolated time.
 */
class NBAShootingPercentArcViewAnimation(val arcView: NBAShootingStatsArcView, val oldInnerArcAngle: Float, val newInnerAngle: Float, val oldOuterArcAngle: Float, val newOuterAngle: Float) : Animation() {
    
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The result starts at the old angle; for example, old 90 and new 270 at
        // time 0.5 gives 180.
        val newInnerArcAngle = oldInnerArcAngle + (newInnerAngle - oldInnerArcAngle) * interpolatedTime
        val newOuterArcAngle = oldOuterArcAngle + (newOuterAngle - oldOuterArcAngle) * interpolatedTime
        arcView.setPercentage(newInnerArcAngle, newOuterArcAngle)
    }
}
