/*
 * Binds a media card that adds only a date and a tinted highlight view on top of the base binding.
 * It sets no playback lambdas or inline click actions and passes no MiscDataProvider. The date is
 * built from the media date's epoch milliseconds, with the raw string as fallback.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class MediaB10ViewHolder(itemView: View) : BaseMediaViewHolder(itemView, null) {
    /**
     * This is looked up once at construction. Because the type is non-null, the layout must
     * contain card_media_view.
     */
    private val mediaHighlightView: View = itemView.findViewById(R.id.card_media_view)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        val media = Card.getMediaItem(card)
        if (media != null) {
            try {
                mediaDate?.run {
                    text = DateFormatter.formatDateToString(
                        media.dateObject.time
                    )
                }
            } catch (e: ParseException) {
                // If ParseException is thrown, the raw date_string is used.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.run { text = media.date_string }
            }
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        // After the base tint is applied, the highlight view's background is painted the same
        // color.
        mediaHighlightView.setBackgroundColor(color)
    }
}
