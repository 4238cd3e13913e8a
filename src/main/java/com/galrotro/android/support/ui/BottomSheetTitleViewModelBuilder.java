package com.galrotro.android.support.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link BottomSheetTitleViewModel_}
 * objects.
 */
public interface BottomSheetTitleViewModelBuilder {
  /**
   * Add a String id to this model.
   */
  BottomSheetTitleViewModelBuilder id(CharSequence key);

  /**
   * Add a String id to this model.
   */
  BottomSheetTitleViewModelBuilder id(CharSequence key, long secondaryKey);

  /**
   * Add a String id to this model.
   */
  BottomSheetTitleViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an id to this model using number keys.
   */
  BottomSheetTitleViewModelBuilder id(long id);

  /**
   * Add an id to this model using a pair of numbers.
   */
  BottomSheetTitleViewModelBuilder id(long id1, long id2);

  /**
   * Add an id to this model using number keys.
   */
  BottomSheetTitleViewModelBuilder id(Number... ids);

  /**
   * Sets the title passed to BottomSheetTitleView.setTitleText on bind. Null is accepted and is
   * compared by the diff-aware bind.
   */
  BottomSheetTitleViewModelBuilder titleText(String titleText);

  /**
   * Set a callback to override the span size of this model when it's added to a grid layout.
   *
   * @see EpoxyModel#getSpanSize(int, int, int)
   */
  BottomSheetTitleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a callback to listen to attachment to the window and visibility changes as described in
   * {@link OnModelVisibilityChangedListener}
   *
   * @see EpoxyModel#onVisibilityChanged(float, float, int, int, Object)
   */
  BottomSheetTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onVisibilityChanged);

  /**
   * Set a callback to listen to attachment to the window and visibility changes as described in
   * {@link OnModelVisibilityStateChangedListener}
   *
   * @see EpoxyModel#onVisibilityStateChanged(int, Object)
   */
  BottomSheetTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onVisibilityStateChanged);

  /**
   * Set a callback to be called when this model is bound
   */
  BottomSheetTitleViewModelBuilder onBind(OnModelBoundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelBoundListener);

  /**
   * Set a callback to be called when this model is unbound
   */
  BottomSheetTitleViewModelBuilder onUnbind(OnModelUnboundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelUnboundListener);
}
