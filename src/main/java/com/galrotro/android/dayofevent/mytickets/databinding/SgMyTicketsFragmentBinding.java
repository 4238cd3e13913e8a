/*
 * Binds the views of the sg_my_tickets_fragment layout to typed fields. Both inflate overloads
 * inflate the layout and pass the root to bind, which looks up six children by id and then builds
 * the binding. The root view itself serves as both rootView and layoutCoordinator, cast to
 * VisibilityAwareCoordinatorLayout. A child that cannot be found makes bind throw with that view's
 * resource name, so every field of a returned binding is non-null.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.mytickets.view.VisibilityAwareCoordinatorLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class SgMyTicketsFragmentBinding implements ViewBinding {
  private final VisibilityAwareCoordinatorLayout rootView;

  public final HalfOutlineAppBarLayout layoutAppBar;

  public final VisibilityAwareCoordinatorLayout layoutCoordinator;

  public final CoordinatorLayout layoutCoordinatorInner;

  public final MultiStateViewV2 multiStateView;

  public final RecyclerView recycler;

  public final RateLimitedSwipeRefreshLayout swipeRefresh;

  public final BrandToolbarHeaderView ticketsHeaderView;

  private SgMyTicketsFragmentBinding(VisibilityAwareCoordinatorLayout rootView,
      HalfOutlineAppBarLayout layoutAppBar,
      VisibilityAwareCoordinatorLayout layoutCoordinator,
      CoordinatorLayout layoutCoordinatorInner, MultiStateViewV2 multiStateView,
      RecyclerView recycler, RateLimitedSwipeRefreshLayout swipeRefresh,
      BrandToolbarHeaderView ticketsHeaderView) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCoordinatorInner = layoutCoordinatorInner;
    this.multiStateView = multiStateView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.ticketsHeaderView = ticketsHeaderView;
  }

  @Override
  public VisibilityAwareCoordinatorLayout getRoot() {
    return rootView;
  }

  public static SgMyTicketsFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static SgMyTicketsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards; when attachToParent
    // is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sg_my_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgMyTicketsFragmentBinding bind(View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing only the first one's id
      // ends up in the exception.
      id = R.id.layout_app_bar;
      HalfOutlineAppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      // Not looked up, because the root is the coordinator itself; a root of another type fails
      // with ClassCastException rather than the missing-view error.
      VisibilityAwareCoordinatorLayout layoutCoordinator = (VisibilityAwareCoordinatorLayout) rootView;

      id = R.id.layout_coordinator_inner;
      CoordinatorLayout layoutCoordinatorInner = rootView.findViewById(id);
      if (layoutCoordinatorInner == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateViewV2 multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      RateLimitedSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tickets_header_view;
      BrandToolbarHeaderView ticketsHeaderView = rootView.findViewById(id);
      if (ticketsHeaderView == null) {
        break missingId;
      }

      return new SgMyTicketsFragmentBinding((VisibilityAwareCoordinatorLayout) rootView,
          layoutAppBar, layoutCoordinator, layoutCoordinatorInner, multiStateView, recycler,
          swipeRefresh, ticketsHeaderView);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
