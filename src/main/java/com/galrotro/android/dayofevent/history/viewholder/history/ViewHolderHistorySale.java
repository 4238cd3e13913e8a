/*
 * Shows one sale in the ticket history. The info line pairs a display status with the sale's
 * creation date, and the summary gives the quantity sold and the price per ticket. Construction
 * inflates the sale layout and reuses the base class's view lookup and injection.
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
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.tickets.TicketGroupHistorySale;

public class ViewHolderHistorySale extends ViewHolderHistory {
    public ViewHolderHistorySale(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_sale, parent, false),
             authUser);
    }

    public ViewHolderHistorySale(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistorySale historySale) {
        bindData(historySale.data);
    }

    public void bindData(Sale sale) {
        Resources resources = itemView.getResources();
        // The status text is derived from sale.getPayout() rather than from the sale, while the
        // date is the sale's own creation time in milliseconds.
        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info,
                                             MarketplaceUtils.getDisplayStatus(resources, sale.getPayout()),
                                             DateHelper.getDate(itemView.getContext(), sale.getCreatedAt().getTime(), true)));

        // Quantity both selects the plural form and fills the first placeholder, and the formatted
        // per-ticket price fills the second; in English, for example, 3 tickets picks the "other"
        // form with 3 and the price.
        textSummary.setText(resources.getQuantityString(R.plurals.sg_ticket_history_summary_sale,
                                                        sale.getQuantity(),
                                                        sale.getQuantity(),
                                                        CurrencyUtil
                                                            .getInstance()
                                                            .getDecimalCurrencyFormat()
                                                            .format(sale.getPricePerTicket())));

        // The avatar always shows the signed-in user.
        userAvatarView.setUser(picasso, authUser);
    }
}
