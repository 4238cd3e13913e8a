/*
 * Binds the single markdown text layout of the sg_view_implicit_acknowledgement layout. inflate
 * adds the layout into the given parent and binds using the parent as root; bind finds the view
 * with ID text or throws.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

public final class SgViewImplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarkdownTextViewLayout text;

  /**
   * Only bind calls this, after the text lookup has succeeded.
   */
  private SgViewImplicitAcknowledgementBinding(@NonNull View rootView,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewImplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_implicit_acknowledgement, parent);
    // parent is the root here because the two-argument inflate attached the layout to it instead
    // of returning a separate view.
    return bind(parent);
  }

  @NonNull
  public static SgViewImplicitAcknowledgementBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.text;
      MarkdownTextViewLayout text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SgViewImplicitAcknowledgementBinding(rootView, text);
    }
    // At this point id can only hold R.id.text; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
