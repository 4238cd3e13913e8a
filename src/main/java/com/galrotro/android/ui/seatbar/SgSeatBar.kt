package com.galrotro.android.ui.seatbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.smartDisposeForScope
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

open class SgSeatBar : ConstraintLayout {
    /**
     * Holds the latest reveal request; a new subscriber gets it as soon as it subscribes.
     */
    private val showRequests = BehaviorRelay.create<RevealState>()
    /**
     * Starts Expanded to match the initial-state layout inflated in the constructor.
     */
    private val viewState = BehaviorRelay.createDefault<ViewState>(ViewState.Expanded)
    private val animationCancelled = PublishRelay.create<Unit>()

    var enterInterpolator: Interpolator = OvershootInterpolator()
    var exitInterpolator: Interpolator = AnticipateInterpolator()
    var collapseInterpolator: Interpolator = AccelerateInterpolator()

    // These constraint sets allow for programmatic control of the ConstraintLayout
    internal val outerExpandedConstraints = ConstraintSet()
    internal val outerExpandedInnerConstraints = ConstraintSet()

    internal val outerCollapsedConstraints = ConstraintSet()
    internal val outerCollapsedInnerConstraints = ConstraintSet()

    @Suppress("MemberVisibilityCanBePrivate")
    @Volatile
    var hasShown = false


