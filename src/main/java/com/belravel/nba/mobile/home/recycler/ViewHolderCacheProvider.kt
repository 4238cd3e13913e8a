/*
 * Caches held outside view holders and keyed by Int, so objects such as WebViews, pager adapters,
 * scroll positions and team or stats selections outlive recycling.
 */
package com.belravel.nba.mobile.home.recycler

import android.graphics.Bitmap
import android.webkit.WebView

import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter

interface ViewHolderCacheProvider {

    val webViewMap: MutableMap<Int, WebView>
    val viewPagerAdapterMap: MutableMap<Int, CustomViewPagerAdapter>
    val viewPagerScrollPositionMap: MutableMap<Int, Int>
    /**
     * This cache and the SSO form cache are nullable, so users must handle their absence.
     */
    val h15ProfileImageCache: MutableMap<Int, Bitmap>?
    val h16SSOFormCache: MutableMap<Int, MutableMap<String,String>>?
    val g50teamSelectionCache: MutableMap<Int, Int>
    val f22teamSelectionCache: MutableMap<Int, Int>
    val f13StatsSelectionCache: MutableMap<Int, Int>
}
