/*
 * A card that shows one prompt, with a title, a description, an image and an optional close icon,
 * and reports taps to a nullable listener. The init block inflates the layout and injects picasso,
 * which onChanged needs for the image. The card's click and close handlers and onChanged all read
 * the lateinit data, so data must be set before onChanged runs or any tap arrives. A tap on the
 * card reports an accept only when the prompt offers an affirmative action.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MyTicketsBuzzfeedPromptNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentPrompt> {

    @Inject
    lateinit var picasso: PicassoCompat

    override lateinit var data: MyTicketsBuzzfeedContentPrompt

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        // If initializeCustomView returns null, the safe call skips inject, so picasso is only set
        // when a non-null value comes back.
        initializeCustomView(R.layout.sge_tickets_prompt_normal_view)?.inject(this)

        radius = 8f.dpToPx(context)
        preventCornerOverlap = false

        // Reading the lateinit data here throws if the card is tapped before data is assigned.
        setOnClickListener {
            // Null actions give null, and the == true check turns that into false, so nothing is
            // accepted. An empty list also gives false.
            if (data.data.actions?.any { it.type == Action.Type.AFFIRMATIVE } == true) {
                listener?.onPromptAccept(data)
            }
        }

        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            // The dismiss callback goes through AnimationUtils.waitForRipple instead of being
            // called directly. The data passed to it is read when the callback runs, not when it
            // was set up.
            AnimationUtils.waitForRipple(findViewById<ImageView>(R.id.image_close)) { listener?.onPromptDismiss(data) }
        }
    }

    override fun onChanged() {
        // Destructuring is by position, taking the first three components of data.data as image,
        // text and actions.
        val (image, text, actions) = data.data

        findViewById<GalroTroTextView>(R.id.text_title).setTextOrGoneIfEmpty(text?.name)
        findViewById<GalroTroTextView>(R.id.text_description).setTextOrGoneIfEmpty(text?.shortDescription)

        // The close icon is shown only if some action has type DISMISS. Null or empty actions hide
        // it.
        findViewById<ImageView>(R.id.image_close).isVisible = actions?.any { it.type == Action.Type.DISMISS } == true

        findViewById<ImageView>(R.id.image).loadBlankSafe(
            picasso = picasso,
            image = image?.imageForDevice(context)
        )
    }
}