    var icon: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.seat_bar_icon).setImageDrawable(value)
        }


    var defaultText: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.seat_bar_text).text = value
        }
    var backgroundColor: Int? = null
        set(value) {
            field = value
            val color = value ?: context.getColorCompat(R.color.sg_brand_main_primary)
            findViewById<CardView>(R.id.seat_bar_background).setCardBackgroundColor(color)
        }

    var textColor: Int? = null
        set(value) {
            field = value
            value?.let { findViewById<TextView>(R.id.seat_bar_text).setTextColor(it) }
        }

    /**
     * @hide
     */
    @SuppressLint("CustomViewStyleable")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.sg_seat_bar_initial_state, this)

        // Stays invisible until the first show animation starts, so it never flashes at its
        // laid-out position.
        visibility = View.INVISIBLE

        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.SgSeatBar)) {
                icon = getDrawableCompat(R.styleable.SgSeatBar_sgIcon, context)
                defaultText = this.getString(R.styleable.SgSeatBar_sgText)
                // The setter stores the resolved color, so backgroundColor is never null after
                // inflating from XML with attributes.
                backgroundColor = this.getColor(R.styleable.SgSeatBar_sgBackgroundColor, ContextCompat.getColor(context, R.color.sg_brand_main_primary))
                textColor = this.getColor(R.styleable.SgSeatBar_sgTextColor, ContextCompat.getColor(context, R.color.sg_white))
                recycle()
            }
        }

        // these assignments have to be done after inflate is called
        outerExpandedConstraints.clone(this)
        outerExpandedInnerConstraints.clone(context, R.layout.sg_seat_bar_inner_initial_state)
        outerCollapsedConstraints.clone(context, R.layout.sg_seat_bar_collapsed_state)
        outerCollapsedInnerConstraints.clone(context, R.layout.sg_seat_bar_inner_collapsed_state)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the card, which is the visible touch target, rather than to this layout.
        findViewById<CardView>(R.id.seat_bar_background).setOnClickListener(l)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? CoordinatorLayout.LayoutParams)?.dodgeInsetEdges = Gravity.BOTTOM
        hideImmediate()

        // Both relays are read here: distinctUntilChanged drops a hide request equal to the last one
        // (two identical hide() calls animate once), and withLatestFrom pairs each request with
        // the expanded/collapsed state at the moment it arrives, not when the posted animation
        // later runs.
        showRequests
            .distinctUntilChanged { previous, next -> previous == next && next is RevealState.Hide }
            .withLatestFrom(viewState)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { (revealState, transitionState) ->
                when (revealState) {
                    is RevealState.Show -> animateShow(revealState, transitionState)
                    is RevealState.Hide -> animateHidden(revealState.temporarily)
                }
            }
    }

    /**
     * Shows the SeatBar again if it has been shown before and is currently invisible
     */
    fun showAgain() {
        // Only a bar that finished a show and was then hidden temporarily qualifies; show()
        // without text keeps the text already set.
        if (hasShown && visibility == View.INVISIBLE) {
            show()
        }
    }

    /**
     * Shows the SeatBar then collapses it after a configurable duration
     */
    @JvmOverloads
    fun show(text: String? = null, length: Long = 3, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        // Example: show("Saved") stays expanded for 3 seconds, then collapses.
        showRequests.accept(RevealState.Show(text, length, timeUnit))
    }

    /**
     * Hides the SeatBar, leaving it gone
     */
    fun hide() {
        showRequests.accept(RevealState.Hide(false))
    }

    /**
     * Hides the SeatBar, leaving it invisible rather than gone
     */
    fun hideTemporarily() {
        showRequests.accept(RevealState.Hide(true))
    }

    /**
     * Positions the bar offscreen so an animation can be run on how the SeatBar enters
     */
    private fun hideImmediate() {
        // Posted so height is measured before use; the bar then sits one full height below its
        // laid-out spot, ready to slide up.
        post { translationY = height.toFloat() }
    }

    private fun animateShow(showState: RevealState.Show, transitionState: ViewState) {
        post {
            cancelAnimation()

            // Null text keeps the current text; only a non-null value replaces it.
            if (showState.text != null) findViewById<TextView>(R.id.seat_bar_text).text = showState.text

            animate()
                .translationY(0f)
                .setInterpolator(enterInterpolator)
                .withStartAction {
                    visibility = View.VISIBLE
                }
                .withEndAction {
                    // The end action can fire after the view leaves the window; then state and
                    // visibility are left untouched.
                    if (!ViewCompat.isAttachedToWindow(this)) {
                        return@withEndAction
                    }

                    hasShown = true

                    // Collapsed with non-blank text means the text must be readable, so the bar
                    // expands now and collapses after showState.length; otherwise it collapses
                    // after that delay, which does nothing if it is already collapsed.
                    if (transitionState == ViewState.Collapsed &&
                        !findViewById<TextView>(R.id.seat_bar_text).text.isNullOrBlank()
                    ) {
                        // If we are currently in a collapsed state and have new text to display, open it long enough to read the text then collapse it
                        expand(0, TimeUnit.SECONDS)
                        // The collapse here is driven by smartTimer, so cancelAnimation (called by
                        // the next show or hide) disposes it and stops an old collapse from
                        // landing during a newer reveal.
                        smartTimer(showState.length, showState.timeUnit)
                            .subscribe({
                                collapseImmediate()
                            }, {})
                    } else {
                        collapse(showState.length, showState.timeUnit)
                    }
                }
                .start()
        }
    }

    internal fun collapseImmediate() {
        collapse(0, TimeUnit.SECONDS)
    }

    private fun animateHidden(temporarily: Boolean) {
        post {
            cancelAnimation()
            animate()
                .translationY(height.toFloat())
                .setInterpolator(exitInterpolator)
                .withEndAction {
                    if (!ViewCompat.isAttachedToWindow(this)) {
                        return@withEndAction
                    }

                    // hideTemporarily leaves INVISIBLE, which showAgain checks for; hide leaves
                    // GONE, so showAgain will not bring it back.
                    visibility = if (temporarily) View.INVISIBLE else View.GONE
                }
                .start()
        }
    }

    /**
     * Length in milliseconds of the expand/collapse bounds transition.
     */
    var collapseDuration = ANIMATION_DURATION

    internal fun expand(delay: Long, timeUnit: TimeUnit) {
        updateState(true, delay, timeUnit)
    }

    internal fun collapse(delay: Long, timeUnit: TimeUnit) {
        updateState(false, delay, timeUnit)
    }

    private fun updateState(shouldExpand: Boolean, delay: Long, timeUnit: TimeUnit) {
        // Asking for the state the bar is already in does nothing, so no transition or timer
        // starts and viewState is not re-emitted.
        if (!shouldExpand && viewState.value == ViewState.Collapsed ||
            shouldExpand && viewState.value == ViewState.Expanded) {
            return
        }

        val transitionFunc = {
            TransitionManager.beginDelayedTransition(this, object : TransitionSet() {
                init {
                    setOrdering(ORDERING_TOGETHER)
                    addTransition(ChangeBounds())
                    setDuration(collapseDuration)
                    setInterpolator(collapseInterpolator)
                }
            })

            (if (shouldExpand) outerExpandedConstraints else outerCollapsedConstraints).applyTo(this)

            // The inner constraints are applied through a separate ConstraintSet
            (if (shouldExpand) outerExpandedInnerConstraints else outerCollapsedInnerConstraints).applyTo(findViewById(R.id.seat_bar_inner_constraints))

            // Clear the text when collapsing
            if (!shouldExpand) {
                // Clearing the text also makes the next show with no new text take the plain
                // collapse path above.
                findViewById<TextView>(R.id.seat_bar_text).text = null
            }
        }

        if (delay == 0L) {
            transitionFunc()
        } else {
            // The delayed transition also runs through smartTimer, so a cancelled animation drops
            // it. Errors are ignored.
            smartTimer(delay, timeUnit).subscribe({ transitionFunc() }, {})
        }

        // viewState changes right away, even when the transition waits on a timer, so a later
        // request already sees the target state and the early return above stops a second timer
        // for the same change.
        viewState.accept(if (shouldExpand) ViewState.Expanded else ViewState.Collapsed)
    }

    internal fun cancelAnimation() {
        animation?.cancel()
        clearAnimation()
        // Emitting here disposes every pending smartTimer, which is what keeps stale timers from
        // acting on the next reveal.
        animationCancelled.accept(Unit)
    }

    /**
     * Normally, using a disposable for a timer has the consequence that some code will get executed after it is disposed.
     * This causes a potential problem if we are hiding the SeatBar, cancel that animation, then the original timer finishes as the start of the next show.
     * This function returns a timer that will get disposed if the SeatBar's animation is cancelled during the timer, preventing the problem above
     */
    internal fun smartTimer(delay: Long, timeUnit: TimeUnit): ObservableSubscribeProxy<Long> = Observable
            .timer(delay, timeUnit)
            .smartDisposeForScope(animationCancelled, ViewScopeProvider.from(this))


    companion object {
        private const val ANIMATION_DURATION = 250L

        sealed class ViewState {
            object Expanded : ViewState()
            object Collapsed : ViewState()
        }

        sealed class RevealState {
            data class Show(val text: String?, val length: Long, val timeUnit: TimeUnit) : RevealState()
            data class Hide(val temporarily: Boolean = false) : RevealState()
        }
    }
}
