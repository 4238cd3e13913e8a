/*
 * Shows one third-party fulfillment. The summary names the market and the total ticket count, and
 * the info line pairs the fulfillment's display status with its creation date. The market's raw
 * name is replaced by a display name from the supplied market list, and the quantities of all
 * ticket groups are summed. An EXCEPTION status replaces the summary with the status's error
 * message.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderHistoryThirdParty extends ViewHolderHistory {
    public ViewHolderHistoryThirdParty(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_third_party,
                                                              parent,
                                                              false),
             authUser);
    }

    public ViewHolderHistoryThirdParty(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryThirdParty historyThirdParty, List<Market> markets) {
        bindData(historyThirdParty.data, markets);
    }

    public void bindData(ThirdPartyFulfillment fulfillment, List<Market> markets) {
        Resources resources = itemView.getResources();

        // Without a case-insensitive match in markets the raw market name is kept; the loop does
        // not break, so if several markets match, the last one's display name wins.
        String displayName = fulfillment.market.name;
        for (Market market : markets) {
            if (market.getName().equalsIgnoreCase(fulfillment.market.name)) {
                displayName = market.getDisplayName();
            }
        }

        // A null or empty ticketGroups list leaves quantity at 0; groups with totals 2 and 3 give
        // 5.
        int quantity = 0;
        if (!Lists.isNullOrEmpty(fulfillment.ticketGroups)) {
            for (TicketGroup ticketGroup : fulfillment.ticketGroups) {
                quantity += ticketGroup.totalQuantity;
            }
        }

        String summaryText;
        // A total of zero or less uses the separate empty-summary string, which takes only the
        // market name.
        if (quantity > 0) {
            summaryText = resources.getQuantityString(R.plurals.sg_ticket_history_summary_third_party,
                                                      quantity,
                                                      quantity,
                                                      displayName);
        } else {
            summaryText = resources.getString(R.string.sg_ticket_history_summary_third_party_empty, displayName);
        }

        // The status text is computed before the override below, so the info line still shows the
        // status when the summary becomes the error message.
        String statusText = TicketUtils.getDisplayStatus(resources, fulfillment);
        if (ThirdPartyStatusType.EXCEPTION == fulfillment.status.type) {
            // This overwrites whichever summary was chosen above, plural or empty.
            summaryText = fulfillment.status.errorMessage;
        }

        textSummary.setText(summaryText);
        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info,
                                             statusText,
                                             DateHelper.getDate(itemView.getContext(),
                                                                fulfillment.createdAt.getTime(),
                                                                true)));
        userAvatarView.setUser(picasso, authUser);
    }
}
