/*
 * Binds the seven typed child views of the sg_transfer_accept_payment_method_view layout into one
 * object. inflate adds the layout's contents directly into the given parent and then binds with
 * that parent as the root, so the parent doubles as the binding's root view. bind looks up each
 * child by ID in a fixed order and either builds the binding from all of them or throws, naming
 * the first absent ID.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferAcceptPaymentMethodViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final GalroTroProgressBar progress;

  @NonNull
  public final RadioButton radioSelection;

  @NonNull
  public final GalroTroTextView textLastFour;

  @NonNull
  public final GalroTroTextView textNameAndExpiry;

  /**
   * Private, so bind is the only way to create a binding, and each argument has already passed its
   * null check there.
   */
  private SgTransferAcceptPaymentMethodViewBinding(@NonNull View rootView,
      @NonNull ImageView imageDefault, @NonNull ImageView imageIcon, @NonNull ImageView imageMore,
      @NonNull GalroTroProgressBar progress, @NonNull RadioButton radioSelection,
      @NonNull GalroTroTextView textLastFour, @NonNull GalroTroTextView textNameAndExpiry) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.progress = progress;
    this.radioSelection = radioSelection;
    this.textLastFour = textLastFour;
    this.textNameAndExpiry = textNameAndExpiry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added into it and it becomes the root, which is why
   * no overload without a parent exists.
   */
  @NonNull
  public static SgTransferAcceptPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; failing here stops the
    // inflater from being called without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent and returns parent, so its
    // result is not needed.
    inflater.inflate(R.layout.sg_transfer_accept_payment_method_view, parent);
    // Because lookups start at parent, they search all of parent's children, including any it held
    // before inflation, so a matching ID already present can be found ahead of the new view.
    return bind(parent);
  }

  @NonNull
  public static SgTransferAcceptPaymentMethodViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.progress;
      GalroTroProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_selection;
      RadioButton radioSelection = rootView.findViewById(id);
      if (radioSelection == null) {
        break missingId;
      }

      id = R.id.text_last_four;
      GalroTroTextView textLastFour = rootView.findViewById(id);
      if (textLastFour == null) {
        break missingId;
      }

      id = R.id.text_name_and_expiry;
      GalroTroTextView textNameAndExpiry = rootView.findViewById(id);
      if (textNameAndExpiry == null) {
        break missingId;
      }

      return new SgTransferAcceptPaymentMethodViewBinding(rootView, imageDefault, imageIcon,
          imageMore, progress, radioSelection, textLastFour, textNameAndExpiry);
    }
    // Example: if R.id.progress is absent, the three image lookups succeed, id is left at
    // R.id.progress, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
