/*
 * Shows a listing transaction. The listing goes to the history listing holder built on the same
 * item view. The listing's ticket group and event then feed the shared ticket group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryListing;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionListing;

import java.util.List;

/**
 * Display a listing
 */
public class ViewHolderTransactionListing extends ViewHolderTransaction {

    private final ViewHolderHistoryListing sdkViewHolderHistoryListing;

    /**
     * The one-argument super constructor builds the ticket group holder, which bindTicketGroup
     * below needs.
     */
    public ViewHolderTransactionListing(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_listing, parent, false));

        sdkViewHolderHistoryListing = new ViewHolderHistoryListing(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        // The transaction must be a TransactionListing; any other type throws ClassCastException
        // here.
        MarketplaceListing listing = ((TransactionListing) transaction).data;

        sdkViewHolderHistoryListing.bindData(listing);
        bindTicketGroup(listing.getTicketGroup(), listing.getEvent());
    }
}
