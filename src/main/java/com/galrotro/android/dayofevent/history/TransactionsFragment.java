/*
 * Shows the signed-in user's transactions as a paginated list, or a log-in placeholder when there
 * is no user. onResume subscribes to auth updates. The first non-null user triggers
 * connectSubscription, which joins the transactions stream with markets and the current user into
 * the adapter, and joins the request-state stream to loading indicators. onPause drops every
 * subscription and clears contentSubscription, so the next resume connects again. When
 * State.targetTransactionId is set, pages keep loading until that transaction appears. The list
 * then scrolls to it and highlights it. Failures show either an inline retry row in the adapter or
 * an indefinite snackbar.
 */
package com.galrotro.android.dayofevent.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentInjector;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.MetaRxObservable;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.utilities.ScrollEndListener;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.ui.view.multistateview.ContentLoadingStateViewProvider;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.java.util.Lists;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TransactionsFragment extends BaseGalroTroFragment<TransactionsFragment.State, TransactionsFragmentInjector> {

    /**
     * Extra MultiStateView states registered in onCreateCustomView; elsewhere the code passes 0 to
     * setContentState to show the list itself.
     */
    private static final int STATE_LOG_IN = 4;
    private static final int STATE_NO_TRANSACTIONS = 5;
    private static final int STATE_CONTENT_LOADING = 6;

    /**
     * Survives recreation through its Parcel form. scrollAdjustment holds the first visible
     * position saved in onSaveInstanceState and is applied once by consumeScrollAdjustment. A
     * non-empty targetTransactionId makes onNext search for that transaction, and hasReachedTarget
     * stops the search once it has been found.
     */
    public static final class State implements Parcelable {
        private int scrollAdjustment;
        public String targetTransactionId;
        public boolean hasReachedTarget;

        public State() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in State(Parcel); the boolean travels
            // as byte 1 or 0 and is read back as != 0.
            dest.writeInt(this.scrollAdjustment);
            dest.writeString(this.targetTransactionId);
            dest.writeByte(this.hasReachedTarget ? (byte) 1 : (byte) 0);
        }

        protected State(Parcel in) {
            this.scrollAdjustment = in.readInt();
            this.targetTransactionId = in.readString();
            this.hasReachedTarget = in.readByte() != 0;
        }

        public static final Parcelable.Creator<State> CREATOR =
            new Parcelable.Creator<State>() {
                @Override
                public State createFromParcel(
                    Parcel source) {
                    return new State(source);
                }

                @Override
                public State[] newArray(int size) {
                    return new State[size];
                }
            };
    }

    @NonNull
    public static TransactionsFragment newInstance() {
        return new TransactionsFragment();
    }

    public static final String TAG = TransactionsFragment.class.getSimpleName();

    private MultiStateView multiStateView;
    private RateLimitedSwipeRefreshLayout swipeRefreshLayout;
    private InterceptingFrameLayout layoutInner;
    private RecyclerView recyclerTransactions;

    private TransactionsAdapter adapterTransactions;

    private Subscription authSubscription;
    private CompositeSubscription contentSubscription;

    private Snackbar errorSnack;

    @Inject AuthController authController;
    @Inject TransactionsController transactionsController;
    @Inject MarketsController marketsController;
    @Inject AuthLogoutController logoutController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject TransactionsFragmentRouter router;
    @Inject CrashReporter crashReporter;

    public interface TransactionsListener {
        void animateExit();
    }

    private TransactionsListener listener;

    @Nullable
    @Override
    protected TransactionsFragmentComponent generateFragmentComponent(@NonNull Object host) {
        // Uses the host's component when the host provides one; otherwise the view component from
        // the context is cast, so it must implement TransactionsFragmentComponentProvider or the
        // cast throws.
        if (host instanceof TransactionsFragmentComponentProvider) {
            return ((TransactionsFragmentComponentProvider) host).getTransactionsFragmentComponent();
        }

        return ((TransactionsFragmentComponentProvider) GalroTroDaggerUtils.getViewComponent(getContext())).getTransactionsFragmentComponent();
    }

    @Override
    protected void injectSelf(TransactionsFragmentInjector injector) {
        injector.inject(this);
    }

    @NonNull
    @Override
    protected State createInitialState() {
        return new State();
    }

    @Nullable
    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sg_fragment_transactions, container, false);

        multiStateView = view.findViewById(R.id.multi_state_view);

        swipeRefreshLayout = view.findViewById(R.id.transactions_swipe_refresh_layout);
        // Pull-to-refresh stays off until observeAuthUser sees a non-null user, and is turned off
        // again when the user becomes null.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setListener(this::onRefresh);

        layoutInner = view.findViewById(R.id.layout_inner);

        recyclerTransactions = view.findViewById(R.id.recycler_transactions);
        adapterTransactions = new TransactionsAdapter();
        // Requests the next page only while the adapter is not in ERROR and no error snackbar is
        // visible. This way scrolling near the end does not keep repeating a failed request; a
        // retry then goes through onRetry or the snackbar action.
        adapterTransactions.setLoadMoreListener(3, () -> {
            if (adapterTransactions.getState() != ListMetadata.State.ERROR && (errorSnack == null || !errorSnack.isShown())) {
                transactionsController.loadMore();
            }
        });

        recyclerTransactions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerTransactions.setHasFixedSize(true);
        recyclerTransactions.setAdapter(adapterTransactions);

        MultiStateView.StateViewProvider stateViewProviderLogIn = new MultiStateView.StateViewProvider() {
            @Override
            public View onCreateStateView(Context context, ViewGroup parent, int state) {
                return LayoutInflater.from(context).inflate(R.layout.sg_msv_content_state_transactions_not_logged_in, parent, false);
            }

            @Override
            public void onBeforeViewShown(int state, View view) {
                // Tapping the log-in placeholder opens the auth screen through the router.
                view.findViewById(R.id.content).setOnClickListener(v -> router.showAuthScreen(requireActivity()));
            }
        };

        MultiStateView.StateViewProvider stateViewProviderNoTransactions = new MultiStateView.StateViewProvider() {
            @Override
            public View onCreateStateView(Context context, ViewGroup parent, int state) {
                return LayoutInflater.from(context).inflate(R.layout.sg_msv_content_state_transactions_no_transactions, parent, false);
            }

            @Override
            public void onBeforeViewShown(int state, View view) {
            }
        };

        multiStateView.registerStateViewProvider(STATE_LOG_IN, stateViewProviderLogIn);
        multiStateView.registerStateViewProvider(STATE_NO_TRANSACTIONS, stateViewProviderNoTransactions);

        multiStateView.registerStateViewProvider(STATE_CONTENT_LOADING, new ContentLoadingStateViewProvider());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so auth and content streams are live only while the
        // fragment is resumed.
        observeAuthUser();
    }

    @Override
    public void onPause() {
        unsubscribe();
        super.onPause();
    }

    @Override
    protected void trackScreenView() {
    }

    private void observeAuthUser() {
        authSubscription = KotlinRxUtilsKt.toNullableV1(authController.authUserUpdates())
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(authUser -> {
                // A null user shows the log-in state; the content subscription, if any, is left as
                // it is.
                if (authUser == null) {
                    multiStateView.setContentState(STATE_LOG_IN);
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                    // The null check connects content at most once per resume, even if auth emits
                    // repeatedly. The first page is requested only when the adapter is empty, so
                    // data kept across a pause is not fetched again.
                    if (contentSubscription == null) {
                        connectSubscription();
                        if (adapterTransactions.getItemCountInternal() == 0) {
                            transactionsController.loadMore();
                        }
                    }
                }
            });
    }

    private void connectSubscription() {
        contentSubscription = new CompositeSubscription();

        TransactionsHolder transactions = transactionsController.transactions();

        RequestHolder<List<Market>> markets = marketsController.getHolder();

        // combineLatest emits only after both the markets result and the auth user have emitted.
        // An error is reported through onNetworkError and then replaced with an empty stream, so
        // it never reaches the transactions observer as an error.
        Observable<Pair<List<Market>, AuthUser>> marketsAndAuthUser = Observable.<List<Market>, AuthUser, Pair<List<Market>, AuthUser>>combineLatest(
            markets.result,
            KotlinRxUtilsKt.toNullableV1(authController.authUser()).toObservable(),
            Pair::new
        ).doOnError(this::onNetworkError).onErrorResumeNext(Observable.empty());

        // Each new transactions list or markets/user pair re-emits a Triple with the latest of all
        // three. The work is subscribed on the api scheduler and delivered on main, where the
        // adapter and views are touched.
        Observable<Triple<List<Transaction>, List<Market>, AuthUser>> observable = Observable
            .combineLatest(
                transactions.content,
                marketsAndAuthUser,
                (transactionsResponse, marketsAndUser) -> new Triple<>(transactionsResponse, marketsAndUser.getFirst(), marketsAndUser.getSecond())
            )
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main());

        // The holder's error stream is passed along with the combined content, and both are
        // handled by the ApiSubscriber from getTransactionsObserver.
        contentSubscription.add(
            new MetaRxObservable<>(observable, transactions.errors)
                .subscribe(getTransactionsObserver())
        );

        contentSubscription.add(
            transactions.state
                .observeOn(rxSchedulerFactory.main())
                .subscribe(getRequestStateObserver())
        );

        contentSubscription.add(
            markets.errors.subscribe(this::onNetworkError)
        );
    }

    /**
     * contentSubscription is reset to null here, so observeAuthUser reconnects content after a
     * pause.
     */
    private void unsubscribe() {
        RxUtils.safeUnsubscribe(authSubscription);
        RxUtils.safeUnsubscribe(contentSubscription);
        contentSubscription = null;
    }

    /**
     * Logs out, then asks the listener, if one is set, to animate the screen away; a null listener
     * just skips the exit.
     */
    private void handleUnauthorized() {
        logoutController.logOut(false);
        if (listener != null) listener.animateExit();
    }

    public Observer<Triple<List<Transaction>, List<Market>, AuthUser>> getTransactionsObserver() {
        // ApiSubscriber sorts failures by kind. API errors get the inline retry row, unauthorized
        // responses log out, and HTTP or unknown errors go to onNetworkError.
        return new ApiSubscriber<Triple<List<Transaction>, List<Market>, AuthUser>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, getLogger()) {

            @Override
            public void onNext(Triple<List<Transaction>, List<Market>, AuthUser> response) {
                swipeRefreshLayout.setRefreshing(false);

                final List<Transaction> transactions = response.getFirst();
                adapterTransactions.setData(
                    response.getSecond(),
                    response.getThird(),
                    transactions);

                // With no target, or once the target has been reached, the saved scroll position
                // is restored and the view shows either the empty-state placeholder or the list
                // (state 0).
                if (TextUtils.isEmpty(fragmentState.targetTransactionId) || fragmentState.hasReachedTarget) {
                    consumeScrollAdjustment();

                    multiStateView.setContentState(
                        Lists.isNullOrEmpty(transactions)
                            ? STATE_NO_TRANSACTIONS
                            : 0
                    );
                } else {
                    // Searches the current list for the target id. If found at, say, index 12, the
                    // list smooth-scrolls to 12, and when scrolling ends that row is shown
                    // pressed. The next ACTION_DOWN anywhere in layoutInner clears the highlight
                    // and removes the listener; returning false lets the touch continue as normal.
                    int position = Lists.findIndexOf(transactions, transaction -> {
                        return fragmentState.targetTransactionId.equals(transaction.id);
                    });
                    if (position > -1) {
                        recyclerTransactions.smoothScrollToPosition(position);
                        recyclerTransactions.addOnScrollListener(new ScrollEndListener(() -> {
                            RecyclerView.ViewHolder vh = recyclerTransactions.findViewHolderForAdapterPosition(position);
                            if (vh != null) {
                                View view = vh.itemView;
                                view.setPressed(true);
                                layoutInner.setDispatchOnTouchListener((v, event) -> {
                                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                        layoutInner.setDispatchOnTouchListener(null);
                                        view.setPressed(false);
                                    }
                                    return false;
                                });
                            }
                        }));
                        // Marks the target as reached so later emissions take the normal branch
                        // above instead of scrolling again.
                        fragmentState.hasReachedTarget = true;
                    } else {
                        // Target not loaded yet: scrolls to the last item and asks for another
                        // page. The next emission repeats the search, so paging continues until
                        // the id appears or the list stops growing.
                        recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount() - 1);
                        transactionsController.loadMore();
                    }
                }
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) {
                setAdapterError();
            }

            @Override
            public void onUnauthorized(HttpException exception, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpException exception, String message, String traceId) {
                onNetworkError(exception);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                onNetworkError(throwable);
            }
        };
    }

    public void setListener(@Nullable TransactionsListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the error and switches to the list state. While a refresh is running over items already
     * shown, a snackbar keeps those items visible. Otherwise the adapter shows its error row, and
     * the list scrolls toward the end to reveal it.
     */
    private void onNetworkError(Throwable e) {
        crashReporter.logExceptionDeprecated(e);

        multiStateView.setContentState(0);
        if (swipeRefreshLayout.isRefreshing() && adapterTransactions.getItemCountInternal() > 0) {
            showErrorSnack();
        } else {
            setAdapterError();
            recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount());
        }

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Applies the saved position once and resets it to 0. A saved position of 0 means nothing is
     * restored, which matches the list's starting position anyway.
     */
    private void consumeScrollAdjustment() {
        if (getState().scrollAdjustment != 0) {
            recyclerTransactions.scrollToPosition(getState().scrollAdjustment);
            getState().scrollAdjustment = 0;
        }
    }

    @NonNull
    private Observer<RequestState> getRequestStateObserver() {
        // PENDING and IN_FLIGHT count as loading. ERROR leaves the adapter state untouched, so a
        // row set by setAdapterError stays. Any other state, or loading during a swipe refresh
        // (whose spinner already shows progress), resets the adapter to NONE.
        return new LoggerSubscriber<RequestState>(TAG, logger) {
            @Override
            public void onNext(RequestState requestState) {
                super.onNext(requestState);

                boolean isLoading = false;
                boolean isError = false;
                switch (requestState) {
                    case PENDING:
                    case IN_FLIGHT:
                        isLoading = true;
                        break;
                    case ERROR:
                        isError = true;
                        break;
                    default:
                        break;
                }

                // Show full content loading state for initially empty list, small loading indicator
                // in the RecyclerView footer for pagination
                if (isLoading && !swipeRefreshLayout.isRefreshing()) {
                    // Example: first load with 0 items shows the full-screen loading state;
                    // loading page 2 with 20 items only puts LOADING on the adapter.
                    if (adapterTransactions.getItemCountInternal() == 0) {
                        multiStateView.setContentState(STATE_CONTENT_LOADING);
                    } else {
                        adapterTransactions.setState(ListMetadata.State.LOADING);
                    }
                } else if (!isError) {
                    adapterTransactions.setState(ListMetadata.State.NONE);
                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Records the first visible row so a recreated fragment can return to it through
        // consumeScrollAdjustment.
        getState().scrollAdjustment = getFirstVisibleItemPosition();
        super.onSaveInstanceState(outState);
    }

    /**
     * With nothing loaded, a retry is a full refresh that also requests markets; otherwise only
     * the next page is requested again.
     */
    private void onRetry() {
        if (adapterTransactions.getItemCountInternal() == 0) {
            onRefresh();
        } else {
            transactionsController.loadMore();
        }
    }

    /**
     * Shows the spinner first, because onNetworkError checks isRefreshing to choose between
     * snackbar and inline error. It also dismisses any old snackbar, which frees the load-more
     * listener again.
     */
    private void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        removeErrorSnack();

        // Only request markets when none have been loaded yet
        if (!marketsController.getHolder().hasResult()) {
            marketsController.request();
        }

        transactionsController.reload();
    }

    private int getFirstVisibleItemPosition() {
        // The cast relies on the LinearLayoutManager set in onCreateCustomView; with no layout
        // manager the method throws instead of returning a position.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerTransactions.getLayoutManager();
        if (layoutManager != null) {
            return layoutManager.findFirstVisibleItemPosition();
        } else {
            throw new RuntimeException("RecyclerView should use LinearLayoutManager to scroll on config changes");
        }
    }

    private void setAdapterError() {
        // Builds the error row with one retry action that calls onRetry; in ERROR state the
        // load-more listener does not page on its own.
        ListErrorMetadata listErrorMetadata = new ListErrorMetadata.Builder(getContext())
            .setErrorMessage(R.string.sg_error_loading_transactions)
            .setErrorButtonTextOne(R.string.sg_retry)
            .setErrorActionOne(this::onRetry)
            .build();

        adapterTransactions.setState(ListMetadata.State.ERROR, listErrorMetadata);
    }

    private void showErrorSnack() {
        // The snackbar is indefinite, so it stays until its retry runs onRefresh or
        // removeErrorSnack dismisses it. It is kept in errorSnack so the load-more listener can
        // check isShown.
        errorSnack = Snackbar.make(multiStateView, R.string.sg_error_loading_transactions, Snackbar.LENGTH_INDEFINITE);
        errorSnack.setAction(R.string.sg_retry, (v) -> onRefresh());
        errorSnack.show();
    }

    private void removeErrorSnack() {
        // The reference is not cleared after dismiss; callers rely on isShown rather than on null
        // to see whether it is active.
        if (errorSnack != null) {
            errorSnack.dismiss();
        }
    }
}
