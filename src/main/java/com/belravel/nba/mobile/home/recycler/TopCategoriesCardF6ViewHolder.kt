/*
 * Fills the card's container with one tile per chosen category and then adds a final edit tile.
 * bind checks the card for category data and, when there is none, only asks the loader to fetch
 * it, so nothing is drawn yet. Tiles come from the helper's cached user selection when it has
 * entries, and otherwise from five defaults that the helper picks from the card's categories.
 * Tapping edit either opens the edit popup at once or, when the top-category feature needs sign-in
 * and the user has none, registers a login-complete listener on RxBus and then opens the landing
 * page. That listener lives in a shared CompositeSubscription, which is cleared after the popup
 * shows and when the view detaches.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.AutoResizeTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

import org.akc.akcmtb.R

import rx.subscriptions.CompositeSubscription

/**
 * Both loader and editPopup may be null, and every call on them is null-safe, so without them data
 * loading or the edit popup is skipped silently.
 */
class TopCategoriesCardF6ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, private val editPopup: RedesignCardsListPopup?) : BaseViewHolder(itemView) {

    /**
     * This list is handed to the edit popup as the current selection, and it is reassigned on
     * every data bind.
     */
    private var currentSelectedCategories = ArrayList<TopCategoriesCardItem>()
    private val categoriesSelectionHelper = TopCategoriesCardOperationsHelper(context)

    /**
     * It holds at most the one pending login listener, because the code clears it before each
     * registration.
     */
    private val subscription = CompositeSubscription()

    override fun bind(card: ShadowCard) {
        val style: Style = card.style
        updateStyling(style)

        // Null means the data has not arrived, so the loader is given this card and its adapter
        // position instead of tiles being drawn.
        if(Card.getTopCategoriesCardItems(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTopCategoriesCardItems(card)?.let {
                bindTopCategoriesCardData(it, card)
            }
        }
    }

    fun bindTopCategoriesCardData(categoryData: TopCategoriesCardItems, card: ShadowCard) {
        //inject analytics collector
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId))

        // Clearing first stops tiles from a previous bind of this recycled holder from piling up.
        container?.removeAllViews()

