/*
 * Two listeners on the list send every scroll step, scroll state change and relayout into update,
 * and setTransitioning does the same. update reads the first MapWidgetView among the list's
 * children, then either hides the hover view or moves and shows it. setSettled passes only real
 * changes on to mapSettled and onUpdate. bindTo unbinds first, so at most one list holds the
 * listeners.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView

/**
 * Keeps the hover view, which holds the one MapView, over the map frame of the directions widget
 * while the list scrolls. The map view goes to the controller the first time the frame shows; the
 * map counts as settled while the frame is on screen, the list is idle and no transition runs.
 * onUpdate runs whenever that settled state changes.
 */
class MapWidgetUiController internal constructor(
    private val host: MapWidgetControllerHost,
    private val hoverView: MapWidgetHoverView,
    private val controller: MapWidgetController,
    private val onUpdate: () -> Unit,
) {
    private var recyclerView: RecyclerView? = null
    private var transitioning = false
    private var scrolling = false
    /**
     * Never cleared, even by unbind, so the map view is handed over at most once per instance.
     */
    private var mapViewSet = false
    private var settled = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling both count as scrolling, so a fling keeps the map unsettled
            // until the list stops.
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            update()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update()
        }
    }

    /**
     * A relayout can move the widget without any scroll, so it recomputes too.
     */
    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }

    /**
     * Binds to the list unless it is the one already bound.
     */
    fun bindIfNotAlready(recyclerView: RecyclerView) {
        // Rebinding the same list would go through unbind, which reports settled as false and then
        // true again.
        if (this.recyclerView !== recyclerView) {
            bindTo(recyclerView)
        }
    }

    fun bindTo(recyclerView: RecyclerView) {
        unbind()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
        update()
    }

    fun unbind() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnLayoutChangeListener(layoutListener)
        recyclerView = null
        // Hover visibility and mapViewSet are left as they are; only settled resets.
        setSettled(false)
    }

    /**
     * The hover view hides while a shared element transition runs and comes back at its end.
     */
    fun setTransitioning(transitioning: Boolean) {
        this.transitioning = transitioning
        update()
    }

    fun hasSettled(): Boolean = settled

    private fun update() {
        val recyclerView = recyclerView ?: return
        // A transition or a null host.maybeContext is handled the same as no visible frame.
        val frame = if (transitioning || host.maybeContext == null) null else frameData(recyclerView)
        if (frame == null) {
            hoverView.visibility = View.GONE
            setSettled(false)
            return
        }
        if (!hoverView.frameDataMatches(frame)) {
            hoverView.updateFramePosition(frame)
        }
        hoverView.visibility = View.VISIBLE
        if (!mapViewSet) {
            mapViewSet = true
            controller.setMapView(hoverView.mapView)
        }
        // With a visible frame, settled follows only the scroll state: DRAGGING gives false and
        // IDLE gives true.
        setSettled(!scrolling)
    }

    /**
     * The map frame of the widget on screen, moved from the list's space into the space of the
     * hover view's parent; null when no map widget frame is visible.
     */
    private fun frameData(recyclerView: RecyclerView): MapWidgetView.Frame.Data? {
        val widget = recyclerView.children.filterIsInstance<MapWidgetView>().firstOrNull() ?: return null
        val frame = widget.getFrameData() ?: return null
        // Example: a frame at y 40 in a list placed at y 120 becomes y 160.
        return frame.copy(y = frame.y + recyclerView.y, x = frame.x + recyclerView.x)
    }

    private fun setSettled(settled: Boolean) {
        if (this.settled != settled) {
            this.settled = settled
            controller.mapSettled(settled)
            onUpdate()
        }
    }
}
