/*
 * Fakes touch feedback and clicks for views that get no touches themselves. touchWithinBounds
 * picks the target by comparing an event's raw screen coordinates with a view's rectangle on
 * screen. doSimulateClick then maps the event onto that view's pressed state and ripple hotspot. A
 * null event marks the end of the gesture and fires the click.
 */
@file:JvmName("MapWidgetHoverViewKt")

package com.galrotro.android.dayofevent.widgets.directions.view

import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal fun View.doSimulateClick(event: MotionEvent?, previousEvent: MotionEvent?, onActualClick: () -> Unit, updatePrevious: (MotionEvent?) -> Unit) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    (foreground as? RippleDrawable)?.apply {
      if (event != null) {
        setHotspot(event.x, event.y)
      }
    }
  }

  when (event?.actionMasked) {
    MotionEvent.ACTION_DOWN -> {
      isPressed = true
    }
    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
      isPressed = false
    }
    null -> {
      val releaseRipple = (event?.let { it.eventTime - (previousEvent?.downTime ?: 0) } ?: 0) > 1000 && !isPressed
      if (releaseRipple) {
        isPressed = true
      }

      // run the click after a short delay, then release the pressed state
      Observable.timer(150, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .autoDispose(ViewScopeProvider.from(this))
          .subscribe {
            // The subscription is disposed when the view detaches, so no click fires after that.
            onActualClick.invoke()

            isPressed = false
          }
    }
  }

  // This runs for every event, null included, so the caller's stored event is cleared when the
  // gesture ends.
  updatePrevious(event)
}

internal fun MotionEvent?.touchWithinBounds(view: View?, extraPadding: Int = 0): Boolean {
  if (this == null || view == null) {
    return false
  }

  if (view.width == 0 || view.height == 0) {
    return false
  }

  val location = IntArray(2)
  view.getLocationOnScreen(location)

  // Edges are inclusive and widened by extraPadding. For example, a view at (100, 200) sized 50x40
  // with padding 4 accepts x from 96 to 154 and y from 196 to 244.
  val right = location[0] + view.width + extraPadding
  val bottom = location[1] + view.height + extraPadding
  val left = location[0] - extraPadding
  val top = location[1] - extraPadding

  return rawX <= right && rawX >= left && rawY <= bottom && rawY >= top
}
