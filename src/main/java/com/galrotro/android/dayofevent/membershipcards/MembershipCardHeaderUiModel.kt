/*
 * Builds the display data for a membership card header from one of two sources: a lightweight
 * MyTicketsCard or a full MembershipCardsResponse.MembershipCard. Both factories fill the same
 * data class, and its defaults cover any field a source lacks. As a result, the lighter source
 * gives a header with no barcode, no member details and no divider.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.api.model.ColoredValue
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.ui.ColorRgb

public data class MembershipCardHeaderUiModel(
    val id: String,
    val backgroundImageUrl: String? = null,
    val logoUrl: String? = null,
    val backgroundColor: ColorRgb = ColorRgb(255, 255, 255),
    val tintColor: ColorRgb = ColorRgb(255, 255, 255),
    val title: ColoredValue = ColoredValue("", ColorRgb(0, 0, 0)),
    val barcode: EventTicket.Barcode? = null,
    val barcodeDisplayMode: EventTicketGroup.DisplayMode? = null,
    val barcodeEventId: String = "",
    val memberName: String = "",
    val memberId: String = "",
    val showDivider: Boolean = false,
) {
    public companion object {
        /**
         * Copies only the images, colors and title. A missing title falls back to empty text in
         * black.
         */
        public fun fromMyTicketsCard(card: MyTicketsCard): MembershipCardHeaderUiModel {
            return MembershipCardHeaderUiModel(
                id = card.id,
                backgroundImageUrl = card.data.backgroundImageUrl,
                logoUrl = card.data.logoUrl,
                backgroundColor = card.data.backgroundColor,
                tintColor = card.data.labelUnderlayColor,
                title = ColoredValue(
                    card.data.title?.label.orEmpty(),
                    card.data.title?.labelColor ?: ColorRgb(0, 0, 0)
                )
            )
        }

        public fun fromMembershipCard(card: MembershipCardsResponse.MembershipCard): MembershipCardHeaderUiModel {
            return MembershipCardHeaderUiModel(
                id = card.id,
                backgroundImageUrl = card.data.backgroundImageUrl,
                logoUrl = card.data.logoUrl,
                backgroundColor = card.data.backgroundColor,
                tintColor = card.data.tintColor,
                title = card.data.title,
                barcode = card.data.barcode,
                barcodeDisplayMode = when (card.data.barcode?.type) {
                    BarcodeType.QRCODE -> EventTicketGroup.DisplayMode.BARCODE_SQUARE
                    BarcodeType.PDF417 -> EventTicketGroup.DisplayMode.BARCODE_RECTANGLE
                    else -> null
                },
                barcodeEventId = card.meta.cacheKey,
                memberName = card.data.memberName,
                memberId = card.data.memberId,
                showDivider = card.data.additionalNotes.isNotNullOrEmpty()
            )
        }
    }
}
