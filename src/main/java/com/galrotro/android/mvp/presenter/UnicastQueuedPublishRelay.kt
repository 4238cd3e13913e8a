package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay.Relay
import com.galrotro.android.mvp.view.UIView
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import rx.Observable
import rx.functions.Action1

/**
 * A Relay which publishes events to one subscriber and queues past events not accepted by a subscriber (such as during rapid Activity or Fragment
 * recreation). This is similar to a `Subject` or `PublishSubject` but is optimized for a single consumer role, and doesn't allow for multiple
 * subscribers.
 *
 * @param <T> the type of view the forwarded actions are applied to
 */
class UnicastQueuedPublishRelay<T : UIView> private constructor(
    subscribe: Observable.OnSubscribe<Action1<T>>,
    private val state: State<T>
) : Relay<Action1<T>, Action1<T>>(subscribe) {

    private class State<T : UIView> {

        val queuedActions = ConcurrentLinkedQueue<Action1<T>>()
        val actionRelay: PublishRelay<Action1<T>> = PublishRelay.create()
    }

    /**
     * With no observer attached, actions are queued instead of dropped, waiting for the next
     * subscriber.
     */
    override fun call(action1: Action1<T>) {
        if (hasObservers()) {
            state.actionRelay.call(action1)
        } else {
            state.queuedActions.add(action1)
        }
    }

    /**
     * Check whether this relay has subscribers.
     *
     * @return true if this relay has observers
     */
    override fun hasObservers() = state.actionRelay.hasObservers()

    companion object {

        /**
         * Creates a new UnicastQueuedPublishRelay.
         *
         * @param <T> the type of view the forwarded actions are applied to.
         * @return the constructed UnicastQueuedPublishRelay
         */
        @JvmStatic
        fun <T : UIView> create(): UnicastQueuedPublishRelay<T> {
            // One State is shared by the subscribe function and the relay instance, so actions
            // queued by call are visible to later subscribers.
            val state = State<T>()

            val subscribe = Observable.OnSubscribe<Action1<T>> {
                // Only one consumer may subscribe while another is attached; a second subscriber
                // gets an error instead of splitting the actions.
                if (state.actionRelay.hasObservers()) {
                    it.onError(IllegalStateException("Only a single subscriber is allowed"))
                } else {
                    // Queued actions are drained to the new subscriber before it joins
                    // actionRelay, so actions sent while no view was bound are replayed first, in
                    // order.
                    state.queuedActions.forEachRemovedUntilEmpty { queued -> it.onNext(queued) }
                    state.actionRelay.subscribe(it)
                }
            }
            return UnicastQueuedPublishRelay(subscribe, state)
        }

        // Polls until empty rather than iterating, so each queued action is removed as it is
        // delivered and delivered at most once.
        private fun <T> Queue<T>.forEachRemovedUntilEmpty(action: (T) -> Unit) {
            while (!isEmpty()) {
                poll()?.apply(action)
            }
        }
    }
}
