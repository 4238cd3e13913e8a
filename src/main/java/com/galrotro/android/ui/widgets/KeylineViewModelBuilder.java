/*
 * Fluent builder interface for the Epoxy model of a KeylineView, with KeylineViewModel_ as the
 * model type in its listener signatures. Each method sets one property and returns the builder, so
 * calls can be chained.
 */
package com.galrotro.android.ui.widgets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the Epoxy model of {@link KeylineView}.
 */
public interface KeylineViewModelBuilder {

  KeylineViewModelBuilder faded(boolean faded);

  /**
   * These overloads all set the model's Epoxy id, from one key, a key with a number, several keys,
   * or one or more numbers.
   */
  KeylineViewModelBuilder id(CharSequence key);

  KeylineViewModelBuilder id(CharSequence key, long id);

  KeylineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  KeylineViewModelBuilder id(long id);

  KeylineViewModelBuilder id(long id, long otherId);

  KeylineViewModelBuilder id(Number... ids);

  KeylineViewModelBuilder idName(String idName);

  /**
   * Lets the model report its own span size when shown in a grid.
   */
  KeylineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize);

  /**
   * The bound and unbound listeners receive both the model and the KeylineView it is attached to.
   */
  KeylineViewModelBuilder onBind(
      OnModelBoundListener<KeylineViewModel_, KeylineView> listener
  );

  KeylineViewModelBuilder onUnbind(
      OnModelUnboundListener<KeylineViewModel_, KeylineView> listener
  );

  KeylineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> listener
  );

  KeylineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> listener
  );
}
