/*
 * Rounded card that draws one MyTicketsCard: a background color and image, a logo, hero text and
 * two label/value pairs. The constructor inflates the binding, asks Dagger to inject Picasso and a
 * resources helper, and sets the corner radius. Callers must assign data, and optionally listener,
 * before onChanged, which reads the nested data and rebinds every part of the card. When the card
 * has an action, tapping it passes this view to the listener.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCardPointerData
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsCardBinding
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MyTicketsBuzzfeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsCard> {

    /**
     * Read only in onChanged; calling onChanged before this is set throws because it is lateinit.
     */
    override lateinit var data: MyTicketsCard
    /**
     * Looked up at click time, so a listener set after onChanged still receives taps.
     */
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject
    @DayOfEventImage
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Property initializers and init blocks run in declaration order, so the views exist before
     * the init block below.
     */
    private val binding = SgeTicketsCardBinding.inflate(layoutInflater(), this)

    init {
        // Injection is skipped in the layout editor, which leaves picasso and resourcesHelper
        // unset; onChanged uses both and so cannot run there.
        if (!isInEditMode()) {
            (GalroTroDaggerUtils.getViewComponent(context) as Injector).inject(this)
        }

        radius = 8f.dpToPx(context)
    }

    /**
     * Each branch sets or clears its view, so a recycled card keeps nothing from the data it
     * showed before.
     */
    override fun onChanged() {
        val data = this.data.data

        setCardBackgroundColor(data.backgroundColor.toColorInt())
        contentDescription = data.description

        binding.heroTitle.setTextOrGoneIfEmpty(data.heroText)

        // Cancelling stops a pending load for earlier data from filling the view after it has been
        // cleared.
        if (data.backgroundImageUrl == null) {
            binding.backgroundImage.background = null
            picasso.cancelRequest(binding.backgroundImage)
            binding.backgroundImage.setImageDrawable(null)
        } else {
            // Width is the screen width and height 0, so Picasso works out the height from the
            // image's aspect ratio before center cropping.
            @Suppress("DEPRECATION")
            picasso
                .load(data.backgroundImageUrl)
                .resize(resourcesHelper.screenSize.x, 0)
                .centerCrop()
                .into(binding.backgroundImage)
        }

        if (data.logoUrl == null) {
            binding.logoImage.background = null
            picasso.cancelRequest(binding.logoImage)
            binding.logoImage.setImageDrawable(null)
        } else {
            // fit waits for the view's measured size and scales the logo to fit inside it without
            // cropping.
            @Suppress("DEPRECATION")
            picasso
                .load(data.logoUrl)
                .centerInside()
                .fit()
                .into(binding.logoImage)
        }

        // The underlay color is applied separately from the card color so labels can sit on their
        // own backing.
        binding.labelUnderlay.setBackgroundColor(data.labelUnderlayColor.toColorInt())
        configureLabel(data.title, binding.titleLabel, binding.titleValue)
        configureLabel(data.subtitle, binding.subtitleLabel, binding.subtitleValue)

        // Only cards with an action react to taps.
        if (data.action != null) {
            setDebounceOnClickListener {
                listener?.onClick(this)
            }
        } else {
            // Clearing the listener stops a card without an action from keeping a click handler
            // from earlier data.
            setOnClickListener(null)
        }
    }

    /**
     * With a null labeledValue, both text views are hidden and their colors fall back to white.
     */
    private fun configureLabel(labeledValue: MyTicketsCardPointerData.LabeledValue?, label: TextView, value: TextView) {
        label.setTextOrGoneIfEmpty(labeledValue?.label)
        value.setTextOrGoneIfEmpty(labeledValue?.value)
        // Text falls back to white when no color is given
        val labelTextColor: Int = labeledValue?.labelColor?.toColorInt() ?: Color.WHITE
        val valueTextColor: Int = labeledValue?.valueColor?.toColorInt() ?: Color.WHITE
        label.setTextColor(labelTextColor)
        value.setTextColor(valueTextColor)
    }

    /**
     * Implemented by the Dagger view component returned for this view's context and cast here, so
     * it must provide this method.
     */
    interface Injector {
        fun inject(view: MyTicketsBuzzfeedCardView)
    }
}
