/*
 * Calls back once per Epoxy model id when its position falls in the first-to-last range found with
 * a 0.5 visibility requirement. A scroll listener pushes each changed range into a relay, which
 * starts with the range measured at construction. The relay is combined with the latest model
 * list. Each emission walks the range, skips ids already reported, and invokes the callback. The
 * subscription runs on the computation scheduler and is disposed by the lifecycle owner's scope.
 */
package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.ui.utilities.findFirstVisibleItemPosition
import com.galrotro.android.ui.utilities.findLastVisibleItemPosition
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class ViewShownListener(
    recyclerView: RecyclerView,
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit
) {
    companion object {
        private const val PERCENTAGE_VISIBLE_REQUIREMENT = 0.5
    }

    private val newVisibleEvent: PublishRelay<Pair<Int, Int>> = PublishRelay.create()

    /**
     * Ids already reported. The set is never cleared, so an id that scrolls away and back, or
     * reappears in a new list, is not reported again.
     */
    private val sentShownIds: MutableSet<Long> = mutableSetOf()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // These start-up values can't equal a real non-negative range, so the first valid
            // scroll always emits.
            private var previousFirstVisible = Integer.MIN_VALUE
            private var previousLastVisible = Integer.MAX_VALUE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val (firstVisible, lastVisible) = findFirstAndLastEligiblePositions(recyclerView)

                // check that we have visible data first
                when {
                    // A negative position means no eligible item. Returning here keeps the
                    // previous range, so the next valid range is compared against the last real
                    // one.
                    firstVisible < 0 || lastVisible < 0 -> return
                    previousFirstVisible != firstVisible || previousLastVisible != lastVisible -> newVisibleEvent.accept(firstVisible to lastVisible)
                }

                previousFirstVisible = firstVisible
                previousLastVisible = lastVisible
            }
        })

        // Start with the current visible range, then observe new visible ranges as they come in.
        val visibleEvent = newVisibleEvent
            .startWith(findFirstAndLastEligiblePositions(recyclerView))
        // The coerced end can still be one past the last index. For example, range 3..10 with 5
        // models becomes 3..5, and getOrNull drops 5. A -1 range from the initial measure also
        // yields nothing.
        Observables.combineLatest(models, visibleEvent)
            .observeOn(Schedulers.computation())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe { (models, range) ->
                (range.first..range.second
                    .coerceAtMost(models.size)) // ensure we don't get an outofbounds Exception
                    .asSequence()
                    .mapNotNull { models.getOrNull(it) }
                    .filterNot { sentShownIds.contains(it.id()) }
                    .forEach { model ->
                        sentShownIds.add(model.id())
                        // Runs on a computation thread, not the main thread.
                        onViewShown(model)
                    }
            }
    }

    private fun findFirstAndLastEligiblePositions(recyclerView: RecyclerView): Pair<Int, Int> {
        val first = recyclerView.findFirstVisibleItemPosition(PERCENTAGE_VISIBLE_REQUIREMENT)
        val last = recyclerView.findLastVisibleItemPosition(PERCENTAGE_VISIBLE_REQUIREMENT)
        return first to last
    }
}
