/*
 * Draws an order's progress as up to four steps, each with an icon and a label, plus a progress
 * bar and a marker under the current step. bind reads the states, the current index and optional
 * color strings from the progress. It edits a ConstraintSet cloned from the container, applies
 * that set, then updates the bar. If the states or the current index are missing, the whole card
 * is hidden; otherwise it is made visible again at the end.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.card.MaterialCardView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.view.OvalViewOutlineProvider

class RallyOrderStatusTrackerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val containerLayout: ConstraintLayout by findViewLazy(R.id.container_layout)
    private val statusProgressBar: ProgressBar by findViewLazy(R.id.status_progress_bar)
    private val statusCurrentView: View by findViewLazy(R.id.status_current_view)
    private val imageViews by lazy {
        listOf<ImageView>(
                findViewById(R.id.status_0_image_view),
                findViewById(R.id.status_1_image_view),
                findViewById(R.id.status_2_image_view),
                findViewById(R.id.status_3_image_view))
    }
    private val textViews by lazy {
        listOf<TextView>(
                findViewById(R.id.status_0_text_view),
                findViewById(R.id.status_1_text_view),
                findViewById(R.id.status_2_text_view),
                findViewById(R.id.status_3_text_view))
    }

    init {
        inflate(context, R.layout.sg_rally_order_status_tracker_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        statusCurrentView.outlineProvider = OvalViewOutlineProvider()
        statusCurrentView.clipToOutline = true
    }

    /**
     * Example: with three states and currentState 1, slots 0 to 2 are shown and slot 3 is hidden.
     * Slots 0 and 1 take the active tint and slot 2 the inactive one. The marker sits on slot 1,
     * and the bar shows progress 1 of max 2.
     */
    fun bind(progress: EventTicketsResponse.VenueNextOrder.Order.Progress) {
        val states = progress.states
        val currentState = progress.currentState
        if (states == null || currentState == null) {
            visibility = View.GONE
            return
        }

        val lastStateIndex = states.lastIndex
        // Iterates over every slot (indices 0 to 3) so unused slots get hidden; states beyond the
        // fourth have no slot and are not shown.
        val lastSlotIndex = Math.min(imageViews.lastIndex, textViews.lastIndex)

        // Each color is an optional string read by Color.parseColor. Null gives a null tint. A
        // string it can't parse throws IllegalArgumentException, which ends bind before any view
        // has changed.
        val progressBgColorStateList: ColorStateList? = progress.color?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        val bgColorStateList: ColorStateList? = progress.inactiveColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        val textColorStateList: ColorStateList? = progress.textColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }

        val set = ConstraintSet()
        // The clone starts from the container's current constraints, so edits from an earlier bind
        // carry over unless this pass overwrites them. None of the edits take effect until
        // applyTo.
        set.clone(containerLayout)

        // One image and label slot per state; slots without a state are hidden
        if (lastSlotIndex >= 0) {
            for (i in 0..lastSlotIndex) {
                val state = states.getOrNull(i)
                val imageView = imageViews[i]
                val textView = textViews[i]

                if (state != null) {
                    set.setVisibility(imageView.id, View.VISIBLE)
                    set.setVisibility(textView.id, View.VISIBLE)
                    if (i == currentState) {
                        // Aligns the marker's start and end with this icon's, so it follows the
                        // current step.
                        set.connect(statusCurrentView.id, ConstraintSet.START, imageView.id, ConstraintSet.START, 0)
                        set.connect(statusCurrentView.id, ConstraintSet.END, imageView.id, ConstraintSet.END, 0)
                        set.setElevation(imageView.id, statusCurrentView.elevation)
                    } else {
                        // Resets the elevation so that an icon raised by an earlier bind does not
                        // stay raised.
                        set.setElevation(imageView.id, 0f)
                    }
                    // Steps up to and including the current one count as reached.
                    if (i <= currentState) {
                        imageView.imageTintList = progressBgColorStateList
                    } else {
                        imageView.imageTintList = bgColorStateList
                    }

                    textView.setText(stateNameResId(state))
                    // With no text color in the progress, the label keeps the colors it already
                    // has.
                    textView.setTextColor(textColorStateList ?: textView.textColors)

                    // The first label loses its END constraint and the last loses its START
                    // constraint, so each keeps only its other layout constraints. Middle labels
                    // start at their icon's start. With a single state, index 0 takes the first
                    // branch.
                    when (i) {
                        0 -> set.clear(textView.id, ConstraintSet.END)
                        lastStateIndex -> set.clear(textView.id, ConstraintSet.START)
                        else -> {
                            set.connect(textView.id, ConstraintSet.START, imageView.id, ConstraintSet.START, 0)
                        }
                    }
                } else {
                    set.setVisibility(imageView.id, View.GONE)
                    set.setVisibility(textView.id, View.GONE)
                }
            }
        }
        // Applies all the visibility, constraint and elevation changes collected above in one
        // step.
        set.applyTo(containerLayout)

        // The bar runs from the first state to the last, so lastStateIndex 2 with currentState 1
        // fills it halfway.
        statusProgressBar.max = lastStateIndex
        statusProgressBar.progress = currentState
        statusProgressBar.progressTintList = progressBgColorStateList
        statusProgressBar.progressBackgroundTintList = bgColorStateList

        visibility = View.VISIBLE
    }

    /**
     * Maps each progress state to its label string. The when has no else branch, so it compiles
     * only while it covers every State value.
     */
    private fun stateNameResId(state: EventTicketsResponse.VenueNextOrder.Order.Progress.State): Int {
        return when (state) {
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.ERROR -> R.string.sg_progress_state_error
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.CANCEL -> R.string.sg_progress_state_cancel
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.REFUNDED -> R.string.sg_progress_state_refunded
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.CONFIRMED -> R.string.sg_progress_state_confirmed
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.PREPARING -> R.string.sg_progress_state_preparing
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.COMPLETE -> R.string.sg_progress_state_complete
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.COMPLETE_DELIVERY -> R.string.sg_progress_state_complete_delivery
            EventTicketsResponse.VenueNextOrder.Order.Progress.State.COMPLETE_PICKUP -> R.string.sg_progress_state_complete_pickup
        }
    }
}
