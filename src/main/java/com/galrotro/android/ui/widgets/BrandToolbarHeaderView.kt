/*
 * A collapsing toolbar header with a navigation icon, two action icons, a title and a subtitle,
 * whose colours and text are applied by setData. Init inflates the layout, injects dependencies
 * outside edit mode, reads optional action icons from XML attributes, then wraps, mutates and
 * tints every icon drawable. setData picks the header, text and icon colours, updates the status
 * bar icons, sets the text and subtitle height, and registers pre-draw listeners that force one
 * auto-size recalculation. Clicks and the resolved accent colour go to Listener. The two bind
 * methods drive an app bar's elevation from a RecyclerView's scroll or another AppBarLayout's
 * collapse.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgBrandToolbarHeaderBinding
import com.galrotro.android.ui.utilities.attachPercentageScrolledListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.elevationCompat
import com.galrotro.android.ui.utilities.syncStatusBarIconColor
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation
import com.sebchlan.picassocompat.PicassoCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs

class BrandToolbarHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Default navigation icon, replaced in init by a wrapped, mutated copy; the !! throws if the
     * resource cannot be loaded.
     */
    private var drawableNavigation: Drawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
    /**
     * Action one and action two default to the same resource, so init mutates each one to keep
     * tinting one from changing the other.
     */
    private var drawableActionOne: Drawable = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    private var drawableActionTwo: Drawable = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    /**
     * Shown in imageAction only after setActionState(true); the sgActionIconAlternate attribute
     * can override it.
     */
    private var drawableActionAlternate: Drawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_close_white_24dp)!!
    /**
     * 4dp converted to pixels, the upper end of the elevation interpolation in both bind methods.
     */
    private val endElevation = dpToPx(4f, context)

    private val binding: SgBrandToolbarHeaderBinding

    /**
     * Holds 0 until init sets the inverse text colour; each setData call replaces it with the
     * resolved icon colour.
     */
    private var iconTint: Int = 0

    /**
     * Injected in init except in edit mode; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Read at click time and during setData, so it may be assigned after construction; while null,
     * events are dropped.
     */
    var listener: Listener? = null

    init {
        // Inflating with this as the parent attaches the layout's views directly to the header.
        binding = SgBrandToolbarHeaderBinding.inflate(layoutInflater(), this)

        // Layout preview runs in edit mode without the dependency graph, so injection is skipped
        // and the lateinit fields stay unset there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, BrandToolbarHeaderViewInjector.COMPONENT_NAME) as BrandToolbarHeaderViewInjector)
                .inject(this)
        }

        // No scrim is drawn and the built-in collapsing title is disabled, because textTitle and
        // textSubtitle show the text instead.
        statusBarScrim = null
        clipChildren = false
        isTitleEnabled = false

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SgBrandToolbarHeaderView)
            val optionalOne = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconOne, context)
            val optionalTwo = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconAlternate, context)
            val optionalThree = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconTwo, context)
            // The array is recycled once the three drawables are read and before they are used.
            typedArray.recycle()

            // optional drawables are null if not set in xml
            binding.imageAction.isVisible = optionalOne != null
            // Each action image is shown only if its icon was set in XML; with no attrs at all,
            // visibility stays as the layout defines it.
            binding.imageActionTwo.isVisible = optionalThree != null

            // Only icons given in XML replace the defaults; absent ones keep the fields' initial
            // drawables.
            optionalOne?.let { drawableActionOne = it }
            optionalTwo?.let { drawableActionAlternate = it }
            optionalThree?.let { drawableActionTwo = it }
        }

        // Every icon gets its own drawable state here, so the setColorFilter calls below affect
        // only this view's copies.
        drawableNavigation = drawableNavigation.wrapAndMutate()
        drawableActionOne = drawableActionOne.wrapAndMutate()
        drawableActionAlternate = drawableActionAlternate.wrapAndMutate()
        drawableActionTwo = drawableActionTwo.wrapAndMutate()

        // The alternate drawable is not shown yet; setActionState swaps it in later.
        binding.imageNavigation.setImageDrawable(drawableNavigation)
        binding.imageAction.setImageDrawable(drawableActionOne)
        binding.imageActionTwo.setImageDrawable(drawableActionTwo)

        iconTint = ContextCompat.getColor(context, R.color.sg_brand_text_inverse)

        // Tinting is applied both to the ImageViews and to the drawables themselves; later setData
        // calls change only the ImageView filters.
        binding.imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        drawableNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionOne.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionAlternate.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        setOnClickListeners()
    }

    /**
     * The lambdas look up listener at click time instead of capturing it now.
     */
    private fun setOnClickListeners() {
        binding.imageNavigation.setOnClickListener { listener?.onClickNavigation() }
        binding.imageAction.setOnClickListener { listener?.onClickActionOne() }
        binding.imageActionTwo.setOnClickListener { listener?.onClickActionTwo() }
    }

    /**
     * The source is mutated before wrapping, and the wrapper is mutated again, so neither shares
     * tint state with other instances of the resource.
     */
    private fun Drawable.wrapAndMutate(): Drawable {
        return DrawableCompat.wrap(mutate()).mutate()
    }

    fun setShowNavigation(showNavigation: Boolean) {
        binding.imageNavigation.visibility = if (showNavigation) VISIBLE else GONE
    }

    /**
     * true shows the alternate icon (a close icon by default) in place of action one; visibility
     * is not touched.
     */
    fun setActionState(showing: Boolean) {
        val drawable = if (showing) drawableActionAlternate else drawableActionOne
        binding.imageAction.setImageDrawable(drawable)
    }

    fun setActionTwoVisibility(showing: Boolean) {
        binding.imageActionTwo.visibility = if (showing) VISIBLE else GONE
    }

    /**
     * Fades alpha on a hardware layer; it leaves visibility alone, so the XML attributes or
     * setActionTwoVisibility still decide whether the view is shown.
     */
    private fun setShowAction(showAction: Boolean) {
        val alpha = if (showAction) 1f else 0f

        ViewCompat.animate(binding.imageAction)
            .alpha(alpha)
            .withLayer()
            .start()
    }

    private fun setShowActionTwo(showAction: Boolean) {
        val alpha = if (showAction) 1f else 0f

        ViewCompat.animate(binding.imageActionTwo)
            .alpha(alpha)
            .withLayer()
            .start()
    }

    // *****************************************************************************************
    // TITLE AND SUBTITLE
    // *****************************************************************************************

    @JvmOverloads
    fun setData(
        title: String?,
        subtitle: String? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt iconColor: Int? = null,
        @ColorInt textColor: Int? = null,
        showDivider: Boolean = true,
        showAction: Boolean = false,
        showActionTwo: Boolean = false,
        @ColorRes titleTextColorDefaultRes: Int = R.color.sg_brand_text_primary,
        @ColorRes subtitleTextColorDefaultRes: Int = R.color.sg_brand_text_primary
    ) {
        // Fades run first so they start with the rest of the update rather than after the layout
        // pass.
        setShowAction(showAction)
        setShowActionTwo(showActionTwo)

        // A null headerColor falls back to white, and it also selects the non-inverse defaults for
        // text and icon colours below.
        val actualHeaderColor = headerColor
            ?: ContextCompat.getColor(context, R.color.sg_white)

        setBackgroundColor(actualHeaderColor)

        // Throws if the context does not unwrap to an Activity, which syncStatusBarIconColor
        // needs.
        val activity = context.unwrapAsActivity()!!
        syncStatusBarIconColor(activity, actualHeaderColor)

        listener?.setAccentColor(actualHeaderColor)

        // An explicit textColor wins for both title and subtitle; otherwise a null headerColor
        // uses titleTextColorDefaultRes and a given headerColor uses the inverse colour.
        val actualTextColor = textColor ?: context.getColorCompat(
            if (headerColor == null) {
                titleTextColorDefaultRes
            } else {
                R.color.sg_brand_text_inverse
            }
        )

        val actualSubtitleTextColor = textColor ?: context.getColorCompat(
            if (headerColor == null) {
                subtitleTextColorDefaultRes
            } else {
                R.color.sg_brand_text_inverse
            }
        )

        binding.textTitle.setTextColor(actualTextColor)
        binding.textSubtitle.setTextColor(actualSubtitleTextColor)

        // With no iconColor, a white header gets the brand primary colour and a coloured header
        // gets the inverse colour.
        val actualIconColor = iconColor ?: context.getColorCompat(
            if (headerColor == null) {
                R.color.sg_brand_main_primary
            } else {
                R.color.sg_brand_text_inverse
            }
        )

        // Stored so the three ImageView filters below all use the same resolved colour.
        iconTint = actualIconColor

        binding.imageNavigation.setColorFilter(
            iconTint,
            PorterDuff.Mode.SRC_IN
        )
        binding.imageAction.setColorFilter(
            iconTint,
            PorterDuff.Mode.SRC_IN
        )
        binding.imageActionTwo.setColorFilter(
            iconTint,
            PorterDuff.Mode.SRC_IN
        )

        binding.textTitle.text = title
        binding.textSubtitle.text = subtitle

        // The subtitle area is shorter when there is no subtitle
        binding.textSubtitle.layoutParams = binding.textSubtitle.layoutParams.apply {
            // A null or empty subtitle gives 12dp and any other gives 22dp, so "" yields 12dp and
            // "Sub" yields 22dp, converted to pixels.
            height = ViewUtils.dpToPx(context, 12f.takeIf { subtitle.isNullOrEmpty() } ?: 22f).toInt()
        }

        // Each listener removes itself once its auto-size pass runs, or right away if its text is
        // hidden or empty, so each setData triggers at most one recalculation per text view.
        binding.textTitle.viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        binding.textSubtitle.viewTreeObserver.addOnPreDrawListener(subtitlePreDrawListener)

        // Relayout picks up the new subtitle height and text.
        requestLayout()

        binding.viewDivider.isVisible = showDivider
    }

    /**
     * Groups the setData arguments with the title and subtitle text appearance style resources,
     * which have no defaults and must be given.
     */
    data class DisplayData(
        val title: String?,
        @StyleRes val titleTextAppearance: Int,
        @ColorRes val titleTextColorDefaultRes: Int = R.color.sg_brand_text_primary,

        val subtitle: String? = null,
        @StyleRes val subtitleTextAppearance: Int,
        @ColorRes val subtitleTextColorDefaultRes: Int = R.color.sg_brand_text_primary,

        @ColorInt val headerColor: Int? = null,
        @ColorInt val iconColor: Int? = null,
        @ColorInt val textColor: Int? = null,

        val showDivider: Boolean = true,
        val showAction: Boolean = false,
        val showActionTwo: Boolean = false
    )

    interface Listener {
        fun onClickNavigation()
        fun onClickActionOne()
        fun onClickActionTwo()
        /**
         * Called on every setData with the resolved header colour, white when none was passed.
         */
        fun setAccentColor(@ColorInt color: Int)
    }

    private val titlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // A hidden or empty title needs no sizing, so the listener detaches without doing
            // work.
            if (!binding.textTitle.isVisible || binding.textTitle.text.isEmpty()) {
                binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

            // If the view's bounds aren't known yet, hold off.
            if (!ViewCompat.isLaidOut(binding.textTitle) || binding.textTitle.measuredWidth <= 0) {
                // Returning true lets the frame draw; the listener stays attached and retries on
                // the next pre-draw.
                return true
            }

            if (binding.textTitle.measuredHeight <= 0) {
                return true
            }

            (binding.textTitle as? AppCompatTextView)?.forceAutoSizeCalculation()

            // Detaches after the one forced recalculation; the next setData call registers the
            // listener again.
            binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    /**
     * The same single-pass auto-size logic as the title listener, applied to textSubtitle.
     */
    private val subtitlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (!binding.textSubtitle.isVisible || binding.textSubtitle.text.isEmpty()) {
                binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

            // If the view's bounds aren't known yet, hold off.
            if (!ViewCompat.isLaidOut(binding.textSubtitle) || binding.textSubtitle.measuredWidth <= 0) {
                return true
            }

            if (binding.textSubtitle.measuredHeight <= 0) {
                return true
            }

            (binding.textSubtitle as? AppCompatTextView)?.forceAutoSizeCalculation()

            binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    fun bindAppBarWithRecyclerView(
        appBarLayout: AppBarLayout,
        recyclerView: RecyclerView,
        lifecycleOwner: LifecycleOwner
    ) {
        // Weak references keep the scroll callback and lifecycle observer from holding the views
        // alive.
        val appbarReference = WeakReference(appBarLayout)
        val recyclerViewReference = WeakReference(recyclerView)

        // The returned listener is kept so the ON_DESTROY observer can remove exactly this
        // listener.
        val onScrollListener =
            recyclerView.attachPercentageScrolledListener { scrolledY, _ ->
                appbarReference.get()?.let { appbar ->

                    val percentage = (scrolledY.toFloat() / appbar.height).coerceIn(0f, 1f)
                    if (percentage > 1) return@let

                    // The percentage is the scroll distance over the app bar height, clamped:
                    // scrolledY 50 on a 200px bar gives 0.25, and 300 gives 1.
                    appbar.elevationCompat = lerp(percentage, 0f, endElevation)
                }
            }

        val lifecycle = lifecycleOwner.lifecycle

        // The observer unregisters itself after removing the scroll listener, so it fires once.
        lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    recyclerViewReference.get()?.removeOnScrollListener(onScrollListener)
                    lifecycle.removeObserver(this)
                }
            }
        )
    }

    /**
     * The header's elevation follows the collapse progress of a second app bar rather than a
     * list's scroll.
     */
    fun bindAppBarWithCollapsingAppBar(headerAppBarLayout: AppBarLayout, collapsingAppBar: AppBarLayout) {
        collapsingAppBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appbar: AppBarLayout, offset: Int) {
                val scaleFactor = appbar.totalScrollRange.toFloat()
                // A zero scroll range gives 0 and avoids dividing by zero; range 300 with offset
                // -150 gives 0.5.
                val percentage = if (scaleFactor == 0f) 0f else abs(offset).toFloat() / scaleFactor
                // Clamping keeps the elevation between 0 and endElevation even if the offset
                // passes the scroll range.
                val clampedPercentage = abs(percentage).coerceIn(0f, 1f)
                headerAppBarLayout.elevationCompat = lerp(clampedPercentage, 0f, endElevation)
            }
        })
    }
}
