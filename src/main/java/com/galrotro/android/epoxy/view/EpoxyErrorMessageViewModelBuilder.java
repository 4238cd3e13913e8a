/*
 * Lists the chainable setters for the error message model: its text, several ways to form its id,
 * span sizing, and callbacks for binding, unbinding and visibility. Each setter returns the
 * builder, and the listener types name both the model and EpoxyErrorMessageView, so callbacks
 * receive both without casts.
 */
package com.galrotro.android.epoxy.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A generated interface to ease building an {@link EpoxyModel}
 */
public interface EpoxyErrorMessageViewModelBuilder {
  EpoxyErrorMessageViewModelBuilder errorText(String errorText);

  EpoxyErrorMessageViewModelBuilder id(CharSequence key);

  /**
   * Joins a string key and a number into one id; the other overloads do the same for other mixes
   * of keys and numbers.
   */
  EpoxyErrorMessageViewModelBuilder id(CharSequence key, long id);

  EpoxyErrorMessageViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyErrorMessageViewModelBuilder id(long id);

  EpoxyErrorMessageViewModelBuilder id(long id, long otherId);

  EpoxyErrorMessageViewModelBuilder id(Number... ids);

  /**
   * The model class implementing this refuses it with an exception, since its view is built in
   * code.
   */
  EpoxyErrorMessageViewModelBuilder layout(int layoutRes);

  EpoxyErrorMessageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EpoxyErrorMessageViewModelBuilder onBind(OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onUnbind(OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);
}
