/*
 * Declares the chainable setters for a list model that displays a ViewPdfCell: the id overloads, a
 * span size override, the EventTicketGroup to show, a click callback, and bind, unbind and
 * visibility listeners. Each method returns the builder itself, so calls can be chained in any
 * order, and the listener types tie the builder to ViewPdfCellModel_ and ViewPdfCell.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on the corresponding model.
 */
public interface ViewPdfCellModelBuilder {

  ViewPdfCellModelBuilder id(long id);

  ViewPdfCellModelBuilder id(long id1, long id2);

  ViewPdfCellModelBuilder id(CharSequence key);

  ViewPdfCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ViewPdfCellModelBuilder id(CharSequence key, long id);

  ViewPdfCellModelBuilder id(Number... ids);

  ViewPdfCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback onSpanSizeOverride);

  ViewPdfCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * The callback takes an EventTicketGroup, the same type that ticketGroup accepts, and returns
   * Unit.
   */
  ViewPdfCellModelBuilder onClick(Function1<? super EventTicketGroup, Unit> onClick);

  ViewPdfCellModelBuilder onBind(
      OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> onModelBound);

  ViewPdfCellModelBuilder onUnbind(
      OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> onModelUnbound);

  /**
   * The state listener is told of visibility state changes, while onVisibilityChanged below is
   * given the visible percentages and sizes.
   */
  ViewPdfCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityStateChanged
  );

  ViewPdfCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityChanged
  );
}
