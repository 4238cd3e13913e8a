/*
 * Binds the single header text view of the vertical list header layout. inflate attaches the
 * layout to the given parent and binds that parent, and bind throws if text_header cannot be found
 * under the root.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsListVerticalHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textHeader;

  private SgeTicketsListVerticalHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go under parent, which then acts as the root returned by getRoot.
    inflater.inflate(R.layout.sge_tickets_list_vertical_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding bind(@NonNull View rootView) {
    // With only one view, no labeled block is needed. The missing case is handled inline, and the
    // message names text_header through its resource name.
    int id = R.id.text_header;
    GalroTroTextView textHeader = rootView.findViewById(id);
    if (textHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgeTicketsListVerticalHeaderViewBinding(rootView, textHeader);
  }
}
