/*
 * Draws a ticket background that holds a parallax image and large card text, then paints a white
 * slanted overlay over its children. Callers first call setData to fill the child views for
 * layered image content, then drawSlant to place the slant. Each dispatchDraw rebuilds the overlay
 * path from the current scrollY and the screenHeight given at construction, so nothing is drawn
 * until drawSlant has run.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

import javax.inject.Inject

class EventTicketsBackgroundCustomTicketsView @JvmOverloads constructor(
    context: Context,
    statusBarHeight: Int = 0,
    private val screenHeight: Float = 0.0F,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when initializeCustomView returns a non-null result; setData reads it only for
     * unsupported layouts.
     */
    @Inject
    lateinit var crashReporter: CrashReporter

    private val slantOverlayPath = Path()
    private val slantOverlayPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    }

    /**
     * Half of SLANT_HEIGHT in pixels, so the slant drops by twice this value from its left edge to
     * its right edge.
     */
    private val halfSlantHeight = HALF_SLANT_HEIGHT.dpToPx(context)
    /**
     * Float.MIN_VALUE is a sentinel meaning drawSlant has not been called yet, and updatePath
     * skips drawing while it holds.
     */
    private var slantTopLeftY = Float.MIN_VALUE
    private var slantBottomRightY: Float = 0.0F

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_background_custom_tickets_view)
            ?.inject(this)

        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false

        val parallaxImageView: EventTicketsImageBackgroundCustomTicketsParallaxView = findViewById(R.id.custom_tickets_image_view)
        // The status bar height is passed down so the parallax image can correct its vertical
        // translation.
        parallaxImageView.layeredImageTranslationYCorrection = statusBarHeight
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so that the overlay is painted on top of them.
        super.dispatchDraw(canvas)
        updatePath()
        canvas.drawPath(slantOverlayPath, slantOverlayPaint)
    }

    private fun updatePath() {
        // The old shape is cleared first, so either early return below leaves an empty path and
        // drawPath paints nothing.
        slantOverlayPath.rewind()
        if (slantTopLeftY == Float.MIN_VALUE) {
            return // path will be empty. do not draw anything
        }

        // For example, with scrollY 300 and screenHeight 2000 the bottom is 2300, and a slant
        // starting below that would not be visible.
        val bottom = scrollY + screenHeight
        if (slantTopLeftY > bottom) {
            return // path will be empty. do not draw anything
        }

        // Builds a four-sided shape: down the left side to the bottom, across to the width, up to
        // the lower right slant point, then closed back along the slanted top edge.
        slantOverlayPath.moveTo(left.toFloat(), slantTopLeftY)
        slantOverlayPath.lineTo(left.toFloat(), bottom)
        slantOverlayPath.lineTo(width.toFloat(), bottom)
        slantOverlayPath.lineTo(width.toFloat(), slantBottomRightY)
        slantOverlayPath.close()
    }

    fun setData(
        data: EventTicketContent,
        imageLoadFinishedListener: () -> Unit = {},
    ) {
        // Only LAYERED_IMAGE content fills the children; null layout leaves the view unchanged.
        when (data.displayInfo?.layout) {
            null -> Unit

            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                val largeCardTextView: EventTicketsLargeCardTextView = findViewById(R.id.large_card_text_view)
                largeCardTextView.setData(data)

                val parallaxImageView: EventTicketsImageBackgroundCustomTicketsParallaxView = findViewById(R.id.custom_tickets_image_view)
                // The parallax view reports a color, which becomes this view's background.
                parallaxImageView.setData(
                    data = data,
                    imageLoadFinishedListener = imageLoadFinishedListener,
                ) { color ->
                    setBackgroundColor(color)
                }
            }

            else -> {
                // Any other layout is reported through the crash reporter instead of being shown.
                crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
            }
        }
    }

    /**
     * Where the slant will terminate on the top of the view
     */
    fun drawSlant(slantCenterY: Int) {
        // For example, if halfSlantHeight is 40px, a center of 500 gives a top left of 460 and a
        // bottom right of 540.
        slantTopLeftY = (slantCenterY - halfSlantHeight).toFloat()
        slantBottomRightY = (slantCenterY + halfSlantHeight).toFloat()
        // Requests a redraw so that dispatchDraw rebuilds the path with the new points.
        invalidate()
    }

    /**
     * Forwards the flag to the parallax image view, which owns the sensor handling.
     */
    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        val parallaxImageView: EventTicketsImageBackgroundCustomTicketsParallaxView = findViewById(R.id.custom_tickets_image_view)
        parallaxImageView.slowDownSensorUpdates(ignoreUpdates)
    }

    companion object {
        const val VIEW_TAG = "EventTicketsBackgroundCustomTicketsView"
    }
}
