/*
 * Shows a third-party transaction. Its data and the markets go to the history third-party holder.
 * The first of its ticket groups, if there is one, feeds the shared ticket group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryThirdParty;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionThirdParty extends ViewHolderTransaction {

    private final ViewHolderHistoryThirdParty sdkViewHolderHistoryThirdParty;

    public ViewHolderTransactionThirdParty(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_third_party, parent, false));

        sdkViewHolderHistoryThirdParty = new ViewHolderHistoryThirdParty(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {

        TransactionThirdParty transactionThirdParty = (TransactionThirdParty) transaction;

        sdkViewHolderHistoryThirdParty.bindData(transactionThirdParty.data, markets);

        // Only the first group is shown, so with three groups the other two are not displayed; a
        // null or empty list hides the block.
        if (!Lists.isNullOrEmpty(transactionThirdParty.data.ticketGroups)) {
            TicketGroup ticketGroup = transactionThirdParty.data.ticketGroups.get(0);

            // The event comes from the group itself, so bindTicketGroup writes it back unchanged
            // and hides the block when that event is null.
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }
    }
}
