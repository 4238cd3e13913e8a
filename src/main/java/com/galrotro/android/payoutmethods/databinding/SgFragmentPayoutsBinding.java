package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;

/**
 * A view binding for the layout {@code sg_fragment_payouts.xml}.<br/>
 * <br/>
 * {@link SgFragmentPayoutsBinding#inflate(LayoutInflater)} and {@link
 * SgFragmentPayoutsBinding#inflate(LayoutInflater, ViewGroup, boolean)} should
 * be used to inflate this binding.<br/>
 * For view-lookup binding, use {@link SgFragmentPayoutsBinding#bind(View)}.
 */
@SuppressWarnings("NullableProblems")
public final class SgFragmentPayoutsBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final InterceptingCoordinatorLayout rootView;

  @NonNull
  public final FrameLayout childFragmentRoot;

  /**
   * The same view as the root view.
   */
  @NonNull
  public final InterceptingCoordinatorLayout coordinatorLayout;

  @NonNull
  public final GalroTroProgressBar progressBar;

  /**
   * coordinatorLayout and rootView take the same object from bind, so both fields point to one
   * view.
   */
  private SgFragmentPayoutsBinding(@NonNull InterceptingCoordinatorLayout rootView,
      @NonNull FrameLayout childFragmentRoot,
      @NonNull InterceptingCoordinatorLayout coordinatorLayout,
      @NonNull GalroTroProgressBar progressBar) {
    this.rootView = rootView;
    this.childFragmentRoot = childFragmentRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public InterceptingCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of SgFragmentPayoutsBinding for the given {@code
   * LayoutInflater}, without a parent.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgFragmentPayoutsBinding.
   * @return A new SgFragmentPayoutsBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgFragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of SgFragmentPayoutsBinding for the given {@code
   * LayoutInflater}.
   *
   * @param inflater A {@code LayoutInflater} to set for the new
   *   SgFragmentPayoutsBinding.
   * @param parent A {@code ViewGroup} used for the layout parameters and, if
   *   {@code attachToParent} is set, as the parent of the inflated view.
   * @param attachToParent Whether the inflated layout should be added to
   *   {@code parent}.
   * @return A new SgFragmentPayoutsBinding with its view hierarchy already
   *   inflated.
   */
  @NonNull
  public static SgFragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params; the view is attached below only when
    // asked.
    final View rootView = inflater.inflate(R.layout.sg_fragment_payouts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code View} to a new instance of SgFragmentPayoutsBinding.
   * It assumes the given {@code View} represents the corresponding XML layout
   * with the exact same hierarchy.
   *
   * @param rootView An inflated XML view.
   * @return A new properly-inflated SgFragmentPayoutsBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SgFragmentPayoutsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is set before each search, so a break reports the child that was actually missing; the
    // root needs no id check.
    missingId: {
      id = R.id.child_fragment_root;
      FrameLayout childFragmentRoot = rootView.findViewById(id);
      if (childFragmentRoot == null) {
        break missingId;
      }

      // The root itself is the coordinator layout, so it is cast rather than looked up; a root of
      // any other type throws ClassCastException before the progress bar is checked.
      InterceptingCoordinatorLayout coordinatorLayout = (InterceptingCoordinatorLayout) rootView;

      id = R.id.progress_bar;
      GalroTroProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The same root object fills both rootView and coordinatorLayout, so getRoot() and
      // coordinatorLayout always refer to one view.
      return new SgFragmentPayoutsBinding(coordinatorLayout,
          childFragmentRoot, coordinatorLayout, progressBar);
    }
    // Reached only on a break; the message names the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
