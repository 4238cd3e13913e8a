package com.galrotro.android.ui.utilities

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

object KotlinRecyclerViewUtils {

    private val scrollToTopObservers = WeakHashMap<RecyclerView, RecyclerView.AdapterDataObserver>()

    /**
     * Adapter position of the first child showing at least [percentageVisible] of its height, or
     * [RecyclerView.NO_POSITION].
     */
    fun findFirstVisibleItemPosition(recyclerView: RecyclerView, percentageVisible: Double): Int =
        visiblePositions(recyclerView, percentageVisible).minOrNull() ?: RecyclerView.NO_POSITION

    /**
     * Adapter position of the last child showing at least [percentageVisible] of its height, or
     * [RecyclerView.NO_POSITION].
     */
    fun findLastVisibleItemPosition(recyclerView: RecyclerView, percentageVisible: Double): Int =
        visiblePositions(recyclerView, percentageVisible).maxOrNull() ?: RecyclerView.NO_POSITION

    private fun visiblePositions(recyclerView: RecyclerView, percentageVisible: Double): List<Int> {
        val parent = Rect(0, 0, recyclerView.width, recyclerView.height)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .filter { child -> visibleFraction(child, parent) >= percentageVisible }
            .map { recyclerView.getChildAdapterPosition(it) }
            .filter { it != RecyclerView.NO_POSITION }
    }

    private fun visibleFraction(child: View, parent: Rect): Double {
        if (child.height == 0) return 0.0
        val top = maxOf(child.top, parent.top)
        val bottom = minOf(child.bottom, parent.bottom)
        return (bottom - top).coerceAtLeast(0).toDouble() / child.height
    }

    /**
     * Calls [listener] with the total vertical scroll offset and the last change on every scroll;
     * returns the listener so the caller can remove it.
     */
    fun attachPercentageScrolledListener(
        recyclerView: RecyclerView,
        listener: (scrolledY: Int, dy: Int) -> Unit
    ): RecyclerView.OnScrollListener {
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener(recyclerView.computeVerticalScrollOffset(), dy)
            }
        }
        recyclerView.addOnScrollListener(onScrollListener)
        return onScrollListener
    }

    /**
     * Scrolls the list back to its top whenever items are inserted at the top, until the owner is
     * destroyed. Calling it again for the same list does nothing.
     */
    fun scrollToTopOnNewItems(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        val adapter = recyclerView.adapter ?: return
        if (scrollToTopObservers.containsKey(recyclerView)) return
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        }
        adapter.registerAdapterDataObserver(observer)
        scrollToTopObservers[recyclerView] = observer
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                adapter.unregisterAdapterDataObserver(observer)
                scrollToTopObservers.remove(recyclerView)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }
}
