package com.galrotro.android.ui.recyclerview.epoxy;

import android.widget.Space;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A generated interface to ease building an {@link EpoxyModel}
 */
public interface SpaceEpoxyModelBuilder {
    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    SpaceEpoxyModelBuilder id(CharSequence key);

    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    SpaceEpoxyModelBuilder id(CharSequence key, long value);

    /**
     * @param key a key used to differentiate items at the same position in the list
     */
    SpaceEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets an {@link OnModelBoundListener} that will be invoked when this model has been bound.
     */
    SpaceEpoxyModelBuilder onBind(OnModelBoundListener<SpaceEpoxyModel_, Space> listener);

    /**
     * Sets an {@link OnModelUnboundListener} that will be invoked when this model has been unbound.
     */
    SpaceEpoxyModelBuilder onUnbind(OnModelUnboundListener<SpaceEpoxyModel_, Space> listener);

    /**
     * Sets an {@link OnModelVisibilityStateChangedListener} that will be invoked when this model's
     * visibility state has changed.
     */
    SpaceEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> listener);

    /**
     * Sets an {@link OnModelVisibilityChangedListener} that will be invoked when this model's
     * visibility has changed.
     */
    SpaceEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> listener);

    /**
     * Lets a grid layout give this spacer a span other than the default.
     */
    SpaceEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The Dp setters take density-independent values as nullable Integers, while width and height
     * below take plain ints. Which pair wins when both are set is decided by the model.
     */
    SpaceEpoxyModelBuilder widthDp(Integer width);

    SpaceEpoxyModelBuilder heightDp(Integer height);

    SpaceEpoxyModelBuilder width(int width);

    SpaceEpoxyModelBuilder height(int height);

    SpaceEpoxyModelBuilder layout(int layoutRes);

    /**
     * Numeric ids give Epoxy a stable identity for each model, which it uses to diff list updates.
     */
    SpaceEpoxyModelBuilder id(long id);

    SpaceEpoxyModelBuilder id(Number... id);

    SpaceEpoxyModelBuilder id(long id1, long id2);
}
