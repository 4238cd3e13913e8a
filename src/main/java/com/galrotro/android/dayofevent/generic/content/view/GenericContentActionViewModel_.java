/*
 * Declares the chainable setters shared by action-style content row models: ids, the content
 * context, a click listener and a span-size override. Each returns this interface so calls can be
 * chained, and GenericContentAuxiliaryButtonViewModelBuilder extends it with narrower return
 * types.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

public interface GenericContentActionViewModel_ {

  GenericContentActionViewModel_ id(long id);

  GenericContentActionViewModel_ id(long id1, long id2);

  GenericContentActionViewModel_ id(@Nullable CharSequence key);

  GenericContentActionViewModel_ id(@Nullable CharSequence key, long id1);

  GenericContentActionViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... others);

  GenericContentActionViewModel_ id(Number... ids);

  GenericContentActionViewModel_ contentContext(GenericContentContext contentContext);

  GenericContentActionViewModel_ listener(
      GenericContentActionView.Listener listener);

  GenericContentActionViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback l);
}
