/*
 * Draws an event ticket header as either a loaded image or colored geometric shapes, chosen by the
 * ticket's layout, with a pointer overlay drawn on top. setData stores the content, sets the paint
 * colors and the view background, starts or cancels image loading, and then calls invalidatePaths.
 * invalidatePaths rebuilds four paths in a 0..1 unit square for the current layout and progress,
 * scales them to pixels with drawMatrix, and requests a redraw. onDraw then paints the image, a
 * full background rect, the paths and the overlay, in that order. Each assignment to progress
 * reruns invalidatePaths, so an animator can drive the shapes frame by frame.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.LAYERED_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.NO_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.PERFORMER_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.TWO_LOGO
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.UNKNOWN
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setAlpha
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Injection runs in init, so picasso is ready before any caller can reach setData.
 */
class EventTicketsImageBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    /**
     * Holds the last bound content; invalidatePaths reads its layout, and a null value is drawn
     * the same way as NO_IMAGE.
     */
    private var data: EventTicketContent? = null

    /**
     * Every assignment rebuilds the paths and invalidates, even when the value does not change.
     * The default of 1 shows the TWO_LOGO shapes at their end positions with a fully opaque
     * background.
     */
    var progress: Float by Delegates.observable(1f) { _, _, _ ->
        invalidatePaths()
    }

    /**
     * When false, TWO_LOGO shapes are pinned to progress 1, the right slant is cleared, and
     * setAlphaIfEnabled leaves the overlay alpha unchanged.
     */
    var handleOverlayAndSlant = true

    private val pathPrimary = Path()
    private val pathSecondary = Path()

    private val pathDivider = Path()
    private val pathRightSlant = Path()

    /**
     * Painted over the whole view after the image. The image layouts and the no-image layouts set
     * it transparent so it hides nothing.
     */
    private val paintBackground = Paint().apply { isAntiAlias = true }

    private val paintPrimary = Paint().apply { isAntiAlias = true }
    private val paintSecondary = Paint().apply { isAntiAlias = true }
    private val paintDivider = Paint().apply { isAntiAlias = true }

    private val paintRightSlant = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    /**
     * Maps unit-square path coordinates to pixels. It stays the identity until onSizeChanged first
     * runs.
     */
    private val drawMatrix = Matrix()

    private val overlayDrawable: Drawable

    init {
        context.getViewInjector().inject(this)

        scaleType = ImageView.ScaleType.CENTER_CROP

        // The !! throws if the drawable cannot be resolved, so construction fails instead of
        // drawing without an overlay.
        overlayDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.sge_event_tickets_pointer_featured)!!
    }

    fun setData(
        data: EventTicketContent?,
        onImageLoadFinished: () -> Unit = {}
    ) {
        // Must be computed before this.data is overwritten, because it compares the old images
        // with the new ones.
        val imgChanged = this.data?.displayInfo?.images != data?.displayInfo?.images

        this.data = data

        data?.eventId?.let {
            setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageBackgroundView(it))
        }

        val colors = data?.displayInfo?.colors
        // Colors that are absent or cannot be parsed fall back to a black background and white
        // shapes.
        paintBackground.color = colors?.headerBackground.toColorIntOrNull() ?: Color.BLACK
        paintPrimary.color = colors?.headerTopLeft.toColorIntOrNull() ?: Color.WHITE
        paintSecondary.color = colors?.headerTopRight.toColorIntOrNull() ?: Color.WHITE
        paintDivider.color = colors?.headerDivider.toColorIntOrNull() ?: Color.WHITE

        // Used by the image and no-image layouts. The view background shows behind the image, and
        // paintBackground is cleared so its rect does not cover the image.
        val fallbackColor = {
            val fallback = colors?.headerWithoutFallback?.toColorIntOrNull()

            paintBackground.color = Color.TRANSPARENT

            if (fallback == null) {
                setBackgroundResource(R.drawable.sg_empty_background)
            } else {
                setBackgroundColor(fallback)
            }
        }

        when (data?.displayInfo?.layout) {
            LAYERED_IMAGE -> {
                // Cancels and clears only when the images differ, so rebinding the same images
                // keeps the current drawable.
                if (imgChanged) {
                    picasso.cancelRequest(this)
                    setImageDrawable(null)
                }

                loadHeaderImage(data?.displayInfo?.images, HeaderImageType.Compact, onImageLoadFinished)
                fallbackColor()
            }
            PERFORMER_IMAGE -> {
                if (imgChanged) {
                    picasso.cancelRequest(this)
                    setImageDrawable(null)
                }

                loadHeaderImage(data?.displayInfo?.images, HeaderImageType.Performer(), onImageLoadFinished)
                fallbackColor()
            }
            TWO_LOGO -> {
                // No image is loaded here, so the view background is removed and the callback is
                // invoked right away. The background color is instead drawn by paintBackground,
                // whose alpha follows progress.
                picasso.cancelRequest(this)
                background = null
                setImageDrawable(null)
                onImageLoadFinished()
            }
            // Nothing is loaded here either, so onImageLoadFinished is called immediately.
            NO_IMAGE, UNKNOWN, null -> {
                picasso.cancelRequest(this)
                setImageDrawable(null)
                fallbackColor()
                onImageLoadFinished()
            }
        }

        // Runs after the paint colors are set. Assigning a color also replaces a paint's alpha,
        // and invalidatePaths has to apply its alpha afterwards.
        invalidatePaths()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        drawMatrix.reset()
        // Scales unit points to pixels. For example, on a 400x200 view the point (0.5, 1) becomes
        // (200, 200).
        drawMatrix.postScale(w.toFloat(), h.toFloat())

        // The overlay extends five pixels below the bottom edge.
        overlayDrawable.setBounds(0, 0, w, h + 5)

        invalidatePaths()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn after super.onDraw, so when this paint is opaque it covers the image.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paintBackground)

        // Primary is drawn after secondary, so where the two shapes overlap, primary shows.
        canvas.drawPath(pathSecondary, paintSecondary)
        canvas.drawPath(pathPrimary, paintPrimary)
        canvas.drawPath(pathDivider, paintDivider)
        canvas.drawPath(pathRightSlant, paintRightSlant)

        overlayDrawable.draw(canvas)
    }

    internal fun invalidatePaths() {
        when (data?.displayInfo?.layout) {
            TWO_LOGO -> {
                // When handleOverlayAndSlant is off, the shapes are drawn at their end state
                // whatever the progress.
                val progress = if (handleOverlayAndSlant) progress else 1f

                pathPrimary.animateLeftHalfToTopLeft(progress)
                pathSecondary.animateMiddleSlantToTopRight(progress)
                pathDivider.animateMiddleSlantToDivider(progress)
                pathRightSlant.reset()

                paintBackground.setAlpha(progress)

                overlayDrawable.setAlphaIfEnabled(0f)
            }
            LAYERED_IMAGE, PERFORMER_IMAGE -> {
                pathPrimary.reset()
                pathSecondary.reset()
                pathDivider.reset()

                if (handleOverlayAndSlant) {
                    pathRightSlant.animateRightSlantToNothing(progress)
                } else {
                    pathRightSlant.reset()
                }

                overlayDrawable.setAlphaIfEnabled(AnimationUtils.shiftRange(0.5f, 1f, progress))
            }
            NO_IMAGE, UNKNOWN, null -> {
                pathPrimary.reset()
                pathSecondary.reset()
                pathDivider.reset()
                pathRightSlant.reset()

                overlayDrawable.setAlphaIfEnabled(1f)
            }
        }

        // Every branch above resets or rebuilds all four paths in unit coordinates, so this
        // scaling never compounds across calls.
        pathPrimary.transform(drawMatrix)
        pathSecondary.transform(drawMatrix)
        pathDivider.transform(drawMatrix)
        pathRightSlant.transform(drawMatrix)

        invalidate()
    }

    private fun Drawable.setAlphaIfEnabled(alpha: Float) {
        if (handleOverlayAndSlant) this.setAlpha(alpha)
    }

    /**
     * progressInv is taken from the first 80% of progress and eased by a DecelerateInterpolator.
     * At 0 the polygon is (0,0), (0.7115,0), (0.5,1), (0,1), which is the compact left trapezoid.
     * At 1 it is (0,0), (0.6585,0), (0,0.5116), a triangle in the top left.
     */
    private fun Path.animateLeftHalfToTopLeft(progress: Float) {
        val progressInv = TopLeft.interpolator.getInterpolation(
            AnimationUtils.shiftRange(0f, 0.80f, progress)
        )

        reset()

        // PATH TOP - top line of shape, goes from the top left corner to the top right corner
        val topLeftToTopRight = CompactLeftHalf.topLeft to TopLeft.topLeft
        val topRightToTopRight = CompactLeftHalf.topRight to TopLeft.topRight
        moveTo(
            lerp(progressInv, topLeftToTopRight.first.x, topLeftToTopRight.second.x),
            lerp(progressInv, topLeftToTopRight.first.y, topLeftToTopRight.second.y)
        )
        lineTo(
            lerp(progressInv, topRightToTopRight.first.x, topRightToTopRight.second.x),
            lerp(progressInv, topRightToTopRight.first.y, topRightToTopRight.second.y)
        )

        // PATH FOOSH - bit of the shape that comes from the center line to where the bottom of the shape is
        when {
            // PATH FOOSH in the case when the foosh arrow goes to the bottom left
            progressInv < 0.5f -> {
                // In the first half of progressInv, the bottom-right corner slides from (0.5,1)
                // toward (0,1). The extra lineTo(0,1) keeps the bottom-left corner in place.
                val delta = AnimationUtils.shiftRange(0f, 0.5f, progressInv)

                val fooshBottomRight = CompactLeftHalf.bottomRight to PointF(0f, 1f)

                lineTo(
                    lerp(delta, fooshBottomRight.first.x, fooshBottomRight.second.x),
                    lerp(delta, fooshBottomRight.first.y, fooshBottomRight.second.y)
                )

                lineTo(0f, 1f)
            }
            // PATH FOOSH in the case when the foosh arrow rises from the bottom left up the left edge
            else -> {
                // In the second half, the bottom-left corner rises along the left edge from (0,1)
                // to (0,0.5116). The first branch's target and this branch's start are both (0,1),
                // so the two branches meet at the same point.
                val delta = AnimationUtils.shiftRange(0.5f, 1f, progressInv)

                val fooshBottomLeft = PointF(0f, 1f) to TopLeft.bottomLeft

                lineTo(
                    lerp(delta, fooshBottomLeft.first.x, fooshBottomLeft.second.x),
                    lerp(delta, fooshBottomLeft.first.y, fooshBottomLeft.second.y)
                )
            }
        }

        close()
    }

    /**
     * At progressInv 0 all four points lie on the top edge between x 0.7115 and 1, so the shape
     * has no area. At 1 it becomes the triangle (0.3537,0), (1,0), (1,0.5116). Both the first and
     * the last point use the same pair, so the shape closes on its start.
     */
    private fun Path.animateMiddleSlantToTopRight(progress: Float) {
        // during the first 80% of the animation, flip the slant across to ride along the top of the image
        val progressInv = AnimationUtils.shiftRange(0f, .80f, progress)

        reset()

        val top2 = CompactMiddleLine.top to TopRight.topLeft
        moveTo(
            lerp(progressInv, top2.first.x, top2.second.x),
            lerp(progressInv, top2.first.y, top2.second.y)
        )

        val top3 = PointF(1f, 0f) to TopRight.topRight
        lineTo(
            lerp(progressInv, top3.first.x, top3.second.x),
            lerp(progressInv, top3.first.y, top3.second.y)
        )

        val top4 = PointF(1f, 0f) to TopRight.bottomRight
        lineTo(
            lerp(progressInv, top4.first.x, top4.second.x),
            lerp(progressInv, top4.first.y, top4.second.y)
        )

        val top5 = CompactMiddleLine.top to TopRight.topLeft
        lineTo(
            lerp(progressInv, top5.first.x, top5.second.x),
            lerp(progressInv, top5.first.y, top5.second.y)
        )

        close()
    }

    /**
     * The path stays empty until progress passes 0.8.
     */
    private fun Path.animateMiddleSlantToDivider(progress: Float) {
        reset()

        if (progress > 0.80f) {
            // At animatedProgress 0 the points collapse to two edges of zero area: topRight twice,
            // then bottomRight twice. At 1 they form a band through (0.6463,0), (0.6585,0),
            // (0,0.5116), (0,0.4651).
            val animatedProgress = AnimationUtils.shiftRange(0.80f, 1f, progress)

            val top2 = Divider.topRight to Divider.topLeft
            moveTo(
                lerp(animatedProgress, top2.first.x, top2.second.x),
                lerp(animatedProgress, top2.first.y, top2.second.y)
            )

            val top3 = Divider.topRight to Divider.topRight
            lineTo(top3.first.x, top3.first.y)

            val top4 = Divider.bottomRight to Divider.bottomRight
            lineTo(top4.first.x, top4.first.y)

            val top5 = Divider.bottomRight to Divider.bottomLeft
            lineTo(
                lerp(animatedProgress, top5.first.x, top5.second.x),
                lerp(animatedProgress, top5.first.y, top5.second.y)
            )
            close()
        }
    }

    /**
     * Builds a triangle on the right edge whose left tip sits at (slantX, 1).
     */
    private fun Path.animateRightSlantToNothing(progress: Float) {
        // the slant narrows to nothing within the first 15% of the progress
        val progressR = AnimationUtils.shiftRange(0f, .15f, progress)

        // At progressR 0, slantX is 1 - 6/52 ≈ 0.8846. At progressR 1, slantX is 1, and the
        // triangle has zero width.
        val slantX = 1f - (1f - progressR) * (6f / 52f)

        reset()

        moveTo(slantX, 1f)
        lineTo(1f, 0f)
        lineTo(1f, 1f)

        close()
    }

    /**
     * Corner points of the compact shapes in unit-square coordinates. CompactLeftHalf's topRight
     * equals CompactMiddleLine's top, so both shapes start from the same point.
     */
    object CompactLeftHalf {
        val topLeft = PointF(0f, 0f)
        val topRight = PointF(0.71153843f, 0f)
        val bottomRight = PointF(0.5f, 1f)
        val bottomLeft = PointF(0f, 1f)
    }

    object CompactMiddleLine {
        val top = PointF(0.71153843f, 0f)
        val bottom = PointF(0.5f, 1f)
    }

    /**
     * Dividing by the totals gives topRight x = 216/328 ≈ 0.6585 and bottomLeft y = 176/344 ≈
     * 0.5116.
     */
    object TopLeft {
        val topLeft = PointF(0f, 0f)
        val topRight = PointF(TRIANGLE_LEFT_WIDTH_PLUS_DIVIDER / TOTAL_WIDTH, 0f)
        val bottomLeft = PointF(0f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)
        val interpolator = DecelerateInterpolator()
    }

    /**
     * topLeft x is 116/328 ≈ 0.3537. bottomRight shares the height fraction 0.5116 with
     * TopLeft.bottomLeft.
     */
    object TopRight {
        val topLeft = PointF(116 / TOTAL_WIDTH, 0f)
        val topRight = PointF(1f, 0f)
        val bottomRight = PointF(1f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)
    }

    /**
     * A thin band between the left triangle widths: x from 212/328 ≈ 0.6463 to 216/328 ≈ 0.6585
     * along the top, and y from 160/344 ≈ 0.4651 to 0.5116 along the left edge.
     */
    object Divider {
        val topLeft = PointF(TRIANGLE_LEFT_WIDTH / TOTAL_WIDTH, 0f)
        val topRight = PointF(TRIANGLE_LEFT_WIDTH_PLUS_DIVIDER / TOTAL_WIDTH, 0f)
        val bottomRight = PointF(0f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)
        val bottomLeft = PointF(0f, TRIANGLE_LEFT_HEIGHT / TOTAL_HEIGHT)
    }

    /**
     * These sizes share one unit of measure. The point objects divide them by TOTAL_WIDTH or
     * TOTAL_HEIGHT to get unit-square fractions.
     */
    companion object {
        // height of left pointer
        private const val TRIANGLE_LEFT_HEIGHT = 160f

        // height of right pointer
        private const val TRIANGLE_RIGHT_HEIGHT = 176f

        private const val TRIANGLE_LEFT_WIDTH = 212f
        private const val TRIANGLE_LEFT_WIDTH_PLUS_DIVIDER = 216f

        // total width
        private const val TOTAL_WIDTH = 328f

        // total height
        private const val TOTAL_HEIGHT = 344f

        private const val COMPACT_WIDTH = 104f
    }
}
