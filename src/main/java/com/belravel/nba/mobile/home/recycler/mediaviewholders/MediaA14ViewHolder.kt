/*
 * Shows a home card holding up to two media items side by side, each in its own slot of title,
 * date, image, label, live indicator, read overlay, share button and clickable container. The view
 * lookups are done once in init. Each bind reads the card's media list and fills slot one and slot
 * two through bindMediaItem, using the card's style flags. It then applies the card style through
 * updateStyling. The color and background overrides below tint or reshape both slots the same way.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.text.ParseException

/**
 * Fields ending in 1 belong to the first media item's slot and fields ending in 2 to the second;
 * bind never swaps them.
 */
class MediaA14ViewHolder(itemView: View) : BaseMediaViewHolder(itemView, null) {
    private val card1mediaImage: ImageView
    private val card1LiveIndicator: ImageView
    private val card1mediaTitle: TextView
    private val card1mediaIconOverlay: ImageView
    private val card1date: TextView

    private val card1ShareButton: YCShareButtonView
    private val card1Container: ViewGroup
    private val cardView1: CardView
    private val card1mediaReadOverlay: View
    private val card1Label: TextView

    private val card2mediaImage: ImageView
    private val card2LiveIndicator: ImageView
    private val card2mediaTitle: TextView
    private val card2mediaIconOverlay: ImageView
    private val card2date: TextView
    private val card2ShareButton: YCShareButtonView
    private val card2Container: ViewGroup

    private val cardView2: CardView

    private val card2mediaReadOverlay: View
    private val card2Label: TextView

    init {
        cardView1 = itemView.findViewById(R.id.card_media_cardview1)
        cardView2 = itemView.findViewById(R.id.card_media_cardview2)

        card1Container = itemView.findViewById(R.id.card_media_container1)
        card1mediaImage = itemView.findViewById(R.id.card_media_image1)
        card1LiveIndicator = itemView.findViewById(R.id.card_media_live_indicator1)
        card1mediaTitle = itemView.findViewById(R.id.card_media_title1)
        card1mediaIconOverlay = itemView.findViewById(R.id.card_media_overlay_icon1)
        card1date = itemView.findViewById(R.id.card_media_date1)
        card1ShareButton = itemView.findViewById(R.id.card_media_share_button1)
        card1mediaReadOverlay = itemView.findViewById(R.id.card_media_read_overlay1)
        card1Label = itemView.findViewById(R.id.card_media_label1)

        card2Container = itemView.findViewById(R.id.card_media_container2)
        card2mediaImage = itemView.findViewById(R.id.card_media_image2)
        card2LiveIndicator = itemView.findViewById(R.id.card_media_live_indicator2)
        card2mediaTitle = itemView.findViewById(R.id.card_media_title2)
        card2mediaIconOverlay = itemView.findViewById(R.id.card_media_overlay_icon2)
        card2date = itemView.findViewById(R.id.card_media_date2)
        card2ShareButton = itemView.findViewById(R.id.card_media_share_button2)
        card2mediaReadOverlay = itemView.findViewById(R.id.card_media_read_overlay2)
        card2Label = itemView.findViewById(R.id.card_media_label2)
    }

