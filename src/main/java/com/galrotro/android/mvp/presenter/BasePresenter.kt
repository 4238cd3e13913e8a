/*
 * Base presenter that weakly holds a bound view and delivers view actions through a queued
 * single-subscriber relay, observed on the given scheduler. bind emits STARTED, runs start(), then
 * subscribes to the relay so queued actions reach the view. unbind emits STOPPED, which ends that
 * subscription, then clears tracked disposables, runs stop() and clears the view reference.
 */
package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import rx.Scheduler
import rx.functions.Func1

abstract class BasePresenter<View : UIView>(private val viewPublishScheduler: Scheduler) : Presenter<View> {
    private var view: WeakReference<View>? = null
    private val viewActionsRelay = UnicastQueuedPublishRelay.create<View>()
    /**
     * Starts as STOPPED. bindToLifecycle uses it to end streams once the lifecycle flips.
     */
    private val presenterLifecycleObservable = BehaviorRelay.create<PresenterLifecycle>(PresenterLifecycle.STOPPED)
    private var disposables = CompositeDisposable()

    override fun bind(view: View) {
        this.view = WeakReference(view)

        presenterLifecycleObservable.call(PresenterLifecycle.STARTED)

        start()
        // Actions sent while nothing is subscribed wait in the relay's queue and are replayed here
        // on the next bind. The subscription must end on unbind, because the relay rejects a
        // second subscriber.
        viewActionsRelay
                .onBackpressureBuffer()
                .observeOn(viewPublishScheduler)
                .compose(bindToLifecycle())
                .subscribe { it.call(view) }
    }

    override fun unbind() {
        presenterLifecycleObservable.call(PresenterLifecycle.STOPPED)

        disposables.clear()

        stop()

        view?.clear() // clearing the weak reference makes it unnecessary to set it as `null`
    }

    fun sendToView(viewAction: (View) -> Unit) {
        viewActionsRelay.call { viewAction(it) }
    }

    override fun getView() : View? {
        return this.view?.get()
    }

    fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Maps the current event to the one that ends the stream. A stream bound while STARTED
        // completes when STOPPED is emitted.
        return RxLifecycle.bind(presenterLifecycleObservable, Func1<PresenterLifecycle, PresenterLifecycle> {
            when (it) {
                PresenterLifecycle.STARTED -> PresenterLifecycle.STOPPED
                PresenterLifecycle.STOPPED -> PresenterLifecycle.STARTED
            }
        })
    }

    protected open fun start() = Unit

    protected open fun stop() = Unit

    /**
     * Only adds a side effect. Nothing is subscribed until the caller subscribes.
     */
    fun <T> Observable<T>.toView(viewAction: (View, T) -> Unit) = doOnNext { sendToView { view -> viewAction(view, it) } }

    fun <T> Observable<T>.bindToView(onNext: (View, T) -> Unit, onError: (View, Throwable) -> Unit) {
        // Errors are also routed to the view. The disposable is tracked so that unbind disposes
        // it.
        val disposable = subscribe({ sendToView { view -> onNext(view, it) } }, { sendToView { view -> onError(view, it) } })
        disposable.bind()
    }

    fun <T> Maybe<T>.bindToView(onSuccess: (View, T) -> Unit, onError: (View, Throwable) -> Unit) {
        val disposable = subscribe({ sendToView { view -> onSuccess(view, it) } }, { sendToView { view -> onError(view, it) } })
        disposable.bind()
    }

    protected fun Disposable.bind() {
        disposables.add(this)
    }

}
