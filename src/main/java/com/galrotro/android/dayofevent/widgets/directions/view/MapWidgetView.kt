/*
 * A directions widget view whose caller sets its public fields (directions data, transit times,
 * permission and network flags, Lyft state, listeners) and then calls onChanged to push them into
 * the inflated layout. The constructor inflates the layout once, adds a
 * MapWidgetDestinationTimesView when the destination_times frame is empty, and routes its clicks
 * and the map frame's clicks and touches to mapClickListener. data must be set before onChanged,
 * currentSelection too once the times view exists, and widgetData before any click reaches the
 * listener. A shimmer stands in while permission is granted but times are missing. getFrameData
 * reports where the map frame sits.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import arrow.core.toOption
import com.facebook.shimmer.ShimmerFrameLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getElevationCompat
import com.galrotro.android.ui.utilities.getGlobalVisibleHeight
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.LatLonLocation

class MapWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WidgetView(context, attrs, defStyle) {
    override var shouldSetBottomMargin: Boolean = false
    override val shouldSetPadding: Boolean = false

    override lateinit var widgetData: WidgetData

    // when false, the permissions button is shown instead of the times
    var hasPermission: Boolean = true
    var carTransitTime: TransitTimes.Data? = null
    var transitTransitTime: TransitTimes.Data? = null
    var walkingTransitTime: TransitTimes.Data? = null
    var colors: Colors? = null
    /**
     * Builds a new TransitTimes on every read from the three nullable fields, so a null time
     * becomes an empty Option and each read reflects the current field values.
     */
    private val transitTimes: TransitTimes
        get() {
            return TransitTimes(
                car = carTransitTime.toOption(),
                publicTrans = transitTransitTime.toOption(),
                walking = walkingTransitTime.toOption(),
            )
        }
    /**
     * Read by onChanged whenever the times view exists, so it must be assigned first or the
     * lateinit access throws.
     */
    lateinit var currentSelection: TransitType

    private var previousTransitTimes: TransitTimes? = null

    private var mapWidgetDestinationTimesView: MapWidgetDestinationTimesView? = null

    fun onChanged() {
        val title = data.title
        val headerPrimary = findViewById<TextView>(R.id.header_primary)
        headerPrimary.text = title.primary
        val headerSecondary = findViewById<TextView>(R.id.header_secondary)
        headerSecondary.text = title.secondary

        // Only in this mode is the frame made GONE rather than INVISIBLE, so it stops taking
        // layout space when permission is missing.
        if (isSettling) {
            val destinationTimes = findViewById<FrameLayout>(R.id.destination_times)
            destinationTimes.isGone = !hasPermission

            val permissionsButton = findViewById<GalroTroButton>(R.id.permissions_button)
            // The click handler is attached only when this call actually turns the button visible.
            permissionsButton.showIf(!hasPermission) {
                mapClickListener?.onPermissionsButtonClicked(widgetData)
            }
        }

        // isGone = false makes the view VISIBLE here, but the showIf below may turn it INVISIBLE
        // again in the same pass.
        mapWidgetDestinationTimesView?.also {
            it.colors = colors
            it.onChanged(currentSelection, transitTimes)
            it.isGone = false
        }

        // If isSettling already made the frame GONE, showIf(false) returns early and it stays
        // GONE; outside settling the frame only toggles between VISIBLE and INVISIBLE.
        findViewById<FrameLayout>(R.id.destination_times)?.showIf(hasPermission)

        // Public transit is not required: with car set and walking null, hasTimes is false, so the
        // times view is hidden and the shimmer shows.
        val hasTimes = transitTimes.car.isDefined() && transitTimes.walking.isDefined()
        mapWidgetDestinationTimesView?.also { categoryView ->
            categoryView.showIf(hasTimes)
        }

        // The shimmer is visible only while permission is granted but times are missing, and it
        // animates only when hasNetwork is true; otherwise it is GONE.
        findViewById<ShimmerFrameLayout>(R.id.shimmer_frame)?.also { shimmerFrame ->
            if (hasPermission && !hasTimes) {
                shimmerFrame.isVisible = true
                if (hasNetwork) {
                    shimmerFrame.startShimmer()
                }
            } else {
                shimmerFrame.isGone = true
            }
        }


        setupLyft()

        // remember the times we're setting
        previousTransitTimes = transitTimes
    }

    init {
        inflate(context, R.layout.sg_map_widget_view, this)

        // When the inflated frame already has children, no times view is created, and onChanged
        // then skips every times-view step.
        if (mapWidgetDestinationTimesView == null) {
            val destinationTimesFrame = findViewById<FrameLayout>(R.id.destination_times)
            if (destinationTimesFrame.childCount == 0) {
                val newCategoryView = MapWidgetDestinationTimesView(context).also {
                    it.isVisible = true
                    it.listener = object : MapWidgetDestinationTimesView.Listener {
                        override fun onClick(transitType: TransitType) {
                            // widgetData is lateinit, so a click arriving before it is set throws.
                            mapClickListener?.onTransitButtonClicked(
                                widgetData = widgetData,
                                transitType = transitType,
                            )
                        }
                    }
                }

                mapWidgetDestinationTimesView = newCategoryView
                findViewById<FrameLayout>(R.id.destination_times).addView(newCategoryView)
                findViewById<FrameLayout>(R.id.destination_times).isVisible = true
            }
        }

        findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).setOnClickListener {
            mapClickListener?.onMapFrameClicked(widgetData, data)
        }

        // Returning false leaves the touch unconsumed, so the click listener above still fires;
        // the listener is therefore called for each touch event with its MotionEvent and once more
        // on click with none.
        findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).setOnTouchListener { _, motionEvent ->
            mapClickListener?.onMapFrameClicked(widgetData, data, motionEvent)
            false
        }
    }

    lateinit var data: WidgetsResponse.Widget.Directions.Data
    var location: LatLonLocation? = null

    /**
     * The Lyft view is GONE without a Lyft widget; the property is copied to a local so the null
     * check smart-casts.
     */
    private fun setupLyft() {
        findViewById<MapWidgetLyftView>(R.id.lyft_view).isGone = this.lyftWidget == null

        val lyftWidget = this.lyftWidget
        if (lyftWidget != null) {
            findViewById<MapWidgetLyftView>(R.id.lyft_view).setData(
                hasLoaded = loadedLyftData,
                costEstimate = lyftCostEstimate,
                eta = lyftEta,
                lyft = lyftWidget,
                location = location,
                listener = lyftClickListener,
            )
        }
    }

    // switches between VISIBLE and INVISIBLE only when the state actually changes
    private fun View.showIf(makeVisible: Boolean, onClick: ((View) -> Unit)? = null) {
        // GONE counts as not visible, so showIf(false) leaves a GONE view GONE, and a view that is
        // already visible keeps its current listener.
        if (makeVisible && isVisible || !makeVisible && !isVisible) {
            return
        }
        visibility = if (makeVisible) View.VISIBLE else View.INVISIBLE
        if (isVisible && onClick != null) {
            setOnClickListener { onClick(it) }
        }
    }

    /**
     * Holds the map frame's position and size for callers of getFrameData.
     */
    companion object Frame {
        data class Data(
            val y: Float,
            val x: Float,
            val width: Int,
            val height: Int,
        )
    }

    /**
     * Returns null when no part of the map frame is visible; otherwise y is this.y + frame y +
     * elevation + 1dp (for example 100 + 20 + 4 + 3 = 127 if 1dp converts to 3px), and x is the
     * same sum without the 1dp.
     */
    fun getFrameData(): Frame.Data? {
        return if (findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).getGlobalVisibleHeight() > 0) {
            Frame.Data(
                y = this.y + findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).y + this.getElevationCompat() + 1.dpToPx(
                    context,
                ),
                x = this.x + findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).x + this.getElevationCompat(),
                width = findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).width,
                height = findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).height,
            )
        } else {
            null
        }
    }

    public interface Listener {
        public fun onTransitButtonClicked(
            widgetData: WidgetData,
            transitType: TransitType,
        )

        public fun onMapFrameClicked(
            widgetData: WidgetData,
            directionsData: WidgetsResponse.Widget.Directions.Data,
            motionEvent: MotionEvent? = null,
        )

        public fun onPermissionsButtonClicked(widgetData: WidgetData)
    }

    var mapClickListener: Listener? = null

    // receives click events for the lyft view
    var lyftClickListener: MapWidgetLyftView.Listener? = null

    /**
     * These four fields are read only by setupLyft, so a change shows only after the next
     * onChanged.
     */
    public var lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft? = null
    public var lyftEta: LyftEta? = null
    public var lyftCostEstimate: LyftCostEstimate? = null
    public var loadedLyftData: Boolean = false

    // the loading shimmer only animates when a network is available
    var hasNetwork: Boolean = false

    // when set, onChanged also updates the destination times and permissions button
    var isSettling: Boolean = false
}
