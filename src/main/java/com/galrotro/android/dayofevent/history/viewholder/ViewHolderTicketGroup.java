/*
 * Binds a TicketGroup into a ticket-info view inside a recycler row and decides whether that
 * view's print image is enabled. The constructor finds the layout views, then injects the
 * PicassoCompat field through the TransactionsInjector taken from the item view's context, so that
 * context must supply such a component. onBindData passes the group, its event and its ownership
 * quantity to the ticket-info view. It then turns printing off and turns it back on only for an
 * owned ticket with no barcode url in a group that is not mobile-only.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.TicketInfoView;
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;
import com.galrotro.domain.common.model.tickets.DisplayMethod;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

public class ViewHolderTicketGroup extends ViewHolderData<TicketGroup> {
    public ViewGroup layoutTicketGroup;
    public TicketInfoView viewTicketInfo;
    @Inject
    protected PicassoCompat picasso;

    public ViewHolderTicketGroup(View itemView) {
        super(itemView);

        initialize();
        // The whole row is disabled once its child views are found and injection has run.
        itemView.setEnabled(false);
    }

    private void initialize() {
        // layout
        layoutTicketGroup = itemView.findViewById(R.id.layout_ticket_group);
        viewTicketInfo = itemView.findViewById(R.id.view_ticket_info);

        // inject
        TransactionsInjector component = (TransactionsInjector) GalroTroDaggerUtils.getViewComponent(itemView.getContext());
        component.inject(this);
    }

    @Override
    protected void onBindData(TicketGroup data) {
        viewTicketInfo.bindData(data, data.event, data.ownershipQuantity);

        // print button is enabled if the owner holds a ticket without a barcode url, unless mobile-only
        viewTicketInfo.setImagePrintEnabled(false);
        // The reset just above clears any print state left from an earlier bind of this recycled
        // holder, so a null ticket list keeps printing off.
        if (data.tickets == null) {
            return;
        }

        for (Ticket ticket : data.tickets) {
            if (ticket.isOwner && (ticket.barcode == null || TextUtils.isEmpty(ticket.barcode.url))) {
                // displayMethod belongs to the group, not the ticket, so a mobile-only group skips
                // every owned ticket and printing stays off for the whole group.
                if (data.displayMethod == DisplayMethod.MOBILE_ONLY) {
                    continue;
                }

                viewTicketInfo.setImagePrintEnabled(true);
                // One qualifying ticket is enough, so the loop stops at the first one.
                break;
            }
        }
    }
}
