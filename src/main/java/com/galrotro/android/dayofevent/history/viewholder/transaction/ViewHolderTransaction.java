/*
 * Base for recycler view holders that show one transaction row. Subclasses cast the Transaction in
 * bindData and fill their own part. They then call bindTicketGroup to show or hide the ticket
 * group block on the same item view.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

public abstract class ViewHolderTransaction extends RecyclerView.ViewHolder {

    private ViewHolderTicketGroup viewHolderTicketGroup;

    public ViewHolderTransaction(View itemView) {
        this(itemView, true);
    }

    /**
     * The ticket group holder exists only when includeTicketGroup is true, and bindTicketGroup
     * dereferences it. Its quantity control is turned off here.
     */
    public ViewHolderTransaction(View itemView, boolean includeTicketGroup) {
        super(itemView);

        if (includeTicketGroup) {
            viewHolderTicketGroup = new ViewHolderTicketGroup(itemView);
            viewHolderTicketGroup.viewTicketInfo.setQuantityEnabled(false);
        }
    }

    /**
     * Writes the event into the group because the group holder is bound from the group alone. If
     * either value is null, the block is hidden.
     */
    protected void bindTicketGroup(TicketGroup ticketGroup, Event event) {
        if (ticketGroup != null && event != null) {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.VISIBLE);
            ticketGroup.event = event;
            viewHolderTicketGroup.bindData(ticketGroup);
        } else {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.GONE);
        }
    }

    public abstract void bindData(Transaction transaction, List<Market> markets);

}
