/*
 * Fluent setup of the Epoxy model for a SupportLoadingView, which carries no data of its own. A
 * caller sets an id, an optional span size and any of the four listener hooks, each typed to
 * SupportLoadingViewModel_ and SupportLoadingView. Each method returns the builder, so the calls
 * chain.
 */
package com.galrotro.android.support.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SupportLoadingViewModelBuilder {
  /**
   * With no data attribute, the id alone keeps a loading row stable across updates, so a fixed key
   * is enough when only one such row is shown.
   */
  SupportLoadingViewModelBuilder id(CharSequence key);

  SupportLoadingViewModelBuilder id(CharSequence key, long secondaryKey);

  SupportLoadingViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SupportLoadingViewModelBuilder id(long id);

  SupportLoadingViewModelBuilder id(long id1, long id2);

  SupportLoadingViewModelBuilder id(Number... ids);

  SupportLoadingViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SupportLoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SupportLoadingViewModel_, SupportLoadingView> onVisibilityChanged);

  SupportLoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SupportLoadingViewModel_, SupportLoadingView> onVisibilityStateChanged);

  SupportLoadingViewModelBuilder onBind(OnModelBoundListener<SupportLoadingViewModel_, SupportLoadingView> onModelBoundListener);

  SupportLoadingViewModelBuilder onUnbind(OnModelUnboundListener<SupportLoadingViewModel_, SupportLoadingView> onModelUnboundListener);
}
