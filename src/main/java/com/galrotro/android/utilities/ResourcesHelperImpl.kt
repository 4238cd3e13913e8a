/*
 * Answers layout and resource questions for the held context, reading every value through the
 * context's current Resources on each access, so assigning a new context takes effect at once.
 * Orientation comes from the display's pixel size, tablet status and device class come from app
 * resource values, and status bar height comes from a platform dimension looked up by name.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.galrotro.android.common.DeviceTypeClassification
import com.galrotro.android.common.R
import com.galrotro.android.common.ResourcesHelper

public class ResourcesHelperImpl(public var context: Context) : ResourcesHelper {

    override val deviceTypeClassification: DeviceTypeClassification
        get() = DeviceTypeClassification.bySimpleName(resources.getString(R.string.sg_device_type_classification))

    /**
     * Portrait only when height strictly exceeds width, so a square 1080x1080 display counts as
     * landscape.
     */
    override val isPortrait: Boolean
        get() = screenSize.y > screenSize.x

    override val isLandscape: Boolean
        get() = !isPortrait

    override val isTablet: Boolean
        get() = resources.getBoolean(R.bool.sg_is_tablet)

    /**
     * A new Point in pixels on each call, built from the current display metrics, so it follows
     * rotation.
     */
    override val screenSize: Point
        get() {
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

    override val resources: Resources
        get() = context.resources

    override val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 when the platform has no such dimension, and the getter then
            // returns 0 instead of asking for resource 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    override fun getString(resource: Int): String {
        return context.getString(resource)
    }

    override fun getDimensionPixelSize(resource: Int): Int {
        return resources.getDimensionPixelSize(resource)
    }

    override fun getDrawable(resource: Int): Drawable {
        return ContextCompat.getDrawable(context, resource)!!
    }

    /**
     * Reads actionBarSize from the given context's theme. If the theme lacks it, the fallback is
     * 48 dp converted with this object's context, for example 96 px at density 2.0. The size is
     * read before the TypedArray is recycled, because it can't be used after recycling.
     */
    override fun getActionBarSize(context: Context): Int {
        val abStyleAttr = intArrayOf(android.R.attr.actionBarSize)
        val ta = context.theme.obtainStyledAttributes(abStyleAttr)
        val size = ta.getDimensionPixelSize(0, dpToPx(this.context, 48).toInt())
        ta.recycle()
        return size
    }

    private fun dpToPx(context: Context, px: Int): Float {
        val r = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), r.displayMetrics)
    }

    override fun getColor(color: Int): Int {
        return resources.getColor(color)
    }

    /**
     * The first id's color goes at index 0 and the varargs follow in order, so a call with a
     * single id returns a one-element array.
     */
    override fun getColors(colorId1: Int, vararg colorIds: Int): IntArray {
        val r = resources

        val colors = IntArray(1 + colorIds.size)
        colors[0] = r.getColor(colorId1)

        for (i in colorIds.indices) {
            colors[i + 1] = r.getColor(colorIds[i])
        }
        return colors
    }
}
