/*
 * Shows an API error as an indefinite snackbar whose action opens phone verification. It falls
 * back to a generic verify-phone message when the error or its message is null.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError

private class VerifyPhoneErrorReceiver(private val fragment: TicketSaleFragment) : ApiErrorReceiver {
    override fun showError(error: ApiError?) {
        val view: View = fragment.snackbarParentView
        val message: String = error?.message ?: fragment.getString(R.string.sg_must_verify_phone)
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.sg_verify_phone) { fragment.openPhoneVerification() }
            .setActionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.sg_brand_main_primary))
            .show()
    }

    /**
     * The snackbar is not kept, so there is no shown error to reset here.
     */
    override fun resetError() {
        // no-op
    }
}
