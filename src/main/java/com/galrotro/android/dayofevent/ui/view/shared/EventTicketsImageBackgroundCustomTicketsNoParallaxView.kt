/*
 * Shows a custom ticket's flattened layered header image, placing it with an image matrix rather
 * than parallax. setData clears the background and waits for the next pre-draw. It then clears the
 * image when there is no layout, loads through Picasso for LAYERED_IMAGE, and reports any other
 * layout to crashReporter. A loaded bitmap sets the header background colour, computes the matrix
 * from the measured width, and is displayed. Success and failure both end in onImageLoadFinished,
 * which drops the held target and calls the caller's listener.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import javax.inject.Inject
import kotlin.math.abs

public open class EventTicketsImageBackgroundCustomTicketsNoParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {

    @Inject
    public lateinit var crashReporter: CrashReporter

    @Inject
    public lateinit var picasso: PicassoCompat

    @Inject
    public lateinit var rxSchedulerFactory: RxSchedulerFactory

    /**
     * Holds the Picasso target while a load is pending; cleared when loading finishes or the view
     * detaches, and cancelled when data has no layout.
     */
    private var target: TargetCompat? = null

    protected val transformationMatrix: Matrix = Matrix()

    private var imageLoadFinishedListener: () -> Unit = {}

    /**
     * The requested image height is the scaled width divided by this ratio.
     */
    private val imageAspectRatio: Double = 0.5

    /**
     * Pixels added to the computed vertical offset after the negated difference, so it can move
     * the image back down.
     */
    public var layeredImageTranslationYCorrection: Int = 0

    /**
     * Injection must run before setData or loadImage touch picasso or crashReporter, and MATRIX
     * scale type is what makes imageMatrix take effect.
     */
    init {
        context.getViewInjector().inject(this)
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Example: measuredWidth 1000 gives scaled width 1200, so a 1200x2400 source gets scale 1.0
     * and translationX -100. With a ratio of 0.5, translationY is -abs(800 - 500/2) = -550 plus
     * the correction.
     */
    protected fun updateMatrixScaleAndTranslation(sourceWidth: Int, sourceHeight: Int) {
        val scaledImageWidth = getScaledImageWidth()
        transformationMatrix.reset()
        val scale = scaledImageWidth / sourceWidth.toFloat()
        transformationMatrix.postScale(scale, scale)
        val translationX = (width - scaledImageWidth) / 2.toFloat()

        // The abs makes the offset negative whichever term is larger, so the image only ever
        // shifts up before the correction.
        val translationY = -abs(
            sourceHeight * scale / 3f - (width.toFloat() *
                ResourcesCompat.getFloat(context.resources, com.galrotro.android.dayofevent.ui.R.dimen.sg_event_tickets_header_width_height_ratio)).toInt() / 2
            ) + layeredImageTranslationYCorrection

        // Negating abs always shifts left, centring the wider scaled image in the view.
        transformationMatrix.postTranslate(-abs(translationX), translationY)
    }

    public fun setData(
        data: EventTicketContent?,
        imageLoadFinishedListener: () -> Unit = {},
        backgroundColorOnSuccessListener: (Int) -> Unit = {}
    ) {
        this.imageLoadFinishedListener = imageLoadFinishedListener
        val displayInfo = data?.displayInfo

        // Reset first so a previous ticket's header colour does not linger while the new image
        // loads.
        setBackgroundResource(com.galrotro.android.dayofevent.ui.R.drawable.sg_empty_background)

        // Deferred to pre-draw so measuredWidth is set; otherwise the scaled width and resize size
        // would be 0.
        OneShotPreDrawListener.add(
            this
        ) {
            // A missing layout also resolves the listener so callers are not left waiting.
            when (displayInfo?.layout) {
                null -> {
                    // Cancels both the held target and any request bound directly to this view.
                    target?.let { picasso.cancelRequest(it) }
                    picasso.cancelRequest(this)
                    setImageDrawable(null)
                    onImageLoadFinished()
                }
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> loadImage(displayInfo, backgroundColorOnSuccessListener)
                else -> crashReporter.failsafe(IllegalStateException(
                    "this view should only be used for custom tickets"
                ))
            }
        }
    }

    /**
     * The target is dropped before the listener runs, so the listener may start a new load.
     */
    protected fun onImageLoadFinished() {
        target = null
        imageLoadFinishedListener()
    }

    /**
     * Open so subclasses can change how wide the loaded image is relative to the view.
     */
    public open fun getScaledImageWidth(): Int {
        return (measuredWidth * WIDTH_MULTIPLIER).toInt()
    }

    override fun onDetachedFromWindow() {
        target = null
        super.onDetachedFromWindow()
    }

    public open fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        // Example: width 1200 requests a 1200x2400 image, since height is width divided by 0.5.
        val scaledImageWidth = getScaledImageWidth()
        target = object : TargetCompat {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(source: Bitmap, from: PicassoCompat.LoadedFrom) {
                setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)
                updateMatrixScaleAndTranslation(source.width, source.height)

                // The matrix is set before the bitmap, so the first frame already uses it.
                imageMatrix = transformationMatrix
                setImageBitmap(source)

                onImageLoadFinished()
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                onImageLoadFinished()
            }
        }

        picasso
            .load(displayInfo.images.urlForType(context, HeaderImageType.FlattenedLayeredImage))
            .resize(
                scaledImageWidth,
                (scaledImageWidth / imageAspectRatio).toInt()
            )
            .into(target!!)
    }

    protected fun setBackgroundColorOnImageLoadSuccess(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        // A missing or unparsable header colour falls back to black, and that same colour is
        // passed to the listener.
        val colorInt = displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK
        setBackgroundColor(colorInt)

        backgroundColorOnSuccessListener(colorInt)
    }

    public companion object {
        /**
         * Factor applied to the measured width to get the loaded image width.
         */
        public const val WIDTH_MULTIPLIER: Float = 1.2f
    }
}
