/*
 * Fluent setup of the Epoxy model for a SupportContactMethodItemView. Each method returns the
 * builder, so a whole row is described in one chained call. The id overloads give the row its key,
 * contactMethod and listener carry its data and its callback, and the listener hooks get back the
 * SupportContactMethodItemViewModel_ together with the view it is bound to.
 */
package com.galrotro.android.support.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.support.platform.ContactMethod;

public interface SupportContactMethodItemViewModelBuilder {
  /**
   * Epoxy turns the text key into the model's long id, so the same key gives the same row across
   * updates.
   */
  SupportContactMethodItemViewModelBuilder id(CharSequence key);

  /**
   * The key and the number are combined into one id, so one key can serve several rows, for
   * example a key plus a list position.
   */
  SupportContactMethodItemViewModelBuilder id(CharSequence key, long secondaryKey);

  SupportContactMethodItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SupportContactMethodItemViewModelBuilder id(long id);

  SupportContactMethodItemViewModelBuilder id(long id1, long id2);

  SupportContactMethodItemViewModelBuilder id(Number... ids);

  SupportContactMethodItemViewModelBuilder contactMethod(ContactMethod contactMethod);

  SupportContactMethodItemViewModelBuilder listener(SupportContactMethodItemView.Listener listener);

  /**
   * The callback decides how many grid spans the row takes, in place of the model's default.
   */
  SupportContactMethodItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SupportContactMethodItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onVisibilityChanged);

  SupportContactMethodItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onVisibilityStateChanged);

  SupportContactMethodItemViewModelBuilder onBind(OnModelBoundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelBoundListener);

  SupportContactMethodItemViewModelBuilder onUnbind(OnModelUnboundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelUnboundListener);
}
