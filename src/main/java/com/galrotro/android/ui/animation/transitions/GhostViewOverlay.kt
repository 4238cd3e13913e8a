package com.galrotro.android.ui.animation.transitions

import android.view.View
import android.view.ViewGroup

/**
 * A transition that keeps what it animates on screen while its fragment leaves: GHOST draws a
 * leaving view in the scene root's overlay for the length of the transition, SCENE_ROOT_VISIBILITY
 * keeps the scene root itself visible, NONE does neither.
 */
abstract class GhostViewOverlay(private val overlayMode: OverlayMode) : GeneralizedTransition() {

    enum class OverlayMode {
        NONE,
        GHOST,
        SCENE_ROOT_VISIBILITY,
        FRAMEWORK_VISIBILITY,
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? = when (overlayMode) {
        OverlayMode.NONE, OverlayMode.FRAMEWORK_VISIBILITY -> null
        OverlayMode.GHOST -> {
            // Only a leaving view (in the start scene, absent from the end) is ghosted. Any other
            // view gets no listener.
            val leaving = startView?.takeIf { endView == null }
            if (leaving == null) null else object : GeneralizedTransitionListener() {
                override fun onTransitionStart() {
                    // The overlay keeps drawing the leaving view after it is taken out of the
                    // hierarchy.
                    sceneRoot.overlay.add(leaving)
                }

                override fun onTransitionEnd() {
                    // The overlay is cleared before removeFunction. Cancel takes this same path,
                    // so the view does not stay in the overlay.
                    sceneRoot.overlay.remove(leaving)
                    removeFunction()
                }

                override fun onTransitionCancel() = onTransitionEnd()
            }
        }
        OverlayMode.SCENE_ROOT_VISIBILITY -> object : GeneralizedTransitionListener() {
            override fun onTransitionStart() {
                // Keeps the scene root shown while the transition runs.
                sceneRoot.visibility = View.VISIBLE
            }

            override fun onTransitionEnd() {
                removeFunction()
            }

            override fun onTransitionCancel() = onTransitionEnd()
        }
    }
}
