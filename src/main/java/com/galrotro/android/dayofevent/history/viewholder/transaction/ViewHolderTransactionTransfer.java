/*
 * Shows a transfer transaction. The transfer goes to the history transfer holder on the same item
 * view, and its ticket group and event fields feed the shared ticket group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryTransfer;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.domain.common.model.transfers.Transfer;

import java.util.List;

public class ViewHolderTransactionTransfer extends ViewHolderTransaction {

    private final ViewHolderHistoryTransfer sdkViewHolderHistoryTransfer;

    public ViewHolderTransactionTransfer(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_transfer, parent, false));

        sdkViewHolderHistoryTransfer = new ViewHolderHistoryTransfer(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        // The transaction must be a TransactionTransfer, otherwise the cast throws
        // ClassCastException.
        Transfer transfer = ((TransactionTransfer) transaction).data;

        sdkViewHolderHistoryTransfer.bindData(transfer);

        // If either field is null the block is hidden; otherwise the event is written onto the
        // transfer's ticket group.
        bindTicketGroup(transfer.ticketGroup, transfer.event);
    }
}
