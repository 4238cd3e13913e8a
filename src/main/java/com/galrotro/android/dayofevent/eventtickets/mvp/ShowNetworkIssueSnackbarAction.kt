package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R

/**
 * Shows an error snackbar using the short network-issue string resource from this module's R
 * class.
 */
internal object ShowNetworkIssueSnackbarAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showErrorSnackbar(R.string.sg_error_network_issue_short)
    }
}
