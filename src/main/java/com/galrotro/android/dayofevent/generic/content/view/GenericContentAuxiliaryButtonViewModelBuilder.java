/*
 * Describes how callers configure an auxiliary-button row model in one chain. It redeclares every
 * setter inherited from GenericContentActionViewModel_ with this narrower return type, so chained
 * calls stay on the builder and can reach the members it adds. Those are the bind, unbind and
 * visibility callbacks, typed to GenericContentAuxiliaryButtonViewModel_ and
 * GenericContentAuxiliaryButtonView, plus data, a pair of item actions.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import kotlin.Pair;

public interface GenericContentAuxiliaryButtonViewModelBuilder extends GenericContentActionViewModel_ {

  GenericContentAuxiliaryButtonViewModelBuilder id(long id);

  GenericContentAuxiliaryButtonViewModelBuilder id(long id1, long id2);

  GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key);

  GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key, long id1);

  GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... others);

  GenericContentAuxiliaryButtonViewModelBuilder id(Number... ids);

  /**
   * The four callback setters take listeners parameterized on the concrete model and view types,
   * so a callback receives GenericContentAuxiliaryButtonViewModel_ and
   * GenericContentAuxiliaryButtonView without casting.
   */
  GenericContentAuxiliaryButtonViewModelBuilder onBind(
      OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

  GenericContentAuxiliaryButtonViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

  GenericContentAuxiliaryButtonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

  GenericContentAuxiliaryButtonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

  /**
   * Both halves of the pair are ItemAction values; the implementing model compares the whole pair
   * with equals when deciding whether to send it to the view again.
   */
  GenericContentAuxiliaryButtonViewModelBuilder data(
      Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data);

  GenericContentAuxiliaryButtonViewModelBuilder listener(
      GenericContentActionView.Listener listener);

  GenericContentAuxiliaryButtonViewModelBuilder contentContext(GenericContentContext contentContext);

  GenericContentAuxiliaryButtonViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback l);
}
