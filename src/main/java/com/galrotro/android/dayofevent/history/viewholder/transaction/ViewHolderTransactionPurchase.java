/*
 * Shows a purchase transaction. The purchase and market list go to the history purchase holder,
 * and a ticket group is taken only from electronic fulfillment. The ticket group block and the
 * divider are then shown or hidden together.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryPurchase;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionPurchase;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

public class ViewHolderTransactionPurchase extends ViewHolderTransaction {

    private final ViewHolderHistoryPurchase sdkViewHolderHistoryPurchase;

    /**
     * Divider found in the inflated layout, shown only alongside the ticket group block.
     */
    private View viewDivider;

    public ViewHolderTransactionPurchase(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_purchase, parent, false));

        viewDivider = itemView.findViewById(R.id.view_divider);
        sdkViewHolderHistoryPurchase = new ViewHolderHistoryPurchase(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        Purchase purchase = ((TransactionPurchase) transaction).data;

        sdkViewHolderHistoryPurchase.bindData(purchase, markets);

        // Stays null unless fulfillment is electronic with non-null data, so any other fulfillment
        // type hides the ticket group block.
        TicketGroup ticketGroup = null;

        if (purchase.fulfillment instanceof FulfillmentElectronic) {
            if (((FulfillmentElectronic) purchase.fulfillment).data != null) {
                ticketGroup = ((FulfillmentElectronic) purchase.fulfillment).data.getTicketGroup();
            }
        }

        bindTicketGroup(ticketGroup, purchase.event);

        // Uses the same condition bindTicketGroup uses to show the block, so the divider never
        // appears without it.
        viewDivider.setVisibility(ticketGroup != null && purchase.event != null ? View.VISIBLE : View.GONE);
    }
}
