/*
 * Persists the top categories card's chosen categories as a JSON list, together with a flag
 * recording whether the default selection was reported. Both live in one private preferences file.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the top categories card's state on the device: the categories the user chose (in order)
 * and whether the default selection was reported to analytics.
 */
class TopCategoriesCardOperationsHelper(context: Context) {

    /**
     * Only the application context is kept, not the context passed in.
     */
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Decoded anew on every read. When nothing is saved, or the JSON decodes to null, this returns
     * a new empty list.
     */
    val cachedUserSelectedCategories: ArrayList<TopCategoriesCardItem>
        get() = preferences.getString(KEY_SELECTED, null)?.let {
            Gson().fromJson<ArrayList<TopCategoriesCardItem>>(it, object : TypeToken<ArrayList<TopCategoriesCardItem>>() {}.type)
        } ?: ArrayList()

    fun saveUserSelectedCategories(categories: List<TopCategoriesCardItem>) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences.edit().putString(KEY_SELECTED, Gson().toJson(categories)).apply()
    }

    /**
     * Takes the first n categories in list order. An n above the size gives all of them; for
     * example, n = 3 with 2 items gives 2.
     */
    fun getDefaultNCategories(categories: List<TopCategoriesCardItem>, n: Int): ArrayList<TopCategoriesCardItem> =
        ArrayList(categories.take(n))

    fun defaultCategoriesReported(): Boolean = preferences.getBoolean(KEY_REPORTED, false)

    fun setDefaultCategoriesReported(reported: Boolean) {
        preferences.edit().putBoolean(KEY_REPORTED, reported).apply()
    }

    companion object {
        private const val PREFERENCES = "top categories card"
        private const val KEY_SELECTED = "selected categories"
        private const val KEY_REPORTED = "default categories reported"
    }
}
