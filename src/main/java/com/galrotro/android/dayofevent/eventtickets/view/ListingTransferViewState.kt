package com.galrotro.android.dayofevent.eventtickets.view

/**
 * State of a listing or transfer row while a cancel or delist request is on its way.
 */
enum class ListingTransferViewState {
    /**
     * NONE means no request is under way for the row.
     */
    NONE,
    PENDING_CANCEL,
    ERROR
}
