/*
 * Static helpers that each take a MyTicketsBuzzfeedCardViewModelBuilder and call the builder's
 * method of the same name with the same arguments, returning its result. They hold no state and
 * add no logic, so all behavior lies in whatever object implements the builder.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedCardViewModelBuilder$_CC {
    /**
     * The builder's id(long) returns a MyTicketsBuzzfeedCardViewModelBuilder. That type extends
     * MyTicketsBuzzfeedViewModel_, so the result widens to the declared return type without a
     * cast.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, long id) {
        return builder.id(id);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, long id1, long id2) {
        return builder.id(id1, id2);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key) {
        return builder.id(key);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key, long id) {
        return builder.id(key, id);
    }

    /**
     * The builder's varargs arrive here as a plain array and are passed straight through. An empty
     * array or a null one reaches the builder unchanged.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key, CharSequence[] keys) {
        return builder.id(key, keys);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder builder, Number[] ids) {
        return builder.id(ids);
    }

    /**
     * Forwards the MyTicketsEpoxyTransformer.Listener to the builder unchanged, null included.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$listener(MyTicketsBuzzfeedCardViewModelBuilder builder, MyTicketsEpoxyTransformer.Listener listener) {
        return builder.listener(listener);
    }

    /**
     * The span callback is forwarded the same way, with no default supplied here.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(MyTicketsBuzzfeedCardViewModelBuilder builder, EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return builder.spanSizeOverride(spanSizeCallback);
    }
}
