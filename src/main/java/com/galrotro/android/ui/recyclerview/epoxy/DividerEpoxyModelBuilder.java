package com.galrotro.android.ui.recyclerview.epoxy;

import android.graphics.Rect;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A generated interface to ease building an {@link EpoxyModel}
 */
public interface DividerEpoxyModelBuilder {
    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    DividerEpoxyModelBuilder id(CharSequence key);

    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    DividerEpoxyModelBuilder id(CharSequence key, long value);

    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    DividerEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets an {@link OnModelBoundListener} that will be invoked when this model has been bound.
     */
    DividerEpoxyModelBuilder onBind(OnModelBoundListener<DividerEpoxyModel_, View> listener);

    /**
     * Sets an {@link OnModelUnboundListener} that will be invoked when this model has been unbound.
     */
    DividerEpoxyModelBuilder onUnbind(OnModelUnboundListener<DividerEpoxyModel_, View> listener);

    /**
     * Sets an {@link OnModelVisibilityStateChangedListener} that will be invoked when this model's
     * visibility state has changed.
     */
    DividerEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> listener);

    /**
     * Sets an {@link OnModelVisibilityChangedListener} that will be invoked when this model's
     * visibility has changed.
     */
    DividerEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerEpoxyModel_, View> listener);

    /**
     * Lets a grid layout give this divider a span other than the default.
     */
    DividerEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    DividerEpoxyModelBuilder layout(int layoutRes);

    /**
     * Numeric ids and the overloads below give Epoxy a stable identity for each model, which it
     * uses to diff list updates.
     */
    DividerEpoxyModelBuilder id(long id);

    DividerEpoxyModelBuilder id(Number... id);

    DividerEpoxyModelBuilder id(long id1, long id2);

    /**
     * Sets the outer spacing around the divider, given as a Rect with left, top, right and bottom
     * values.
     */
    DividerEpoxyModelBuilder margins(Rect margins);
}
