/*
 * Extension helpers for Android views: text wrap, ellipsis and height measurement, dp and sp
 * conversion, status-bar icon contrast, layout-param and margin updates, delayed click handling
 * and animated ConstraintLayout changes. Ellipsis detection either reads the current layout or
 * waits for the next layout pass with a one-shot listener before calling calculateEllipses. The
 * margin setters all route through updateLayoutParams, which reassigns the params and requests
 * layout. The transition-alpha property keeps its reflective Method lookups in two file-level
 * fields. The background-colour overload of syncStatusBarIconColor decides the icon shade by
 * contrast, then delegates to the Activity overload that flips the window flag.
 */
package com.galrotro.android.ui.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.galrotro.android.ui.R
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

/**
 * Uses a TextView's width and text layout to measure if the text field will break out into multiple
 * lines.
 */
fun TextView.willWrapThisText(text: CharSequence): Boolean {
    // Builder on API 23 and up, deprecated constructor below that; both wrap at the view's current
    // width, so the answer only reflects the real view once it has been laid out.
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
    } else {
        @Suppress("DEPRECATION")
        StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }
    // More than one line means the text would break. For example, two words that don't fit side by
    // side give lineCount 2, so this returns true.
    return layout.lineCount > 1
}

/**
 * toInt truncates toward zero, so 3 dp at density 1.5 gives 4.5 px and returns 4.
 */
fun Int.dpToPx(context: Context) = toFloat().dpToPx(context).toInt()

/**
 * JvmName is needed because Int.dpToPx(context) already compiles to a static dpToPx(int, Context),
 * which would clash with this function's JVM signature.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)

fun Float.dpToPx(context: Context): Float {
    return ViewUtils.dpToPx(context, this)
}

fun Double.dpToPx(context: Context) = toFloat().dpToPx(context)

@Deprecated("Use the version in galrotro-domain-view-extensions module")
fun Float.spToPx(context: Context): Float {
    val r = context.resources
    // SP units scale by the user's font-size setting as well as screen density, unlike dpToPx.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        r.displayMetrics,
    )
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun TypedArray.getDrawableCompat(index: Int, context: Context): Drawable? {
    // -1 is the sentinel for an attribute that is absent or not a resource reference; that case
    // yields null instead of a failed lookup.
    val id = getResourceId(index, -1)
    return if (id == -1) {
        null
    } else {
        AppCompatResources.getDrawable(context, id)
    }
}

/**
 * getTextBounds gives the tight glyph box, so the result depends on the characters: "ace" measures
 * shorter than "Ag", because it has no ascender or descender.
 */
fun TextView.getMeasuredTextHeight(text: String): Int {
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}

inline var TextView.textOrGoneIfEmpty: CharSequence?
    get() = this.text
    set(value) {
        text = value
        // GONE for both null and empty text, so a blank label takes no space in the layout.
        visibility = when {
            value.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
    }

fun ViewGroup.getDesiredColumnCount(minColumnWidthDp: Int): Int {
    // For example, measuredWidth 1080 px, a 100 dp minimum and density 3 give 1080 / 300 = 3.6,
    // which floors to 3 columns. The max keeps at least one column, also when measuredWidth is
    // still 0 before measurement.
    return max(floor(measuredWidth.toFloat() / minColumnWidthDp.toFloat().dpToPx(context)).toInt(), 1)
}

inline fun TextView.onTextEllipsized(crossinline callback: (textView: TextView) -> Unit) {
    onEllipsesCalculated { textView, ellipsized ->
        if (ellipsized) {
            callback(textView)
        }
    }
}

fun TextView.onEllipsesCalculated(callback: (textView: TextView, ellipsized: Boolean) -> Unit) {
    // The current Layout is trusted only when the view has been laid out and no new layout is
    // pending; otherwise it could be stale or null.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        calculateEllipses(callback)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed before calculating so the callback fires exactly once, for the first
                // layout pass.
                view.removeOnLayoutChangeListener(this)
                calculateEllipses(callback)
            }
        })
    }
}

fun TextView.calculateEllipses(
    callback: (textView: TextView, ellipsized: Boolean) -> Unit
) {
    return when (val layout = layout) {
        // With no Layout, the text is reported as not ellipsized.
        null -> callback(this, false)
        else -> {
            val lines = layout.lineCount
            // Only the last line is checked, since truncation by maxLines puts the ellipsis there;
            // the lines > 0 guard avoids asking for line -1 on empty text.
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                callback(this, true)
            } else {
                callback(this, false)
            }
        }
    }
}

