/*
 * Common base for card view holders in a RecyclerView. bind applies the card's Style in two steps:
 * first four colour hooks that subclasses override, then a background. That background is either a
 * drawn rectangle or a remote image that Picasso loads over it. The holder also forwards window
 * attach and detach events, and taps, to the RedesignCardView for analytics reports.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Base of the card view holders: binding, the card's colours and background, its tap action and
 * its analytics.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /** The view group the card's content goes in: `card_container` when the layout has one. */
    val container: ViewGroup? = itemView.findViewById(R.id.card_container) ?: itemView as? ViewGroup

    val cardView = RedesignCardView()

    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the pending load alive
     * and lets a later restyle cancel it.
     */
    private var backgroundTarget: Target? = null

    open fun bind(card: ShadowCard) {
        updateStyling(card.style)
    }

    open fun onAttachedToWindow() {
        cardView.reportOnScreen()
    }

    open fun onDetachedFromWindow() {
        cardView.reportOffScreen()
    }

    fun overrideAnalyticsTypeMinor(typeMinor: String) {
        cardView.typeMinor = typeMinor
    }

    /**
     * A tap on the card reports the click, then runs the action.
     */
    fun setCardOnClickAction(action: View.OnClickListener) {
        // The click is reported before the action runs, so the report happens even if the action
        // leaves the screen.
        itemView.setOnClickListener {
            cardView.reportClick()
            action.onClick(it)
        }
    }

    fun updateStyling(style: Style) {
        updateCardPrimaryTextColor(style.getCardPrimaryTextColor(context))
        updateCardSecondaryTextColor(style.getCardSecondaryTextColor(context))
        updateCardPrimaryTintColor(style.getCardPrimaryTintColor(context))
        updateCardPrimaryTintTextColor(style.getCardPrimaryTintTextColor(context))
        // A recycled holder may still have the previous card's image loading. Cancelling it stops
        // that image from landing on this card.
        backgroundTarget?.let { Picasso.get().cancelRequest(it) }
        backgroundTarget = null
        // An empty URL means no image, so only the colour rectangle is drawn.
        if (style.cardBackgroundImageUrl.isNotEmpty()) {
            updateCardBackgroundImage(style.cardBackgroundImageUrl, style.getCardBGColor(context),
                style.getCardBorderColor(context), style.cardCornerRadius.radiusInDp)
        } else {
            updateBackgroundAndBorderColor(style.getCardBGColor(context), style.getCardBorderColor(context),
                style.cardCornerRadius.radiusInDp)
        }
    }

    /**
     * These colour hooks are empty here. Subclasses apply the colours to their own views.
     */
    open fun updateCardPrimaryTextColor(color: Int) {}

    open fun updateCardSecondaryTextColor(color: Int) {}

    open fun updateCardPrimaryTintColor(color: Int) {}

    open fun updateCardPrimaryTintTextColor(color: Int) {}

    open fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // This replaces the item view's whole background, with 1 passed as the border width.
        itemView.background = GradientDrawable().getStyledRectangleDrawable(cardBGColor, cardBorderColor, 1, borderRadius)
    }

    /**
     * Shows the colours at once, then the image as the card's background once loaded.
     */
    open fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The colour background shows while the image loads and stays if the load fails.
        updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // The bitmap replaces the bordered, rounded drawable, so the border and corner
                // radius are not drawn over the image.
                itemView.background = BitmapDrawable(context.resources, bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        backgroundTarget = target
        Picasso.get().load(cardBackgroundImageUrl).into(target)
    }
}
