/*
 * Reports an API error in a dialog showing its display message; tapping OK dismisses the dialog
 * and navigates the fragment back.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError

class FatalApiErrorReceiver(private val fragment: TransferAcceptFragment) : ApiErrorReceiver {

    /**
     * There is nothing to clear here, because showError keeps no state beyond the dialog it opens.
     */
    override fun resetError() {
        // no-op
    }

    override fun showError(error: ApiError) {
        GalroTroAlertDialogBuilder(fragment.requireContext())
            .setContentText(ApiUtils.getDisplayMessage(error))
            .setPositiveButton(R.string.sg_ok)
            .setOnPositiveClickListener { dialog, _ ->
                dialog.dismiss()
                // Going back after dismissal ends the screen instead of leaving the user on it to
                // retry.
                fragment.navigator.back()
            }
            .show()
    }
}
