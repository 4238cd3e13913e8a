/*
 * Sets out the chained setter contract for building an ingestion row model. Every method returns
 * the builder so calls such as id, data and listener can be chained in one expression. Callbacks
 * are typed to MyTicketsBuzzfeedIngestionViewModel_ and MyTicketsBuzzfeedIngestionView, and data
 * takes a MyTicketsBuzzfeedContentIngestion.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion;

/**
 * Extending MyTicketsBuzzfeedViewModel_ lets any builder, and any builder result, be used where
 * that type is expected, which the _CC helpers rely on.
 */
public interface MyTicketsBuzzfeedIngestionViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {


    MyTicketsBuzzfeedIngestionViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

    MyTicketsBuzzfeedIngestionViewModelBuilder data(MyTicketsBuzzfeedContentIngestion data);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(long id);

    /**
     * The varargs id forms accept several values, which the implementation combines into one model
     * id.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder id(Number... ids);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(long key, long value);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key, long value);

    /**
     * Each callback setter takes a listener typed to the ingestion model and view, so callbacks
     * receive those concrete types rather than generic ones.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    MyTicketsBuzzfeedIngestionViewModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    MyTicketsBuzzfeedIngestionViewModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    MyTicketsBuzzfeedIngestionViewModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    /**
     * The callback lets the caller choose the span size instead of taking the model's default.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
