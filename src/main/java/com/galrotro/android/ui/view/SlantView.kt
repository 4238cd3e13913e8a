package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * A simple [View] that fills a [Path] whose top edge slants between a left and a right height, each set by a
 * progress value.
 */
class SlantView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val path = Path()
  private val paint = Paint()

  // Normalized progress value for the left side of the view.
  // A value of 1 places the edge at the bottom of the view, a value of 0 at the top extent.
  private var progressLeft: Float = DEFAULT_PROGRESS_LEFT

  // Normalized progress value for the right side of the view.
  // A value of 1 places the edge at the bottom of the view, a value of 0 at the top extent.
  private var progressRight: Float = DEFAULT_PROGRESS_RIGHT

  // Fraction of the view's height, measured from the top, at which a progress of 0 places the edge.
  private var extentFromTopRight: Float = DEFAULT_SLANT_EXTENT_FROM_TOP

  private var bgColor = Color.WHITE
  private var viewWidth = 0
  private var viewHeight = 0

  var color: Int
    get() = paint.color
    set(value) {
      paint.color = value
      invalidate()
    }

  init {
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.color = bgColor

    // Clears the will-not-draw flag so the draw pass is never skipped for this view.
    setWillNotDraw(false)

    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SgSlantView, 0, 0)
    progressLeft = attributes.getFloat(R.styleable.SgSlantView_sgLeftProgress, DEFAULT_PROGRESS_LEFT)
    progressRight = attributes.getFloat(R.styleable.SgSlantView_sgRightProgress, DEFAULT_PROGRESS_RIGHT)
    extentFromTopRight = attributes.getFloat(R.styleable.SgSlantView_sgExtentFromTopRight, DEFAULT_SLANT_EXTENT_FROM_TOP)
    bgColor = attributes.getColor(R.styleable.SgSlantView_sgColor, Color.WHITE)
    attributes.recycle()

    // This runs before onSizeChanged, so width and height are still 0 and the path is degenerate
    // until the real size arrives.
    setProgress(progressLeft, progressRight)
    // Assigning through the property pushes the color into the paint and invalidates.
    color = bgColor
  }

  /**
   * Call this to set the new progress for this view, or create an animator and call this on a loop. The path is synced and redrawn.
   */
  fun setProgress(progressLeft: Float, progressRight: Float) {
    this.progressLeft = progressLeft
    this.progressRight = progressRight
    syncPath()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Store the view's height and width to construct the path in relation to those values
    viewWidth = w
    viewHeight = h

    syncPath()
  }

  // Constructs the path based on the height and width of this view.
  private fun syncPath() {
    val height = viewHeight.toFloat()
    val width = viewWidth.toFloat()

    path.reset()

    // Initial starting point (bottom left)
    path.moveTo(0f, height)

    // Where to end up (top left), and slew the height based on the progress left
    val leftHeight = AnimationUtils.lerp(height * extentFromTopRight, height, progressLeft)
    path.lineTo(0f, leftHeight)

    // Progress right value, move w/ height scale
    val rightHeight = AnimationUtils.lerp(height * extentFromTopRight, height, progressRight)
    // Both edges share the same top extent, so only the two progress values create the slant.
    path.lineTo(width, rightHeight)

    // Finish
    path.lineTo(width, height)

    // Close path
    path.close()

    // Every path rebuild, whether from a progress change or a size change, schedules a redraw.
    invalidate()
  }

  override fun draw(canvas: Canvas) {
    // The background is drawn first, and the filled path is painted over it.
    super.draw(canvas)
    canvas.drawPath(path, paint)
  }

  companion object {
    private const val DEFAULT_PROGRESS_LEFT = 1f
    private const val DEFAULT_PROGRESS_RIGHT = 0f
    private const val DEFAULT_SLANT_EXTENT_FROM_TOP = 0.0f
  }
}
