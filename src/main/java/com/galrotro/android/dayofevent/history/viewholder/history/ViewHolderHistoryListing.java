/*
 * Shows one marketplace listing in the ticket history. The info line joins the listing's display
 * status with its creation date, and the summary gives the quantity and the price per ticket. The
 * ViewGroup constructor inflates the listing layout without attaching it to the parent, then
 * defers to the base constructor for view lookup and injection.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.ui.utilities.MarketplaceUtils;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;

public class ViewHolderHistoryListing extends ViewHolderHistory {
    public ViewHolderHistoryListing(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_listing, parent, false),
             authUser);
    }

    public ViewHolderHistoryListing(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryListing historyListing) {
        bindData(historyListing.data);
    }

    public void bindData(MarketplaceListing listing) {
        // The per-ticket price is formatted once with the shared decimal currency format, before
        // the strings are built.
        String price = CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(listing.getPricingStrategy().getPricePerTicket());
        Resources resources = itemView.getResources();

        textInfo.setText(resources.getString(
            R.string.sg_ticket_history_status_info,
            MarketplaceUtils.getDisplayStatus(resources, listing),
            DateHelper.getDate(itemView.getContext(), listing.getCreatedAt().getTime(), true)));

        // Quantity is passed twice: once to choose the plural form and once as the first format
        // argument, with the price as the second.
        textSummary.setText(resources.getQuantityString(
            R.plurals.sg_ticket_history_summary_listing,
            listing.getQuantity(),
            listing.getQuantity(),
            price));

        // The avatar always shows the signed-in user.
        userAvatarView.setUser(picasso, authUser);
    }
}
