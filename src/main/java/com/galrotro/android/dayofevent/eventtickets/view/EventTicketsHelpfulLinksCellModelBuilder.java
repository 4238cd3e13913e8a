/*
 * Chained builder contract for an Epoxy model of EventTicketsHelpfulLinksCell. It declares
 * attribute setters, Epoxy's id overloads, lifecycle and visibility hooks, and a span-size
 * override, each returning the builder so a model can be set up in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventTicketsHelpfulLinksCellModelBuilder {
  /**
   * The listener is a Kotlin function of the tapped View; a Java caller returns Unit.INSTANCE from
   * it.
   */
  EventTicketsHelpfulLinksCellModelBuilder listener(Function1<? super View, Unit> listener);

  EventTicketsHelpfulLinksCellModelBuilder action(EventTicketsResponse.Action action);

  EventTicketsHelpfulLinksCellModelBuilder colors(Colors colors);

  EventTicketsHelpfulLinksCellModelBuilder position(Position position);

  EventTicketsHelpfulLinksCellModelBuilder id(long id);

  EventTicketsHelpfulLinksCellModelBuilder id(long id1, long id2);

  EventTicketsHelpfulLinksCellModelBuilder id(CharSequence key);

  EventTicketsHelpfulLinksCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The id overloads let composite keys, such as a string with a numeric id, become one model id.
   */
  EventTicketsHelpfulLinksCellModelBuilder id(CharSequence key, long id);

  EventTicketsHelpfulLinksCellModelBuilder id(Number... ids);

  /**
   * Hooks are typed with the concrete model and cell, so a listener gets both without casting.
   */
  EventTicketsHelpfulLinksCellModelBuilder onBind(OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

  EventTicketsHelpfulLinksCellModelBuilder onUnbind(OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

  EventTicketsHelpfulLinksCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

  EventTicketsHelpfulLinksCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

  /**
   * Lets a grid ask a callback for this model's span instead of using the model's own span size.
   */
  EventTicketsHelpfulLinksCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