fun View.scaleForTablet(viewDimensions: ViewDimensions, constraint: Constraint? = null) {
    // Does nothing unless the sg_is_tablet resource is true. The constraint only affects its own
    // axis: KEEP_WIDTH keeps the current width but still takes viewDimensions.height.
    if (resources.getBoolean(R.bool.sg_is_tablet)) {
        this.layoutParams.width = when (constraint) {
            Constraint.MATCH_WIDTH_CONSTRAINT -> ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            Constraint.KEEP_WIDTH -> width
            else -> viewDimensions.width
        }
        this.layoutParams.height = when (constraint) {
            Constraint.MATCH_HEIGHT_CONSTRAINT -> ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            Constraint.KEEP_HEIGHT -> height
            else -> viewDimensions.height
        }
        // Reassigning the same params object is what makes the view relayout; changing fields
        // alone does not.
        this.layoutParams = this.layoutParams
    }
}

// The transition alpha accessors are looked up reflectively and cached on first use.
@get:SuppressLint("NewApi")
var View.transitionAlpha: Float
    get() {
        // Any failure, such as a missing or inaccessible method, falls back to the public alpha.
        return try {
            if (GET_TRANSITION_ALPHA_METHOD == null) {
                GET_TRANSITION_ALPHA_METHOD = View::class.java.getDeclaredMethod("getTransitionAlpha")
            }
            GET_TRANSITION_ALPHA_METHOD?.invoke(this) as Float
        } catch (e: Exception) {
            alpha
        }
    }
    set(value) {
        // Failures are swallowed, so on such devices the value is silently dropped.
        try {
            if (SET_TRANSITION_ALPHA_METHOD == null) {
                SET_TRANSITION_ALPHA_METHOD =
                    View::class.java.getDeclaredMethod("setTransitionAlpha", Float::class.javaPrimitiveType)
            }
            SET_TRANSITION_ALPHA_METHOD?.invoke(this, value)
        } catch (e: Exception) {
            // Ignore it
        }
    }

/**
 * These stay null until a lookup succeeds; a failed lookup leaves them null, so every later call
 * retries it.
 */
private var GET_TRANSITION_ALPHA_METHOD: Method? = null
private var SET_TRANSITION_ALPHA_METHOD: Method? = null

fun View.syncStatusBarIconColor(activity: Activity, backgroundColor: Int) {
    if (Build.VERSION.SDK_INT >= 23) {
        // The translucent overlay is composited over the background to approximate the colour
        // actually behind the status-bar icons.
        val compositionMode = ColorUtils.compositeColors(
            context.getColorCompat(R.color.sg_light_translucent),
            backgroundColor,
        )

        // Dark icons (a light status bar) are chosen when the dark icon colour contrasts better
        // with the composite than white does.
        val showLightStatusBar = ColorUtils.calculateContrast(
            Color.WHITE,
            compositionMode
        ) < ColorUtils.calculateContrast(
            context.getColorCompat(R.color.sg_statusbar_dark_icon_color),
            compositionMode
        )

        syncStatusBarIconColor(activity, showLightStatusBar)
    }
}

