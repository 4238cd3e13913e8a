/*
 * Binds preset A10 media cards on top of BaseMediaViewHolder. Before delegating to the base bind,
 * it registers two inline-playback actions that swap visibility. Starting playback shows the
 * inline player and hides the thumbnail, read overlay and live indicator; pausing reverses this.
 * After the base bind it formats the date and, when the style allows, routes thumbnail taps to
 * inline video or audio playback.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

import java.text.ParseException

/**
 * View Holder for Preset A10 media cards
 */

class MediaA10ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            // The live indicator is touched only when enabled, so a disabled indicator is never
            // shown by a pause.
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)
        // With no media item, binding stops here and the date and inline listeners are not set.
        val item = Card.getMediaItem(card) ?: return
        try {
            // Shows the date with a short month name. On a ParseException it falls back to the
            // item's raw date string.
            mediaDate?.text = DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
        } catch (e: ParseException) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            mediaDate?.text = item.date_string
        }
        // The two checks are independent. An item whose inline mode is off keeps whatever listener
        // the thumbnail already had.
        if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) mediaImage?.setOnClickListener(inlineVideoAction)
        if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) mediaImage?.setOnClickListener(inlineAudioAction)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // The primary tint becomes the label's rectangle background; its text colour comes from
        // the tint-text override below.
        mediaLabel?.background = getStyledRectangleDrawable(GradientDrawable(), color, color, 1, 5)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
