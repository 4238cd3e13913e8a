/*
 * Fluent builder for ContactSupportTopicItemViewModel_, the Epoxy model of a
 * ContactSupportTopicItemView; every method returns the builder so calls can chain. The id
 * overloads give the model its Epoxy identity from strings, numbers or combinations of them.
 * title, subtitle, index, background and listener carry the item's data. The remaining methods
 * attach span-size and lifecycle callbacks typed to this model and view.
 */
package com.galrotro.android.support.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ContactSupportTopicItemViewModelBuilder {
  /**
   * Epoxy matches models across list updates by id, so two items shown in one list must not share
   * an id.
   */
  ContactSupportTopicItemViewModelBuilder id(CharSequence key);

  ContactSupportTopicItemViewModelBuilder id(CharSequence key, long secondaryKey);

  ContactSupportTopicItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContactSupportTopicItemViewModelBuilder id(long id);

  ContactSupportTopicItemViewModelBuilder id(long id1, long id2);

  ContactSupportTopicItemViewModelBuilder id(Number... ids);

  ContactSupportTopicItemViewModelBuilder title(String title);

  ContactSupportTopicItemViewModelBuilder subtitle(String subtitle);

  ContactSupportTopicItemViewModelBuilder index(int index);

  /**
   * The boxed Integer type lets a caller pass null.
   */
  ContactSupportTopicItemViewModelBuilder background(Integer background);

  ContactSupportTopicItemViewModelBuilder listener(ContactSupportTopicItemView.Listener listener);

  ContactSupportTopicItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ContactSupportTopicItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onVisibilityChanged);

  ContactSupportTopicItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onVisibilityStateChanged);

  /**
   * onBind runs after the view has been bound to this model, and onUnbind runs when the view is
   * released from it.
   */
  ContactSupportTopicItemViewModelBuilder onBind(OnModelBoundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelBoundListener);

  ContactSupportTopicItemViewModelBuilder onUnbind(OnModelUnboundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelUnboundListener);
}
