package com.galrotro.android.ui.utilities

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max

/**
 * Returns the index of the view counted from the first visible position, or -1 when it is not
 * among the visible items. For example, with first visible 5 and the view at position 7, the
 * result is 2.
 */
public fun LinearLayoutManager.visiblePositionOfView(viewToFind: View): Long {
    val first = findFirstVisibleItemPosition()
    val last  = findLastVisibleItemPosition()
    val firstAbs = abs(first)

    for (i in first..last) {
        if (findViewByPosition(i) == viewToFind) {
            // The max with 0 keeps the result non-negative when the first position is -1 because
            // nothing is laid out.
            return max((i - firstAbs), 0).toLong()
        }
    }

    return -1
}

/**
 * Counts positions from first to last visible inclusive, so 3 through 6 gives 4. With no visible
 * items both ends are -1 and this still reports 1.
 */
public val LinearLayoutManager.visibleItems: Long
    get() = (max(findLastVisibleItemPosition() - findFirstVisibleItemPosition(), 0).toLong() + 1)

/**
 * This is an unchecked cast: a missing or different layout manager fails here at the call site
 * instead of returning null.
 */
public inline fun <reified T : RecyclerView.LayoutManager> RecyclerView.layoutManager(): T = this.layoutManager as T

/**
 * Returns the first decoration of type T in the order they were added, or null if none matches.
 */
public inline fun <reified T : RecyclerView.ItemDecoration> RecyclerView.findDecoration(): T? =
    (0 until itemDecorationCount)
        .asSequence()
        .map { getItemDecorationAt(it) }
        .filterIsInstance<T>()
        .firstOrNull()

/**
 * Allows the a user to consistently handle the behavior of their RecyclerList
 * when new items are added or refreshed.
 *
 * For now, we only support one type of strategy for scrolling. The user can set the upper bound
 * that they will allow for scrolling to occur. For example, if you are loading the most recent
 * messages from a chat, you are going to always want to scroll to the bottom. On the other hand,
 * if you are dynamically loading messages from the middle of a conversation to provide the user
 * with a summary of before and after the message, you might want to skip scrolling if item insert
 * position is greater than a certain value.
 *
 * For simplicity, this extension does not currently support the following:
 * - third-party items added above the RV that would shift the grid.
 * - staggered layouts.
 *
 * This lifecycle-aware extension will register an adapter data observer, but
 * also take into consideration if the user has any intention of scrolling the RV.
 * For example, if they have started scrolling and then intentionally go to the top,
 * we will not be autoscrolling for them.
 */
public fun RecyclerView.scrollToTopOnNewItems(
    lifecycleOwner: LifecycleOwner,
    positionThreshold: Int = Int.MAX_VALUE,
    onlyIfNotYetScrolled: Boolean = true
) {
    // Shared between the scroll listener and the data observer, so once the user scrolls
    // vertically, later inserts can skip the autoscroll.
    val hasScrolled = AtomicBoolean(false)

    // Both checks run before anything is registered, so a bad setup fails at once instead of on
    // the first data change.
    if (adapter == null) {
        throw IllegalStateException("RecyclerView must already have an adapter")
    }

    if (layoutManager !is LinearLayoutManager) {
        throw IllegalStateException("RecyclerView must use a LinearLayoutManger")
    }

    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            handleChange(positionStart)
        }

        // Here is the extent of scrolling that we support. This is because scrolling to different
        // points of the list elimiates the need to keep track of the last known position of the
        // RV (for items added in the middle), but that also increases complexity.
        private fun handleChange(positionStart: Int) {
            if (positionStart != 0) {
                // For now, the only option that we provide scrolling for is the top.
                return
            }

            // This is -1 when no item is completely visible, and then the first condition below
            // fails, so no scroll starts.
            val currentPosition =
                (this@scrollToTopOnNewItems.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

            if (positionStart <= currentPosition &&
                positionThreshold >= currentPosition &&
                (!onlyIfNotYetScrolled || !hasScrolled.get())
            ) {
                this@scrollToTopOnNewItems.layoutManager
                    ?.startSmoothScroll(TopSmoothScroller(context))
            }
        }
    }

    // Removes itself after the first vertical movement, since the flag never goes back to false.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy != 0) {
                hasScrolled.set(true)
                removeOnScrollListener(this)
            }
        }
    }

    // Registration follows resume and pause, so changes made while paused never trigger a scroll.
    // Adding in resume and removing in pause keeps each listener registered at most once.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            addOnScrollListener(scrollListener)
            adapter?.registerAdapterDataObserver(dataObserver)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            removeOnScrollListener(scrollListener)
            adapter?.unregisterAdapterDataObserver(dataObserver)
        }
    })
}

