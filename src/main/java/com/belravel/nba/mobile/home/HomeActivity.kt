package com.belravel.nba.mobile.home

/**
 * The home screen of apps that are not cards-style; it shows the same cards feed.
 */
class HomeActivity : NBAHomeActivity()
