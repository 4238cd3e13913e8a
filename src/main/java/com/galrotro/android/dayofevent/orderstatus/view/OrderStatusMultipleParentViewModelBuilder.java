package com.galrotro.android.dayofevent.orderstatus.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A Builder interface for the OrderStatusMultipleParentViewModel.
 */
public interface OrderStatusMultipleParentViewModelBuilder {
	/**
	 * Sets the child models shown by the view.
	 */
	OrderStatusMultipleParentViewModelBuilder data(List<? extends EpoxyModel<?>> models);

	/**
	 * Sets an ID for this model.
	 */
	OrderStatusMultipleParentViewModelBuilder id(long id);

	/**
	 * Sets an ID for this model from two ids.
	 */
	OrderStatusMultipleParentViewModelBuilder id(long id,
			long otherId);

	/**
	 * Sets an ID for this model from a key.
	 */
	OrderStatusMultipleParentViewModelBuilder id(CharSequence key);

	/**
	 * Sets an ID for this model from a Number array.
	 */
	OrderStatusMultipleParentViewModelBuilder id(Number... ids);

	/**
	 * Sets an ID for this model from a key/value pair.
	 */
	OrderStatusMultipleParentViewModelBuilder id(CharSequence key,
			long id);

	/**
	 * Sets an ID for this model from several keys.
	 */
	OrderStatusMultipleParentViewModelBuilder id(CharSequence key,
			CharSequence... keys);

	/**
	 * Sets a callback that decides how many grid spans this model takes, in place of the model's
	 * own span size.
	 */
	OrderStatusMultipleParentViewModelBuilder spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback override);

	/**
	 * Registers a listener called when this model is bound.
	 */
	OrderStatusMultipleParentViewModelBuilder onBind(
			OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

	/**
	 * Registers a listener called when this model is unbound.
	 */
	OrderStatusMultipleParentViewModelBuilder onUnbind(
			OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

	/**
	 * Registers a listener called whenever the visibility state of this model changes.
	 */
	OrderStatusMultipleParentViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

	/**
	 * Registers a listener called whenever the visible part of this model on the screen changes.
	 */
	OrderStatusMultipleParentViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);
}
