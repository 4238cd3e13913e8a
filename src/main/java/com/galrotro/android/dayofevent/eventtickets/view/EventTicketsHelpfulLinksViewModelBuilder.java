package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link EpoxyModel}s for building a view.
 */
@SuppressWarnings("unchecked")
public interface EventTicketsHelpfulLinksViewModelBuilder {
  /**
   *
   * @param id A stable id for the model
   */
  EventTicketsHelpfulLinksViewModelBuilder id(long id);

  /**
   *
   * @param key
   * Key used to generate an ID (combined with the position of the model). Can be
   * used to guarantee unchanging ids even when your model list changes order.
   *
   * @param identifier
   * An identifier unique to a list of models.
   */
  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key, long identifier);

  /**
   *
   * @param key
   * Key used to generate an ID (combined with the position of the model). Can be
   * used to guarantee unchanging ids even when your model list changes order.
   *
   * @param identifier
   * Further keys combined into the ID.
   */
  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key, CharSequence... identifier);

  /**
   *
   * @param key Key used to generate an ID. Can be used to guarantee unchanging ids even when your
   *            model list changes order.
   */
  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key);

  /**
   * Several numbers are combined into one model id.
   */
  EventTicketsHelpfulLinksViewModelBuilder id(Number... id);

  /**
   * Two longs are combined into one id, for cases where a single long would not be unique.
   */
  EventTicketsHelpfulLinksViewModelBuilder id(long id1, long id2);

  EventTicketsHelpfulLinksViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives the model, the view and the adapter position after the view is bound.
   */
  EventTicketsHelpfulLinksViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView>
      listener);

  /**
   * The listener is called when the view is unbound from this model.
   */
  EventTicketsHelpfulLinksViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView>
      listener);

  /**
   * The listener receives visibility state changes for the bound view.
   */
  EventTicketsHelpfulLinksViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView>
      listener);

  /**
   * The listener receives the visible percentage and pixel size of the view's height and width.
   */
  EventTicketsHelpfulLinksViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView>
      listener);

  /**
   * Sets the action whose details are shown for passes.
   */
  EventTicketsHelpfulLinksViewModelBuilder passesAction(EventTicketsResponse.Action action);

  /**
   * Sets the child models shown as the list of actions. Any EpoxyModel type is accepted.
   */
  EventTicketsHelpfulLinksViewModelBuilder actions(List<? extends EpoxyModel<?>> action);

  /**
   * Sets the callback invoked with the chosen action when it is clicked.
   */
  EventTicketsHelpfulLinksViewModelBuilder passesClick(Function1<? super EventTicketsResponse.Action, Unit> navigationAction);

  /**
   * Sets the theme applied to the view.
   */
  EventTicketsHelpfulLinksViewModelBuilder viewTheme(ViewTheme viewTheme);
}
