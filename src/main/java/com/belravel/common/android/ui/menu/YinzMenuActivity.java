package com.belravel.common.android.ui.menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.application.BaseApplication;

/**
 * Base of the app's menu screens: subclasses build their views in {@link #populateViews()} and
 * their title bar in {@link #populateTitlebar()}, both during onCreate, and get a main-thread
 * handler, an inflater and a busy spinner.
 */
public abstract class YinzMenuActivity extends YinzActivity implements View.OnClickListener {

    protected Handler mainHandler;
    protected LayoutInflater inflate;
    /** A view laid over the whole screen while a menu is open; none on these screens. */
    protected View fullOverlayView;
    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Handler and inflater are set before super.onCreate, so they already exist if the base
        // onCreate calls into this class.
        mainHandler = new Handler(Looper.getMainLooper());
        inflate = LayoutInflater.from(this);
        super.onCreate(savedInstanceState);
        // Views are built after super.onCreate and before the title bar is shown or hidden.
        populateViews();
        ActionBar actionBar = getSupportActionBar();
        // When hideorshowTitlebar returns false, populateTitlebar is never called and the action
        // bar is hidden.
        if (hideorshowTitlebar()) {
            populateTitlebar();
        } else if (actionBar != null) {
            actionBar.hide();
        }
    }

    protected void populateViews() {
    }

    protected void populateTitlebar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * The app's per-app choices (text colours and the like).
     */
    protected BaseApplication getAppCustomizations() {
        return BaseApplication.getInstance();
    }

    public String getAnalyticsMajorString() {
        return null;
    }

    /**
     * Whether the bottom navigation shows; this screen family has none of its own.
     */
    protected boolean hideorshowBottomNav() {
        return true;
    }

    protected boolean hideorshowTitlebar() {
        return true;
    }

    protected void postShowSpinner() {
        // Can be called from any thread: the spinner itself is touched only on the main thread,
        // through the handler.
        mainHandler.post(this::showSpinner);
    }

    protected void postHideSpinner() {
        mainHandler.post(this::hideSpinner);
    }

    private void showSpinner() {
        // Created once, centred over the content view. Later calls only make it visible again.
        if (spinner == null) {
            spinner = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(spinner,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        spinner.setVisibility(View.VISIBLE);
    }

    protected void hideSpinner() {
        // Before the first show there is no spinner, so this does nothing.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
