/*
 * Static forwarding helpers for MyTicketsBuzzfeedIngestionViewModelBuilder. Each one takes the
 * builder as _this, calls the matching method on it with the same arguments, and returns the
 * result as MyTicketsBuzzfeedViewModel_. Helpers exist for the six id overloads, listener and
 * spanSizeOverride, and the class holds no state.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedIngestionViewModelBuilder$_CC {
    /**
     * The builder's result can be returned here because the builder interface extends
     * MyTicketsBuzzfeedViewModel_.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, long id) {
        return _this.id(id);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, long key, long value) {
        return _this.id(key, value);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, CharSequence key) {
        return _this.id(key);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, CharSequence key, long value) {
        return _this.id(key, value);
    }

    /**
     * Both array forms are passed on unchanged as the varargs argument of the builder's id.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, CharSequence key, CharSequence[] otherKeys) {
        return _this.id(key, otherKeys);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, Number[] ids) {
        return _this.id(ids);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$listener(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, MyTicketsEpoxyTransformer.Listener listener) {
        return _this.listener(listener);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(final MyTicketsBuzzfeedIngestionViewModelBuilder _this, EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return _this.spanSizeOverride(spanSizeCallback);
    }
}
