/*
 * Declares the chainable setters for a card model that renders a MyTicketsCard. Each method
 * returns this builder type, so calls can be chained. It extends MyTicketsBuzzfeedViewModel_, and
 * the static helpers in MyTicketsBuzzfeedCardViewModelBuilder$_CC call these same methods on it.
 * Besides data, ids and the usual bind and visibility hooks, it takes a
 * MyTicketsEpoxyTransformer.Listener.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard;

/**
 * A builder interface to generate {@link MyTicketsBuzzfeedCardViewModel_} instances.
 */
public interface MyTicketsBuzzfeedCardViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {

    /**
     * Add the data that should be rendered as the UI
     *
     * @param data the data to render
     */
    MyTicketsBuzzfeedCardViewModelBuilder data(MyTicketsCard data);

    /**
     * Every id overload returns the card builder type, so a chain can still reach data and
     * listener after setting the id.
     */
    MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key);

    MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key, long id);

    MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key, CharSequence... keys);

    MyTicketsBuzzfeedCardViewModelBuilder id(long id);

    MyTicketsBuzzfeedCardViewModelBuilder id(long id1, long id2);

    MyTicketsBuzzfeedCardViewModelBuilder id(Number... ids);

    /**
     * The bind, unbind and visibility listeners are typed to the card model and card view, so
     * callbacks get them without casting.
     */
    MyTicketsBuzzfeedCardViewModelBuilder onBind(
            OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener
    );

    MyTicketsBuzzfeedCardViewModelBuilder onUnbind(
            OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener
    );

    MyTicketsBuzzfeedCardViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener
    );

    MyTicketsBuzzfeedCardViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener
    );

    /**
     * When set, this callback can override the number of columns a card takes in a grid.
     */
    MyTicketsBuzzfeedCardViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes the MyTicketsEpoxyTransformer.Listener for the card; the matching helper in
     * MyTicketsBuzzfeedCardViewModelBuilder$_CC passes its argument here unchanged.
     */
    MyTicketsBuzzfeedCardViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);
}
