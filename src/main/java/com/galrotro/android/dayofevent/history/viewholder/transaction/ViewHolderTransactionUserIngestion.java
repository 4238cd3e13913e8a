/*
 * Shows a user ingestion transaction. It counts tickets across all its ticket groups and binds the
 * first group to the shared ticket group block. It then passes the ingestion and the count to the
 * history ingestion holder.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionUserIngestion extends ViewHolderTransaction {

    private final ViewHolderHistoryUserIngestion sdkViewHolderHistoryUserIngestion;

    public ViewHolderTransactionUserIngestion(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_user_ingestion, parent, false));

        sdkViewHolderHistoryUserIngestion = new ViewHolderHistoryUserIngestion(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        TicketIngestion ingestion = ((TransactionUserIngestion) transaction).data;

        // Sum of ticket list sizes over every group; groups with a null or empty tickets list add
        // nothing, so groups of 2, none and 3 tickets give 5.
        int ticketCount = 0;

        if (!Lists.isNullOrEmpty(ingestion.ticketGroups)) {
            for (TicketGroup ticketGroup : ingestion.ticketGroups) {
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    ticketCount += ticketGroup.tickets.size();
                }
            }

            // Only the first group is displayed, with the event taken from that group.
            TicketGroup firstTicketGroup = ingestion.ticketGroups.get(0);

            bindTicketGroup(firstTicketGroup, firstTicketGroup.event);
        } else {
            // No groups means a count of 0 and a hidden ticket group block.
            bindTicketGroup(null, null);
        }

        // Bound last so it receives the finished count.
        sdkViewHolderHistoryUserIngestion.bindData(ingestion, ticketCount);
    }
}
