package com.belravel.nba.mobile.analytics.cardsredesign

import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem

/**
 * Reports card analytics events and builds the pipe-separated type-minor strings used by those
 * events.
 */
interface RedesignAnalyticsReporter {
    /**
     * 1. Specific [cardImpCustomAction] analytics (mostly for nested/child card impressions) OVERWRITES general card imp analytics
     * 2. General card impression analytics, generic for dealing with new card redesign vs. old cards
     */
    fun reportCardImpressionEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
        cardImpCustomAction: Runnable? = null,
    )
    
    fun reportCardClickEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?
    )
    
    /**
     * General card offscreen analytics, generic for dealing with new card redesign vs. old cards
     */
    fun reportCardOffScreenEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?
    )
    
    /**
     * The result is ContentType|itemId|analyticsId, followed by |carouselPosition unless the
     * position is -1.
     */
    fun buildAnalyticsTypeMinor(
        contentType: Card.ContentType,
        analyticsId: String?,
        carouselPosition: Int,
        itemId: String?
    ): String

    /**
     * The result is itemTitle||analyticsId, leaving the middle field empty.
     */
    fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String?, itemTitle:String?): String

    fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String?): String

    /** Reports a tap on a content item of a card, by the card's tab name and the item's id. */
    fun analyticsContentCardClick(tabName: String, itemId: String?, analyticsId: String?, contentType: Card.ContentType, carouselPosition: Int)

    /**
     * Sends a single event with all category titles in list order, joined by "|".
     */
    fun reportCurrSelectedCategories(categories: List<TopCategoriesCardItem>, teamId: String?)
    
    fun reportA14CardImpressionEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        mediaItem1id: String?,
        mediaItem2id: String?,
        teamId: String?,
        analyticsId: String?
    )
}