    /**
     * Displays this Card
     *
     * @param card The ShadowCard to display
     */
    override fun bind(card: ShadowCard) {

        // Getting data
        val mediaItems = Card.getMediaItems(card)

        // A null list rebinds neither slot, so a recycled holder keeps its previous content, but
        // the styling at the end still runs.
        if (mediaItems != null) {
            if (mediaItems.size == 2) {
                // The impression action is only replaced when there are exactly two items, because
                // it reports both ids; for any other count this field is left as it was.
                cardView.cardImpCustomAction = Runnable {
                    cardView.redesignAnalyticsReporter.reportA14CardImpressionEvent(cardView.major, cardView.minor, mediaItems[0].id, mediaItems[1].id, Config.APP_ID, card.analyticsId)
                }
            }
            // Updating first video card
            if (mediaItems.size > 0) {
                // Items beyond the second are never shown.
                bindMediaItem(mediaItems[0], card1mediaTitle, card1date, card1mediaImage,
                    card1ShareButton, card1Container, card.analyticsId, card1mediaIconOverlay, card1Label, card1LiveIndicator, card.style.showDate, card.style.showShareButton, card1mediaReadOverlay, card.style.showMediaTypeLabel, card.style.liveIndicatorEnabled, card.style.mediaTypeIndicatorLabel)
            }

            // With exactly one item, slot two is not rebound and keeps whatever it last displayed.
            if (mediaItems.size > 1) {
                bindMediaItem(mediaItems[1], card2mediaTitle, card2date, card2mediaImage, card2ShareButton, card2Container, card.analyticsId, card2mediaIconOverlay, card2Label, card2LiveIndicator, card.style.showDate, card.style.showShareButton, card2mediaReadOverlay, card.style.showMediaTypeLabel, card.style.liveIndicatorEnabled, card.style.mediaTypeIndicatorLabel)
            }

        }

        val style = card.style

        // Runs whether or not any media item was bound.
        updateStyling(style)
    }

