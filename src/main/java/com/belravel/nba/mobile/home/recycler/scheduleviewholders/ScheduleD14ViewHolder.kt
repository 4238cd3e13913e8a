/*
 * Renders a single schedule entry on a home-screen card. The layout depends on the game type: a
 * live game, an upcoming game, a finished game or a bye week. bind calls super.bind first, reads
 * the schedule item from the card, and fills the date and score lines for the matching type. For
 * game types it also calls addButtons and updateButtonStyling. Each type branch sets the
 * visibility of all five containers and indicators itself, because a recycled holder would
 * otherwise keep whatever the previous bind showed. addButtons also attaches a click action that
 * follows the first button's link.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

import java.text.ParseException

class ScheduleD14ViewHolder(itemView: View) : BaseScheduleViewHolder(itemView) {
    /**
     * Holds different text per type. For a live or finished game it shows the date plus opponent,
     * for an upcoming game the date with time, and for a bye the week label.
     */
    private val dateLineText: TextView = itemView.findViewById(R.id.card_schedule_new_date_line_text)
    /**
     * Shown only for upcoming games, where it holds the opponent, and for finished games, where it
     * holds the result string.
     */
    private val scoreLineText: TextView = itemView.findViewById(R.id.card_schedule_new_score_line_text)
    private val buttonContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_button_container)
    /**
     * Made visible only in the CURRENT branch, where it is first tinted with the style's primary
     * tint.
     */
    private val liveIndicator: ImageView = itemView.findViewById(R.id.card_schedule_new_live_indicator)
    /**
     * Visible only in the BYE branch; it is hidden for every game type.
     */
    private val byeWeekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_indicator)
    private val logoContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_logo_container)
    private val byeWeekText: TextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)

    /**
     * Nothing is changed when the card has no data or no schedule item. The views then keep the
     * state of the previous bind.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        if (card.data != null) {
            val scheduleItem = Card.getScheduleItem(card)

            if (scheduleItem != null) {
                if (scheduleItem.type != null) {
                    when (scheduleItem.type) {
                        ScheduleGame.Type.CURRENT -> {
                            var dateString = ""

                            try {
                                // Formats the date with a short weekday pattern that has no year.
                                // If parsing fails, the catch falls back to the item's
                                // preformatted date string.
                                dateString += DateFormatter.formatDate(scheduleItem.dateObject, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR)
                            } catch (e: ParseException) {
                                //Still display it
                                DLog.e("Invalid date format in Media Card. Using default format", e)
                                dateString += scheduleItem.date_formatted
                            }

                            // With home false and opponent tricode "XYZ", the finished line reads
                            // "<date> @ XYZ". With home true it reads "<date> vs XYZ". The spaces
                            // on both sides are needed because the text follows the date directly.
                            dateString += if (scheduleItem.home) " vs " else " @ "
                            addButtons(scheduleItem.buttons, buttonContainer, card.style, scheduleItem.home)
                            dateString += scheduleItem.opponent.tricode
                            dateLineText.text = dateString
                            liveIndicator.setColorFilter(card.style.getCardPrimaryTintColor(context))

                            updateButtonStyling(card.style, scheduleItem.home)

                            scoreLineText.hide()
                            liveIndicator.show()
                            byeWeekContainer.hide()
                            buttonContainer.show()
                            logoContainer.show()
                        }
                        ScheduleGame.Type.SCHEDULED -> {
                            try {
                                // Unlike the live and finished branches, this pattern includes the
                                // time, and the opponent goes on the separate score line.
                                dateLineText.text = DateFormatter.formatDate(scheduleItem.dateObject, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR)
                            } catch (e: ParseException) {
                                //Still display it
                                DLog.e("Invalid date format in Media Card. Using default format", e)
                                dateLineText.text = scheduleItem.date_formatted
                            }

                            var scoreString = ""
                            // No leading space here, because this text starts its own line: for an
                            // away game it becomes "@ XYZ".
                            scoreString += if (scheduleItem.home) "vs " else "@ "
                            addButtons(scheduleItem.buttons, buttonContainer, card.style, scheduleItem.home)
                            scoreString += scheduleItem.opponent.tricode
                            scoreLineText.text = scoreString

                            updateButtonStyling(card.style, scheduleItem.home)


                            scoreLineText.show()
                            liveIndicator.hide()
                            byeWeekContainer.hide()
                            buttonContainer.show()
                            logoContainer.show()
                        }

                        ScheduleGame.Type.FINAL -> {
                            var dateString = ""

                            try {
                                dateString += DateFormatter.formatDate(scheduleItem.dateObject, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR)
                            } catch (e: ParseException) {
                                //Still display it
                                DLog.e("Invalid date format in Media Card. Using default format", e)
                                dateString += scheduleItem.date_formatted
                            }

                            dateString += if (scheduleItem.home) " vs " else " @ "
                            addButtons(scheduleItem.buttons, buttonContainer, card.style, scheduleItem.home)
                            dateString += scheduleItem.opponent.tricode
                            dateLineText.text = dateString
                            // For a finished game the score line shows the item's result text
                            // unchanged, under a date line built the same way as in the live
                            // branch.
                            scoreLineText.text = scheduleItem.result

                            updateButtonStyling(card.style, scheduleItem.home)


                            scoreLineText.show()
                            liveIndicator.hide()
                            byeWeekContainer.hide()
                            buttonContainer.show()
                            logoContainer.show()
                        }
                        ScheduleGame.Type.BYE -> {
                            // Neither addButtons nor updateButtonStyling runs for a bye. Only the
                            // bye container stays visible, and the logo and button areas are
                            // hidden.
                            dateLineText.text = scheduleItem.weekLabel
                            // A bye week has no button, so a recycled card must not keep the
                            // previous game's tap link.
                            itemView.setOnClickListener(null)
                            scoreLineText.hide()
                            liveIndicator.hide()
                            byeWeekContainer.show()
                            buttonContainer.hide()
                            logoContainer.hide()
                        }
                        else -> {
                            // Any other type is only logged. No visibility is changed, so the
                            // holder keeps the layout of its last bind.
                            Log.w("Schedule", "Unknown game type:" + scheduleItem.type)
                        }
                    }
                } else {
                    // Reached when the type is null. The log shows the null type, and nothing else
                    // is updated.
                    Log.w("Schedule", "Unknown game type:" + scheduleItem.type)
                }
            }
        }
    }

    /**
     * Recolours the three text views. The live indicator keeps the tint set in bind.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        dateLineText.setTextColor(color)
        scoreLineText.setTextColor(color)
        byeWeekText.setTextColor(color)
    }

    /**
     * Home games use the primary tint and away games use the secondary tint. That tint goes on
     * both the button strip and the border of the card container. The two branches differ only in
     * that colour.
     */
    fun updateButtonStyling(style: Style, isHome: Boolean) {
        if (isHome) {
            val buttonBackground = GradientDrawable()
            buttonBackground.shape = GradientDrawable.RECTANGLE
            val radius = UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat()
            // GradientDrawable takes corner radii as four x/y pairs in the order top-left,
            // top-right, bottom-right, bottom-left. So only the two bottom corners are rounded,
            // with the card's corner radius converted from dp to pixels.
            buttonBackground.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            buttonBackground.setColor(style.getCardPrimaryTintColor(context))
            buttonContainer.background = buttonBackground
            // The container is nullable, so its background is only replaced when it exists. The
            // value 2 is passed to getStyledRectangleDrawable together with the tint colour.
            container?.background = GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardPrimaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
        } else {
            val buttonBackground = GradientDrawable()
            buttonBackground.shape = GradientDrawable.RECTANGLE
            val radius = UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat()
            buttonBackground.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            buttonBackground.setColor(style.getCardSecondaryTintColor(context))
            buttonContainer.background = buttonBackground
            container?.background = GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardSecondaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
        }
    }

    /**
     * Only the first button in the list is rendered and used for the click. Any other entries are
     * ignored.
     */
    fun addButtons(buttons: ArrayList<ScheduleGame.Button>, buttonsContainer: ViewGroup, style: Style, isHome: Boolean) {
        if (buttons.size > 0) {
            // Clearing first stops views from piling up when the same holder is bound again.
            buttonsContainer.removeAllViews()
            buttonsContainer.show()

            // A null or blank image URL makes the button a bold, centred text label showing the
            // title. Otherwise the button is an image.
            if (buttons[0].imageUrl.isNullOrBlank()) {
                var tv = TextView(context)
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                tv.layoutParams = params
                tv.setTypeface(null, Typeface.BOLD)
                tv.text = buttons[0].Title
                // On a home game the strip is filled with the primary tint, so the title uses the
                // card background colour to stand out. Away titles use the primary text colour.
                if (isHome) {
                    tv.setTextColor(style.getCardBGColor(context))
                } else {
                    tv.setTextColor(style.getCardPrimaryTextColor(context))
                }
                buttonsContainer.addView(tv)
            } else {
                var imageView = ImageView(context)
                // The image slot is fixed at 40 by 25 dp and centred. Picasso loads the picture
                // into it without blocking the bind.
                val params = RelativeLayout.LayoutParams(UiUtils.dpToPixels(40), UiUtils.dpToPixels(25))
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                imageView.layoutParams = params
                Picasso.get().load(buttons[0].imageUrl).into(imageView)
                buttonsContainer.addView(imageView)
            }

            // The click handler is set on the whole card, not on the button container, so tapping
            // anywhere on the card follows the first button's link. When the list is empty the
            // listener left by an earlier recycled bind is cleared.
            setCardOnClickAction(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // buttons[0] is read when the click happens, from the list captured at bind
                    // time. Links that report isYCLink go to the in-app resolver. If
                    // YCUrlResolver.get() returns null, the tap does nothing.
                    if (buttons[0].ycUrl.isYCLink) {
                        YCUrlResolver.get()?.resolveUrl(buttons[0].ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        // Any other link opens WebActivity, with the URL in string form passed as
                        // the EXTRA_URL extra.
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra(WebActivity.EXTRA_URL, buttons[0].ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                }
            })

        } else {
            buttonsContainer.removeAllViews()
            itemView.setOnClickListener(null)
            buttonsContainer.hide()
        }
    }
}
