/*
 * Binds one featured-card carousel entry to its inflated layout. onChanged reads data and, section
 * by section, shows or hides the banner image, the promotional, primary and secondary titles, the
 * price label and the price description. It applies optional colour strings only where they parse.
 * data must be set before onChanged runs, while genericContentContext and listener are read only
 * when the card is clicked. A click forwards the context and the data's action to listener, and
 * only data with an action gets a ripple foreground.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.RoundedFrameLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.isNotNullOrBlank
import com.galrotro.domain.common.model.content.GenericContent

public class CarouselItemFeaturedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselCardView(context, attrs, defStyleAttr) {
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate()
    override var alternateWidthMultiple: Float = 0.73333335f

    public lateinit var genericContentContext: GenericContentContext
    public lateinit var data: GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard

    public lateinit var listener: GenericContentActionView.Listener

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, so
     * every findViewById in onChanged searches them.
     */
    init {
        inflate(context, R.layout.sg_carousel_item_featured_card, this)
    }

    /**
     * Call this after each change of data. Every section sets its visibility on each call, so a
     * reused view shows only the sections the current data fills.
     */
    fun onChanged() {
        val banner = data.banner
        // The banner is reset first so that a null or non-IMAGE banner leaves it hidden, rather
        // than still showing the previous item's image and description.
        findViewById<ImageView>(R.id.banner_image).visibility = View.GONE
        findViewById<ImageView>(R.id.banner_image).contentDescription = null
        if (banner != null) {
            // Only IMAGE banners are drawn; for other types and a null banner the banner view is
            // hidden.
            when (banner.dataType) {
                GenericContent.Item.DataType.IMAGE -> {
                    val bannerImage = findViewById<ImageView>(R.id.banner_image)
                    bannerImage.loadWidgetImage(banner)
                    bannerImage.visibility = View.VISIBLE

                    // Joins the titles that are not null with a space: primaryTitle "Gala" and
                    // secondaryTitle null give "Gala". Only nulls are filtered, so blank strings
                    // are kept.
                    bannerImage.contentDescription = listOf(
                        data.primaryTitle,
                        data.secondaryTitle
                    ).filterNotNull().joinToString(" ")
                }

                else -> Unit
            }
        }

        // Each text section below follows one pattern: when the check passes, the view becomes
        // VISIBLE and takes its text, otherwise it becomes GONE.
        if (data.promotionalTitle.isNotNullOrBlank()) {
            findViewById<GalroTroTextView>(R.id.featured_card_promotional_title).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_promotional_title).text =
                data.promotionalTitle

            // Color.parseColor throws on a string it can't read, and runCatching turns that into
            // null. A missing or unreadable colour therefore leaves the text colour as it already
            // was, while "#FF0000" would set red.
            data.promotionalTitleColor?.let { color ->
                runCatching { Color.parseColor(color) }.getOrNull()?.let { intValue ->
                    findViewById<GalroTroTextView>(R.id.featured_card_promotional_title).setTextColor(
                        intValue
                    )
                }
            }
        } else {
            findViewById<GalroTroTextView>(R.id.featured_card_promotional_title).visibility = View.GONE
        }

        if (data.primaryTitle.isNotNullOrBlank()) {
            findViewById<GalroTroTextView>(R.id.featured_card_primary_title).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_primary_title).text =
                data.primaryTitle
        } else {
            findViewById<GalroTroTextView>(R.id.featured_card_primary_title).visibility = View.GONE
        }

        if (data.secondaryTitle.isNotNullOrBlank()) {
            findViewById<GalroTroTextView>(R.id.featured_card_secondary_title).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_secondary_title).text =
                data.secondaryTitle
        } else {
            findViewById<GalroTroTextView>(R.id.featured_card_secondary_title).visibility = View.GONE
        }

        // The rounded container and the label are switched together, so the container is never
        // visible without its label.
        if (data.priceLabel.isNotNullOrBlank()) {
            findViewById<RoundedFrameLayout>(R.id.featured_card_price_container).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_price_title).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_price_title).text =
                data.priceLabel

            data.priceLabelColor?.let { color ->
                runCatching { Color.parseColor(color) }.getOrNull()?.let { intValue ->
                    findViewById<GalroTroTextView>(R.id.featured_card_price_title).setTextColor(
                        intValue
                    )
                }
            }

            // The background colour goes on the label itself, not on the RoundedFrameLayout that
            // contains it.
            data.priceBackgroundColor?.let { color ->
                runCatching { Color.parseColor(color) }.getOrNull()?.let { intValue ->
                    findViewById<GalroTroTextView>(R.id.featured_card_price_title).setBackgroundColor(
                        intValue
                    )
                }
            }
        } else {
            findViewById<RoundedFrameLayout>(R.id.featured_card_price_container).visibility = View.GONE
            findViewById<GalroTroTextView>(R.id.featured_card_price_title).visibility = View.GONE
        }

        if (data.priceDescription.isNotNullOrBlank()) {
            findViewById<GalroTroTextView>(R.id.featured_card_price_description).visibility = View.VISIBLE
            findViewById<GalroTroTextView>(R.id.featured_card_price_description).text =
                data.priceDescription
        } else {
            findViewById<GalroTroTextView>(R.id.featured_card_price_description).visibility = View.GONE
        }

        data.action?.let {
            // The handler reads data.action when tapped, not at bind time, so it uses whatever
            // data is set at that moment; listener and genericContentContext must be set by then.
            setOnClickListener { listener.onClick(genericContentContext, data.action) }
            foreground = DrawableUtil.getDefaultRipple(context, false)
        } ?: run {
            // Without an action the ripple foreground is cleared.
            foreground = null
        }
    }
}
