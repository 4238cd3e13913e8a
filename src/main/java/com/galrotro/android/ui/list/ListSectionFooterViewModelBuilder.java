/*
 * Declares the chainable setters that configure a footer list item before it goes into the list:
 * an id in several key forms, a span override, the footer's State and Listener, and callbacks for
 * bind, unbind and visibility. Each method returns the builder so calls can chain, and
 * ListSectionFooterViewModel_ implements it by storing these values until bind time.
 */
package com.galrotro.android.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ListSectionFooterViewModelBuilder {
  ListSectionFooterViewModelBuilder id(long p0);

  ListSectionFooterViewModelBuilder id(
      long p0, long p1);

  ListSectionFooterViewModelBuilder id(CharSequence p0);

  ListSectionFooterViewModelBuilder id(CharSequence p0, long p1);

  ListSectionFooterViewModelBuilder id(
      CharSequence p0, CharSequence... p1);

  ListSectionFooterViewModelBuilder id(Number... p0);

  ListSectionFooterViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Takes the footer's own State type; the implementing model compares it with equals when
   * deciding whether to push it to the view again.
   */
  ListSectionFooterViewModelBuilder state(ListSectionFooterView.State p0);

  ListSectionFooterViewModelBuilder listener(
      ListSectionFooterView.Listener p0);

  ListSectionFooterViewModelBuilder onBind(
      OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> p0);

  ListSectionFooterViewModelBuilder onUnbind(
      OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> p0);

  ListSectionFooterViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> p0);

  ListSectionFooterViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> p0);

}
