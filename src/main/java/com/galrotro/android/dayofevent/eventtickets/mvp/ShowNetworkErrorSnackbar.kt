/*
 * Asks the view to show an error snackbar with the network-issue string resource.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R

internal object ShowNetworkErrorSnackbar : Function1<EventTicketsView, Unit> {
    override operator fun invoke(view: EventTicketsView) {
        view.showErrorSnackbar(R.string.sg_error_network_issue)
    }
}
