package com.belravel.nba.mobile.home.cards

import android.app.Activity
import android.app.AlertDialog
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper

/**
 * The popup that edits a top categories card: the user ticks the categories to show (in the
 * card's order); the choice is kept on the device and the card at its position is shown again.
 */
class RedesignCardsListPopup(private val activity: Activity, private val onCardChanged: (Int) -> Unit) {

    fun showEditCategoriesPopup(
        allCategories: ArrayList<TopCategoriesCardItem>,
        selectedCategories: ArrayList<TopCategoriesCardItem>,
        borderColor: Int, backgroundColor: Int, primaryTintColor: Int, primaryTextColor: Int,
        secondaryTextColor: Int, secondaryTintColor: Int, tertiaryTintColor: Int, thirdTextColor: Int,
        position: Int, isCarouselCard: Boolean
    ) {
        // Untitled categories show as empty rows, so indices still match allCategories.
        val titles = allCategories.map { it.title ?: "" }.toTypedArray()
        // Ticked when a selected category has the same id.
        val checked = BooleanArray(allCategories.size) { i -> selectedCategories.any { it.id == allCategories[i].id } }
        AlertDialog.Builder(activity)
            .setTitle("Edit Categories")
            .setMultiChoiceItems(titles, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                TopCategoriesCardOperationsHelper(activity)
                    .saveUserSelectedCategories(allCategories.filterIndexed { i, _ -> checked[i] })
                // Runs after the save call, with the position given when the popup opened.
                onCardChanged(position)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
