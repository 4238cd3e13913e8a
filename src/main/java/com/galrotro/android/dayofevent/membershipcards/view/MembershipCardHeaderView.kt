/*
 * Draws the header of a membership card from a MembershipCardHeaderUiModel: background and logo
 * images, title and colors, an optional barcode, member name and id, and a divider. The
 * constructor inflates the layout through initializeCustomView, binds to it, and injects the image
 * loader and resources helper except in the layout editor. Callers must assign uiModel before
 * calling onChanged, because it is lateinit. Each onChanged call redraws every part from the
 * current model, so the same view can be rebound to another card.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.membershipcards.R
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardHeaderBinding
import com.galrotro.android.dayofevent.membershipcards.initializeCustomView
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MembershipCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SgViewMembershipCardHeaderBinding

    init {
        val injector = initializeCustomView(
            layoutId = R.layout.sg_view_membership_card_header
        )

        // Binds to this view itself, which relies on initializeCustomView having already put the
        // layout's children into it.
        binding = SgViewMembershipCardHeaderBinding.bind(this)

        // Injection is skipped in the layout editor, so picasso and resourcesHelper stay
        // uninitialized there and onChanged would throw.
        if (!isInEditMode) {
            injector.inject(this)
        }
    }

    @Inject
    @DayOfEventImage
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    lateinit var uiModel: MembershipCardHeaderUiModel

    fun onChanged() {
        // Only the width is fixed, to the screen's x size in pixels, because the height is passed
        // as 0. noFade shows the image without a fade-in on each rebind.
        picasso
            .load(uiModel.backgroundImageUrl)
            .resize(resourcesHelper.screenSize.x, 0)
            .centerCrop()
            .noFade()
            .into(binding.backgroundImage)

        // fit sizes the logo request to the logo view's measured bounds, and centerInside scales
        // the whole logo to fit inside them.
        picasso
            .load(uiModel.logoUrl)
            .fit()
            .centerInside()
            .noFade()
            .into(binding.logo)

        binding.title.text = uiModel.title.value
        binding.backgroundImage.setBackgroundColor(uiModel.backgroundColor.toColorInt())
        binding.title.setTextColor(uiModel.title.valueColor.toColorInt())
        binding.labelUnderlay.setBackgroundColor(uiModel.tintColor.toColorInt())

        binding.apply {
            // Both barcode variants are hidden first, so a rebound view never keeps the variant
            // shown for an earlier model.
            barcodeContainer.isVisible = uiModel.barcode != null

            barcodeRectangle.isVisible = false
            barcodeSquare.isVisible = false

            uiModel.barcode?.let { barcode ->
                when (uiModel.barcodeDisplayMode) {
                    EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                        barcodeRectangle.isVisible = true
                        // Default colors and no brightness mode are passed since this card shows
                        // the barcode only.
                        barcodeRectangle.setData(
                            ticket = EventTicket(id = uiModel.barcodeEventId, barcode = barcode),
                            displayMode = EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
                            colors = Colors(),
                            brightnessModeEnabled = false
                        )
                    }

                    EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
                        barcodeSquare.isVisible = true
                        barcodeSquare.setData(
                            ticket = EventTicket(id = uiModel.barcodeEventId, barcode = barcode),
                            displayMode = EventTicketGroup.DisplayMode.BARCODE_SQUARE,
                            colors = Colors(),
                            brightnessModeEnabled = false
                        )
                    }

                    else -> {
                        // no-op
                    }
                }
            }
        }

        // When there is no barcode, null is passed here.
        binding.ticketText.setTextOrGoneIfEmpty(uiModel.barcode?.displayValue)
        binding.memberName.setTextOrGoneIfEmpty(uiModel.memberName)
        binding.memberId.setTextOrGoneIfEmpty(
            if (uiModel.memberId.isNotBlank()) {
                context.getString(
                    R.string.sg_membership_id_format,
                    uiModel.memberId
                )
            } else {
                null
            }
        )
        binding.divider.isVisible = uiModel.showDivider
    }
}
