/*
 * Shows one user ticket ingestion. The history wrapper's ticket id list is counted, with null
 * counting as zero, and the count is passed along. When the status type is known, the info line
 * shows the status and creation date, and the summary shows a message chosen by status, with a
 * count-based plural on success. When there is no status type, the info line is hidden and the
 * summary shows the PDF filename.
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
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

public class ViewHolderHistoryUserIngestion extends ViewHolderHistory {
    public ViewHolderHistoryUserIngestion(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater
                 .from(parent.getContext())
                 .inflate(R.layout.sg_view_ticket_history_user_ingestion, parent, false),
             authUser);
    }

    public ViewHolderHistoryUserIngestion(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryTicketIngestion historyTicketIngestion) {
        // The count comes from the wrapper's ticketIds, not from the ingestion itself.
        int ticketCount = historyTicketIngestion.ticketIds == null ? 0 : historyTicketIngestion.ticketIds.size();
        bindData(historyTicketIngestion.data, ticketCount);
    }

    public void bindData(TicketIngestion ticketIngestion, int ticketCount) {
        Resources resources = itemView.getResources();
        if (ticketIngestion.status.type != null) {
            textInfo.setText(resources.getString(
                R.string.sg_ticket_history_status_info,
                TicketUtils.getDisplayStatus(resources, ticketIngestion),
                DateHelper.getDate(itemView.getContext(), ticketIngestion.createdAt.getTime(), true)));
            // Visibility is set in both branches because RecyclerView reuses holders: a row hidden
            // for a null status must be shown again here.
            textInfo.setVisibility(View.VISIBLE);

            // Status types without a case here set no summary text.
            switch (ticketIngestion.status.type) {
                case PROCESSING:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_processing));
                    break;
                case FAILED:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_failed));
                    break;
                case PURGATORY:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_purgatory));
                    break;
                case CONDEMNED:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_condemned));
                    break;
                case SUCCESS:
                    // A zero count, such as from null ticketIds, falls back to the success string
                    // without a count; a count of 3 picks the plural form with 3 as its argument.
                    if (ticketCount > 0) {
                        textSummary.setText(resources.getQuantityString(
                            R.plurals.sg_ticket_history_summary_user_ingestion_success,
                            ticketCount, ticketCount));
                    } else {
                        textSummary.setText(resources.getString(
                            R.string.sg_ticket_history_summary_user_ingestion_success));
                    }
                    break;
            }
        } else {
            textInfo.setVisibility(View.GONE);
            // With no status type, the PDF filename is the only text shown.
            textSummary.setText(ticketIngestion.pdfFilename);
        }

        userAvatarView.setUser(picasso, authUser);
    }
}
