/*
 * Applied to an EventTicketsView, it shows the network-issue error snackbar, and one shared
 * stateless instance serves every call.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R

internal object CancelErrorSnackbarAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showErrorSnackbar(stringRes = R.string.sg_error_network_issue)
    }
}
