/*
 * Extension helpers for ImageView: Picasso loading with an error-image fallback when there is no
 * source, vector drawables with an optional tint, clearing or hiding by nullable resource, and
 * color filters. animateTransform invokes ImageView's non-public animateTransform by reflection.
 * It caches the lookup in top-level state shared by every view, and sets the matrix directly when
 * the call fails.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.utilities.isNotNullOrBlank
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.RequestCreatorCompat
import java.lang.reflect.Method

fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: String?,
    errorDrawable: Drawable?,
    block: RequestCreatorCompat.() -> RequestCreatorCompat = { this }
) {
    if (image.isNotNullOrBlank()) {
        picasso.load(image)
            .apply {
                errorDrawable?.let { error(it) }
            }
            .apply { block() }
            .into(this)
    } else {
        // No request is made for a missing source: errorDrawable is shown directly, and a null one
        // clears the image.
        setImageDrawable(errorDrawable)
    }
}

/**
 * Parses the string into a Uri and defers to the Uri overload, where a null string takes the
 * no-image path.
 */
fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: String?,
    @DrawableRes errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: RequestCreatorCompat.() -> RequestCreatorCompat = { this }
) = loadBlankSafe(picasso, image?.let(Uri::parse), errorDrawable, callback, block)

fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: Uri?,
    @DrawableRes errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: RequestCreatorCompat.() -> RequestCreatorCompat = { this }
) {
    // A source loads with the optional error resource as fallback, an error resource alone is
    // loaded itself, and neither clears the view.
    if (image != null) {
        picasso.load(image).apply {
            if (errorDrawable != null) {
                error(errorDrawable)
            }
        }.apply { block() }.into(this, callback)
    } else if (errorDrawable != null) {
        picasso.load(errorDrawable).into(this, callback)
    } else {
        setImageDrawable(null)
        // Tells the callback about this empty case too, as an error.
        callback?.onError()
    }
}

/**
 * Returns the drawable set on the view, or null with the view untouched if the resource cannot be
 * loaded. alpha only matters with a color, where it replaces the alpha byte: 0xFFFF0000 with 128
 * gives 0x80FF0000.
 */
fun ImageView.setVectorDrawable(@DrawableRes drawableRes: Int, @ColorInt colorInt: Int? = null, alpha: Int = 255): Drawable? {
    return AppCompatResources.getDrawable(context, drawableRes)?.run {
        // If a color is supplied, apply it with the given alpha as a tint
        @Suppress("NAME_SHADOWING")
        val colorInt = colorInt?.let { ColorUtils.setAlphaComponent(it, alpha) }

        colorInt?.let { withTint(it) } ?: this
    }?.also {
        setImageDrawable(it)
    }
}

/**
 * secondaryClearCondition clears the image even when a resource is given.
 */
fun ImageView.setImageResourceOrClear(@DrawableRes drawable: Int?, secondaryClearCondition: Boolean = false) {
    if (drawable == null || secondaryClearCondition) {
        setImageDrawable(null)
    } else {
        setImageResource(drawable)
    }
}

/**
 * Set the [drawable] as the image resource, or clear AND set to [View.GONE] when null
 */
fun ImageView.setImageResourceOrGone(@DrawableRes drawable: Int?) {
    if (drawable == null) {
        setImageDrawable(null)
        isVisible = false
    } else {
        setImageResource(drawable)
        isVisible = true
    }
}

/**
 * Set image view drawable as a [ColorDrawable] for the given [color] value int
 */
fun ImageView.setColorDrawable(@ColorInt color: Int) {
    setImageDrawable(ColorDrawable(color))
}

fun ImageView.setOrClearColorFilter(
    @ColorInt color: Int?,
    mode: PorterDuff.Mode
) {
    if (color == null) {
        clearColorFilter()
    } else {
        setColorFilter(color, mode)
    }
}

fun ImageView.animateTransform(matrix: Matrix) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        fetchAnimateTransformMethod()

        try {
            // After a failed lookup the method is null, so !! throws here, and the catch reports
            // it and falls back on every call.
            animateTransformMethod!!.invoke(this, matrix)
        } catch (e: Exception) {
            // Fall back to simply setting the matrix
            CrashReporter.crashReporter.failsafe(e)
            imageMatrix = matrix
        }
    } else {
        imageMatrix = matrix
    }
}

/**
 * Shared by all ImageViews, and null after a failed lookup.
 */
private var animateTransformMethod: Method? = null
/**
 * Set whatever the outcome, so a missing method is never searched for again.
 */
private var animateTransformMethodFetched = false

private fun fetchAnimateTransformMethod() {
    if (!animateTransformMethodFetched) {
        try {
            // getDeclaredMethod also finds non-public members declared on ImageView, and
            // isAccessible allows invoking them.
            animateTransformMethod = ImageView::class.java.getDeclaredMethod("animateTransform", Matrix::class.java)
            animateTransformMethod!!.isAccessible = true
        } catch (ignored: NoSuchMethodException) {}

        animateTransformMethodFetched = true
    }
}
