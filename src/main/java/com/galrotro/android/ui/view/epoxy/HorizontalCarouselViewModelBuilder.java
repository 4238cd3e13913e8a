/*
 * Declares the chained setters used to configure a horizontal carousel model; each one returns the
 * builder, so calls can be strung together. HorizontalCarouselViewModel_ implements them by
 * storing the carousel fields and listeners, or by passing id, span size and visibility calls to
 * its Epoxy base class.
 */
package com.galrotro.android.ui.view.epoxy;

import android.graphics.Rect;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.List;

/**
 * A generated interface to ease building an {@link EpoxyModel}
 */
public interface HorizontalCarouselViewModelBuilder {
  /**
   * The nested models the carousel shows; the implementing model compares this list with equals to
   * decide whether to push it to the view again.
   */
  HorizontalCarouselViewModelBuilder epoxyModels(List<? extends EpoxyModel<?>> epoxyModels);

  HorizontalCarouselViewModelBuilder spacingBetweenItems(int spacingBetweenItems);

  HorizontalCarouselViewModelBuilder padding(Rect padding);

  HorizontalCarouselViewModelBuilder id(CharSequence key);

  HorizontalCarouselViewModelBuilder id(CharSequence key, long id);

  HorizontalCarouselViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HorizontalCarouselViewModelBuilder id(long id);

  HorizontalCarouselViewModelBuilder id(long id, long otherId);

  HorizontalCarouselViewModelBuilder id(Number... ids);

  /**
   * The implementing model throws UnsupportedOperationException here, because its view is built in
   * code.
   */
  HorizontalCarouselViewModelBuilder layout(int layoutRes);

  HorizontalCarouselViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The implementing model stores each listener, but its equality checks only whether a listener
   * is set, not which one.
   */
  HorizontalCarouselViewModelBuilder onBind(OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onUnbind(OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);
}
