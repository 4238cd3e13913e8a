/*
 * Wraps a card's Style node. The display switches, label and URLs are read once at construction,
 * while the accessibility text and all colours are read from the node on every call. Each colour
 * getter names a child element and an app colour resource to fall back on, and one private helper
 * performs the lookup for all of them.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.xml.Node
import org.akc.akcmtb.R

/**
 * Display style of a card (or of the whole list): colours as hex strings with the app's colours as
 * defaults, and the card's display switches.
 */
class Style(private val node: Node) {
    enum class CardVerticalMargin { DEFAULT, NONE }

    class CardCornerRadius(val radiusInDp: Int)

    /**
     * Only the text None, in any letter case, gives NONE; an absent or different value gives
     * DEFAULT. The field is var, so it can be changed after parsing.
     */
    var cardVerticalMargin: CardVerticalMargin =
        if (node.getTextForChild("CardVerticalMargin").equals("None", true)) CardVerticalMargin.NONE else CardVerticalMargin.DEFAULT

    val inlineVideoEnabled: Boolean = node.getBooleanChildWithName("InlineVideoEnabled")
    val inlineAudioEnabled: Boolean = node.getBooleanChildWithName("InlineAudioEnabled")
    val liveIndicatorEnabled: Boolean = node.getBooleanChildWithName("LiveIndicatorEnabled")
    val showShareButton: Boolean = node.getBooleanChildWithName("ShowShareButton")
    val showMediaTypeLabel: Boolean = node.getBooleanChildWithName("ShowMediaTypeLabel")
    /**
     * Unlike the other switches, showDate is true when its ShowDate child is absent and otherwise
     * follows that child's value.
     */
    val showDate: Boolean = !node.hasChildWithName("ShowDate") || node.getBooleanChildWithName("ShowDate")
    val showPageControl: Boolean = node.getBooleanChildWithName("ShowPageControl")
    val magnificationEffectEnabled: Boolean = node.getBooleanChildWithName("MagnificationEffectEnabled")
    val mediaTypeIndicatorLabel: String = node.getTextForChild("MediaTypeIndicatorLabel")
    val sponsorLogoUrl: String = node.getTextForChild("SponsorLogoUrl")
    val cardBackgroundImageUrl: String = node.getTextForChild("CardBackgroundImageUrl")
    /**
     * The radius defaults to 0 dp when CardCornerRadius is absent.
     */
    val cardCornerRadius = CardCornerRadius(node.getIntChildWithName("CardCornerRadius", 0))

    fun getAccessibilityText(): String = node.getTextForChild("AccessibilityText")

    fun getBackgroundColor(context: Context) = color(context, "BackgroundColor", R.color.cards_background_color)
    fun getCardBGColor(context: Context) = color(context, "CardBGColor", R.color.cards_bg_color)
    fun getCardBorderColor(context: Context) = color(context, "CardBorderColor", R.color.cards_border_color)
    fun getCardPrimaryTextColor(context: Context) = color(context, "CardPrimaryTextColor", R.color.primary_text)
    fun getCardSecondaryTextColor(context: Context) = color(context, "CardSecondaryTextColor", R.color.cards_secondary_text_color)
    /**
     * The third text colour and the tertiary tint fall back to the same resource as their
     * secondary counterparts.
     */
    fun getCardThirdTextColor(context: Context) = color(context, "CardThirdTextColor", R.color.cards_secondary_text_color)
    fun getCardHeaderTextColor(context: Context) = color(context, "CardHeaderTextColor", R.color.primary_text)
    fun getCardPrimaryTintColor(context: Context) = color(context, "CardPrimaryTintColor", R.color.cards_tint_primary_color)
    fun getCardPrimaryTintTextColor(context: Context) = color(context, "CardPrimaryTintTextColor", R.color.text_white)
    fun getCardSecondaryTintColor(context: Context) = color(context, "CardSecondaryTintColor", R.color.cards_secondary_tint_color)
    fun getCardTertiaryTintColor(context: Context) = color(context, "CardTertiaryTintColor", R.color.cards_secondary_tint_color)

    /**
     * name is the child element holding the hex string. Its text and the default resource id are
     * passed to UiUtils.colorFromHex, and every getter returns that result.
     */
    private fun color(context: Context, name: String, defaultColor: Int) =
        UiUtils.colorFromHex(context, node.getTextForChild(name), defaultColor)
}
