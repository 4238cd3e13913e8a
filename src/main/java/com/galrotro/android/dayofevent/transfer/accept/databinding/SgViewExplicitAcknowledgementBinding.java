/*
 * Binds a checkbox, a text view and a markdown text layout from the
 * sg_view_explicit_acknowledgement layout. inflate places the layout's contents into the given
 * parent and binds with the parent as root, so getRoot returns that parent. bind looks up the
 * three views by ID in order and throws, naming the first one that is absent.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GalroTroTextView required;

  @NonNull
  public final MarkdownTextViewLayout text;

  /**
   * Reached only from bind after every lookup has succeeded, so all three fields are non-null.
   */
  private SgViewExplicitAcknowledgementBinding(@NonNull View rootView, @NonNull CheckBox checkbox,
      @NonNull GalroTroTextView required, @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.required = required;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewExplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the views to parent and returns parent,
    // which is why its result is ignored.
    inflater.inflate(R.layout.sg_view_explicit_acknowledgement, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewExplicitAcknowledgementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.required;
      GalroTroTextView required = rootView.findViewById(id);
      if (required == null) {
        break missingId;
      }

      id = R.id.text;
      MarkdownTextViewLayout text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SgViewExplicitAcknowledgementBinding(rootView, checkbox, required, text);
    }
    // Example: if only R.id.required is absent, the checkbox lookup succeeds, id stays at
    // R.id.required, and the text lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
