/*
 * Holds stateless static helpers. Each one takes a GenericContentRowButtonViewModelBuilder,
 * forwards the other arguments to the builder's method of the same name, and returns the result as
 * GenericContentActionViewModel_. The nine helpers cover the six id overloads, listener,
 * contentContext and spanSizeOverride. Since none keeps state, they can be called in any order and
 * act only through the builder they are given.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

public final class GenericContentRowButtonViewModelBuilderDefaults {
  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, long id) {
    // The builder's result is widened to GenericContentActionViewModel_, which the builder
    // interface extends, so no cast is needed.
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, CharSequence id) {
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, long id1, long id2) {
    return builder.id(id1, id2);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, CharSequence key1, CharSequence[] keys) {
    // The keys array is handed straight to the varargs parameter of id(CharSequence,
    // CharSequence...), so the same array object, null included, reaches the builder.
    return builder.id(key1, keys);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, CharSequence id, long id1) {
    return builder.id(id, id1);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentRowButtonViewModelBuilder builder, Number[] ids) {
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ $default$listener(
      GenericContentRowButtonViewModelBuilder builder, GenericContentActionView.Listener listener) {
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentRowButtonViewModelBuilder builder, GenericContentContext contentContext) {
    return builder.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentRowButtonViewModelBuilder builder, EpoxyModel.SpanSizeOverrideCallback callback) {
    return builder.spanSizeOverride(callback);
  }
}
