/*
 * Row holder for transactions of a type with no specific handling; it inflates its own layout and
 * has no ticket group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

/**
 * Transaction with unhandled type
 */
public class ViewHolderTransactionDefault extends ViewHolderTransaction {

    /**
     * Passing false leaves no ticket group holder, so bindTicketGroup cannot be used from this
     * class.
     */
    public ViewHolderTransactionDefault(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_default, parent, false), false);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {

    }
}
