package com.galrotro.android.sdk.ticket.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galrotro.android.sdk.ticket.R;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.domain.common.model.transfers.TransferType;

/**
 * Provides utility methods for displaying ticket information.
 */
public final class TicketUtils {

    /**
     * Only static helpers live here; creating an instance even through reflection fails.
     */
    private TicketUtils () {
        throw new AssertionError("No instances");
    }

    /**
     * Retrieve the display string for a given third party fulfillment status. This should not be
     * used as a means to control the flow of your application.
     *
     * @param resources The Android resources object
     * @param thirdPartyFulfillment The third party fulfillment object
     * @return A display-friendly status string for the given fulfillment
     */
    @NonNull
    @SuppressLint("SwitchIntDef")
    public static String getDisplayStatus (Resources resources, ThirdPartyFulfillment thirdPartyFulfillment) {
        // A null status on the fulfillment throws here; only a null type is treated as unknown.
        ThirdPartyStatusType type = thirdPartyFulfillment.status.type;
        String status;
        if (type == null) {
            status = resources.getString(R.string.sge_status_unknown);
        } else {
            // Any value not listed below falls back to the unknown string, so new enum values
            // still show text.
            switch (type) {
                case PENDING:
                    status = resources.getString(R.string.sge_third_party_status_pending);
                    break;
                case CONFIRMED:
                    status = resources.getString(R.string.sge_third_party_status_confirmed);
                    break;
                case REJECTED:
                    status = resources.getString(R.string.sge_third_party_status_rejected);
                    break;
                case FULFILLED:
                    status = resources.getString(R.string.sge_third_party_status_fulfilled);
                    break;
                case EXCEPTION:
                    status = resources.getString(R.string.sge_third_party_status_exception);
                    break;
                case UNSUPPORTED:
                    status = resources.getString(R.string.sge_third_party_status_unsupported);
                    break;
                default:
                    status = resources.getString(R.string.sge_status_unknown);
                    break;
            }
        }
        return status;
    }

    /**
     * Retrieve the display string for a given transfer status. This should not be used as a means
     * to control the flow of your application.
     *
     * @param resources The Android resources object
     * @param transfer The transfer object
     * @return A display-friendly status string for the given transfer
     */
    @NonNull
    @SuppressLint("SwitchIntDef")
    public static String getDisplayStatus (Resources resources, Transfer transfer) {
        // A null status on the transfer throws here; only a null type is treated as unknown.
        TransferType type = transfer.status.type;
        String status;
        if (type == null) {
            status = resources.getString(R.string.sge_status_unknown);
        } else {
            // Any transfer type not listed below, including ones added later, shows the unknown
            // string.
            switch (type) {
                case PENDING:
                    status = resources.getString(R.string.sge_transfer_status_pending);
                    break;
                case ACCEPTED:
                    status = resources.getString(R.string.sge_transfer_status_accepted);
                    break;
                case DECLINED:
                    status = resources.getString(R.string.sge_transfer_status_declined);
                    break;
                case CANCELED:
                    status = resources.getString(R.string.sge_transfer_status_canceled);
                    break;
                default:
                    status = resources.getString(R.string.sge_status_unknown);
                    break;
            }
        }
        return status;
    }

    /**
     * Retrieve the display string for a given ingestion status. This should not be used as a means
     * to control the flow of your application.
     *
     * @param resources The Android resources object
     * @param ingestion The ingestion object
     * @return A display-friendly status string for the given ingestion
     */
    @NonNull
    @SuppressLint("SwitchIntDef")
    public static String getDisplayStatus (Resources resources, TicketIngestion ingestion) {
        // A null status on the ingestion throws here; only a null type is treated as unknown.
        TicketIngestionStatusType type = ingestion.status.type;
        String status;
        if (type == null) {
            status = resources.getString(R.string.sge_status_unknown);
        } else {
            switch (type) {
                // FAILED and CONDEMNED both show the failed text.
                case FAILED:
                case CONDEMNED:
                    status = resources.getString(R.string.sge_user_ingestion_status_failed);
                    break;
                // PENDING, PROCESSING and PURGATORY all show the processing text.
                case PENDING:
                case PROCESSING:
                case PURGATORY:
                    status = resources.getString(R.string.sge_user_ingestion_status_processing);
                    break;
                case SUCCESS:
                    status = resources.getString(R.string.sge_user_ingestion_status_success);
                    break;
                default:
                    status = resources.getString(R.string.sge_status_unknown);
                    break;
            }
        }
        return status;
    }

    /**
     * Returns the section/row as configured in a ticket. Format depends on availability of
     * section/row fields
     *
     * @param context The Android context object
     * @param ticket A {@link Ticket} object
     * @return A string representing the section/row for a ticket
     */
    public static String getSectionRowText (Context context, Ticket ticket) {
        // Returns an empty string when the ticket has neither a section nor a row.
        return getSectionRowText(context, ticket.section, ticket.row);
    }

    /**
     * Returns the section/row as configured in a group based on the available fields
     *
     * @param context The Android context object
     * @param group A {@link TicketGroup} object
     * @param generalAdmissionText The text to display for general admission
     * @return A string representing the section/row for a group
     */
    public static String getSectionRowText (Context context, TicketGroup group, String generalAdmissionText) {
        // The general admission text is used only when the group has no section or row text and is
        // general admission. A group with a section keeps that text even if it is general
        // admission.
        String sectionRowText = getSectionRowText(context, group.section, group.row);
        if (!TextUtils.isEmpty(sectionRowText) || !group.isGeneralAdmission) {
            return sectionRowText;
        }

        return generalAdmissionText;
    }

    /**
     * Returns the section and row text based on provided section/row.
     */
    public static String getSectionRowText (Context context, String sectionText, String rowText) {
        // TextUtils.isEmpty treats null and "" the same, so both count as missing.
        final boolean hasSectionText = !TextUtils.isEmpty(sectionText);
        final boolean hasRowText = !TextUtils.isEmpty(rowText);

        String ticketText;
        // With both fields set, e.g. section "101" and row "C", the combined section-row string is
        // used. With only a section, the section-only string is used; with only a row, "Row C".
        if (hasSectionText) {
            if (hasRowText) {
                ticketText = context.getString(R.string.sge_ticket_info_section_row, sectionText, rowText);
            } else {
                ticketText = context.getString(R.string.sge_ticket_info_section, sectionText);
            }
        } else {
            if (hasRowText) {
                // With a row but no section, only the row is shown.
                ticketText = context.getString(R.string.sge_ticket_info_line_breaker) + " " + rowText;
            } else {
                // The empty result lets the group overload fall back to the general admission
                // text.
                ticketText = "";
            }
        }

        return ticketText;
    }
}
