/*
 * Static helpers that each take a GenericContentButtonViewModelBuilder as _this, call the method
 * of the same name on it with the same arguments, and return the GenericContentActionViewModel_ it
 * gives back. No state is kept here, so any checking, null handling or id hashing happens inside
 * the builder.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

public final class GenericContentButtonViewModelBuilder$_CC {
	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, long id) {
		return _this.id(id);
	}

	/**
	 * The ids array is handed over as is, so an empty or null array reaches the builder unchanged.
	 */
	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, Number[] ids) {
		return _this.id(ids);
	}

	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, long id, long idSuffix) {
		return _this.id(id, idSuffix);
	}

	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, CharSequence key) {
		return _this.id(key);
	}

	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, CharSequence key,
			long id) {
		return _this.id(key, id);
	}

	/**
	 * otherKeys is passed through untouched, along with key.
	 */
	public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this, CharSequence key,
			CharSequence[] otherKeys) {
		return _this.id(key, otherKeys);
	}

	public static GenericContentActionViewModel_ $default$listener(GenericContentButtonViewModelBuilder _this,
			GenericContentActionView.Listener listener) {
		return _this.listener(listener);
	}

	public static GenericContentActionViewModel_ $default$contentContext(GenericContentButtonViewModelBuilder _this,
			GenericContentContext contentContext) {
		return _this.contentContext(contentContext);
	}

	/**
	 * The callback itself is forwarded, not called here.
	 */
	public static GenericContentActionViewModel_ $default$spanSizeOverride(GenericContentButtonViewModelBuilder _this,
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		return _this.spanSizeOverride(spanSizeCallback);
	}
}
