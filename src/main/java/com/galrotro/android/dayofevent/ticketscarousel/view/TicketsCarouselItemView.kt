/*
 * Renders one ticket card in a carousel. A caller sets the lateinit properties and listeners, then
 * calls onChanged, which rebuilds the text cells, banner header, barcode, secure-entry toggle and
 * notes from them. onMeasure narrows the card once, after the first measure. The barcode view
 * reports toggle changes through a callback that updates the toggle image.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.initializeCustomView
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.view.extensions.toColorIntOrNull

class TicketsCarouselItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
  init {
    // Kotlin runs init blocks and property initializers in declaration order. The layout must
    // therefore be inflated here, before the binding property below binds to its child views.
    initializeCustomView(R.layout.sg_tickets_carousel_item_view)?.inject(this)
  }

  private val binding: SgTicketsCarouselItemViewBinding = SgTicketsCarouselItemViewBinding.bind(this)

  init {
    setPreventCornerOverlap(false)
    // The corner radius is 8dp converted to pixels for this context's density.
    radius = 8f.dpToPx(context)
  }

  /**
   * After the first measure, narrows the card once to its measured width minus 16dp.
   */
  private var setWidth: Boolean = false
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (setWidth) {
      return
    }
    setWidth = true

    // Posting defers the change until the measure pass has finished, so measuredWidth is final.
    // For example, a 360px measure at density 2 gives 360 − 32 = 328px.
    post {
      layoutParams = layoutParams.apply {
        width = measuredWidth - 16.dpToPx(context)
      }
      requestLayout()
    }
  }

  /**
   * All lateinit properties must be assigned before onChanged runs, or reading them throws
   * UninitializedPropertyAccessException.
   */
  lateinit var ticket: EventTicket
  lateinit var ticketGroup: EventTicketGroup
  lateinit var colors: Colors
  var brightnessModeEnabled: Boolean = false
  lateinit var displayMode: EventTicketGroup.DisplayMode
  @set:JvmName("setTextCellData") internal lateinit var textCellData: List<CarouselCellTextView.Model>

  var ticketClickListener: (EventTicket) -> Unit = {}
  var infoClickListener: (EventTicketGroup) -> Unit = {}

  fun onChanged() {
    // Clearing the cells first keeps repeated onChanged calls from stacking duplicate text cells.
    binding.barcodeTextContent.removeAllViews()
    textCellData.forEach { data ->
      binding.barcodeTextContent.addView(CarouselCellTextView(context).apply { setData(data) })
    }

    val banner = ticketGroup.banner

    // Without a banner, the whole header group is hidden and its views keep whatever they showed
    // before.
    binding.groupHeader.isVisible = banner != null

    if (banner != null) {
      binding.textHeader.setTextOrGoneIfEmpty(banner.text)
      binding.imageHeader.setImageResourceOrClear(
        drawable = banner.icon.toResource(),
        secondaryClearCondition = banner.icon == EventTicketGroup.Banner.IconType.NONE
      )

      // A banner color that cannot be parsed falls back to transparent.
      binding.viewHeaderBackground.setBackgroundColor(banner.backgroundColor.toColorIntOrNull() ?: Color.TRANSPARENT)
    }

    binding.imageInfo.isVisible = ticketGroup.additionalNotes.isNotNullOrEmpty()
    // The lambda reads ticketGroup when clicked, so it passes whichever group is assigned at that
    // moment.
    binding.imageInfo.setOnClickListener { infoClickListener(ticketGroup) }
    binding.imageBarcode.setData(
      ticket = ticket,
      displayMode = displayMode,
      colors = colors,
      brightnessModeEnabled = brightnessModeEnabled,
      fullScreen = true
    )

    binding.imageBarcode.clickListener = ticketClickListener
    // HIDE also hides the secure-entry group and clears the toggle icon. QR and PDF_417 show the
    // icon for that barcode format.
    binding.imageBarcode.onSecureEntryToggled = { image ->
      when (image) {
        SecureEntryFeatureProvider.ToggleImage.HIDE -> {
          binding.secureEntryGroup.isVisible = false
          findViewById<ImageView>(R.id.toggle).apply {
            isVisible = false
            setImageDrawable(null)
          }
        }
        SecureEntryFeatureProvider.ToggleImage.QR -> {
          findViewById<ImageView>(R.id.toggle).apply {
            isVisible = true
            setVectorDrawable(R.drawable.sg_ic_ticket_toggle_qr)
          }
        }
        SecureEntryFeatureProvider.ToggleImage.PDF_417 -> {
          findViewById<ImageView>(R.id.toggle).apply {
            isVisible = true
            setVectorDrawable(R.drawable.sg_ic_ticket_toggle_pdf)
          }
        }
      }
    }

    binding.textBarcode.setTextOrGoneIfEmpty(ticket.barcode?.displayValue)

    // A null barcode compares unequal, so the ticket counts as not secure entry.
    val secureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY
    binding.secureEntryGroup.isVisible = secureEntry
    if (secureEntry) {
      // The toggle's click listener is only set for secure-entry tickets. Clicking it asks the
      // barcode view to switch format, which then fires onSecureEntryToggled.
      findViewById<ImageView>(R.id.toggle)
        .setOnClickListener {
          binding.imageBarcode.onToggleClicked()
        }
    }

    val notes = ticket.notes
    // Null or empty notes hide the additional-info group.
    binding.groupAdditionalInfo.isVisible = !notes.isNullOrEmpty()
    binding.textAdditionalInfo.setTextOrGoneIfEmpty(notes)
  }
}
