/*
 * Lists the signed-in user's saved payment methods and lets the host add, edit, delete, select,
 * make default or upgrade one for recoupment. The selection mode passed in the arguments decides
 * what a row click does and which row view type is used. Store calls are bound through RxBinder,
 * and their callback ids are kept in the parcelable PaymentMethodsFragmentState, so pending list,
 * default and delete requests can be resubscribed after the fragment is recreated. Results rebuild
 * the state's view-model list, which the adapter renders by reference, switch the multi-state
 * view, and are reported through SdkPaymentMethodsListFragmentListener. Recoupment paths also set,
 * and sometimes finish, the hosting activity's result.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinderUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity;
import com.galrotro.android.sdk.ui.adapter.payment.SdkPaymentMethodListRecyclerAdapter;
import com.galrotro.android.sdk.ui.dagger.injector.payment.SdkPaymentMethodsListFragmentInjector;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.view.ActionHeader;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse;
import com.galrotro.api.model.response.DeletePaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;

/**
 * Also serves as the adapter's row listener, so delete, set-as-default, check and edit taps on
 * rows arrive in the overrides below.
 */
public class SdkPaymentMethodsListFragment extends BaseGalroTroFragment<SdkPaymentMethodsListFragment.PaymentMethodsFragmentState, SdkPaymentMethodsListFragmentInjector>
        implements SdkPaymentMethodListRecyclerAdapter.Listener {

    /**
     * Log tag passed to the logger when the list request fails with an unknown error.
     */
    public static final String TAG = SdkPaymentMethodsListFragment.class.getSimpleName();

    /**
     * Custom multi-state id: onCreateCustomView registers a provider that builds the empty-list
     * layout for it, and setStateEmpty switches to it.
     */
    private static final int MSV_STATE_EMPTY = 4;

    /**
     * Arguments key holding SelectionMode.ordinal(), so reordering the enum constants would change
     * how existing arguments are read.
     */
    public static final String ARG_SELECTION_MODE = "SELECTION_MODE";

    /**
     * These four views are looked up in onCreateCustomView; the recoupment ones are null-checked
     * there, so the layout may omit them.
     */
    MultiStateView multiStateView;
    RecyclerView recyclerView;
    ViewGroup layoutRecoupmentExplain;
    GalroTroTextView recoupmentText;

    /**
     * All injected fields are filled by injectSelf using the injector from
     * generateFragmentComponent.
     */
    @Inject
    RxBinder rxBinder;

    @Inject
    SdkAuthController sdkAuthController;

    @Inject
    RxSchedulerFactory rxSchedulerFactory;

    @Inject
    RxPaymentMethodsStore rxPaymentMethodsStore;

    /**
     * Every use below checks this for null before calling it.
     */
    @Inject
    PaymentMethodsAnalytics analyticsCallback;

    /**
     * Built over fragmentState.paymentMethods, so adding to, removing from or rebuilding that list
     * is what the rows show once the adapter is notified.
     */
    private SdkPaymentMethodListRecyclerAdapter adapter;
    /**
     * Host callback. setPaymentMethods, selectPaymentMethod, removePaymentMethod and
     * updatePaymentMethod call it without a null check, so it must be set before results arrive.
     */
    private SdkPaymentMethodsListFragmentListener listener;

    /**
     * RADIO selects the clicked row, MANAGEMENT opens it for editing, and RECOUPMENT tries to
     * upgrade it; the mode also picks the row view type and whether the recoupment explanation is
     * shown.
     */
    public enum SelectionMode {
        RADIO,
        MANAGEMENT,
        RECOUPMENT,
    }

    /**
     * Kept as a plain field, so the host has to set it again whenever the fragment is recreated.
     */
    public void setListener(SdkPaymentMethodsListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Use this to create the fragment: getSelectionMode reads the argument it writes.
     */
    public static SdkPaymentMethodsListFragment newInstance(SelectionMode selectionMode) {
        SdkPaymentMethodsListFragment fragment = new SdkPaymentMethodsListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_SELECTION_MODE, selectionMode.ordinal());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Maps the stored ordinal back to the constant, e.g. RECOUPMENT saved as 2 reads back as
     * values()[2]. It needs the arguments from newInstance to be present.
     */
    public SelectionMode getSelectionMode() {
        return SelectionMode.values()[getArguments().getInt(ARG_SELECTION_MODE)];
    }

    @Override
    protected PaymentMethodsFragmentState createInitialState() {
        // Fresh state used when nothing was saved; a restored fragment gets its state from the
        // Parcel constructor.
        return new PaymentMethodsFragmentState();
    }

    @Override
    protected View onCreateCustomView(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the base fragment returns this root view.
        View fragmentRootView = inflater.inflate(R.layout.sge_fragment_payment_methods_list, container, false);

        multiStateView = fragmentRootView.findViewById(R.id.multistateview);
        recyclerView = fragmentRootView.findViewById(R.id.recycler_view);
        layoutRecoupmentExplain = fragmentRootView.findViewById(R.id.layout_recoupment_method);
        recoupmentText = fragmentRootView.findViewById(R.id.recoupment_text);

        ActionHeader actionHeader = fragmentRootView.findViewById(R.id.action_header);

        // The header is optional in the layout; when present it starts the same add flow as the
        // empty-state button.
        if (actionHeader != null) {
            actionHeader.setOnClickListener(this::onAddPaymentClick);
        }

        // The provider builds the view for MSV_STATE_EMPTY only when that state is first needed.
        multiStateView.registerStateViewProvider(MSV_STATE_EMPTY, new MultiStateView.StateViewProvider<View>() {
            @Override
            public View onCreateStateView(Context context, ViewGroup parent, int state) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View emptyStateLayout = layoutInflater.inflate(R.layout.sge_msv_content_state_sdk_payment_methods_empty, parent, false);
                // The empty layout's add button goes through onAddPaymentClick, so the listener
                // receives the same callback as from the header.
                emptyStateLayout.findViewById(R.id.add_payment).setOnClickListener(SdkPaymentMethodsListFragment.this::onAddPaymentClick);
                return emptyStateLayout;
            }

            @Override
            public void onBeforeViewShown(int state, View view) {
                // Runs each time the empty state is about to show, so the recoupment explanation
                // matches the current mode even if the view was built earlier.
                View recoupmentFrame = view.findViewById(R.id.recoupment_frame);
                TextView recoupmentText = view.findViewById(R.id.recoupment_text);

                if (recoupmentFrame != null && recoupmentText != null) {
                    // In RECOUPMENT mode the explanation is HTML with links; LinkMovementMethod
                    // makes those links respond to taps.
                    if (getSelectionMode() == SelectionMode.RECOUPMENT) {
                        recoupmentText.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
                        recoupmentText.setMovementMethod(LinkMovementMethod.getInstance());
                        recoupmentFrame.setVisibility(View.VISIBLE);
                    } else {
                        recoupmentFrame.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Retry starts a new bound list request with a new observer, which sets loading again in
        // onStart.
        multiStateView.setOnTapToRetryClickListener(v -> loadPaymentMethods().subscribe(getPaymentMethodsObserver()));

        // The adapter gets the view type once here, from the mode in the arguments.
        adapter = new SdkPaymentMethodListRecyclerAdapter(fragmentState.paymentMethods, getAdapterItemViewType());
        adapter.setListener(this);
        // Row clicks are routed by mode; MANAGEMENT and any unlisted mode fall through to editing.
        adapter.setItemClickListener((view, model, position) -> {
            switch (getSelectionMode()) {
                case RECOUPMENT:
                    handleRecoupmentSelection(view, model);
                    break;
                case RADIO:
                    onChecked(view);
                    break;
                case MANAGEMENT:
                default:
                    editPaymentMethod(view, model);
                    break;
            }
        });

        // Same explanation as in the empty state, shown above the list only in RECOUPMENT mode and
        // hidden otherwise.
        switch (getSelectionMode()) {
            case RECOUPMENT:
                if (layoutRecoupmentExplain != null && recoupmentText != null) {
                    recoupmentText.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
                    recoupmentText.setMovementMethod(LinkMovementMethod.getInstance());
                    layoutRecoupmentExplain.setVisibility(View.VISIBLE);
                }
                break;
            case RADIO:
            case MANAGEMENT:
            default:
                if (layoutRecoupmentExplain != null) {
                    layoutRecoupmentExplain.setVisibility(View.GONE);
                }
                break;
        }

        // Vertical, not reversed, so rows appear in list order, which the index-based notify calls
        // below rely on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return fragmentRootView;
    }

    /**
     * A row already eligible for recoupment only gets an error message; any other row is sent to
     * the upgrade flow.
     */
    private void handleRecoupmentSelection(SdkPaymentMethodView view, SdkPaymentMethodViewModel model) {
        boolean alreadyEligibleForRecoupment = model.paymentMethod.eligibleForRecoupment;
        if (alreadyEligibleForRecoupment) {
            showError(R.string.sge_recoupment_already_active);
        } else {
            upgradeToRecoupment(model.paymentMethod);
        }
    }

    /**
     * Scans the current list for any method already eligible. If one exists the user must confirm
     * in a dialog, since the upgrade goes to the store only on the positive button. Otherwise the
     * upgrade starts at once.
     */
    private void upgradeToRecoupment(PaymentMethod paymentMethod) {
        boolean hasRecoupmentMethod = false;
        for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
            if (viewModel.paymentMethod.eligibleForRecoupment) {
                hasRecoupmentMethod = true;
                break;
            }
        }

        if (analyticsCallback != null) {
            // Reports whether a recoupment method already existed together with the chosen
            // method's token.
            analyticsCallback.onRecoupmentSelected(hasRecoupmentMethod, paymentMethod.getToken());
        }

        if (hasRecoupmentMethod) {
            /* Warn user */
            new GalroTroAlertDialogBuilder(getContext())
                    .setTitle(R.string.sge_recoupment_warning_title)
                    .setContentText(R.string.sge_recoupment_warning_body)
                    .setPositiveButton(R.string.sg_ok_got_it)
                    .setNegativeButton(R.string.sg_cancel)
                    .setOnPositiveClickListener((dialog, value) -> executeUpgrade(paymentMethod))
                    .show();

            if (analyticsCallback != null) {
                analyticsCallback.onRecoupmentWarningShowed();
            }
        } else {
            executeUpgrade(paymentMethod);
        }
    }

    /**
     * Runs the store call on the API scheduler and delivers on main. Binding through the upgrade
     * holder ties the request to this fragment's lifecycle.
     */
    private void executeUpgrade(@NonNull PaymentMethod paymentMethod) {
        Observable.just(paymentMethod)
                .observeOn(rxSchedulerFactory.api())
                .flatMapSingle(method -> rxPaymentMethodsStore.upgradeToRecoupment(method))
                .observeOn(rxSchedulerFactory.main())
                .compose(rxBinder.bind(this, fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder))
                .subscribe(getUpgradeRecoupmentSubscriber());
    }

    /**
     * Only for an eligible method does this set RESULT_OK with the method in the extra and finish
     * the activity. It returns whether it did, so callers can stop at the first match.
     */
    public boolean returnRecoupment(PaymentMethod paymentMethod) {
        boolean isRecoupment = paymentMethod.eligibleForRecoupment;

        if (isRecoupment) {
            Intent result = new Intent();
            result.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();

            return true;
        } else {
            return false;
        }
    }

    /**
     * RADIO maps to SELECTION rows; MANAGEMENT and any other mode use MANAGEMENT rows.
     */
    public SdkPaymentMethodView.ViewType getAdapterItemViewType() {
        switch (getSelectionMode()) {
            case RECOUPMENT:
                return SdkPaymentMethodView.ViewType.RECOUPMENT;
            case RADIO:
                return SdkPaymentMethodView.ViewType.SELECTION;
            case MANAGEMENT:
            default:
                return SdkPaymentMethodView.ViewType.MANAGEMENT;
        }
    }

    @Override
    protected void injectSelf(SdkPaymentMethodsListFragmentInjector injector) {
        injector.inject(this);
    }

    /**
     * Uses the owner's component when the owner implements the provider. Otherwise it casts the
     * context's view component, which must then implement the provider or the cast throws.
     */
    @Override
    protected SdkPaymentMethodsListFragmentInjector generateFragmentComponent(Object componentOwner) {
        if (componentOwner instanceof SdkPaymentMethodsListFragmentComponentProvider) {
            return ((SdkPaymentMethodsListFragmentComponentProvider) componentOwner).provideSdkPaymentMethodsListFragmentComponent();
        }

        /* Fall back to the context's view component */
        return ((SdkPaymentMethodsListFragmentComponentProvider) GalroTroDaggerUtils.getViewComponent(requireContext())).provideSdkPaymentMethodsListFragmentComponent();
    }

    /**
     * Only RESTORATION resubscribes. A holder id other than -1 means the request was still pending
     * when state was saved, and rebind with that id re-attaches the new observer to it.
     */
    @Override
    protected void onAfterCreateView(@NonNull FragmentCreationState creationState, @Nullable Bundle savedInstanceState) {
        super.onAfterCreateView(creationState, savedInstanceState);
        switch (creationState) {
            case RESTORATION:
                /* -------------------------------------------------------------------------------------------- */
                /* Restore pending payment methods request */
                /* -------------------------------------------------------------------------------------------- */
                if (fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id != -1) {
                    loadPaymentMethods()
                            .compose(rxBinder.rebind(
                                    fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id,
                                    this,
                                    fragmentState.pendingPaymentMethodsStateCallbackIdHolder)
                            )
                            .subscribe(getPaymentMethodsObserver());
                }

                /* -------------------------------------------------------------------------------------------- */
                /* Restore pending set as default payment method request */
                /* -------------------------------------------------------------------------------------------- */
                if (fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id != -1) {
                    // The pending model was saved in onSetAsDefaultClicked before the request was
                    // bound, so it is in the restored state whenever this holder id is set.
                    SdkPaymentMethodViewModel pendingDefaultPaymentMethodModel = fragmentState.pendingDefaultPaymentMethod;
                    setAsDefault(pendingDefaultPaymentMethodModel.paymentMethod)
                            .compose(rxBinder.rebind(
                                    fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id,
                                    this,
                                    fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder)
                            )
                            .subscribe(getSetAsDefaultPaymentMethodSubscriber(pendingDefaultPaymentMethodModel));
                }

                /* -------------------------------------------------------------------------------------------- */
                /* Restore pending delete payment method request */
                /* -------------------------------------------------------------------------------------------- */
                if (fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id != -1) {
                    // The same rule holds here: onDeleteClicked stores the model before binding
                    // the delete request.
                    SdkPaymentMethodViewModel paymentMethodModel = fragmentState.pendingDeletePaymentMethod;
                    rxPaymentMethodsStore.delete(paymentMethodModel.paymentMethod)
                            .toObservable()
                            .compose(rxBinder.rebind(
                                    fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id,
                                    this,
                                    fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder)
                            )
                            .subscribe(getDeletePaymentMethodObserver(paymentMethodModel));
                }

                break;

            default:
                break;
        }
    }

    /**
     * Subscribes again on every resume; bindToLifecycle ends each subscription with the lifecycle,
     * so resumes do not pile up subscriptions.
     */
    @Override
    public void onResume() {
        super.onResume();

        /* Register to auth user updates (set on any thread, e.g. an account update's API thread; handled on main) */
        KotlinRxUtilsKt.toNullableV1(sdkAuthController.authUserUpdates())
                .observeOn(rxSchedulerFactory.main())
                .compose(this.bindToLifecycle())
                .subscribe(this::onAuthUserUpdated);
    }

    /**
     * Screen views are reported only when the analytics callback was injected.
     */
    @Override
    protected void trackScreenView() {
        if (analyticsCallback != null) {
            analyticsCallback.onScreenShown();
        }
    }

    /**
     * The first event always loads. A later event loads only when the user differs by
     * nullSafeEquals. Example: null first loads; null again returns early; then user A loads
     * again.
     */
    private void onAuthUserUpdated(@Nullable AuthUser authUser) {
        final boolean isFirstUpdate = fragmentState.isFirstUserLoad;
        AuthUser previousUser = fragmentState.authUser;
        fragmentState.authUser = authUser;

        if (isFirstUpdate) {
            fragmentState.isFirstUserLoad = false;
        }

        /* Reload only on the first event or when the user changed */
        if (!isFirstUpdate && ObjectUtils.nullSafeEquals(previousUser, authUser)) {
            return;
        }

        loadPaymentMethods().subscribe(getPaymentMethodsObserver());
    }

    /**
     * Row-level edit: passes the row view and its method to the host, and does nothing when no
     * listener is set.
     */
    private void editPaymentMethod(SdkPaymentMethodView view, SdkPaymentMethodViewModel model) {
        if (listener != null) {
            listener.onEditPaymentMethodClicked(view, model.paymentMethod);
        }
    }

    /**
     * Wraps the store's list so it emits on the first resume and binds it with the list holder, so
     * a pending request survives recreation. Nothing is requested until the caller subscribes.
     */
    public Observable<List<PaymentMethod>> loadPaymentMethods() {
        Observable<List<PaymentMethod>> observable = RxBinderUtils.getObservableOnFirstResume(this, rxPaymentMethodsStore.list().toObservable());
        return observable.compose(rxBinder.bind(this, fragmentState.pendingPaymentMethodsStateCallbackIdHolder));
    }

    public void onAddPaymentClick(View view) {
        if (listener != null) {
            listener.onAddPaymentClicked(view);
        }
    }

    /**
     * onStart shows loading and onNext rebuilds the list. completed then refreshes the adapter and
     * picks the empty or content state, while each error path picks an error state or reports
     * unauthorized.
     */
    private ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError> getPaymentMethodsObserver() {
        return new ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onStart() {
                setStateLoading();
            }

            @Override
            public void completed() {
                // A full refresh is needed because setPaymentMethods cleared and rebuilt the
                // shared list without notifying the adapter.
                adapter.notifyDataSetChanged();
                updateState();
            }

            @Override
            public void onNext(List<PaymentMethod> paymentMethods) {
                // Every outcome marks the initial load as done, so initialLoad is true after the
                // first response of any kind.
                setLoadedTrue();
                setPaymentMethods(paymentMethods);
            }

            @Override
            public void onHttpError(@NonNull HttpException error, @NonNull String errorMessage, @NonNull String requestUrl) {
                setLoadedTrue();
                setNetworkErrorState();
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) {
                setLoadedTrue();
                setGeneralErrorState();
            }

            @Override
            public void onUnauthorized(@Nullable HttpException error, @NonNull List<ApiError> errors) {
                setLoadedTrue();
                handleUnauthorized();
            }

            @Override
            public void onUnknownError(Throwable error) {
                // Unknown errors are logged and then shown with the same network-error state as
                // HTTP errors.
                SdkPaymentMethodsListFragment.this.logger.e(TAG, "Unknown error", error);
                setLoadedTrue();
                setNetworkErrorState();
            }

            public void setLoadedTrue() {
                if (!fragmentState.initialLoad) {
                    fragmentState.initialLoad = true;
                }
            }
        };
    }

    /**
     * Rebuilds the shared list in place, marking default methods selected. When several methods
     * are eligible, the last one's result intent is the one left on the activity; with none,
     * RESULT_NO_RECOUPMENT is set. Example: [A default, B eligible] selects A and leaves RESULT_OK
     * with B.
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        fragmentState.paymentMethods.clear();

        boolean hasRecoupment = false;
        for (PaymentMethod paymentMethod : paymentMethods) {
            // The model's selected flag starts from the method's default flag, so the default
            // method shows as selected after a load.
            SdkPaymentMethodViewModel model = new SdkPaymentMethodViewModel(paymentMethod, paymentMethod.isDefault);
            fragmentState.paymentMethods.add(model);
            if (model.isSelected) {
                fragmentState.selected = model;
            }
            /* Handle recoupment case... We just shove the data into the result intent */
            if (paymentMethod.eligibleForRecoupment) {
                hasRecoupment = true;

                Intent data = new Intent();
                data.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
                getActivity().setResult(Activity.RESULT_OK, data);
            }
        }

        if (!hasRecoupment) {
            getActivity().setResult(SdkPaymentMethodsActivity.RESULT_NO_RECOUPMENT);
        }

        /* Auto select if only 1 payment method */
        if (fragmentState.selected == null && fragmentState.paymentMethods.size() == 1) {
            SdkPaymentMethodViewModel model = fragmentState.paymentMethods.get(0);
            fragmentState.selected = model;
            model.isSelected = true;
        }

        // The host is told the selection even when it is null, so it can clear any earlier one.
        if (fragmentState.selected != null) {
            listener.onPaymentMethodSelected(fragmentState.selected.paymentMethod);
        } else {
            listener.onPaymentMethodSelected(null);
        }

        // Called at the end of every rebuild, including reloads and recoupment upgrades, not only
        // the first.
        listener.onInitialLoad();
    }

    /**
     * Chooses between the custom empty state and content from the adapter's current count; callers
     * must have updated the list first.
     */
    private void updateState() {
        if (adapter.isEmpty()) {
            setStateEmpty();
        } else {
            setStateContent();
        }
    }

    private void setStateLoading() {
        // Each setter below passes a fixed state id to the multi-state view; only MSV_STATE_EMPTY
        // is registered in this class.
        multiStateView.setContentState(1);
    }

    private void setStateContent() {
        multiStateView.setContentState(0);
    }

    private void setStateEmpty() {
        multiStateView.setContentState(MSV_STATE_EMPTY);
    }

    private void setGeneralErrorState() {
        multiStateView.setContentState(3);
    }

    private void setNetworkErrorState() {
        multiStateView.setContentState(2);
    }

    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* Delete Payment Method */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */

    @Override
    public void onDeleteClicked(@NonNull SdkPaymentMethodView paymentMethodView) {
        // The row's model is marked loading until the delete observer clears it or the row is
        // removed.
        SdkPaymentMethodViewModel paymentMethodModel = paymentMethodView.getData();

        /* -------------------------------------------------------------------------------------------- */
        /* Set loading state on payment method model */
        /* -------------------------------------------------------------------------------------------- */
        adapter.setLoading(paymentMethodModel, true);
        // Saved before binding so onAfterCreateView can rebuild the observer for this model after
        // recreation.
        fragmentState.pendingDeletePaymentMethod = paymentMethodModel;

        /* -------------------------------------------------------------------------------------------- */
        /* Delete payment method in api */
        /* -------------------------------------------------------------------------------------------- */
        rxPaymentMethodsStore.delete(paymentMethodModel.paymentMethod)
                .toObservable()
                .compose(rxBinder.bind(this, fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder))
                .subscribe(getDeletePaymentMethodObserver(paymentMethodModel));
    }

    /**
     * Failures clear the row's loading flag; success removes the row by token, passing whether it
     * was the default.
     */
    private Observer<DeletePaymentMethodResponse> getDeletePaymentMethodObserver(@NonNull final SdkPaymentMethodViewModel paymentMethodModel) {
        return new ApiSubscriber<DeletePaymentMethodResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {

            @Override
            public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) {
                /* Remove loading */
                adapter.setLoading(paymentMethodModel, false);
                // Only the first API error is shown, and an empty error list shows nothing.
                if (!errors.isEmpty()) {
                    showError(errors.get(0));
                }
            }

            @Override
            public void onUnauthorized(@Nullable HttpException error, @NonNull List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(@NonNull HttpException error, @NonNull String errorMessage, @NonNull String requestUrl) {
                /* Remove loading */
                adapter.setLoading(paymentMethodModel, false);
            }

            @Override
            public void onUnknownError(Throwable error) {
                /* Remove loading */
                adapter.setLoading(paymentMethodModel, false);
            }

            @Override
            public void onNext(DeletePaymentMethodResponse response) {
                // Uses the isDefault flag from the model captured when delete was tapped.
                removePaymentMethod(paymentMethodModel.paymentMethod.getToken(), paymentMethodModel.paymentMethod.isDefault);
            }
        };
    }

    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* Set as Default Payment Method */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */

    public Observable<ChangeDefaultPaymentMethodResponse> setAsDefault(@NonNull PaymentMethod paymentMethod) {
        return rxPaymentMethodsStore.setDefaultPaymentMethod(paymentMethod).toObservable();
    }

    @Override
    public void onSetAsDefaultClicked(@NonNull SdkPaymentMethodView paymentMethodView) {
        SdkPaymentMethodViewModel paymentMethodModel = paymentMethodView.getData();
        // Saved before binding, because restoration and onNext both read this field rather than
        // the row.
        fragmentState.pendingDefaultPaymentMethod = paymentMethodModel;

        /* Set loading state on payment method model */
        adapter.setLoading(paymentMethodModel, true);

        setAsDefault(paymentMethodModel.paymentMethod)
                .compose(rxBinder.bind(this, fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder))
                .subscribe(getSetAsDefaultPaymentMethodSubscriber(paymentMethodModel));
    }

    /**
     * RADIO row clicks also come here, so checking and clicking select in the same way.
     */
    @Override
    public void onChecked(@NonNull SdkPaymentMethodView paymentMethodView) {
        SdkPaymentMethodViewModel paymentMethodModel = paymentMethodView.getData();
        selectPaymentMethod(paymentMethodModel);
    }

    @Override
    public void onEditClicked(@NonNull SdkPaymentMethodView paymentMethodView) {
        SdkPaymentMethodViewModel paymentMethodModel = paymentMethodView.getData();
        editPaymentMethod(paymentMethodView, paymentMethodModel);
    }

    /**
     * Compares by token, so a new model for the same method still matches. Only rows whose flag
     * changed are notified. Example: rows [A, B selected, C], picking C notifies indexes 1 and 2.
     */
    public void selectPaymentMethod(@NonNull SdkPaymentMethodViewModel paymentMethodModel) {
        int index = 0;
        for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
            boolean wasSelected = viewModel.isSelected;
            viewModel.isSelected = paymentMethodModel.paymentMethod.getToken().equals(viewModel.paymentMethod.getToken());

            if (wasSelected != viewModel.isSelected) {
                adapter.notifyItemChanged(index);
            }

            index++;
        }

        // Stored before notifying the host, which receives the method directly.
        fragmentState.selected = paymentMethodModel;
        listener.onPaymentMethodSelected(paymentMethodModel.paymentMethod);
    }

    /**
     * onEnd clears the row's loading flag whatever the outcome. API errors add no message of their
     * own, and network and unknown failures show their own strings.
     */
    private Observer<ChangeDefaultPaymentMethodResponse> getSetAsDefaultPaymentMethodSubscriber(@NonNull final SdkPaymentMethodViewModel paymentMethodViewModel) {
        return new ApiSubscriber<ChangeDefaultPaymentMethodResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onHttpError(@NonNull HttpException error, @NonNull String errorMessage, @NonNull String requestUrl) {
                showError(getString(R.string.sge_error_network_payment_method_default));
            }

            @Override
            public void onUnauthorized(@Nullable HttpException error, @NonNull List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onUnknownError(Throwable error) {
                showError(getString(R.string.sge_error_unknown_payment_method_default));
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                /* Remove loading */
                adapter.setLoading(paymentMethodViewModel, false);
            }

            @Override
            public void onNext(ChangeDefaultPaymentMethodResponse response) {
                // Reads the method from the saved pending model, which onSetAsDefaultClicked and
                // restoration set to the requested row.
                setPaymentMethodAsDefault(fragmentState.pendingDefaultPaymentMethod.paymentMethod);
            }
        };
    }

    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* Recoupment Upgrade */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */
    /* ------------------------------------------------------------------------------------------------------------------ */

    private Observer<PaymentMethodsResponse> getUpgradeRecoupmentSubscriber() {
        return new ApiSubscriber<PaymentMethodsResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                setPaymentMethods(paymentMethodsResponse.getPaymentMethods());
                for (PaymentMethod paymentMethod : paymentMethodsResponse.getPaymentMethods()) {
                    boolean isRecoupmentMethod = returnRecoupment(paymentMethod);
                    if (isRecoupmentMethod) {
                        break;
                    }
                }
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) {
                // Like the delete path, only the first API error is shown; an empty error list
                // shows nothing.
                if (!errors.isEmpty()) {
                    showError(errors.get(0));
                }
            }

            @Override
            public void onUnauthorized(@Nullable HttpException error, @NonNull List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(@NonNull HttpException error, @NonNull String errorMessage, @NonNull String requestUrl) {
                // HTTP and unknown failures show the same generic network message.
                showError(getString(R.string.sge_error_network_issue));
            }

            @Override
            public void onUnknownError(Throwable error) {
                showError(getString(R.string.sge_error_network_issue));
            }
        };
    }

    /**
     * Unauthorized responses go to the host, and nothing happens when no listener is set.
     */
    private void handleUnauthorized() {
        if (listener != null) {
            listener.onUserUnauthorized();
        }
    }

    /**
     * The new method is appended and marked selected. selectPaymentMethod then clears the other
     * rows, and in RECOUPMENT mode the upgrade flow starts for it.
     */
    public void addPaymentMethod(@NonNull PaymentMethod paymentMethod) {
        ArrayList<SdkPaymentMethodViewModel> viewModels = fragmentState.paymentMethods;
        SdkPaymentMethodViewModel viewModel = new SdkPaymentMethodViewModel(paymentMethod, true);

        /* Add item */
        viewModels.add(viewModel);

        /* Render update */
        final int insertedIndex = viewModels.indexOf(viewModel);
        // updateState follows the insert so that adding the first method leaves the empty state.
        adapter.notifyItemInserted(insertedIndex);
        updateState();

        /* Update selected state */
        selectPaymentMethod(viewModel);

        if (getSelectionMode() == SelectionMode.RECOUPMENT) {
            upgradeToRecoupment(paymentMethod);
        }
    }

    /**
     * Matches by token: an unknown token is appended, a known one is replaced at its index. Either
     * way the method becomes selected, and in RECOUPMENT mode it goes to the upgrade flow.
     */
    public void editPaymentMethod(@NonNull PaymentMethod paymentMethod) {
        ArrayList<SdkPaymentMethodViewModel> viewModels = fragmentState.paymentMethods;
        SdkPaymentMethodViewModel viewModel = new SdkPaymentMethodViewModel(paymentMethod, true);

        /* Update item list */
        final int index = Lists.findIndexOf(viewModels, input -> input.paymentMethod.getToken().equals(paymentMethod.getToken()));

        // Lists.findIndexOf returns -1 when no row has the token, as this check relies on.
        if (index == -1) {
            viewModels.add(viewModel);

            /* Render update */
            final int insertedIndex = viewModels.indexOf(viewModel);
            adapter.notifyItemInserted(insertedIndex);
        } else {
            viewModels.set(index, viewModel);

            /* Render update */
            adapter.notifyItemChanged(index);
        }

        updateState();

        /* Update selected state */
        selectPaymentMethod(viewModel);

        if (getSelectionMode() == SelectionMode.RECOUPMENT) {
            upgradeToRecoupment(paymentMethod);
        }
    }

    /**
     * Counts positions while iterating so the adapter is told the exact index removed. Only the
     * first row with the token is removed, and nothing happens when none matches.
     */
    public void removePaymentMethod(@NonNull String paymentMethodToken, boolean wasDefault) {
        /* Update list */
        Iterator<SdkPaymentMethodViewModel> iterator = fragmentState.paymentMethods.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            SdkPaymentMethodViewModel viewModel = iterator.next();
            if (viewModel.paymentMethod.getToken().equals(paymentMethodToken)) {
                iterator.remove();

                /* Render update */
                adapter.notifyItemRemoved(index);
                updateState();
                // The host is told before any reload, using the removed model's method.
                listener.onPaymentMethodDeleted(viewModel.paymentMethod);

                /* Reload payment methods when a recoupment or default method was removed */
                if (viewModel.paymentMethod.eligibleForRecoupment || wasDefault) {
                    // Removing the default or a recoupment method reloads the list, so the default
                    // and recoupment flags shown come from the store rather than from local
                    // guesses.
                    loadPaymentMethods().subscribe(getPaymentMethodsObserver());
                }
                break;
            }
            index++;
        }
    }

    /**
     * Replaces the method object inside the matching row only; an unknown token changes no row but
     * is still reported to the host as selected.
     */
    public void updatePaymentMethod(@NonNull PaymentMethod paymentMethod) {
        int index = 0;
        for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
            if (viewModel.paymentMethod.getToken().equals(paymentMethod.getToken())) {
                /* Update paymentMethod */
                viewModel.paymentMethod = paymentMethod;

                /* Render update */
                adapter.notifyItemChanged(index);
                break;
            }
            index++;
        }

        if (SelectionMode.RECOUPMENT == getSelectionMode()) {
            // In RECOUPMENT mode an updated method that is now eligible finishes the activity with
            // it.
            returnRecoupment(paymentMethod);
        }

        /* Propagate changes */
        listener.onPaymentMethodSelected(paymentMethod);
    }

    /**
     * Sets isDefault on every row's method in place, true only for the matching token. Rows whose
     * flag flipped are notified, so normally the old and new default rows.
     */
    public void setPaymentMethodAsDefault(@NonNull PaymentMethod paymentMethod) {
        int index = 0;
        for (SdkPaymentMethodViewModel viewModel : fragmentState.paymentMethods) {
            /* Iterate all payment methods, update default state */
            final boolean wasDefault = viewModel.paymentMethod.isDefault;
            // The chained assignment stores the new flag on the method and keeps it for the
            // comparison below.
            final boolean isDefault = viewModel.paymentMethod.isDefault = viewModel.paymentMethod.getToken().equals(paymentMethod.getToken());

            if (wasDefault != isDefault) {
                adapter.notifyItemChanged(index);
            }
            index++;
        }
    }

    /**
     * True only when the adapter has rows, so a successful load that returned no methods still
     * reports false.
     */
    public boolean hasLoadedPaymentMethods() {
        return this.adapter.getItemCount() > 0;
    }

    /**
     * Everything that must survive recreation: the list, selection, pending request ids and their
     * models, and the auth tracking. The Parcel read order must match writeToParcel field for
     * field.
     */
    public static final class PaymentMethodsFragmentState implements Parcelable {
        public static final Parcelable.Creator<PaymentMethodsFragmentState> CREATOR = new Parcelable.Creator<PaymentMethodsFragmentState>() {
            @Override
            public PaymentMethodsFragmentState createFromParcel(Parcel source) {
                return new PaymentMethodsFragmentState(source);
            }

            @Override
            public PaymentMethodsFragmentState[] newArray(int size) {
                return new PaymentMethodsFragmentState[size];
            }
        };

        /**
         * Each holder's id is -1 when nothing is pending, as onAfterCreateView checks; the bind
         * calls record the request's id in the holder.
         */
        public RxBinder.StateCallbackIdHolder pendingPaymentMethodsStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder pendingDeletePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        /**
         * The same list object the adapter was built with, so it is changed in place and never
         * replaced while the adapter exists.
         */
        public ArrayList<SdkPaymentMethodViewModel> paymentMethods = new ArrayList<>();
        public SdkPaymentMethodViewModel pendingDefaultPaymentMethod;
        public SdkPaymentMethodViewModel pendingDeletePaymentMethod;
        public SdkPaymentMethodViewModel selected;
        /**
         * Set by the first response of any kind from the list observer.
         */
        public boolean initialLoad;
        public RxBinder.StateCallbackIdHolder pendingUpgradePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();

        /* Auth User keep track-er */
        public boolean isFirstUserLoad = true;
        /**
         * Last user seen, compared with the next event to decide whether to reload.
         */
        public AuthUser authUser;

        public PaymentMethodsFragmentState() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them, booleans as single bytes.
         */
        protected PaymentMethodsFragmentState(Parcel in) {
            pendingPaymentMethodsStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            pendingDeletePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            paymentMethods = in.createTypedArrayList(SdkPaymentMethodViewModel.CREATOR);
            pendingDefaultPaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            pendingDeletePaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            selected = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            initialLoad = in.readByte() != 0;
            pendingUpgradePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            // A zero byte restores false; any other byte restores true.
            isFirstUserLoad = in.readByte() != 0;
            authUser = in.readParcelable(AuthUser.class.getClassLoader());
        }

        /**
         * Any field added here must be added to the Parcel constructor at the same position, or
         * every later field is read wrongly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(pendingPaymentMethodsStateCallbackIdHolder, flags);
            dest.writeParcelable(pendingSetAsDefaultPaymentMethodStateCallbackIdHolder, flags);
            dest.writeParcelable(pendingDeletePaymentMethodStateCallbackIdHolder, flags);
            dest.writeTypedList(paymentMethods);
            dest.writeParcelable(pendingDefaultPaymentMethod, flags);
            dest.writeParcelable(pendingDeletePaymentMethod, flags);
            dest.writeParcelable(selected, flags);
            dest.writeByte(initialLoad ? (byte) 1 : (byte) 0);
            dest.writeParcelable(pendingUpgradePaymentMethodStateCallbackIdHolder, flags);
            dest.writeByte(isFirstUserLoad ? (byte) 1 : (byte) 0);
            dest.writeParcelable(authUser, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Implemented by the component owner or the context's view component to supply this fragment's
     * injector.
     */
    public interface SdkPaymentMethodsListFragmentComponentProvider {
        SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent();
    }

    /**
     * Callbacks to the hosting screen for navigation, selection changes, deletions, load
     * completion and auth failures.
     */
    public interface SdkPaymentMethodsListFragmentListener {

        void onAddPaymentClicked(View view);

        void onEditPaymentMethodClicked(SdkPaymentMethodView view, PaymentMethod paymentMethod);

        /**
         * Called after every list rebuild, not only the first.
         */
        void onInitialLoad();

        /**
         * May receive null when a load leaves nothing selected.
         */
        void onPaymentMethodSelected(PaymentMethod paymentMethod);

        /**
         * Receives the method of the row just removed from the list.
         */
        void onPaymentMethodDeleted(PaymentMethod paymentMethod);

        void onUserUnauthorized();
    }
}
