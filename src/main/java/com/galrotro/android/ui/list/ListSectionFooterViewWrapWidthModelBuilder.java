/*
 * Declares the same chainable setters as the footer builder, typed so that each returns
 * ListSectionFooterViewWrapWidthModelBuilder. The bind, unbind and visibility callbacks are
 * parameterised on ListSectionFooterViewWrapWidthModel_ and ListSectionFooterViewWrapWidth.
 * Because every method returns the builder, calls can chain: an id in one of several key forms, an
 * optional span override, then the footer data and callbacks.
 */
package com.galrotro.android.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ListSectionFooterViewWrapWidthModelBuilder {
  ListSectionFooterViewWrapWidthModelBuilder id(long p0);

  ListSectionFooterViewWrapWidthModelBuilder id(
      long p0, long p1);

  ListSectionFooterViewWrapWidthModelBuilder id(CharSequence p0);

  ListSectionFooterViewWrapWidthModelBuilder id(CharSequence p0, long p1);

  ListSectionFooterViewWrapWidthModelBuilder id(
      CharSequence p0, CharSequence... p1);

  ListSectionFooterViewWrapWidthModelBuilder id(Number... p0);

  ListSectionFooterViewWrapWidthModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * State and Listener are ListSectionFooterView's own nested types, so both builders take the
   * same footer data.
   */
  ListSectionFooterViewWrapWidthModelBuilder state(ListSectionFooterView.State p0);

  ListSectionFooterViewWrapWidthModelBuilder listener(
      ListSectionFooterView.Listener p0);

  /**
   * Each callback type names the wrap-width model and view, so a handler written for the
   * full-width model does not fit here.
   */
  ListSectionFooterViewWrapWidthModelBuilder onBind(
      OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> p0);

  ListSectionFooterViewWrapWidthModelBuilder onUnbind(
      OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> p0);

  ListSectionFooterViewWrapWidthModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> p0);

  ListSectionFooterViewWrapWidthModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> p0);

}
