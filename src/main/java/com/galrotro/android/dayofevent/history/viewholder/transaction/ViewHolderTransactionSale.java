/*
 * Shows a sale transaction. The sale goes to the history sale holder on the same item view, and
 * its ticket group and event drive the shared ticket group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistorySale;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionSale;

import java.util.List;

public class ViewHolderTransactionSale extends ViewHolderTransaction {

    private final ViewHolderHistorySale sdkViewHolderHistorySale;

    public ViewHolderTransactionSale(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_sale, parent, false));
        sdkViewHolderHistorySale = new ViewHolderHistorySale(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        // The transaction must be a TransactionSale, or the cast throws; the markets list is not
        // used for sales.
        Sale sale = ((TransactionSale) transaction).data;

        sdkViewHolderHistorySale.bindData(sale);

        // A sale missing either its ticket group or its event hides the block.
        bindTicketGroup(sale.getTicketGroup(), sale.getEvent());
    }
}
