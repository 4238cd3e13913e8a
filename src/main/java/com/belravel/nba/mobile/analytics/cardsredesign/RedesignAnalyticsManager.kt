package com.belravel.nba.mobile.analytics.cardsredesign

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem

object RedesignAnalyticsManager : RedesignAnalyticsReporter {
    /**
     * 1. Specific [cardImpCustomAction] analytics (mostly for nested/child card impressions) OVERWRITES general card imp analytics
     * 2. General card impression analytics, generic for dealing with new card redesign vs. old cards
     */
    override fun reportCardImpressionEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
        cardImpCustomAction: Runnable?,
    ) {
        // A custom action replaces the default impression event completely, and no general event
        // is also sent.
        if (cardImpCustomAction != null) {
            cardImpCustomAction.run()
            return
        }
        
        // Non-carousel cards use the older "card view" event, while redesign carousel cards use
        // the newer card event.
        if (!isRedesignCarouselCard) {
            AnalyticsManager.registerCardViewOnScreenEvent(
                resourceMajor,
                resourceMinor,
                typeMinor,
                teamId,
            )
        } else {
            AnalyticsManager.registerCardOnScreenEvent(
                resourceMajor,
                resourceMinor,
                typeMinor,
                teamId,
            )
        }
    }
    
    override fun reportCardClickEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
    ) {
        AnalyticsManager.registerCardViewClickEvent(
            resourceMajor,
            resourceMinor,
            typeMinor,
            teamId
        )
    }
    
    override fun analyticsContentCardClick(tabName: String, itemId: String?, analyticsId: String?, contentType: Card.ContentType, carouselPosition: Int) {
        AnalyticsManager.registerCardViewClickEvent(tabName, itemId, buildAnalyticsTypeMinor(contentType, analyticsId, carouselPosition, itemId), null)
    }

    override fun reportCardOffScreenEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
    ) {
        if (!isRedesignCarouselCard) {
            /** Old/existing card offscreen analytics */
            AnalyticsManager.registerCardViewOffScreenEvent(
                resourceMajor,
                resourceMinor,
                typeMinor,
                teamId
            )
        } else {
            /** New card offscreen analytics */
            AnalyticsManager.registerCardOffScreenEvent(
                resourceMajor,
                resourceMinor,
                typeMinor,
                teamId
            )
        }
    }
    
    override fun buildAnalyticsTypeMinor(
        contentType: Card.ContentType,
        analyticsId: String?,
        carouselPosition: Int,
        itemId: String?
    ): String {
        /**
         * Slot not provided: leave the carousel position out.
         */
        if (carouselPosition == -1) {
            // A position of -1 means there is no slot, giving for example Story|abc|nba-talk. Null
            // ids appear as the text "null".
            return "$contentType|$itemId|$analyticsId"
        }
    
        /**
         * Always provide the analytics id and the slot (if possible)
         *
         * format: Card Type; Card Item Id (story id, game id, etc.); Card Analytics Id (carousel id); Card Carousel Position
         * So an example story path in NBA TALK would be Story|{id-of-the-story}|nba-talk|0
         * So an example death tracker path in At the Horn would be LatestUpdate||atthehorn|2
         */
        return "$contentType|$itemId|$analyticsId|$carouselPosition"
    }

    override fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String?, itemTitle: String?) =
        "$itemTitle||$analyticsId"

    override fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String?) =
        "TopCategory||$analyticsId"

    override fun reportCurrSelectedCategories(categories: List<TopCategoriesCardItem>, teamId: String?) {
        // Titles are joined with "|" and no trailing separator, so A, B, C gives "A|B|C". An empty
        // list gives "".
        var currSelectedCategories = ""
        categories.forEachIndexed{ index, item ->
            currSelectedCategories = "$currSelectedCategories${if (index == categories.size-1) item.title else "${item.title}|"}"
        }

        // Resource minor is always passed as null.
        AnalyticsManager.registerTopCategoriesCardActionEvent(
            "CHOOSE_TOP_CATEGORY", null, currSelectedCategories, teamId)
    }

    override fun reportA14CardImpressionEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        mediaItem1id: String?,
        mediaItem2id: String?,
        teamId: String?,
        analyticsId: String?
    ) {
        // Each of the two media items gets its own impression event with its own type minor, in
        // the form Media|id|analyticsId.
        val typeMinor1 = "${Card.ContentType.Media}|$mediaItem1id|$analyticsId"
        val typeMinor2 = "${Card.ContentType.Media}|$mediaItem2id|$analyticsId"
        AnalyticsManager.registerCardViewOnScreenEvent(resourceMajor, resourceMinor, typeMinor1, teamId)
        AnalyticsManager.registerCardViewOnScreenEvent(resourceMajor, resourceMinor, typeMinor2, teamId)
    }
}
