/*
 * Declares the chained setters for the header model that has no data fields, only an identity,
 * lifecycle listeners and a span override. Every method returns the builder, so calls can be
 * chained.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_} instances.
 */
public interface EventTicketsHeaderCustomTicketsViewModelBuilder {

  EventTicketsHeaderCustomTicketsViewModelBuilder id(long id);

  /**
   * Epoxy combines the two longs into a single model id, so both parts count toward identity.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder id(long id, long id2);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key, long id);

  /**
   * Takes a key followed by any number of extra keys, all folded into one id.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key, CharSequence... keys);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(Number... ids);

  /**
   * The listener receives the model, its view and the adapter position after each bind.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder onBind(OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  /**
   * Lets the caller choose the grid span instead of the model's own default.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