/**
 * Attach an [onLoadMore] function which will get execute when the
 * user scrolls within [threshold] of the end of the list
 */
public fun RecyclerView.attachLoadMoreListener(threshold: Int, onLoadMore: () -> Unit) {
    // Read once here to pick the branch, then re-read inside each check so a later swap hits the
    // cast instead.
    val layoutManager = layoutManager
    when (layoutManager) {
        is LinearLayoutManager -> {
            attachLoadMoreListener {
                val lastVisible = (this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // With 20 items and a threshold of 5, loading fires once the last visible position
                // passes 15. An empty or missing adapter counts as 0 items.
                if (lastVisible > (this.adapter?.itemCount ?: 0) - threshold) {
                    onLoadMore()
                }
            }
        }
        is StaggeredGridLayoutManager -> {
            // The array is allocated once and refilled on every check, so scrolling allocates
            // nothing new.
            val positions = IntArray(layoutManager.spanCount)
            attachLoadMoreListener {
                (this.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(positions)
                // Only the last span's position is compared, not the largest across all spans.
                val next = positions.last()
                if (next > (this.adapter?.itemCount ?: 0) - threshold) {
                    onLoadMore()
                }
            }
        }
        else -> {
            // Reports the unsupported layout manager without throwing, and no listener is
            // attached.
            CrashReporter.crashReporter.failsafe(IllegalArgumentException("attachLoadMoreListener does not support $layoutManager"))
        }
    }
}

/**
 * Attaches [checkLoadMore] so it runs on every adapter data change and on every scroll
 */
public fun RecyclerView.attachLoadMoreListener(checkLoadMore: () -> Unit) {
    // The checks can fire many times, once per scroll frame and per change, so onLoadMore must
    // tolerate repeated calls. Nothing is registered if there is no adapter yet.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkLoadMore()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkLoadMore()
        }
    })

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkLoadMore()
        }
    })
}

/**
 * Attaches a [RecyclerView.OnScrollListener] to track the offset and the percent offset of where the
 * recyclerview rendering is in the list.
 *
 * Returns the [RecyclerView.OnScrollListener] so you can keep a reference to it without needing to track
 * other animators or listeners created elsewhere.
 */
public fun RecyclerView.attachPercentageScrolledListener(func: (offset: Float, percentOffset: Float) -> Unit): RecyclerView.OnScrollListener {
    val listener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset: Float = computeVerticalScrollOffset().toFloat()
            val extent: Float = computeVerticalScrollExtent().toFloat()
            val range: Float = computeVerticalScrollRange().toFloat()
            // The fraction is 0 at the top and 1 at the bottom. When the content fits the view,
            // range equals extent and float division gives NaN or Infinity rather than throwing.
            val percentOffset = offset / (range - extent)
            func(offset, percentOffset)
        }
    }

    addOnScrollListener(listener)

    return listener
}

public fun RecyclerView.findFirstVisibleItemPosition(percentageVisible: Double): Int {
    return findVisibleItemWithPercentage(percentageVisible)
}

public fun RecyclerView.findLastVisibleItemPosition(percentageVisible: Double): Int {
    return findVisibleItemWithPercentage(percentageVisible, startFromEnd = true)
}

/**
 * Returns the first position, scanning from the start or the end, whose visible height is at least
 * percentageVisible of its full height (0.5 means half). Returns -1 if none qualifies. Throws if
 * the layout manager is not linear.
 */
public fun RecyclerView.findVisibleItemWithPercentage(percentageVisible: Double, startFromEnd: Boolean = false): Int {
    val layoutManager = layoutManager as LinearLayoutManager
    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
    val range = if (startFromEnd) {
        lastVisiblePosition downTo firstVisiblePosition
    } else {
        firstVisiblePosition..lastVisiblePosition
    }

    val recyclerViewBounds = Rect().also {
        getGlobalVisibleRect(it)

    }

    range.forEach { i ->
        layoutManager.findViewByPosition(i)?.let { view: View ->
            val visibleBounds = Rect().also {
                view.getGlobalVisibleRect(it)
            }
            // A view running past the bottom edge is measured from its top down to the edge, and
            // any other view from the edge down to its bottom.
            val heightOfViewIn = if (visibleBounds.bottom >= recyclerViewBounds.bottom) {
                recyclerViewBounds.bottom - visibleBounds.top
            } else {
                visibleBounds.bottom - recyclerViewBounds.top
            }
            val heightOfViewOut = view.height
            val visibility = heightOfViewIn.toDouble() / heightOfViewOut.toDouble()
            if (visibility >= percentageVisible) {
                return i
            }
        }
    }

    return -1
}
