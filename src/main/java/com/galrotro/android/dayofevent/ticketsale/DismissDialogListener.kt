/*
 * Dismisses the dialog whose button was clicked. As a stateless object, one instance can be shared
 * across dialogs.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder

internal object DismissDialogListener : GalroTroAlertDialogBuilder.OnDialogButtonClickListener {
    override fun onDialogButtonClicked(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
