/*
 * Chainable setters for an Epoxy row showing a SelectMultiCell; each call returns the builder, so
 * a row is described in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectMultiCellModelBuilder {
  /**
   * Passed to the cell's setMultiUrl; the model compares it by value when deciding whether to push
   * it again.
   */
  SelectMultiCellModelBuilder multiUrl(String multiUrl);

  SelectMultiCellModelBuilder onMultiClick(Function1<? super String, Unit> onMultiClick);

  /**
   * Epoxy needs an id unique within the list to diff rows; these overloads let it come from longs,
   * strings or a mix.
   */
  SelectMultiCellModelBuilder id(long id);

  SelectMultiCellModelBuilder id(long id1, long id2);

  SelectMultiCellModelBuilder id(CharSequence key);

  SelectMultiCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectMultiCellModelBuilder id(CharSequence key, long id);

  SelectMultiCellModelBuilder id(Number... ids);

  /**
   * Listeners are typed to the concrete model and cell, so callbacks use them without casts.
   */
  SelectMultiCellModelBuilder onBind(OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> listener);

  SelectMultiCellModelBuilder onUnbind(OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> listener);

  SelectMultiCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> listener);

  SelectMultiCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> listener);

  SelectMultiCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
