/*
 * Shows a map card placed over other content, at a position and size copied from MapWidgetView
 * frame data. Because onInterceptTouchEvent returns true, its children never receive touches
 * directly. Instead, simulateClick sends each event to the directions button, the map's
 * attribution view or the card. It then drives that view's pressed state and click through
 * doSimulateClick. The previousEvent and previousViewTouched fields carry state between calls, so
 * events of one gesture should arrive in order, ending with a null event that fires the click.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.mapbox.mapboxsdk.maps.MapView
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

class MapWidgetHoverView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Mapbox is initialised before the layout holding the MapView is inflated.
   */
  init {
    MapboxInitializer.init(context)

    setTransitionGroupCompat(true)

    inflate(context, R.layout.sg_map_widget_hover_view, this)
  }

  val mapView: MapView
    get() = findViewById(R.id.map)

  /**
   * Whatever params are passed in, the width becomes match-parent and the height a fixed 300dp.
   */
  override fun setLayoutParams(params: ViewGroup.LayoutParams) {
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = 300.dpToPx(context)
    super.setLayoutParams(params)
  }

  /**
   * Null data is ignored, and each property is written only when its value differs.
   */
  fun updateFramePosition(frameData: MapWidgetView.Frame.Data?) {
    frameData?.let {
      if (y != it.y) {
        y = it.y
      }
      if (x != it.x) {
        x = it.x
      }
      if (maxWidth != it.width) {
        maxWidth = it.width
      }
      if (maxHeight != it.height) {
        maxHeight = it.height
      }
    }
  }

  fun frameDataMatches(data: MapWidgetView.Frame.Data?): Boolean {
    return data != null && y == data.y && x == data.x && maxWidth == data.width && maxHeight == data.height
  }

  fun onLoadingStart() {
    findViewById<ShimmerFrameLayout>(R.id.shimmer_frame).makeVisible()
  }

  fun onLoadingFinish() {
    findViewById<ShimmerFrameLayout>(R.id.shimmer_frame).makeGoneAndStop()
  }

  fun setDisabledState() {
    onLoadingFinish()
  }

  private var previousEvent: MotionEvent? = null
  private var previousViewTouched: View? = null

  fun simulateClick(event: MotionEvent?, onActualClick: () -> Unit) {
    // A map child tagged attrView is required, because first throws when none matches.
    val attrView = mapView.children.first { it.tag == "attrView" }

    // Hit-testing uses screen coordinates. A touch outside both targets stays with the view
    // touched before, so a drag keeps its target, and the card is the fallback.
    val viewTouched = when {
      event.touchWithinBounds(findViewById<GalroTroButton>(R.id.get_directions)) -> findViewById<GalroTroButton>(R.id.get_directions)!!
      event.touchWithinBounds(attrView, extraPadding = 2.dpToPx(context)) -> attrView
      else -> previousViewTouched ?: findViewById<CardView>(R.id.card_view)!!
    }

    // Moving to a different target releases the old view's pressed state.
    if (viewTouched != previousViewTouched) {
      previousViewTouched?.isPressed = false
    }

    // the attribution view handles its own click
    val onOwnClick: () -> Unit = if (viewTouched.tag == "attrView") {
      { attrView.performClick() }
    } else {
      onActualClick
    }

    viewTouched.doSimulateClick(event, previousEvent, onOwnClick) {
      previousEvent = it
    }

    // A null event ends the gesture, so the next gesture starts with no remembered target.
    previousViewTouched = if (event == null) null else viewTouched
  }

  // all touches are handled by this view
  override fun onInterceptTouchEvent(ev: MotionEvent?) = true
}
