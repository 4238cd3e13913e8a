/*
 * Binds a media card whose inline playback hides and restores the image, the overlay icon, the
 * read overlay and, optionally, the live indicator. The lambdas are reassigned on every bind
 * before super.bind(card). The date is built from the media date's epoch milliseconds through
 * formatDateToString. The image gets an inline video or audio click action only when the media
 * type matches and the card style enables it.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.ParseException

class MediaB12ViewHolder(itemView: View, miscDataProvider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, miscDataProvider) {

    override fun bind(card: ShadowCard) {
        // When playback starts, the player container is shown. The image, overlay icon and read
        // overlay are hidden, and the live indicator is hidden only when liveIndicatorEnabled is
        // true.
        inlineMediaPlaybackPreAction = {
            this.inlineMediaViewContainer?.run { show(this) }
            this.mediaImage?.run { hide(this) }
            this.mediaOverlayIcon?.run { hide(this) }
            this.mediaReadOverlay?.run { hide(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { hide(this) }
            }
        }
        // Reverses the pre action so a paused card looks as it did before playback.
        inlineMediaPlaybackPauseAction = {
            this.inlineMediaViewContainer?.run { hide(this) }
            this.mediaImage?.run { show(this) }
            this.mediaOverlayIcon?.run { show(this) }
            this.mediaReadOverlay?.run { show(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { show(this) }
            }
        }
        super.bind(card)

        // Without a media item, the date and listener setup below are skipped.
        val media = Card.getMediaItem(card)
        if (media != null) {
            try {
                mediaDate?.run {
                    text = DateFormatter.formatDateToString(
                        media.dateObject.time
                    )
                }
            } catch (e: ParseException) {
                // A ParseException leaves the raw date_string as the displayed date.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.run { text = media.date_string }
            }

            // The type checks are mutually exclusive, so at most one of these listeners is
            // attached in a bind.
            if (media.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (media.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
