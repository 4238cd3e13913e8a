/*
 * Shows a success snackbar on the given view, with the message resource fixed for each instance
 * when it is built.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import androidx.annotation.StringRes

internal class CancelSuccessSnackbarAction(@StringRes private val stringRes: Int) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showSuccessSnackbar(stringRes = stringRes)
    }
}
