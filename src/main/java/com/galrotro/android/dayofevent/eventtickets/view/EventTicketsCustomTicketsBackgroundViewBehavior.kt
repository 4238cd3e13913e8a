/*
 * Keeps a custom tickets background view in step with a sibling `RecyclerView` inside a
 * `CoordinatorLayout`. When `layoutDependsOn` finds a list using
 * `GridLayoutManagerExactVerticalOffset`, it installs listeners. These forward the scroll offset
 * into `totalY`, whose setter applies it to the background, and forward the slant centre to
 * `drawSlant`. A scroll listener slows the background's sensor updates while the list moves and
 * recomputes scroll and slant on each scroll step. The child is captured only in `onLayoutChild`,
 * so values arriving before the first layout change `totalY` without reaching the view. `totalY`
 * survives state save and restore.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.ui.utilities.RecyclerViewStartStopScrollListener
import java.lang.ref.WeakReference

internal class EventTicketsCustomTicketsBackgroundViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<EventTicketsBackgroundCustomTicketsView>(context, attrs) {

    /**
     * Held weakly and read through `?.get()?`, so forwarding simply stops once the view has been
     * collected.
     */
    private var childRef: WeakReference<EventTicketsBackgroundCustomTicketsView>? = null
    private var dependencyRef: WeakReference<RecyclerView>? = null

    /**
     * Each write is pushed straight into the view; for example, `totalY = 240` calls
     * `setScrollY(240)` on the background if it is still referenced.
     */
    private var totalY = 0
        set(value) {
            field = value
            childRef?.get()?.setScrollY(value)
        }

    private val recyclerScrollListener = object : RecyclerViewStartStopScrollListener() {
        override fun onScrollingStarted() {
            childRef?.get()?.slowDownSensorUpdates(true)
        }

        override fun onScrollingStopped() {
            childRef?.get()?.slowDownSensorUpdates(false)
        }

        // The listeners installed in `layoutDependsOn` are the path by which the recomputed offset
        // and slant reach the background.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManagerExactVerticalOffset
            layoutManager.updateScrollAndSlant()
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: EventTicketsBackgroundCustomTicketsView): Parcelable {
        val superState = super.onSaveInstanceState(parent, child)
        // The `!!` throws `NullPointerException` if the base behavior returns no state.
        return SavedState(superState!!, totalY)
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: EventTicketsBackgroundCustomTicketsView, state: Parcelable) {
        // The cast expects the `SavedState` produced by `onSaveInstanceState` above.
        val ss = state as SavedState
        super.onRestoreInstanceState(parent, child, ss.superState)
        // Assigning through the setter also applies the restored offset to the child, if one has
        // already been laid out.
        totalY = ss.totalY
    }

    /**
     * `CoordinatorLayout` asks this for each sibling, possibly many times, and only a
     * `RecyclerView` is treated as a dependency.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: EventTicketsBackgroundCustomTicketsView, dependency: View): Boolean {
        val dependencyIsRecycler = dependency is RecyclerView
        if (dependencyIsRecycler) {
            val recyclerView = dependency as RecyclerView
            // Mirror the list's scroll offset and slant onto the background view
            (recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset)?.let { layoutManager ->
                layoutManager.scrollUpdateListener = {
                    totalY = it
                }
                layoutManager.slantUpdateListener = {
                    childRef?.get()?.drawSlant(slantCenterY = it)
                }
            }

            dependencyRef = WeakReference(recyclerView)

            // Removing before adding keeps repeated `layoutDependsOn` calls from registering the
            // same listener more than once.
            recyclerView.removeOnScrollListener(recyclerScrollListener)
            recyclerView.addOnScrollListener(recyclerScrollListener)
        }
        return dependencyIsRecycler
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: EventTicketsBackgroundCustomTicketsView, layoutDirection: Int): Boolean {
        // Lets `CoordinatorLayout` place the child normally; returning true tells it that layout
        // has been handled.
        parent.onLayoutChild(child, layoutDirection)
        childRef = WeakReference(child)
        return true
    }

    companion object {
        private class SavedState : AbsSavedState {
            var totalY = 0

            /**
             * Used by `CREATOR`; it reads `totalY` after the base state, matching the write order
             * in `writeToParcel`.
             */
            private constructor(parcel: Parcel) : super(parcel) {
                this.totalY = parcel.readInt()
            }

            constructor(parcelable: Parcelable, totalY: Int) : super(parcelable) {
                this.totalY = totalY
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)

                // This must stay after the base write so that reading back in the same order
                // restores the right value.
                out.writeInt(totalY)
            }

            override fun describeContents(): Int = 0

            /**
             * A companion named `CREATOR` becomes the static `CREATOR` field that `Parcelable`
             * unmarshalling looks up.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
