/*
 * Shows a web page as a card, keeping one WebView per adapter position in the shared cache so a
 * loaded page survives recycling. The WebView is set up and loaded only the first time, moved into
 * this holder's view, and paused or resumed with attach and detach.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.ShadowCard

class WebCardViewHolder(view:View, viewHolderCache: ViewHolderCacheProvider, private val provider: MiscDataProvider?):BaseViewHolder(view) {
    private val webViewCache: MutableMap<Int, WebView> = viewHolderCache.webViewMap
    lateinit var webView:WebView

    override fun bind(card: ShadowCard) {
        // A new WebView is created only when this position has none, and it is then reused on
        // every later bind at that position.
        if (webViewCache[adapterPosition] == null) {
            webViewCache[adapterPosition] = WebView(itemView.context)
        }
        webView = webViewCache[adapterPosition]!!

        // An empty originalUrl means nothing has loaded yet, so setup and loadUrl run once per
        // cached WebView, not on each bind.
        if (webView.originalUrl.isNullOrEmpty()) {
            webView.webViewClient = WebViewClient()
            webView.settings?.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                setSupportZoom(false)
                setDisplayZoomControls(false)
            }

            val url = card.parameters.path
            // Injected parameters are added as query parameters when the provider has them;
            // otherwise the card path is loaded as given.
            val newUrl = provider?.injectedParameters?.let { ConnectionFactory.addQueryParameters(url, it) }?:url
            webView.loadUrl(newUrl)

        }
        webView.onResume()

        (webView.parent as? ViewGroup)?.removeAllViews()
        (itemView as? ViewGroup)?.let {
            // The WebView is first removed from any earlier parent, since a View with a parent
            // cannot be added to another ViewGroup.
            it.removeAllViews()
            it.addView(webView)
        }

        // apply the card's layout height
        itemView.layoutParams?.let {
            // The card height is taken in dips and turned into pixels, and a missing layout or
            // size gives a height of 0.
            it.height = UiUtils.pixelsFromDips(card.layout?.size?.height ?: 0, webView.context)
            itemView.layoutParams = it
        }
    }

    /**
     * Pausing on detach stops the off-screen page's work, and onAttachedToWindow resumes it.
     */
    override fun onDetachedFromWindow() {
        webView.onPause()
    }

    override fun onAttachedToWindow() {
        webView.onResume()
    }
}