fun syncStatusBarIconColor(
    activity: Activity,
    showLightStatusBar: Boolean
) {
    val window = activity.window
    val decorView = window.decorView

    if (Build.VERSION.SDK_INT >= 23) {
        decorView.systemUiVisibility = when {
            showLightStatusBar -> {
                // Only the light-status-bar bit is set or cleared; other system UI flags are
                // preserved.
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            else -> {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}

/**
 * Walks up from the direct parent and returns the nearest ancestor that is a T and passes matcher,
 * or null at the root. The default matcher accepts the first T found.
 */
inline fun <reified T : Any> View.findParent(noinline matcher: (parent: ViewParent) -> Boolean = { true }): T? {
    var parent = parent
    while (parent != null) {
        if (parent is T && matcher(parent)) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

/**
 * Replaces only the alpha byte: 0xFF112233.withAlpha(128) gives 0x80112233.
 */
fun Int.withAlpha(
    @IntRange(from = 0, to = 255) alpha: Int
): Int = ColorUtils.setAlphaComponent(this, alpha)

var View.transitionNameCompat: String?
    get() = ViewCompat.getTransitionName(this)
    set(value) {
        ViewCompat.setTransitionName(this, value)
    }

var View.elevationCompat: Float
    get() = ViewCompat.getElevation(this)
    set(value) { ViewCompat.setElevation(this, value) }

var View.translationZCompat: Float
    get() = ViewCompat.getTranslationZ(this)
    set(value) { ViewCompat.setTranslationZ(this, value) }

fun View.setDebounceOnClickListener(listener: View.OnClickListener) {
    setDebounceOnClickListener(null, null) { itemView ->
        listener.onClick(itemView)
    }
}

fun View.setDebounceOnClickListener(
    delay: Long? = null,
    unit: TimeUnit? = null,
    listener: (View) -> Unit,
) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(view: View?) {
            view?.let {
                // A delay is used only when both delay and unit are given; otherwise the listener
                // runs at once.
                if (delay != null && unit != null) {
                    Completable
                        .timer(delay, unit)
                        .observeOn(AndroidSchedulers.mainThread())
                        .autoDispose(ViewScopeProvider.from(it))
                        .subscribe {
                            listener(view)
                        }
                } else {
                    listener(view)
                }
            }
        }
    })
}

fun Resources.getFloat(@DimenRes resId: Int): Float {
    val outValue = TypedValue()
    // resolveRefs = true follows resource references to the final value before the float is read.
    getValue(resId, outValue, true)
    return outValue.float
}

val View.globalVisibleHeight: Int
    get() {
        val rect = Rect()
        this.getGlobalVisibleRect(rect)
        // Measures the on-screen part clipped by ancestors, not the full height; abs guards the
        // subtraction order.
        return abs(rect.top - rect.bottom)
    }

fun View.isAttachedToWindowCompat(): Boolean = ViewCompat.isAttachedToWindow(this)

/**
 * The lookup runs on first access and is then cached, so later view replacements are not seen.
 */
fun <T : View> View.findViewLazy(@IdRes resId: Int): Lazy<T> = lazy { findViewById<T>(resId) }

fun <T : View> Fragment.findViewLazy(@IdRes resId: Int): Lazy<T> = lazy {
    // view!! throws if first accessed before the fragment's view exists or after it is destroyed.
    view!!.findViewById<T>(resId)
}

/**
 * Runs now if attached; otherwise it runs once on the next attach. A detach that comes first
 * removes the listener without running the action.
 */
inline fun <T : View> T.doOnAttach(crossinline action: (view: T) -> Unit) {
    if (this.isAttachedToWindowCompat()) {
        action(this)
    } else {
        this.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    action(this@doOnAttach)
                    this@doOnAttach.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    this@doOnAttach.removeOnAttachStateChangeListener(this)
                }
            }
        )
    }
}

inline fun <reified T : ViewModel> ViewModelProvider.getAsInstance(): T = get(T::class.java)

inline var View.topMargin: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
    set(value) { updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = value } }

inline var View.bottomMargin: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    set(value) { updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = value } }

inline var View.marginStart: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).marginStart
    set(value) { updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = value } }

inline var View.marginEnd: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).marginEnd
    set(value) { updateLayoutParams<ViewGroup.MarginLayoutParams> { marginEnd = value } }

fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(func: T.() -> Unit) {
    // The cast is unchecked, so a mismatched T fails inside func rather than here.
    @Suppress("UNCHECKED_CAST")
    val params = layoutParams as T
    params.func()
    // Reassigning and then requesting layout makes the change take effect on the next pass.
    layoutParams = params
    requestLayout()
}

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * Overload that animates with the default transition.
 */
inline fun ConstraintLayout.animate(noinline modifierFunction: ConstraintSet.() -> Unit) {
    animate(null, modifierFunction)
}

/**
 * Animate any number of layout elements in a single transaction.
 *
 * This will take a copy of the current ConstraintSet, apply the provided modifications to it,
 * and then animate the current layout to the new layout using the given transition.
 */
inline fun ConstraintLayout.animate(
    transition: Transition? = null,
    noinline modifierFunction: ConstraintSet.() -> Unit,
) {
    ConstraintSet().run {
        clone(this@animate)
        modifierFunction(this)

        // beginDelayedTransition must come before applyTo so it records the starting state;
        // swapping them would apply the change without animating.
        TransitionManager.beginDelayedTransition(this@animate, transition)

        applyTo(this@animate)
    }
}
