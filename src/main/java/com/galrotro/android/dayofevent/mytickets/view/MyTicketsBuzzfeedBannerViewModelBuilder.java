/*
 * Declares the chainable setters that configure a banner model rendering a
 * MyTicketsBuzzfeedContentNotice.Data value. Each method returns the builder, so the calls can be
 * strung into one expression. MyTicketsBuzzfeedBannerViewModel_ in this package implements it and
 * returns itself from each method.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice;

/**
 * A builder interface to generate {@link MyTicketsBuzzfeedBannerViewModel_} instances.
 */
public interface MyTicketsBuzzfeedBannerViewModelBuilder {

    /**
     * Add the data that should be rendered as the UI
     *
     * @param data the data to render
     */
    MyTicketsBuzzfeedBannerViewModelBuilder data(MyTicketsBuzzfeedContentNotice.Data data);

    /**
     * These overloads give the model its identity from a string key, from numbers or from a mix of
     * both. An id that stays the same across rebuilds lets the list be diffed item by item.
     */
    MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key);

    MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key, long id);

    MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key, CharSequence... keys);

    MyTicketsBuzzfeedBannerViewModelBuilder id(long id);

    MyTicketsBuzzfeedBannerViewModelBuilder id(long id1, long id2);

    MyTicketsBuzzfeedBannerViewModelBuilder id(Number... ids);

    /**
     * The listener hooks are typed to the concrete banner model and view, so callbacks can use
     * them without casting.
     */
    MyTicketsBuzzfeedBannerViewModelBuilder onBind(
            OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    );

    MyTicketsBuzzfeedBannerViewModelBuilder onUnbind(
            OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    );

    MyTicketsBuzzfeedBannerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    );

    MyTicketsBuzzfeedBannerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener
    );

    /**
     * When set, this callback can override the number of columns the banner takes in a grid.
     * Without it, the model's getSpanSize spans the full row.
     */
    MyTicketsBuzzfeedBannerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
