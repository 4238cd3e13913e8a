/*
 * Builder contract for a headline model. It offers chained setters for the id in six forms, four
 * lifecycle callbacks typed to GenericContentHeadlineViewModel_ and GenericContentHeadlineView, a
 * generic content item as data, and a span size override. Every method returns the builder, so one
 * expression can set any mix of them.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentHeadlineViewModelBuilder {
  GenericContentHeadlineViewModelBuilder id(long id);

  GenericContentHeadlineViewModelBuilder id(long id1, long id2);

  GenericContentHeadlineViewModelBuilder id(CharSequence key);

  GenericContentHeadlineViewModelBuilder id(CharSequence key1, CharSequence... keys);

  GenericContentHeadlineViewModelBuilder id(CharSequence key, long id);

  GenericContentHeadlineViewModelBuilder id(Number... ids);

  /**
   * Callbacks are typed to the concrete headline model and view, so a callback receives them
   * without a cast.
   */
  GenericContentHeadlineViewModelBuilder onBind(
      OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  GenericContentHeadlineViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  GenericContentHeadlineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  GenericContentHeadlineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  /**
   * The data here is a GenericContent.Item.ItemGeneric, not the ItemAction taken by the button
   * model.
   */
  GenericContentHeadlineViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  GenericContentHeadlineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
