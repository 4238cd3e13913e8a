/*
 * Binds a media card: it fills in the date and sets up swapping the still image for an inline
 * player view during playback. When the card's style allows it, the image also gets an inline
 * video or audio click action. The two playback lambdas are reassigned on every bind before
 * super.bind(card), and the card's media item then drives the date text and the click wiring.
 * Tinting touches only the label's background and text color.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.ParseException

class MediaA2ViewHolder(itemView: View, miscDataProvider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, miscDataProvider) {

    override fun bind(card: ShadowCard) {
        // Runs when inline playback starts. It shows the player container and hides the image and
        // the read overlay, plus the live indicator only when liveIndicatorEnabled is true.
        inlineMediaPlaybackPreAction = {
            this.inlineMediaViewContainer?.run { show(this) }
            this.mediaImage?.run { hide(this) }
            this.mediaReadOverlay?.run { hide(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { hide(this) }
            }
        }
        // Undoes the pre action step for step, so pausing brings back the still image, the read
        // overlay and, if enabled, the live indicator.
        inlineMediaPlaybackPauseAction = {
            this.inlineMediaViewContainer?.run { hide(this) }
            this.mediaImage?.run { show(this) }
            this.mediaReadOverlay?.run { show(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { show(this) }
            }
        }
        super.bind(card)
        // With no media item, the date and the click listeners are left as the base bind set them.
        val media = Card.getMediaItem(card)
        if (media != null) {
            try {
                mediaDate?.run {
                    text = DateFormatter.formatDate(
                        media.dateObject,
                        DateFormatter.DATE_FORMATTER_MONTH_SHORT
                    )
                }
            } catch (e: ParseException) {
                // If formatting throws ParseException, the unparsed date_string is shown instead,
                // so the date field is never left with the previous card's text.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.run { text = media.date_string }
            }

            // A media item has a single type, so the two checks exclude each other and at most one
            // inline listener is attached per bind.
            if (media.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (media.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // Each call builds a new GradientDrawable, so labels never share background state. This
        // does not call super, so only the label is tinted.
        mediaLabel?.background = getStyledRectangleDrawable(
            GradientDrawable(), color, color, 1, 5
        )
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
