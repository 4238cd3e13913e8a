/*
 * Draws a stack of layered bitmaps over the base image and shifts each layer in proportion to its
 * index as roll and pitch readings arrive. loadImage either hands off to the superclass or fetches
 * every layer at once on the io scheduler, merging the results onto the main thread. onDraw paints
 * layers only after every slot is filled. The sensor subscription is created on attach, re-created
 * with another throttle by slowDownSensorUpdates, and cancelled on detach. A layer load that
 * detach interrupts is replayed on the next attach through the stored lastLayeredLoad closure.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.utilities.dpToPx
import com.sebchlan.picassocompat.TargetCompat
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.abs
import rx.Observable
import rx.Subscription

/**
 * An image view of layered images with a parallax effect driven by the device's roll and pitch sensors.
 * Use [slowDownSensorUpdates] to lower the refresh rate of the sensor events from [REGULAR_UPDATE_MS] to
 * [SLOW_UPDATE_MS] instead of stopping all updates.
 */
class EventTicketsImageBackgroundCustomTicketsParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsImageBackgroundCustomTicketsNoParallaxView(context, attrs, defStyleAttr) {

    /**
     * Widened width computed in onMeasure and returned by getScaledImageWidth.
     */
    private var intendedWidth = 0

    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    /**
     * Replaced by registerUpdater and unsubscribed in onDetachedFromWindow; onAttachedToWindow
     * re-creates it only when it is null or unsubscribed.
     */
    private var sensorUpdatesSubscription: Subscription? = null

    private var target: TargetCompat? = null

    /**
     * If still active at detach, it is cancelled and reloadOnAttach is set, so the load restarts
     * on the next attach.
     */
    private var layerLoadSubscription: Subscription? = null

    /**
     * Repeats the latest loadImage call with its original arguments.
     */
    private var lastLayeredLoad: (() -> Unit)? = null

    private var reloadOnAttach = false

    private val interpolator = DecelerateInterpolator()

    /**
     * Pixel step between layers: layer i moves by at most i times this value. Defaults to 10 dp
     * and can be overridden by the perLayerParallax attribute.
     */
    private var perLayerParallaxOffsetIncrement = DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP.dpToPx(context)
    /**
     * One slot per layer, filled in whatever order the loads finish; a slot stays null until its
     * bitmap arrives.
     */
    private var sourceImages: Array<Bitmap?> = emptyArray()

    /**
     * Entry i holds the current x and y translation for layer i.
     */
    private var translations: Array<FloatArray> = emptyArray()

    private val childIndexToOffsetMap = mutableMapOf<Int, Float>()

    /**
     * Gate read by onDraw; it is true only while every slot of sourceImages is non-null.
     */
    private val areAllImagesLoaded = AtomicBoolean(false)

