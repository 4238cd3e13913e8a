/*
 * Loads paged API responses one request at a time, accumulates them, and publishes a converted
 * result, request state and errors through a PaginatedHolder. loadMore, clear and reload only push
 * an Action onto a relay, and the constructor's single subscription runs each action in turn,
 * dropping LOAD_MORE while a request is still tracked. Each page request comes from the generator,
 * its response is appended to the shared list, and the whole list is reconverted into one result.
 * A generation counter, bumped on every clear, ties each request to the list it was started for,
 * so a late answer from before a clear cannot touch the fresh state.
 */
package com.galrotro.android.rx.paginator;

import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.contract.Paginator;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.helper.ParcelableHelper;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

@Deprecated
public class RxGalroTroPaginator<ResponseType extends GalroTroResponse<? extends PaginatedMeta>, ResultType> implements Paginator {

    private static final String TAG = RxGalroTroPaginator.class.getSimpleName();

    private final PaginatedState<ResponseType> state = new DefaultPaginatedState<>();
    private final PublishRelay<Action> actionRelay = PublishRelay.create();

    private final Func2<List<ResponseType>, ResultType, Single<ResponseType>> observableGenerator;
    private final Func1<List<ResponseType>, Single<ResultType>> resultConverter;

    private final Scheduler subscribe;
    private final Scheduler observe;

    private final PaginatedHolder<ResultType> paginatedHolder;
    /**
     * Holds the request in flight; it is set in internalLoadMore and reset to null when that
     * request terminates or when a clear runs.
     */
    private volatile Subscription subscription;
    /**
     * Incremented under the state lock by each clear or reload; requests compare it with the value
     * they captured to tell whether they are stale.
     */
    private volatile int generation;

    private enum Action {
        CLEAR,
        LOAD_MORE,
        RELOAD
    }

    /**
     * @param paginatedHolder The internal state that we will write to
     * @param subscribe Scheduler for where to subscribe/process paginated api requests
     * @param observe The scheduler for where to process our write updates back to the paginatedHolder when clearing
     * @param observerGenerator func2 which takes in the responses so far + content and returns another step with future response, null for no more requests
     * @param resultConverter converts response to result
     */
    public RxGalroTroPaginator(PaginatedHolder<ResultType> paginatedHolder,
                               final Scheduler subscribe,
                               final Scheduler observe,
                               final Func2<List<ResponseType>, ResultType, Single<ResponseType>> observerGenerator,
                               final Func1<List<ResponseType>, Single<ResultType>> resultConverter) {
        this.paginatedHolder = paginatedHolder;
        this.subscribe = subscribe;
        this.observe = observe;
        this.observableGenerator = observerGenerator;
        this.resultConverter = resultConverter;

        // Only LOAD_MORE is filtered, so CLEAR and RELOAD always run even in the middle of a
        // request, cancelling the current one.
        actionRelay
            .filter(action -> action != Action.LOAD_MORE || !RxUtils.isSubscribed(subscription))
            .onBackpressureBuffer()
            .subscribe(action -> {
                switch (action) {
                    case CLEAR:
                        internalClear(true);
                        break;
                    case LOAD_MORE:
                        internalLoadMore();
                        break;
                    case RELOAD:
                        // Content is left as it is on reload, so the old result stays in the relay
                        // until the first new page replaces it.
                        internalClear(false);
                        internalLoadMore();
                        break;
                }
            });
    }

    private void internalLoadMore() {
        // don't do anything if we still have a subscription(meaning we're still
        // making requests)
        if (RxUtils.isSubscribed(subscription)) {
            return;
        }

        // The generator gets the responses so far and the latest result, which is null if content
        // has never held a value; a null Single means there is nothing more to request.
        final Single<ResponseType> response = observableGenerator.call(state.responses, paginatedHolder.content.getValue());
        if (response == null) {
            return;
        }

        // Worked case: a request starts at generation 3, then a clear moves it to 4; when the old
        // response arrives, 3 is not 4, so it is neither added nor allowed to null out a newer
        // request's subscription.
        final int requestGeneration = generation;
        // hang onto reference to sub, which is cleared once the request terminates
        subscription = response
            .subscribeOn(subscribe)
            .observeOn(subscribe)
            .doOnSubscribe(() -> {
                // PENDING and IN_FLIGHT are published back to back on subscribe, so observers of
                // the state relay see both, in that order.
                paginatedHolder.state.call(RequestState.PENDING);
                paginatedHolder.state.call(RequestState.IN_FLIGHT);
            })
            .map(meta -> {
                // The lock is shared with internalClear, so an append cannot interleave with
                // emptying the list and bumping the generation.
                synchronized (state) {
                    if (requestGeneration == generation) {
                        state.responses.add(meta);
                    }
                }
                return state.responses;
            })
            .flatMap(responses -> resultConverter.call(responses))
            .doOnSuccess(paginatedHolder.content)
            .doOnSuccess(results -> {
                paginatedHolder.state.call(RequestState.COMPLETE);
                // The generator is called a second time here, with the updated responses and the
                // result just stored, only to test whether another page exists; a null answer adds
                // NO_MORE_DATA after COMPLETE.
                if (observableGenerator.call(state.responses, paginatedHolder.content.getValue()) == null) {
                    paginatedHolder.state.call(RequestState.NO_MORE_DATA);
                }
            })
            .doOnError(paginatedHolder.errors)
            .doOnError(e -> paginatedHolder.state.call(RequestState.ERROR))
            .doAfterTerminate(() -> {
                // Clearing the tracked subscription here is what lets the next LOAD_MORE pass the
                // filter; the generation check keeps a stale request from clearing a newer one.
                synchronized (state) {
                    if (requestGeneration == generation) {
                        subscription = null;
                    }
                }
            })
            .subscribe(new EmptySubscriber<>());
    }

