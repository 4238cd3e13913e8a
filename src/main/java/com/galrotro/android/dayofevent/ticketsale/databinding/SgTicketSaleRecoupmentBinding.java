/*
 * Binds the recoupment layout, whose root is an error text layout and whose other six views are
 * found by id. inflate produces the view and delegates to bind, which resolves each required child
 * in field order and builds the binding from the views it found. Lookups stop at the first missing
 * id, and the NullPointerException thrown then names that resource. The root is exposed twice,
 * through getRoot and as the recoupment field.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleRecoupmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the public recoupment field refers to the same
   * instance.
   */
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageRecoupmentMethod;

  @NonNull
  public final RelativeLayout layoutRecoupmentMethod;

  @NonNull
  public final ContentLoadingFrameLayout loadingRecoupmentMethod;

  @NonNull
  public final ErrorTextLayout recoupment;

  @NonNull
  public final FrameLayout recoupmentFrame;

  @NonNull
  public final GalroTroTextView textLabelRecoupment;

  @NonNull
  public final GalroTroTextView textRecoupmentMethod;

  private SgTicketSaleRecoupmentBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageRecoupmentMethod, @NonNull RelativeLayout layoutRecoupmentMethod,
      @NonNull ContentLoadingFrameLayout loadingRecoupmentMethod,
      @NonNull ErrorTextLayout recoupment, @NonNull FrameLayout recoupmentFrame,
      @NonNull GalroTroTextView textLabelRecoupment,
      @NonNull GalroTroTextView textRecoupmentMethod) {
    this.rootView = rootView;
    this.imageRecoupmentMethod = imageRecoupmentMethod;
    this.layoutRecoupmentMethod = layoutRecoupmentMethod;
    this.loadingRecoupmentMethod = loadingRecoupmentMethod;
    this.recoupment = recoupment;
    this.recoupmentFrame = recoupmentFrame;
    this.textLabelRecoupment = textLabelRecoupment;
    this.textRecoupmentMethod = textRecoupmentMethod;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the root element are not turned into layout
   * parameters.
   */
  @NonNull
  public static SgTicketSaleRecoupmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleRecoupmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, which bind needs.
    // A requested attachment happens through addView, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.sg_ticket_sale_recoupment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleRecoupmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that returned null, which is
    // why id is assigned before every findViewById. For example, a layout lacking recoupment_frame
    // passes the first three lookups, sets id to R.id.recoupment_frame and breaks, so the message
    // names recoupment_frame.
    missingId: {
      id = R.id.image_recoupment_method;
      ImageView imageRecoupmentMethod = rootView.findViewById(id);
      if (imageRecoupmentMethod == null) {
        break missingId;
      }

      id = R.id.layout_recoupment_method;
      RelativeLayout layoutRecoupmentMethod = rootView.findViewById(id);
      if (layoutRecoupmentMethod == null) {
        break missingId;
      }

      id = R.id.loading_recoupment_method;
      ContentLoadingFrameLayout loadingRecoupmentMethod = rootView.findViewById(id);
      if (loadingRecoupmentMethod == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so a root of another type throws
      // ClassCastException before the remaining lookups run.
      ErrorTextLayout recoupment = (ErrorTextLayout) rootView;

      id = R.id.recoupment_frame;
      FrameLayout recoupmentFrame = rootView.findViewById(id);
      if (recoupmentFrame == null) {
        break missingId;
      }

      id = R.id.text_label_recoupment;
      GalroTroTextView textLabelRecoupment = rootView.findViewById(id);
      if (textLabelRecoupment == null) {
        break missingId;
      }

      id = R.id.text_recoupment_method;
      GalroTroTextView textRecoupmentMethod = rootView.findViewById(id);
      if (textRecoupmentMethod == null) {
        break missingId;
      }

      return new SgTicketSaleRecoupmentBinding((ErrorTextLayout) rootView, imageRecoupmentMethod,
          layoutRecoupmentMethod, loadingRecoupmentMethod, recoupment, recoupmentFrame,
          textLabelRecoupment, textRecoupmentMethod);
    }
    // Reached only through a break; when every view is found, bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