        // A non-empty cached selection takes priority over the defaults, and the branch's value
        // becomes the selection passed to the popup.
        currentSelectedCategories = if (categoriesSelectionHelper.cachedUserSelectedCategories.size > 0) {
            for (item in categoriesSelectionHelper.cachedUserSelectedCategories) {
                addCategoryItem(item, card)
            }
            categoriesSelectionHelper.cachedUserSelectedCategories
        }else{
            for (item in categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)) {
                addCategoryItem(item, card)
            }
            categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)
        }

        // The helper stores this flag, so the selection is reported only until the flag is set,
        // not on every bind.
        if(!categoriesSelectionHelper.defaultCategoriesReported()) {
            cardView.redesignAnalyticsReporter.reportCurrSelectedCategories(currentSelectedCategories, Config.APP_ID)
            categoriesSelectionHelper.setDefaultCategoriesReported(true)
        }

        // The edit tile is added after the loop, so it always comes last in the container.
        val editItem = inflater.inflate(R.layout.card_top_categories_edit_menu_item, container, false) as ConstraintLayout
        val editItemText = editItem.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_text)
        val editItemTitle = editItem.findViewById<AutoResizeTextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_title)
        val editItemContainer = editItem.findViewById<RelativeLayout>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container)

        editItemContainer.background = GradientDrawable().getStyledRectangleDrawable(card.style.getCardBGColor(context), card.style.getCardBorderColor(context), 1, 50)

        editItemText.setTextColor(card.style.getCardPrimaryTintColor(context))
        editItemTitle.setTextColor(card.style.getCardPrimaryTextColor(context))

        editItemContainer.setOnClickListener {

            cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, "EDIT"), Config.APP_ID)
            // The popup is shown directly unless the SSO feature is on for top categories and is
            // not yet authenticated.
            if(BelravelAccountManager.isSSOFeature(SSOConfigData.SSOFeatureType.TOP_CATEGORY) && !BelravelAccountManager.isFeatureAuthenticated(SSOConfigData.SSOFeatureType.TOP_CATEGORY)) {
                // Clearing before registering means repeated taps leave one listener, not several
                // that would each open a popup after login.
                subscription.clear()
                // The listener must be registered before the landing page starts, or a completed
                // login could be missed.
                handleUserSSOLoginEvent(categoryData.categories, currentSelectedCategories, card.style)
                BelravelAccountManager.initLandingPage(context, SSOConfigData.SSOFeatureType.TOP_CATEGORY, null, true, false)
                BelravelAccountManager.getYinzId()
            }else{
                editPopup?.showEditCategoriesPopup(
                    categoryData.categories,
                    currentSelectedCategories,
                    card.style.getCardBorderColor(context),
                    card.style.getCardBGColor(context),
                    card.style.getCardPrimaryTintColor(context),
                    card.style.getCardPrimaryTextColor(context),
                    card.style.getCardSecondaryTextColor(context),
                    card.style.getCardSecondaryTintColor(context),
                    card.style.getCardTertiaryTintColor(context),
                    card.style.getCardThirdTextColor(context),
                    adapterPosition, false)
            }
        }

        container?.addView(editItem)
    }

    /**
     * It inflates one tile, styles it from the card's Style, and appends it to the container in
     * call order.
     */
    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard) {
        val item = inflater.inflate(R.layout.card_f6_category_item, container, false) as ConstraintLayout
        val itemIcon = item.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_icon)
        val itemCategoryName = item.findViewById<AutoResizeTextView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_name)

        itemCategoryName.text = category.title
        itemCategoryName.setTextColor(card.style.getCardPrimaryTextColor(context))

        val catImageUrl = category.imageURL
        // Blank or null URLs leave the icon as the layout inflated it, with no load, tint or
        // background; otherwise whitespace is trimmed before Picasso loads it.
        if(!catImageUrl.isNullOrBlank()) {
            val logoURL = catImageUrl.trim()
            Picasso.get().load(logoURL).into(itemIcon)
            ImageViewCompat.setImageTintList(itemIcon, ColorStateList.valueOf(card.style.getCardPrimaryTextColor(context)))
            itemIcon.background = GradientDrawable().getStyledRectangleDrawable(card.style.getCardBGColor(context), card.style.getCardBorderColor(context), 1, 50)
        }
        item.setOnClickListener {

            // A null URL counts as empty, so such a tile ignores taps and reports no analytics.
            val url = category.URL ?: ""
            if (!TextUtils.isEmpty(url)) {

                cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, category.title), Config.APP_ID)
                YCUrlResolver.get()?.resolveUrl(category.URL, context)
            }
        }

        container?.addView(item)
    }

    private fun handleUserSSOLoginEvent(
        allCategories: ArrayList<TopCategoriesCardItem>,
        selectedCategories: ArrayList<TopCategoriesCardItem>,
        style: Style
    ) {
        // The registration returned by RxBus goes into the composite so that clear() can cancel it
        // later.
        subscription.add(RxBus.getInstance().register(YCLoginCompleteEvent::class.java, { response: YCLoginCompleteEvent ->
            try {
                editPopup?.showEditCategoriesPopup(
                    allCategories, selectedCategories,
                    style.getCardBorderColor(context),
                    style.getCardBGColor(context),
                    style.getCardPrimaryTintColor(context),
                    style.getCardPrimaryTextColor(context),
                    style.getCardSecondaryTextColor(context),
                    style.getCardSecondaryTintColor(context),
                    style.getCardTertiaryTintColor(context),
                    style.getCardThirdTextColor(context),
                    adapterPosition, false)
                // Clearing after the popup shows makes the listener fire once per edit attempt; if
                // the popup call throws, this is skipped and the listener stays registered.
                subscription.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }))
    }

    /**
     * Dropping the listener here keeps a login that finishes after detach from opening a popup for
     * this holder.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription.clear()
    }
}
