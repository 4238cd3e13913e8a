package com.galrotro.android.dayofevent.rally;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;

/**
 * A Builder interface for the RallyOrderStatusViewModel.
 */
public interface RallyOrderStatusViewModelBuilder {
	/**
	 * Sets the view's eventId.
	 */
	RallyOrderStatusViewModelBuilder eventId(long eventId);

	/**
	 * Sets the view's onlyItem.
	 */
	RallyOrderStatusViewModelBuilder onlyItem(boolean onlyItem);

	/**
	 * Sets the view's order.
	 */
	RallyOrderStatusViewModelBuilder order(EventTicketsResponse.VenueNextOrder.Order order);

	/**
	 * Sets the view's itemsListener.
	 */
	RallyOrderStatusViewModelBuilder itemsListener(GenericContentEpoxyTransformer.Listener itemsListener);


	/**
	 * Sets an ID for this model.
	 */
	RallyOrderStatusViewModelBuilder id(long id);

	/**
	 * Sets an ID for this model from two ids.
	 */
	RallyOrderStatusViewModelBuilder id(long id,
			long otherId);

	/**
	 * Sets an ID for this model from a key.
	 */
	RallyOrderStatusViewModelBuilder id(CharSequence key);

	/**
	 * Sets an ID for this model from a Number array.
	 */
	RallyOrderStatusViewModelBuilder id(Number... ids);

	/**
	 * Sets an ID for this model from a key/value pair.
	 */
	RallyOrderStatusViewModelBuilder id(CharSequence key,
			long id);

	/**
	 * Sets an ID for this model from several keys.
	 */
	RallyOrderStatusViewModelBuilder id(CharSequence key,
			CharSequence... keys);

	/**
	 * Sets a callback that decides how many grid spans this model takes, in place of the model's
	 * own span size.
	 */
	RallyOrderStatusViewModelBuilder spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback override);

	/**
	 * Registers a listener called when this model is bound.
	 */
	RallyOrderStatusViewModelBuilder onBind(
			OnModelBoundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener);

	/**
	 * Registers a listener called when this model is unbound.
	 */
	RallyOrderStatusViewModelBuilder onUnbind(
			OnModelUnboundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener);

	/**
	 * Registers a listener called whenever the visibility state of this model changes.
	 */
	RallyOrderStatusViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener);

	/**
	 * Registers a listener called whenever the visible part of this model on the screen changes.
	 */
	RallyOrderStatusViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener);
}
