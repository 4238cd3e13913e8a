/*
 * Clips the image view's drawn content to a mask shape by compositing offscreen. setFrame sizes a
 * bitmap and canvas to the view, and onDraw paints the mask into that bitmap. It then draws the
 * image through an SRC_IN layer so only pixels covered by the mask remain, and copies the result
 * to the screen. setMask swaps the shape and clears the cached bitmap.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.galrotro.android.ui.R

/**
 * Image view that clips its content to the shape of a mask drawable.
 */
class MaskedImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

  private var mask = Mask.SQUIRCLE
  private val maskedPaint: Paint
  private lateinit var bitmap: Bitmap
  private lateinit var cacheCanvas: Canvas
  private var boundsWidth = 0
  private var boundsHeight = 0
  private lateinit var bounds: Rect
  private lateinit var boundsF: RectF
  private lateinit var maskDrawable: Drawable

  companion object {
    enum class Mask {
      SQUIRCLE,
      CIRCLE,
      NONE
    }
  }

  /**
   * Bounds are reapplied only if a frame has already been laid out. The bitmap is erased because
   * onDraw never clears it, so the old shape would otherwise stay visible.
   */
  fun setMask(mask: Mask) {
    this.mask = mask
    updateMaskDrawable()
    if (::bounds.isInitialized) {
      maskDrawable.bounds = bounds
    }
    if (::bitmap.isInitialized) {
      bitmap.eraseColor(Color.TRANSPARENT)
    }
    postInvalidate()
  }

  init {
    updateMaskDrawable()
    maskDrawable.callback = this
    maskedPaint = Paint().apply {
      isAntiAlias = true
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
  }

  private fun updateMaskDrawable() {
    maskDrawable = when {
      // In the layout preview, a plain white fill is used, so the content is shown unclipped.
      isInEditMode -> ColorDrawable(Color.WHITE)
      else -> when (mask) {
        Mask.SQUIRCLE -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_sg_squircle_white)!!
        Mask.CIRCLE -> AppCompatResources.getDrawable(context, R.drawable.sg_ic_circle_white)!!
        // A solid fill covers the whole bounds, so SRC_IN keeps every content pixel.
        Mask.NONE -> ColorDrawable(Color.WHITE)
      }
    }
  }

  override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
    val changed = super.setFrame(l, t, r, b)
    // Bounds are local to the view and start at 0,0; a frame from 10 to 110 gives a width of 100.
    bounds = Rect(0, 0, r - l, b - t)
    boundsF = RectF(bounds)
    maskDrawable.bounds = bounds
    boundsWidth = bounds.width()
    boundsHeight = bounds.height()
    // A bitmap can't be created with a zero size; onDraw skips drawing in that case
    if (width > 0 && height > 0) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      cacheCanvas = Canvas(bitmap)
    }
    return changed
  }

  override fun onDraw(canvas: Canvas) {
    // Without a size, no bitmap exists, so nothing is drawn.
    if (boundsWidth != 0 && boundsHeight != 0) {
      val b = cacheCanvas.save()
      maskDrawable.draw(cacheCanvas)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // When this layer is restored, its content is blended onto the mask with SRC_IN, keeping
        // it only where the mask has alpha.
        cacheCanvas.saveLayer(boundsF, maskedPaint)
      } else {
        @Suppress("DEPRECATION")
        cacheCanvas.saveLayer(boundsF, maskedPaint, Canvas.ALL_SAVE_FLAG)
      }
      super.onDraw(cacheCanvas)
      // Restoring to the first save pops the layer, which triggers the masked blend, and resets
      // the cache canvas for the next draw.
      cacheCanvas.restoreToCount(b)
      canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), null)
    }
  }
}
