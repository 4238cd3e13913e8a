package com.galrotro.android.payment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The mode in which the billing editor is shown
 */
sealed class AddEditMode : Parcelable {

    /**
     * The editor is in "Add Mode"
     */
    @Parcelize object Add : AddEditMode()

    /**
     * The editor is in edit mode for an existing payment
     */
    @Parcelize object Edit : AddEditMode()

    /**
     * The editor is in "Entry Only" mode
     */
    @Parcelize object EntryOnly : AddEditMode()
}
