/*
 * Opens a full-screen WebView with JavaScript on and a plain WebViewClient, so pages and their
 * links load inside the view. It loads the URL from EXTRA_URL, and without that extra the view
 * stays blank.
 */
package com.belravel.nba.mobile.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belravel.common.android.activity.YinzActivity

/**
 * Shows the web page named by the "Web activity extra url" extra.
 */
class WebActivity : YinzActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "Web activity extra url"
    }
}
