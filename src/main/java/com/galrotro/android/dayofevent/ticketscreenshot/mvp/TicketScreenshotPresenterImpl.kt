/*
 * Loads screenshot URIs for a ticket group and runs a navigation overlay that hides itself. Each
 * reload pushes into trigger, which takes the latest setData pair, shows loading, resolves URIs on
 * the io scheduler and maps them to Content or Error for the view. Touches and flings show the
 * navigation views, and a two-second timer hides them again.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TicketScreenshotPresenterImpl(
    private val dayOfEventNavigator: DayOfEventNavigator,
    internal val screenshotImageCache: ScreenshotImageCache,
    rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2
) : BasePresenter<TicketScreenshotView>(rxSchedulerFactory.main()),
    TicketScreenshotPresenter {

    /**
     * Tracks whether the navigation views are shown, so a touch can toggle them.
     */
    val isNavigationUiVisible: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the pending two-second auto-hide timer; it is replaced on every show and cancelled on
     * hide and stop.
     */
    var hideSystemUiSubscription: Disposable? = null

    // used to trigger data refetch
    private val trigger = BehaviorRelay.create<Unit>()

    /**
     * Holds the latest setData value; because of take(1), a reload that comes before setData waits
     * for it.
     */
    private val startIndexAndGroup = BehaviorRelay.create<Pair<Int, EventTicketGroup>>()

    init {
        // For each trigger, tickets with no image URL are skipped and the rest are looked up in
        // the cache and collected. Any lookup error turns the whole batch into an empty list. For
        // example, three tickets where one has no URL give two lookups.
        val viewModel = trigger
            .flatMap { startIndexAndGroup.take(1) }
            .toView { view, _ -> view.showLoadingState() }
            .observeOn(rxSchedulerFactory2.io())
            .flatMapSingle { (startIndex, group) ->
                Observable
                    .fromArray(*group.tickets.filter { it.image?.url != null }.toTypedArray())
                    .flatMap { ticket -> screenshotImageCache.screenshotUriForTicket(group, ticket) }
                    .toList()
                    .onErrorReturnItem(emptyList())
                    .map { Pair(startIndex, it.toList()) }
            }
            .map {
                val (startIndex, urls) = it
                // An empty list, whether from no usable tickets or a failed lookup, becomes Error.
                return@map if (urls.isNotEmpty()) {
                    TicketScreenshotViewModel.Content(startIndex, urls)
                } else {
                    TicketScreenshotViewModel.Error
                }
            }

        viewModel
            .bindToView(
                onNext = { view, state ->
                    when (state) {
                        is TicketScreenshotViewModel.Content -> view.showScreenshots(state)
                        is TicketScreenshotViewModel.Error -> view.showErrorState()
                    }
                },
                onError = { view, _ -> view.showErrorState() }
            )
    }

    override fun setData(startIndex: Int, ticketGroup: EventTicketGroup) {
        startIndexAndGroup.accept(startIndex to ticketGroup)
    }

    /**
     * Loads on every start, then hides the navigation views after one second.
     */
    override fun start() {
        super.start()

        reload()

        Observable
            .timer(1, TimeUnit.SECONDS)
            .bindToView(
                onNext = { _, _ -> hideNavigationUi() },
                onError = { _, _ -> }
            )
    }

    override fun reload() {
        trigger.accept(Unit)
    }

    override fun stop() {
        super.stop()
        // Cancels a pending auto-hide so it cannot fire after stop.
        hideSystemUiSubscription?.dispose()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            hideNavigationUi()
        }
    }

    /**
     * Toggles the navigation views; showing them restarts the auto-hide timer.
     */
    override fun onScreenTouched() {
        if (isNavigationUiVisible.get()) {
            hideNavigationUi()
        } else {
            showNavigationUi()
        }
    }

    override fun onFling() {
        showNavigationUi()
    }

    fun hideNavigationUi() {
        getView()?.hideNavigationViews()
        isNavigationUiVisible.set(false)
        // Drops the pending timer, since the views are already hidden.
        hideSystemUiSubscription?.dispose()
    }

    fun showNavigationUi() {
        getView()?.showNavigationViews()
        isNavigationUiVisible.set(true)
        resetSystemUiTimer()
    }

    /**
     * Disposing first keeps at most one timer pending. The timer runs on the computation scheduler
     * and hands the hide back to the main thread, where view calls happen.
     */
    fun resetSystemUiTimer() {
        hideSystemUiSubscription?.dispose()
        hideSystemUiSubscription = Observable
            .timer(2, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideNavigationUi() }
    }

    override fun navigateBack() {
        dayOfEventNavigator.back()
    }
}
