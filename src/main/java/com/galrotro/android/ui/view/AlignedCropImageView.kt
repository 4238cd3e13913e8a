package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import kotlin.math.max

/**
 * Crop and align an image view with a specific center-crop gravity
 */
class AlignedCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds absolute gravity: START and END are already resolved to LEFT and RIGHT.
     */
    private var gravity = Gravity.CENTER

    init {
        // Reads android:gravity from XML, defaulting to CENTER.
        val attrsArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.gravity))
        setGravity(attrsArray.getInt(0, Gravity.CENTER))
        attrsArray.recycle()

        // important! we're going to be managing the scaling
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setGravity(gravity: Int) {
        this.gravity = GravityCompat.getAbsoluteGravity(
            gravity,
            context.resources.configuration.layoutDirection
        )
        // Before the first layout there is nothing to redo; setFrame will apply the gravity then.
        if (ViewCompat.isLaidOut(this)) {
            requestLayout()
        }
    }

    /**
     * Runs before super stores the new bounds, so sizes come from the arguments rather than width
     * and height.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.also { drawable ->
            val frameWidth = r - l
            val frameHeight = b - t

            val drawableIntrinsicWidth = drawable.intrinsicWidth
            val drawableIntrinsicHeight = drawable.intrinsicHeight

            // Example: a 400x300 frame and a 200x200 drawable give max(2, 1.5) = 2, so the image
            // becomes 400x400 and is cropped. When the drawable is at least as large as the frame
            // both ways, it is cropped without shrinking.
            @Suppress("ReplaceWithOneArgMaxOrMinCall") // clarity of the formula while noting which is min and which max
            val scale = if (frameWidth > drawableIntrinsicWidth || frameHeight > drawableIntrinsicHeight) {
                // At least one of this drawable's dimensions are smaller than the frame.
                // Scale up the drawable so that it fills the frame
                max(
                    frameWidth.toFloat() / drawableIntrinsicWidth,
                    frameHeight.toFloat() / drawableIntrinsicHeight
                )
            } else {
                // no need to scale, this drawable will fill this frame
                1f
            }

            val scaledWidth = drawableIntrinsicWidth * scale
            val scaledHeight = drawableIntrinsicHeight * scale

            val imageMatrix = imageMatrix
            // setScale replaces the matrix contents, so repeated layouts do not stack transforms.
            imageMatrix.setScale(scale, scale, 0f, 0f)

            // use the scale to determine the gravity offset
            when (gravity) {
                Gravity.LEFT ->
                    imageMatrix.postTranslate(
                        0f, // align to the left edge
                        (frameHeight - scaledHeight) / 2,
                    )
                Gravity.RIGHT ->
                    imageMatrix.postTranslate(
                        frameWidth - scaledWidth,
                        (frameHeight - scaledHeight) / 2,
                    )
                Gravity.TOP ->
                    imageMatrix.postTranslate(
                        (frameWidth - scaledWidth) / 2,
                        0f, // align to the top edge
                    )
                Gravity.BOTTOM ->
                    imageMatrix.postTranslate(
                        (frameWidth - scaledWidth) / 2,
                        frameHeight - scaledHeight,
                    )
                Gravity.CENTER ->
                    imageMatrix.postTranslate(
                        (frameWidth - scaledWidth) / 2,
                        (frameHeight - scaledHeight) / 2,
                    )
            }
            setImageMatrix(imageMatrix)
        }

        return super.setFrame(l, t, r, b)
    }
}
