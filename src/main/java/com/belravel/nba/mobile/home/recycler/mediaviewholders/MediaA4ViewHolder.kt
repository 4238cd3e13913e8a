/*
 * Binds a media card built around roundedCardImageView, which is hidden and shown around inline
 * playback and receives the inline click actions. The lambdas and the video branch use !! on
 * roundedCardImageView, so every layout bound here must contain that view. The date uses the
 * short-month formatter and falls back to the raw string.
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

class MediaA4ViewHolder(itemView: View, miscDataProvider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, miscDataProvider) {

    override fun bind(card: ShadowCard) {
        // On playback start the container appears, while the rounded image, the read overlay and,
        // when liveIndicatorEnabled is true, the live indicator are hidden.
        inlineMediaPlaybackPreAction = {
            this.inlineMediaViewContainer?.run { show(this) }
            roundedCardImageView!!.run { hide(this) }
            this.mediaReadOverlay?.run { hide(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { hide(this) }
            }
        }
        // Mirror of the pre action, restoring the rounded image and its overlays.
        inlineMediaPlaybackPauseAction = {
            this.inlineMediaViewContainer?.run { hide(this) }
            roundedCardImageView!!.run { show(this) }

            this.mediaReadOverlay?.run { show(this) }
            if (liveIndicatorEnabled) {
                this.mediaLiveIndicator?.run { show(this) }
            }
        }
        super.bind(card)
        // A null media item skips the date and the click setup.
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
                // The unformatted date_string replaces the parsed date when formatting throws
                // ParseException.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.run { text = media.date_string }
            }

            if (media.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // The video action is set on the wrapped imageView, but the audio branch below
                // sets its listener on the rounded view itself.
                roundedCardImageView!!.imageView.setOnClickListener(inlineVideoAction)
            }

            if (media.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                roundedCardImageView?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
