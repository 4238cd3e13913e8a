package com.galrotro.android.dayofevent.rally;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A Builder interface for the RallyOrderStatusCarouselViewModel.
 */
public interface RallyOrderStatusCarouselViewModelBuilder {
	/**
	 * Sets the view's orderModels.
	 */
	RallyOrderStatusCarouselViewModelBuilder orderModels(List<? extends EpoxyModel<?>> orderModels);


	/**
	 * Sets an ID for this model.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(long id);

	/**
	 * Sets an ID for this model from two ids.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(long id,
			long otherId);

	/**
	 * Sets an ID for this model from a key.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(CharSequence key);

	/**
	 * Sets an ID for this model from a Number array.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(Number... ids);

	/**
	 * Sets an ID for this model from a key/value pair.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(CharSequence key,
			long id);

	/**
	 * Sets an ID for this model from several keys.
	 */
	RallyOrderStatusCarouselViewModelBuilder id(CharSequence key,
			CharSequence... keys);

	/**
	 * Sets a callback that decides how many grid spans this model takes, in place of the model's
	 * own span size.
	 */
	RallyOrderStatusCarouselViewModelBuilder spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback override);

	/**
	 * Registers a listener called when this model is bound.
	 */
	RallyOrderStatusCarouselViewModelBuilder onBind(
			OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

	/**
	 * Registers a listener called when this model is unbound.
	 */
	RallyOrderStatusCarouselViewModelBuilder onUnbind(
			OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

	/**
	 * Registers a listener called whenever the visibility state of this model changes.
	 */
	RallyOrderStatusCarouselViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

	/**
	 * Registers a listener called whenever the visible part of this model on the screen changes.
	 */
	RallyOrderStatusCarouselViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);
}
