/*
 * Lists the chainable setup calls for SelectTicketMultiCellModel_: identity through several id
 * overloads, a multiUrl string, a click callback that receives a String, lifecycle and visibility
 * listeners, and a span override. Each call returns the builder, so a row can be configured in one
 * expression.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectTicketMultiCellModelBuilder {
  SelectTicketMultiCellModelBuilder id(long id);

  SelectTicketMultiCellModelBuilder id(long id, long id1);

  SelectTicketMultiCellModelBuilder id(CharSequence key);

  SelectTicketMultiCellModelBuilder id(CharSequence key1, long key2);

  /**
   * The first key is required, so this overload cannot be called with no keys at all.
   */
  SelectTicketMultiCellModelBuilder id(CharSequence key1, CharSequence... key) ;

  SelectTicketMultiCellModelBuilder id(Number... id) ;

  SelectTicketMultiCellModelBuilder multiUrl(String multiUrl);

  /**
   * The callback is given a String and returns Unit, which suits a Kotlin lambda.
   */
  SelectTicketMultiCellModelBuilder onClick(Function1<? super String, Unit> onClick);

  SelectTicketMultiCellModelBuilder onBind(OnModelBoundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

  SelectTicketMultiCellModelBuilder onUnbind(OnModelUnboundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

  SelectTicketMultiCellModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

  SelectTicketMultiCellModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

  /**
   * The callback decides how many grid spans this row takes.
   */
  SelectTicketMultiCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