    private void internalClear(final boolean updateContent) {
        // unsub from anything and make sure
        // if for whatever reason updating our content errors out, we
        // don't just ignore the error
        synchronized (state) {
            // Cancels any request in flight before the list is emptied, so its response is not
            // appended afterwards.
            RxUtils.safeUnsubscribe(subscription);
            subscription = null;
            generation++;

            // clear responses
            state.responses.clear();
        }

        // Only when asked to and when a result already exists, the converter runs on an empty
        // list, its result is written to content on the observe scheduler, and the state returns
        // to NONE; a conversion error goes to the errors relay.
        if (updateContent && paginatedHolder.content.hasValue()) {
            resultConverter
                .call(Collections.emptyList())
                .observeOn(observe)
                .doOnSuccess(results -> paginatedHolder.content.call(results))
                .subscribe(
                    __ -> paginatedHolder.state.call(RequestState.NONE),
                    paginatedHolder.errors
            );
        }
    }

    @Override public void loadMore() {
        actionRelay.call(Action.LOAD_MORE);
    }

    @Override public void clear() {
        actionRelay.call(Action.CLEAR);
    }

    @Override public void reload() {
        actionRelay.call(Action.RELOAD);
    }

    @Override public void refreshContent() {
        // Reconverts the current responses without touching requests or state, on whatever thread
        // the converter's Single runs.
        resultConverter
            .call(state.responses)
            .subscribe(paginatedHolder.content, paginatedHolder.errors);
    }

    @Override public boolean hasContent() {
        // Checks the stored responses, not the content relay, so it turns false right after a
        // clear, whether or not the emptied result has been published yet.
        return !state.responses.isEmpty();
    }

    public static class DefaultPaginatedState<ResponseType extends Parcelable>
        extends PaginatedState<ResponseType> {

        public DefaultPaginatedState() {
            super();
        }

        protected DefaultPaginatedState(final Parcel in) {
            super(in);
        }

        public static final Creator<DefaultPaginatedState> CREATOR = new Creator<DefaultPaginatedState>() {
            public DefaultPaginatedState createFromParcel(final Parcel in) {
                return new DefaultPaginatedState(in);
            }

            public DefaultPaginatedState[] newArray(final int size) {
                return new DefaultPaginatedState[size];
            }
        };

    }

    public static abstract class PaginatedState<ResponseType extends Parcelable> implements Parcelable {

        /**
         * Mutable and public; the paginator appends to it and clears it in place while holding the
         * lock on the state object.
         */
        public List<ResponseType> responses = new ArrayList<>();

        public PaginatedState() {}

        protected PaginatedState(final Parcel in) {
            // ParcelableHelper reads and writes the responses as a polymorphic list, so subclasses
            // of the response type survive the round trip.
            responses = ParcelableHelper.createPolymorphicList(in);
        }

        @SuppressWarnings("unused")
        public PaginatedState(final PaginatedState<ResponseType> other) {
            if (other != null) {
                other.copyTo(this);
            }
        }

        /**
         * Replaces the other state's responses with this one's; the other list object is kept and
         * the same response objects are added to it.
         */
        public void copyTo(final PaginatedState<ResponseType> other) {
            other.responses.clear();
            other.responses.addAll(this.responses);
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(final Parcel dest, final int flags) {
            ParcelableHelper.writePolymorphicList(dest, responses);
        }

    }

    /**
     * Outputs for the paginator: content keeps the latest result, errors passes failures on
     * without keeping them, and state keeps the latest RequestState.
     */
    public static class PaginatedHolder<ResultType> {
        public final BehaviorRelay<ResultType> content = BehaviorRelay.create();
        public final PublishRelay<Throwable> errors = PublishRelay.create();
        public final BehaviorRelay<RequestState> state;

        public PaginatedHolder(RequestState requestState) {
            state = BehaviorRelay.create(requestState);
        }

        public PaginatedHolder() {
            state = BehaviorRelay.create(RequestState.NONE);
        }

        /**
         * Seeding content also means a later clear will publish an emptied result to it.
         */
        public PaginatedHolder(ResultType content) {
            this();
            this.content.call(content);
        }
    }
}
