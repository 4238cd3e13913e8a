package com.galrotro.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.StringProvider;
import com.galrotro.android.rx.binder.PauseState;
import com.galrotro.android.rx.binder.PauseStateProvider;
import com.galrotro.android.ui.fragments.ErrorParentViewProvider;
import com.galrotro.android.ui.fragments.FragmentUtils;
import com.galrotro.android.ui.loaders.FragmentLoader;
import com.galrotro.android.ui.loaders.FragmentLoaderCallback;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.domain.common.model.error.ApiError;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Base fragment that keeps its state in a parcelable and its injector in a loader.
 *
 * @param <FragmentState>     {@link Parcelable} state for this fragment
 * @param <FragmentComponent> DI injector for this fragment
 */
public abstract class BaseGalroTroFragment<FragmentState extends Parcelable, FragmentComponent>
        extends RxFragment
        implements ActivityProvider, PauseStateProvider, FragmentManager.OnBackStackChangedListener,
        StringProvider, ComponentProvider<FragmentComponent>, ErrorParentViewProvider {

    /**
     * Snackbar display time for showError(CharSequence), in milliseconds.
     */
    private static final int DURATION_ERROR_MESSAGE_MS = 4000;
    /**
     * Bundle key for fragmentState; the same key is used for saving in onSaveInstanceState and
     * reading back in onCreate.
     */
    private static final String STATE_KEY_SUBCLASS_STATE = "fragment.subclassState";

    protected boolean isFinished;
    public FragmentState fragmentState;

    // Loader state byproducts
    private boolean wasFragmentComponentNull;
    /**
     * Set once in onCreate and handed to onAfterCreateView later, so it must be assigned before
     * the view is built.
     */
    private FragmentCreationState fragmentCreationState;

    @Inject
    public Logger logger;

    private FragmentLoader<FragmentComponent> loader;
    /**
     * BehaviorRelay replays the latest pause state to new subscribers; it stays empty until the
     * first onResume or onPause.
     */
    private BehaviorRelay<PauseState> pauseState = BehaviorRelay.create();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Sets the extras class loader so Parcelables in the activity intent can be unmarshalled
        // with this class's loader.
        if (activity.getIntent() != null) {
            activity.getIntent().setExtrasClassLoader(BaseGalroTroFragment.class.getClassLoader());
        }
        // Removed again in onDetach; both calls must stay paired so a detached fragment is not
        // kept by the manager.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Final so subclasses cannot change the order: loader, injection, onCreate(), state, creation
     * type, then the framework call.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize the loader.
        //noinspection unchecked
        loader = (FragmentLoader<FragmentComponent>) getLoaderManager().initLoader(0, null, new FragmentLoaderCallback(getContext()));
        // The loader outlives configuration changes, so a null marker means the loader is fresh
        // and any earlier component is gone.
        wasFragmentComponentNull = loader.memoryObject == null;

        if (wasFragmentComponentNull) {
            // Filling the marker lets later recreations in this loader's lifetime count as
            // RESTORATION instead of REVIVAL.
            loader.memoryObject = new Object();
        }

        Object o = ComponentProviderUtils.findParentComponent(this);
        // A component kept by the loader is reused; generateFragmentComponent runs only when none
        // is held.
        if (loader.fragmentComponent == null) {
            loader.fragmentComponent = generateFragmentComponent(o);
        }

        // With no fragment component, the parent component must itself serve as this fragment's
        // injector.
        if (loader.fragmentComponent == null) {
            if (o == null) {
                FragmentActivity activity = getActivity();
                String activityName = activity != null ? activity.getClass().getCanonicalName() : "null";
                throw new IllegalStateException("parent component was null when fragment component was also null."
                        + " If you didn't implement " + getClass().getCanonicalName() + "#generateFragmentComponent, you probably expected your host activity ("
                        + activityName + ") to implement your FragmentComponent");
            }

            // The unchecked cast cannot fail because of erasure, so a wrong parent type surfaces
            // as a ClassCastException inside injectSelf.
            try {
                //noinspection unchecked
                injectSelf((FragmentComponent) o);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(
                        o.getClass().getSimpleName() + " must implement " + getClass().getSimpleName() + "'s injector",
                        e);
            }
        } else {
            injectSelf(loader.fragmentComponent);
        }

        // The subclass hook runs after injection, so injected fields are set when it runs.
        onCreate();

        // Saved state takes precedence; createInitialState is called only on a fresh start and may
        // return null.
        if (savedInstanceState != null) {
            //noinspection unchecked
            fragmentState = savedInstanceState.getParcelable(STATE_KEY_SUBCLASS_STATE);
        } else {
            fragmentState = createInitialState();
        }

        // Example: a saved bundle with a fresh loader gives REVIVAL; a saved bundle with a kept
        // loader gives RESTORATION.
        if (savedInstanceState == null) {
            fragmentCreationState = FragmentCreationState.INITIAL;
        } else if (wasFragmentComponentNull) {
            // If the savedInstanceState was non-null, but we're regenerating the component, this means the system
            // killed us and is attempting to recreate.
            fragmentCreationState = FragmentCreationState.REVIVAL;
        } else {
            // Otherwise we're re-initializing from early teardown, but the Fragment lives on.
            fragmentCreationState = FragmentCreationState.RESTORATION;
        }

        onBeforeCreateView(fragmentCreationState, savedInstanceState);

        // The framework onCreate runs last, after the subclass hooks have already seen the saved
        // bundle.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateCustomView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onAfterCreateView runs here rather than in onCreateView, so the view hierarchy already
        // has its saved state restored.
        onAfterCreateView(fragmentCreationState, savedInstanceState);

        // A visibility hint received before the view existed is sent again so subclasses can act
        // on it once the view is ready.
        if (isVisibleToUser) {
            // Small hack to propagate visibility hints
            setUserVisibleHint(true);
        }
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // fragmentState may be null when createInitialState was not overridden, and null is stored
        // as such.
        outState.putParcelable(STATE_KEY_SUBCLASS_STATE, fragmentState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Checks whether the attached activity, if any, is finishing.
     */
    protected boolean isActivityFinishing() {
        Activity activity = getActivity();
        return (activity != null && activity.isFinishing());
    }

    // =========================================================================
    // Getters and Setters
    // =========================================================================

    public Logger getLogger() {
        return logger;
    }

    /**
     * Returns state of the fragment. This observable will respond with actual state always!
     */
    @Override
    public Observable<PauseState> pauseState() {
        return pauseState;
    }

    /**
     * Returns state of the fragment. This observable will respond with actual state always!
     */
    public Observable<PauseState> pauseStateActual() {
        return pauseState;
    }

    // =========================================================================
    // Other Lifecycle Events
    // =========================================================================

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.v(getClass().getSimpleName(), String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode,
                data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();

        // Rebuilds the options menu on each resume so menu items reflect the current state.
        if (hasOptionsMenu()) {
            activity.supportInvalidateOptionsMenu();
        }

        pauseState.accept(PauseState.RESUMED);

        // hasTrackedScreenView makes trackScreenView run once per visible period; onPause, hiding
        // or leaving the front resets it.
        if (!hasTrackedScreenView) {
            hasTrackedScreenView = true;
            trackScreenView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hasTrackedScreenView = false;
        }
    }

    private boolean hasTrackedScreenView;

    /**
     * Tracks a screen view when a back stack change brings this resumed fragment to the front, and
     * resets the flag otherwise.
     */
    @Override
    public void onBackStackChanged() {
        // Find out if we're up front
        if (isResumed()) {
            if (!hasTrackedScreenView) {
                hasTrackedScreenView = true;
                trackScreenView();
            }
        } else {
            hasTrackedScreenView = false;
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        pauseState.accept(PauseState.PAUSED);
        // Cleared so the next onResume tracks the screen again.
        hasTrackedScreenView = false;

        super.onPause();
    }

    @CallSuper
    @Override
    public void onDetach() {
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDetach();
    }

    public void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Action bar elevation can only be set from Lollipop on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(0);
        }
    }

    /**
     * Displays an error message on this fragment to the user
     *
     * @param message The error message to show
     */
    public void showError(CharSequence message) {
        ViewUtils.makeErrorSnackbar(getSnackbarParentView(), message, DURATION_ERROR_MESSAGE_MS).show();
    }

    /**
     * Displays an error message on this fragment to the user
     *
     * @param messageId The resource ID of the error message to show
     */
    public void showError(@StringRes int messageId) {
        showError(getString(messageId));
    }

    public void showError(ApiError apiError) {
        FragmentUtils.showError(this, apiError);
    }

    public void showError(@StringRes int messageId, @StringRes int retryId, View.OnClickListener retryListener) {
        FragmentUtils.showError(this, messageId, retryId, retryListener);
    }

    public void showError(ApiError apiError, @StringRes int retryId, View.OnClickListener retryListener) {
        FragmentUtils.showError(this, apiError, retryId, retryListener);
    }

    public void showError(CharSequence messageId, CharSequence retryId, View.OnClickListener retryListener) {
        FragmentUtils.showError(this, messageId, retryId, retryListener);
    }

    @Override
    public View getErrorParentView() {
        return getView();
    }

    public View getSnackbarParentView() {
        return getView();
    }

    public void setUpNavigationToolbar(Toolbar toolbar, @StringRes int titleId,
            @Nullable View.OnClickListener backNavigationClickListener,
            @Nullable Integer menuRes,
            @Nullable Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        setUpNavigationToolbar(toolbar, getString(titleId), backNavigationClickListener, menuRes,
                onMenuItemClickListener);
    }

    public void setUpNavigationToolbar(Toolbar toolbar, CharSequence title,
            @Nullable View.OnClickListener backNavigationClickListener,
            @Nullable Integer menuRes,
            @Nullable Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        toolbar.setNavigationIcon(DrawableUtil.getBackArrowDrawable(toolbar.getContext()));
        // With no listener given, back navigation falls back to onNavigationClick.
        toolbar.setNavigationOnClickListener(backNavigationClickListener == null
                ? v -> onNavigationClick()
                : backNavigationClickListener);

        // An empty or null title leaves the toolbar's current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        // The menu listener and setUpMenu are used only when a menu resource is given.
        if (menuRes != null) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);

            setUpMenu(toolbar.getMenu());
        }
    }

    @CallSuper
    public void onNavigationClick() {
        // Ignores clicks unless the fragment is attached and resumed, because getActivity() may be
        // null otherwise.
        if (isAdded() && isResumed()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public FragmentComponent getComponent() {
        // Falls back to the activity's component when the loader holds none; the result may still
        // be null.
        FragmentComponent fragmentComponent = loader.fragmentComponent;
        if (fragmentComponent == null && getActivity() instanceof ComponentProvider) {
            //noinspection unchecked
            fragmentComponent = (FragmentComponent) ((ComponentProvider) getActivity()).getComponent();
        }
        return fragmentComponent;
    }

    public boolean isFinished() {
        return isFinished;
    }

    // =========================================================================
    // State lifecycle methods
    // =========================================================================

    public FragmentState getState() {
        return fragmentState;
    }

    // =========================================================================
    // Methods to implement
    // =========================================================================

    @Override
    public String resolveString(int resId) {
        return getString(resId);
    }

    /**
     * Called from onCreate when the loader holds no FragmentComponent yet, with the parent component
     * found for this fragment. Returning null makes the fragment inject itself with the parent component.
     */
    @Nullable
    protected FragmentComponent generateFragmentComponent(Object diTree) {
        // Optionally implemented by subclasses.
        return null;
    }

    /**
     * Inject yourself with the injector given.
     */
    protected abstract void injectSelf(FragmentComponent injector);

    /**
     * Use this just like onCreate. Since we handle injection for you, we don't call the base method,
     * but this is where you should perform any DI-initialization.
     * Guaranteed to be called after injection takes place.
     */
    protected void onCreate() {
        // Optionally implemented by subclasses.
    }

    /**
     * This is called before onCreateView. The passed savedInstanceState is identical to the
     * bundle passed to onCreate().
     *
     * @param savedInstanceState the bundle of saved instance state
     */
    protected void onBeforeCreateView(FragmentCreationState creationType, @Nullable Bundle savedInstanceState) {
        // Optionally implemented by subclasses.
    }

    /**
     * Called from onCreateView, which is final, so subclasses build their view here.
     */
    @Nullable
    protected abstract View onCreateCustomView(LayoutInflater inflater, ViewGroup container,
            @Nullable Bundle savedInstanceState);

    /**
     * This is called after onCreateView, from onViewStateRestored. The passed savedInstanceState is identical
     * to the bundle passed to onViewStateRestored().
     *
     * @param savedInstanceState the bundle of saved instance state
     */
    protected void onAfterCreateView(FragmentCreationState creationType, @Nullable Bundle savedInstanceState) {
        // Optionally implemented by subclasses.
    }

    /**
     * Called only after a menu resource is inflated in setUpNavigationToolbar.
     */
    protected void setUpMenu(Menu menu) {
        // Optionally implemented by subclasses.
    }

    /**
     * Called at most once per visible period; see hasTrackedScreenView.
     */
    protected abstract void trackScreenView();

    /**
     * Used only when there is no saved state; the default null leaves fragmentState null.
     */
    protected FragmentState createInitialState() {
        // Optionally implemented by subclasses
        return null;
    }

    // =========================================================================
    // Internal Helpers
    // =========================================================================

    public enum FragmentCreationState {
        /**
         * No saved bundle in onCreate.
         */
        INITIAL, // Fragment is freshly created, called from onCreate
        /**
         * Saved bundle present but the loader was fresh, so the process or loader state was lost.
         */
        REVIVAL, // Fragment is revived from cold storage, called from onCreate
        /**
         * Saved bundle present and the loader kept its component.
         */
        RESTORATION, // Fragment is revived from Fragment storage, called from onCreate
    }
}
