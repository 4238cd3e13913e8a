/*
 * Adapts an SgUser into a parcelable UserViewModel, working out each name, sort key, photo and
 * transfer target from the wrapped user on every call.
 */
package com.galrotro.android.social

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.domain.common.model.SgUser
import kotlinx.android.parcel.Parcelize

/**
 * Transfer [UserViewModel] implementation that derives all data from [SgUser]
 */
@Parcelize
data class GalroTroUserViewModel(
        val user: SgUser
) : UserViewModel, Parcelable {

    override fun getFirstName(): String? = user.firstName

    override fun getLastName(): String? = user.lastName

    override fun displayName(): String? {
        // Uses username when fullName is null or empty.
        return if (user.fullName.isNullOrEmpty()) {
            user.username
        } else {
            user.fullName
        }
    }

    /**
     * Sorts by display name, and compareValues puts a null name before any non-null one.
     */
    override fun compareTo(other: UserViewModel) = compareValues(displayName(), other.displayName())

    override fun getDefaultPhoto(): String? {
        // An empty image string counts as no photo, so userImage returns null and does not parse
        // an empty Uri.
        return user.images?.defaultImage?.takeUnless { it.isEmpty() }
    }

    override fun userImage(): Uri? {
        return defaultPhoto?.let { Uri.parse(it) }
    }

    override fun transferTargets(): PotentialTransferTarget = PotentialTransferTarget.fromUser(user)
}
