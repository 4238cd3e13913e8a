/*
 * Shows one ticket transfer from the signed-in user's point of view. If that user sent it, the
 * summary describes an outgoing transfer to the recipient and the avatar shows the user. Otherwise
 * the summary describes an incoming transfer from the sender and the avatar shows the sender. The
 * info line pairs the transfer's display status with its status date.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;
import com.galrotro.domain.common.model.transfers.Transfer;

public class ViewHolderHistoryTransfer extends ViewHolderHistory {
    public ViewHolderHistoryTransfer(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_transfer,
                                                              parent,
                                                              false),
             authUser);
    }

    public ViewHolderHistoryTransfer(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryTransfer historyTransfer) {
        bindData(historyTransfer.data);
    }

    public void bindData(Transfer transfer) {
        Resources resources = itemView.getResources();

        String summaryText;
        // Any transfer whose sender id differs from the signed-in user's id is treated as
        // incoming.
        if (transfer.sender.id == authUser.getId()) {
            // The outgoing format arguments are the quantity, then the recipient's name.
            String displayName = UserUtils.getDisplayName(transfer.recipient, itemView.getResources());
            summaryText = resources.getQuantityString(R.plurals.sg_transfer_summary_outgoing,
                                                      transfer.quantity,
                                                      transfer.quantity,
                                                      displayName);

            userAvatarView.setUser(picasso, authUser);
        } else {
            String displayName = UserUtils.getDisplayName(transfer.sender, itemView.getResources());
            // The incoming string takes the name before the quantity, the reverse of the outgoing
            // order; quantity alone still selects the plural form.
            summaryText = resources.getQuantityString(R.plurals.sg_transfer_summary_incoming,
                                                      transfer.quantity,
                                                      displayName,
                                                      transfer.quantity);
            userAvatarView.setUser(picasso, transfer.sender);
        }

        textSummary.setText(summaryText);
        // The date used here is the status date, not the creation date the other history rows use.
        textInfo.setText(resources.getString(
            R.string.sg_ticket_history_status_info,
            TicketUtils.getDisplayStatus(resources, transfer),
            DateHelper.getDate(itemView.getContext(), transfer.status.statusDateUtc.getTime(), true)));
    }
}
