/*
 * Declares the chained setters for one Epoxy carousel item model, which holds a ticket, its group,
 * colors, display mode and text cell data. Every method returns the builder, so calls can be
 * chained in any order before the model is added to a controller. The Epoxy hooks take listeners
 * typed to TicketsCarouselItemViewModel_ and TicketsCarouselItemView.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TicketsCarouselItemViewModelBuilder {
  /**
   * Each id overload sets the model's single Epoxy id, built from the given numbers or strings.
   * Items in one list need distinct ids so that Epoxy can tell them apart when diffing.
   */
  TicketsCarouselItemViewModelBuilder id(long id);

  TicketsCarouselItemViewModelBuilder id(long id1, long id2);

  TicketsCarouselItemViewModelBuilder id(CharSequence key);

  TicketsCarouselItemViewModelBuilder id(CharSequence key1, long id2);

  TicketsCarouselItemViewModelBuilder id(Number... _epoxyIdNumbers);

  TicketsCarouselItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  TicketsCarouselItemViewModelBuilder ticket(EventTicket ticket);

  TicketsCarouselItemViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * Takes a Kotlin Function1 that returns Unit, so Java callers must return Unit.INSTANCE from
   * their lambda.
   */
  TicketsCarouselItemViewModelBuilder ticketClickListener(
      Function1<? super EventTicket, Unit> ticketClickListener);

  TicketsCarouselItemViewModelBuilder colors(Colors colors);

  TicketsCarouselItemViewModelBuilder infoClickListener(
      Function1<? super EventTicketGroup, Unit> infoClickListener);

  TicketsCarouselItemViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

  TicketsCarouselItemViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

  TicketsCarouselItemViewModelBuilder textCellData(List<CarouselCellTextView.Model> textCellData);

  /**
   * The listener receives the typed model and view each time this item is bound to a view.
   */
  TicketsCarouselItemViewModelBuilder onBind(
      OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelBoundListener
  );

  TicketsCarouselItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelUnboundListener
  );

  TicketsCarouselItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityStateChangedListener
  );

  TicketsCarouselItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityChangedListener
  );

  /**
   * Only has an effect when the carousel uses a span-based grid layout.
   */
  TicketsCarouselItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