    private val layeredImagePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView,
            0,
            0
        )
        // Falls back to the dp default, already converted to pixels, when the attribute is absent.
        perLayerParallaxOffsetIncrement = attributes.getDimensionPixelSize(
            R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView_perLayerParallax,
            perLayerParallaxOffsetIncrement
        )
        attributes.recycle()
        // Fills sensorTranslationUpdater, which onAttachedToWindow and loadImage use.
        context.getViewInjector().inject(this)
    }

    override fun getScaledImageWidth(): Int = intendedWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Measure 20% wider than the available width
        intendedWidth = (width * WIDTH_MULTIPLIER).toInt()
        // Passes the widened width as EXACTLY whatever mode the parent gave; the height spec is
        // passed on unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(intendedWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (areAllImagesLoaded.get()) {
            sourceImages.forEachIndexed { i, image ->
                val startX = translations[i][0]
                val startY = translations[i][1]
                // Restoring in finally keeps each layer's translate from adding to the next
                // layer's or leaking into later drawing.
                val save = canvas.save()
                canvas.translate(startX, startY)
                try {
                    if (image != null) {
                        // The shared matrix is set from the first layer's size, so every layer
                        // gets the same scale.
                        canvas.drawBitmap(image, transformationMatrix, layeredImagePaint)
                    }
                } finally {
                    canvas.restoreToCount(save)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        if (sensorUpdatesSubscription == null) {
            registerUpdater()
        } else if (sensorUpdatesSubscription!!.isUnsubscribed) {
            registerUpdater()
        }
        // Replays a layer load that was cut off by detach.
        if (reloadOnAttach) {
            reloadOnAttach = false
            lastLayeredLoad?.invoke()
        }
        super.onAttachedToWindow()
    }

    private fun registerUpdater(updateInterval: Long = REGULAR_UPDATE_MS) {
        sensorUpdatesSubscription?.unsubscribe()
        // throttleLast passes on the newest reading per interval: at 10 ms that is at most about
        // 100 updates a second, at 100 ms about 10. The error handler is empty, so a sensor error
        // silently ends updates until registerUpdater runs again.
        sensorUpdatesSubscription = sensorTranslationUpdater.rollPitchUpdates
            .throttleLast(updateInterval, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation()) // prevent the UI thread from getting flooded
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { updateTranslations(it) },
                {}
            )
    }

    private fun updateTranslations(sensorTranslations: FloatArray) {
        // A reading is dropped whole if either axis falls outside [-1, 1]. Each magnitude goes
        // through the decelerate curve 1-(1-t)², so a 0.5 reading on a 20 px layer gives 0.75 × 20
        // = 15 px. Layer 0 has offset 0 and never moves.
        if (abs(sensorTranslations[0]) <= 1.0f && abs(sensorTranslations[1]) <= 1.0f) {
            // A zero reading takes the negative sign, but its curve value is 0, so the translation
            // is still zero.
            val updateXSign = if (sensorTranslations[0] > 0) 1 else -1
            val updateYSign = if (sensorTranslations[1] > 0) 1 else -1
            // getValue throws for a missing index; computeParallaxOffset fills the map for every
            // layer before loading starts.
            sourceImages.indices.forEach {
                translations[it][0] =
                    updateXSign * childIndexToOffsetMap.getValue(it) * interpolator.getInterpolation(
                        abs(
                            sensorTranslations[0]
                        )
                    )
                translations[it][1] =
                    updateYSign * childIndexToOffsetMap.getValue(it) * interpolator.getInterpolation(
                        abs(
                            sensorTranslations[1]
                        )
                    )
            }
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        sensorUpdatesSubscription?.unsubscribe()
        // Only a load that is still running is cancelled and marked for replay.
        if (layerLoadSubscription?.isUnsubscribed == false) {
            layerLoadSubscription?.unsubscribe()
            reloadOnAttach = true
        }
        target = null
        super.onDetachedFromWindow()
    }

    override fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        // Stops onDraw from painting earlier layers until this load completes.
        areAllImagesLoaded.set(false)
        layerLoadSubscription?.unsubscribe()
        reloadOnAttach = false
        lastLayeredLoad = { loadImage(displayInfo, backgroundColorOnSuccessListener) }
        val layers = displayInfo.images.layers.orEmpty()
        // The layered path needs sensor support and approval from shouldDisplayLayeredImages;
        // otherwise the superclass loads a single image.
        if (sensorTranslationUpdater.deviceSupportsParallaxSensors() &&
            shouldDisplayLayeredImages(context.applicationContext, layers)
        ) {
            sourceImages = arrayOfNulls(layers.size)
            layers.indices.forEach { index ->
                computeParallaxOffset(index)
            }
            // Each layer is fetched with a blocking picasso get() on io and tagged with its index.
            // mergeDelayError runs the fetches concurrently and holds back errors until the others
            // end. The timeout fails the stream if no item arrives within 2 s, and observeOn with
            // delayError keeps queued successes from being skipped. On error, onImageLoadFinished
            // runs, but the gate stays false, so no layers are drawn.
            layerLoadSubscription = layers.mapIndexed { index, image ->
                Observable.fromCallable {
                    index to picasso.load(displayInfo.images.urlForType(context, HeaderImageType.LayeredImage, image.zIndex))
                        .get()
                }
                    .subscribeOn(rxSchedulerFactory.io())
            }
                .let { Observable.mergeDelayError(it) }
                .timeout(LAYERED_IMAGES_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                .observeOn(rxSchedulerFactory.main(), true)
                .subscribe(
                    { (index, bitmap) ->
                        onBitmapLoadSucceeded(displayInfo, backgroundColorOnSuccessListener, bitmap, index, layers.size)
                    },
                    { onImageLoadFinished() }
                )
        } else {
            super.loadImage(displayInfo, backgroundColorOnSuccessListener)
        }
    }

    private fun computeParallaxOffset(childIndex: Int) {
        // With a 30 px step, index 3 maps to 90 px.
        childIndexToOffsetMap[childIndex] = offsetPxForIndex(childIndex).toFloat()
        translations += FloatArray(2)
    }

    private fun offsetPxForIndex(index: Int): Int {
        return index * perLayerParallaxOffsetIncrement
    }

    private fun onBitmapLoadSucceeded(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit,
        source: Bitmap,
        layerIndex: Int,
        totalLayers: Int
    ) {
        setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)
        // Scales both sides by 0.8 without filtering, so 1000×500 becomes 800×400.
        val scaledBitmap = Bitmap.createScaledBitmap(
            source,
            (source.width * IMAGE_SCALE_DOWN_RATIO).toInt(),
            (source.height * IMAGE_SCALE_DOWN_RATIO).toInt(),
            false
        )
        sourceImages[layerIndex] = scaledBitmap

        // Loads finish in any order; the one that fills the last null slot sets the gate.
        areAllImagesLoaded.set(sourceImages.filterNotNull().size == totalLayers)
        if (areAllImagesLoaded.get()) {
            // The first layer's dimensions set the transformation matrix shared by all layers.
            updateMatrixScaleAndTranslation(sourceImages[0]!!.width, sourceImages[0]!!.height)
            invalidate()
            onImageLoadFinished()
        }
    }

    /**
     * Lowers the sensor update rate instead of stopping the parallax tracking entirely.
     */
    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        if (ignoreUpdates) {
            // registerUpdater cancels the current subscription first, so switching rates never
            // leaves two subscriptions running.
            registerUpdater(SLOW_UPDATE_MS)
        } else {
            registerUpdater()
        }
    }

    companion object {
        private const val DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP = 10
        private const val LAYERED_IMAGES_LOAD_TIMEOUT_S = 2L
        private const val REGULAR_UPDATE_MS = 10L
        private const val SLOW_UPDATE_MS = 100L
        private const val IMAGE_SCALE_DOWN_RATIO = 0.8f
    }
}
