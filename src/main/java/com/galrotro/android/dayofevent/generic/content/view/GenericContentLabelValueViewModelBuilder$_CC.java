/*
 * Static helpers that each take a GenericContentLabelValueViewModelBuilder as this_, call the
 * same-named method on it with the same arguments, and hand back that call's result typed as
 * GenericContentActionViewModel_. That return type works because the builder interface extends
 * GenericContentActionViewModel_. No state is kept, so the helpers can be called in any order.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

public final class GenericContentLabelValueViewModelBuilder$_CC {
    public static GenericContentActionViewModel_ $default$contentContext(GenericContentLabelValueViewModelBuilder this_, GenericContentContext contentContext) {
        return this_.contentContext(contentContext);
    }

    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, long id) {
        return this_.id(id);
    }

    /**
     * Both longs are passed through in their original order, so id(1, 2) reaches the builder as
     * id(1, 2) and nothing is combined here.
     */
    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, long id1, long id2) {
        return this_.id(id1, id2);
    }

    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, CharSequence key) {
        return this_.id(key);
    }

    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, CharSequence key, long id) {
        return this_.id(key, id);
    }

    /**
     * key2s arrives as a plain array and is handed on as the varargs of id(CharSequence,
     * CharSequence...).
     */
    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, CharSequence key1, CharSequence[] key2s) {
        return this_.id(key1, key2s);
    }

    public static GenericContentActionViewModel_ $default$id(GenericContentLabelValueViewModelBuilder this_, Number[] ids) {
        return this_.id(ids);
    }

    public static GenericContentActionViewModel_ $default$listener(GenericContentLabelValueViewModelBuilder this_, GenericContentActionView.Listener listener) {
        return this_.listener(listener);
    }

    public static GenericContentActionViewModel_ $default$spanSizeOverride(GenericContentLabelValueViewModelBuilder this_, EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return this_.spanSizeOverride(spanSizeOverrideCallback);
    }
}
