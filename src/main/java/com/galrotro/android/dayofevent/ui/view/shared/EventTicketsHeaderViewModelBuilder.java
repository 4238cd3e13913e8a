/*
 * Declares the chained setters for the ticket header model: an identity, the ticket content, a
 * listener for the view's events, lifecycle listeners and a span override. Every method returns
 * the builder, so calls can be chained.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

/**
 * A builder interface to generate {@link com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_} instances.
 */
public interface EventTicketsHeaderViewModelBuilder {

  EventTicketsHeaderViewModelBuilder id(long id);

  EventTicketsHeaderViewModelBuilder id(long id, long id2);

  EventTicketsHeaderViewModelBuilder id(CharSequence key);

  EventTicketsHeaderViewModelBuilder id(CharSequence key, long id);

  EventTicketsHeaderViewModelBuilder id(CharSequence key, CharSequence... keys);

  EventTicketsHeaderViewModelBuilder id(Number... ids);

  EventTicketsHeaderViewModelBuilder data(EventTicketContent data);

  /**
   * Takes the view's own Listener type, which is separate from the model lifecycle listeners
   * below.
   */
  EventTicketsHeaderViewModelBuilder listener(
      EventTicketsHeaderView.Listener eventTicketsListener);

  /**
   * This is a model lifecycle hook, distinct from the view-level listener set above.
   */
  EventTicketsHeaderViewModelBuilder onBind(OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  /**
   * Lets the caller choose the grid span instead of the model's own default.
   */
  EventTicketsHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
