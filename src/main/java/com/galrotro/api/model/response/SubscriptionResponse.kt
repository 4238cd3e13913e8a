/*
 * Carries an optional Subscription across an Android Parcel as a presence flag followed by the
 * subscription's own data, and rebuilds it through CREATOR in the same order.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Subscription

data class SubscriptionResponse(@JvmField var subscription: Subscription?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone marks null; a 1 means the Subscription's parcel data follows.
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription!!.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionResponse {
            // The Subscription creator runs only when the flag read first is nonzero.
            return SubscriptionResponse(if (parcel.readInt() != 0) parcelableCreator<Subscription>().createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<SubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
