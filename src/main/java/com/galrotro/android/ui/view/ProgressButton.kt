/*
 * A frame layout that shows either a text label or an indeterminate progress spinner, stacked in
 * the same place, and switches between them by cross-fading their alpha values with one shared
 * animator. Running that animator forward marks the button unclickable and unfocusable and pushes
 * true into a behavior relay. Reversing it restores clickability and pushes false. Callers observe
 * the relay through a lifecycle-scoped subscription. Enabling or disabling the view fades its
 * rounded background between full opacity and MIN_ALPHA. The init block must run initialize before
 * either animator is used, because both lazily reference the views and the drawable assigned
 * there.
 */
package com.galrotro.android.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.drawable.GradientDrawableWithCorners
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private fun initialize(attributeSet: AttributeSet?) {
        View.inflate(context, R.layout.sg_view_progress_button, this)

        textLabel = findViewById(R.id.progress_button_text_label)
        progress = findViewById(R.id.progress_button_progress)

        //load initial text from the android:text attribute if it exists
        if (attributeSet != null) {
            val attributesText = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text))
            textLabel.text = attributesText.getString(0)
            attributesText.recycle()
        }

        // Without an attribute set there are no styled attributes, so the background color falls
        // back to transparent.
        val attributesGradient = if (attributeSet != null) context.obtainStyledAttributes(attributeSet, R.styleable.SgProgressButton) else null
        val gradientStartColor = attributesGradient?.getColor(R.styleable.SgProgressButton_sgGradientColor, Color.TRANSPARENT) ?: Color.TRANSPARENT
        attributesGradient?.recycle()

        progress.indeterminateDrawable = DrawableUtil.wrapAndTintDrawable(context, progress.indeterminateDrawable, R.color.sg_white)

        // The corner radius is 8dp converted to pixels for the current density.
        val cornerRadius = ViewUtils.dpToPx(this, 8f).toInt()
        drawableBackground = GradientDrawableWithCorners()
        drawableBackground.setColor(gradientStartColor)
        drawableBackground.cornerRadius = cornerRadius.toFloat()
        // The starting alpha matches the enabled state, so a button inflated as disabled shows at
        // MIN_ALPHA (25 of 255) without any animation.
        drawableBackground.alpha = if (isEnabled) 255 else MIN_ALPHA

        // The ripple foreground is built around the same background drawable, so touch feedback
        // draws over the rounded gradient.
        foreground = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(context, R.color.sg_medium_gray, drawableBackground)
        background = drawableBackground
    }

    //We keep two views for "progress" and "text", which are placed on top of each other in XML.
    //By animating their respective alpha values in opposing directions, we can switch the view we see.
    fun startProgress() {
        swapTextForProgressAnimator.start()
    }

    /**
     * isIndicatingProgress becomes true only when the forward animation starts, so calling this
     * before startProgress does nothing.
     */
    fun resetProgress() {
        if (isIndicatingProgress)
            swapTextForProgressAnimator.reverse()
    }

    fun setText(text: String) {
        textLabel.text = text
    }

    /**
     * Automatically registers an in-progress listener scoped to the [fragment]'s lifecycle
     */
    fun registerInProgressListener(fragment: Fragment, listener: (Boolean) -> Unit) {
        val lifecycleScopeProvider = AndroidLifecycleScopeProvider.from(fragment)
        registerLifecycleScopedInProgressListener(lifecycleScopeProvider, listener)
    }

    /**
     * distinctUntilChanged drops repeats, such as the true from onAnimationStart followed by
     * another true from onAnimationEnd of a forward run, so the listener sees each state change
     * once.
     */
    private fun registerLifecycleScopedInProgressListener(lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>, isInProgressListener: (Boolean) -> Unit) {
        isIndicatingProgressRelay
            .distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(isInProgressListener)
    }

    /**
     * The relay is created with a default of false, so value is never null here.
     */
    val isIndicatingProgress: Boolean
        get() = isIndicatingProgressRelay.value!!

    internal val isIndicatingProgressRelay = BehaviorRelay.createDefault(false)

    internal lateinit var progress: ProgressBar
    internal lateinit var textLabel: TextView
    private lateinit var drawableBackground: GradientDrawableWithCorners

    private val swapTextForProgressAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                //animation.animatedValue starts at 0 and goes to 1, so we can just lerp 0->1, 0->1
                val progressAndTextAlpha = AnimationUtils.lerp(0f, 1f, animation.animatedFraction)

                // The two alphas always add up to 1: at fraction 0.25 the spinner is at 0.25 and
                // the text is at 0.75.
                progress.alpha = progressAndTextAlpha
                textLabel.alpha = 1f - progressAndTextAlpha
            }
            addListener(object : AnimatorListenerAdapter() {
                // This also fires when the animation runs in reverse, so the relay briefly
                // receives true again, which distinctUntilChanged hides from listeners.
                override fun onAnimationStart(animation: Animator) {
                    isIndicatingProgressRelay.accept(true)
                    isClickable = false
                    isFocusable = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The direction is inferred from where the animation ended: a forward run
                    // finishes at fraction 1 and keeps the button locked in progress, while a
                    // reverse run finishes at 0 and unlocks it and reports false.
                    val isReverse = (animation as ValueAnimator).animatedFraction == 0f
                    isClickable = isReverse
                    isFocusable = isReverse
                    isIndicatingProgressRelay.accept(!isReverse)
                }
            })
        }
    }

    /**
     * This animates the drawable's alpha property from 255 down to MIN_ALPHA; reversing it fades
     * the background back up.
     */
    private val valueAnimatorBackground by lazy { ObjectAnimator.ofInt(drawableBackground, "alpha", 255, MIN_ALPHA) }

    init {
        initialize(attributeSet)
    }

    override fun setEnabled(enabled: Boolean) {
        when {
            // isEnabled still holds the old state here because super.setEnabled runs afterwards,
            // so the fade only runs on a real change.
            enabled && !isEnabled -> valueAnimatorBackground.reverse()
            !enabled && isEnabled -> valueAnimatorBackground.start()
        }

        super.setEnabled(enabled)
    }

    companion object {
        private const val MIN_ALPHA = 25
    }
}