    /**
     * Fills one slot from one media item. The slot's views are passed in, so both slots share this
     * logic. The style flags decide which parts show, and the click and share handlers set here
     * use the item captured at bind time.
     */
    private fun bindMediaItem(mediaItem: MediaItem, titleView: TextView, dateView: TextView, mediaImage: ImageView, shareButton: YCShareButtonView, container: View, analyticsId: String, mediaOverlay: ImageView?, mediaLabel: TextView, liveIndicator: ImageView, showDate: Boolean, showShareButton: Boolean, mediaReadOverlay: View?, showMediaTypeLabel: Boolean, showLiveIndicator: Boolean, mediaTypeIndicatorLabel: String) {
        // Stored on the item so the click handler and share data below can read it back through
        // the item's resource major.
        mediaItem.setResourceMajor(cardView.major)

        titleView.text = mediaItem.title
        // If the date cannot be parsed, the raw date string is shown instead.
        try {
            dateView.text = DateFormatter.formatDate(mediaItem.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
        } catch (e: ParseException) {
            dateView.text = mediaItem.date_string
        }

        // The label is chosen in order: the style's explicit label, then "LIVE", then the type's
        // card label. For example, a live item with a blank style label and the live indicator
        // enabled reads "LIVE" when USE_LIVE_ASSET_MEDIA_CARDS is false. When that flag is true,
        // it gets the type label and the indicator image below is shown instead.
        if (showMediaTypeLabel) {
            if (mediaTypeIndicatorLabel.isNotBlank()) {
                mediaLabel.text = mediaTypeIndicatorLabel
            } else if (mediaItem.live_now && showLiveIndicator && !Config.USE_LIVE_ASSET_MEDIA_CARDS) {
                mediaLabel.text = "LIVE"
            } else {
                mediaLabel.text = MediaItem.Type.toCardLabel(mediaItem.type)
            }
            mediaLabel.show()
        } else {
            mediaLabel.hide()
        }

        if (showDate) {
            dateView.show()
        } else {
            dateView.hide()
        }

        // Uses the same live conditions as the label but needs the flag set, so a live item gets
        // either the "LIVE" text or this image, never both from the live rule.
        if (mediaItem.live_now && showLiveIndicator && Config.USE_LIVE_ASSET_MEDIA_CARDS) {
            liveIndicator.show()
        } else {
            liveIndicator.hide()
        }
        // The generic bitmap is set first so a recycled slot stops showing the previous item's
        // picture. With noPlaceholder, Picasso leaves this bitmap in place until the real image
        // loads.
        mediaImage.setImageBitmap(MediaIconFactory.getGenericBitmap(context, mediaItem.type))

        // A blank or whitespace-only URL skips the network load and keeps the generic bitmap.
        if (mediaItem.fullImageUrl.trim().isNotEmpty()) {
            Picasso.get().load(mediaItem.fullImageUrl.trim()).noPlaceholder().into(mediaImage)
        }

        // Live events leave the read overlay untouched. Other items look up their read state by
        // id, falling back to groupId when the id is empty.
        if (!mediaItem.live_event && mediaReadOverlay != null) {
            val itemId = if (TextUtils.isEmpty(mediaItem.id)) {
                if (TextUtils.isEmpty(mediaItem.groupId)) {
                    null
                } else mediaItem.groupId
            } else mediaItem.id

            if (itemId != null) {
                IsItemReadTask(mediaReadOverlay, context).execute(itemId)
            } else {
                // With neither id nor groupId there is nothing to look up, so the overlay is
                // hidden.
                mediaReadOverlay.hide()
            }
        }

        if (mediaOverlay != null) {
            // Hidden first so an icon left from a previously bound item does not linger. Only
            // VIDEO and AUDIO show an icon; every other type stays hidden.
            mediaOverlay.hide()
            when (mediaItem.type) {
                MediaItem.Type.VIDEO -> {
                    mediaOverlay.setImageResource(org.akc.akcmtb.R.drawable.video_play_button_alt)
                    mediaOverlay.show()
                }

                MediaItem.Type.AUDIO -> {
                    mediaOverlay.setImageResource(org.akc.akcmtb.R.drawable.audio_button_alt)
                    mediaOverlay.show()
                }
            }
        }

        // Every click reports a card click. It then opens the clickthrough URL through the
        // resolver if one is set, or else registers a media click and plays the item. If the
        // resolver is null, no navigation happens.
        container.setOnClickListener {
            val analyticsReporter = cardView.redesignAnalyticsReporter
            analyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, analyticsReporter.buildAnalyticsTypeMinor(Card.ContentType.Media, analyticsId, -1, mediaItem.id), Config.APP_ID)
            if (!TextUtils.isEmpty(mediaItem.cardData.clickthroughURL)) {
                val resolver = YCUrlResolver.get()
                resolver?.resolveUrl(mediaItem.cardData.clickthroughURL, context)
            } else {
                AnalyticsManager.registerMediaItemClickEvent(mediaItem.getResourceMajor(), mediaItem.getResourceMinor(), mediaItem.id, null)

                // Video items are passed "VOD"; every other type passes null.
                MediaActivity.playMediaItem(context, mediaItem, if (mediaItem.type === MediaItem.Type.VIDEO) "VOD" else null, null)
            }
            // Marks the slot as read as soon as it is opened, without waiting for another
            // read-state lookup.
            if (!mediaItem.live_event && mediaReadOverlay != null) {
                mediaReadOverlay.visibility = View.VISIBLE
            }
        }
        // Shown only when both the style allows sharing and the item is shareable. The share data
        // carries the major set at the top of this method.
        if (showShareButton && mediaItem.social.isShareable) {
            shareButton.setShareData(mediaItem,
                mediaItem.resourceMajor,
                mediaItem.resourceMinor)
            shareButton.show()
        } else {
            shareButton.hide()
        }
    }

    //Update the card's primary text color (typically the title)
    override fun updateCardPrimaryTextColor(color: Int) {
        // The primary color also tints both share buttons, not only the titles.
        card1mediaTitle.setTextColor(color)
        card2mediaTitle.setTextColor(color)
        card1ShareButton.setColorFilter(color)
        card2ShareButton.setColorFilter(color)
    }

    //Update the card's secondary text color (typically anything on the card that isn't the title)
    override fun updateCardSecondaryTextColor(color: Int) {
        // Only the dates take the secondary color; the labels are not changed here.
        card1date.setTextColor(color)
        card2date.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The radius is converted from dp to pixels for the CardViews, while the raw borderRadius
        // value is passed on to the drawable helper.
        cardView1.radius = UiUtils.dpToPixels(borderRadius).toFloat()
        cardView2.radius = UiUtils.dpToPixels(borderRadius).toFloat()
        // The border width is fixed at 2, and one drawable instance is set as the background of
        // both containers.
        val rectangleDrawable = GradientDrawable().getStyledRectangleDrawable(cardBGColor, cardBorderColor, 2, borderRadius)
        card1Container.setBackground(rectangleDrawable)
        card2Container.setBackground(rectangleDrawable)

    }
}
