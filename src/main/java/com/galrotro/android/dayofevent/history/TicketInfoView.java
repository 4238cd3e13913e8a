/*
 * A vertical compound view that shows one ticket group's event title, date and venue, quantity,
 * ticket-type icon, and section and row text. The constructors all route into initialize, which
 * inflates the layout and stores each child view in a public field. The fields stay null until
 * initialize has run, so bindData and the two visibility setters depend on it having been called
 * first. bindData fills the children from a TicketGroup, an Event and a count. The setters show or
 * hide the print icon and the quantity.
 */
package com.galrotro.android.dayofevent.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.ui.view.PrettyBreakTextView;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;

public class TicketInfoView extends LinearLayoutCompat {

    public TextView textTitle;
    public TextView textSetting;
    public TextView textTicketQuantity;
    public ImageView imageTicketIndicator;
    public PrettyBreakTextView textTicketInfo;
    public ImageView imagePrint;

    public TicketInfoView(Context context) {
        super(context);
        // Constructors that get no style attribute pass -1 as defStyleAttr, so every path reaches
        // initialize with the same signature.
        initialize(null, -1);
    }

    public TicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, -1);
    }

    public TicketInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    public void initialize(AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayoutCompat.VERTICAL);

        // Passing this as the root attaches the inflated children to this view, which is what lets
        // the findViewById calls below locate them.
        inflate(getContext(), R.layout.sg_view_ticket_info, this);

        textTitle = findViewById(R.id.text_title);
        textSetting = findViewById(R.id.text_setting);
        textTicketQuantity = findViewById(R.id.text_ticket_quantity);
        imageTicketIndicator = findViewById(R.id.image_ticket_indicator);
        textTicketInfo = findViewById(R.id.text_ticket_info);
        imagePrint = findViewById(R.id.image_print);

        // The line-breaker string resource is handed to the info text view as its target before
        // any text is set, so it is already in place when bindData calls setText.
        String target = getResources().getString(R.string.sge_ticket_info_line_breaker);
        textTicketInfo.setTarget(target);
    }

    public void bindData(TicketGroup ticketGroup, Event event, int inventoryQuantity) {

        textTitle.setText(event.getShortTitle());

        // The formatted event day and time is combined with the venue name through the
        // sg_ticket_setting format string.
        String dateString = DateHelper.getEventDayDateTime(getContext(), event);
        String settingString = getResources()
                .getString(R.string.sg_ticket_setting, dateString, event.getVenue().getName());
        textSetting.setText(settingString);

        // The quantity comes from the caller's inventoryQuantity argument, not from the ticket
        // group.
        textTicketQuantity.setText(String.valueOf(inventoryQuantity));

        // Electronic groups get the in-app icon, and all others get the out-of-app icon.
        imageTicketIndicator.setImageResource(ticketGroup.isElectronic ? R.drawable.sg_ic_in_app_ticket : R.drawable.sg_ic_out_app_ticket);

        // The localized general-admission label is passed to TicketUtils along with the group, and
        // whatever text it returns is shown.
        String ticketInfo = TicketUtils.getSectionRowText(getContext(), ticketGroup, getContext().getString(R.string.sge_ticket_info_general_admission));
        textTicketInfo.setText(ticketInfo);
    }

    public void setImagePrintEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
        imagePrint.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setQuantityEnabled(boolean enabled) {
        textTicketQuantity.setVisibility(enabled ? VISIBLE : GONE);
    }
}
