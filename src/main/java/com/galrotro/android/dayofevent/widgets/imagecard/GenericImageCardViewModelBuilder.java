/*
 * Declares the chainable setters that configure one image-card Epoxy model: hooks for bind, unbind
 * and visibility events, the card's content and behaviour attributes, the row id and the grid
 * span. Every method returns the builder so calls can be strung together, and
 * GenericImageCardViewModel_ implements it with its own type as the return.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.domain.common.model.content.GenericContent;

import kotlin.Pair;

/**
 * Fluent builder for {@link GenericImageCardViewModel_}.
 */
public interface GenericImageCardViewModelBuilder {

    /**
     * Each hook setter stores one optional listener that receives the concrete model and view
     * types, for bind, unbind or visibility events.
     */
    GenericImageCardViewModelBuilder onBind(
        OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onUnbind(
        OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    /**
     * Content setters each return the builder so calls chain; a setter that is never called leaves
     * its value null, or false for the margin flag.
     */
    GenericImageCardViewModelBuilder background(WidgetsResponse.Widget.GenericImageCard.Data.Background background);

    GenericImageCardViewModelBuilder headerText(String headerText);

    GenericImageCardViewModelBuilder descriptionText(String descriptionText);

    GenericImageCardViewModelBuilder logo(GenericContent.Item.ItemImage logo);

    /**
     * Both card actions are given together as one Pair rather than one at a time.
     */
    GenericImageCardViewModelBuilder buttons(
        Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons);

    GenericImageCardViewModelBuilder listener(GenericImageCardView.Listener listener);

    GenericImageCardViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

    GenericImageCardViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

    /**
     * The id overloads let a stable row id come from numbers, text or a mix of both.
     */
    GenericImageCardViewModelBuilder id(long id);

    GenericImageCardViewModelBuilder id(CharSequence key);

    GenericImageCardViewModelBuilder id(long key1, long key2);

    GenericImageCardViewModelBuilder id(CharSequence key1, long key2);

    GenericImageCardViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GenericImageCardViewModelBuilder id(Number... keys);

    /**
     * Lets the caller replace how many grid spans the card takes.
     */
    GenericImageCardViewModelBuilder spanSizeOverride(
    EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
