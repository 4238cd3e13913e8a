package com.galrotro.android.dayofevent.repository.util

/**
 * The item has no image url, so there is no image to fetch or cache.
 */
class NoTicketImageAvailableException : Exception()
