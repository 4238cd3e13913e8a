/*
 * Carries a single non-null Spreedly token string and moves it through a Parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class GooglePayCheckoutParams(
    val spreedlyToken: String
) : Parcelable {
    /**
     * The read is asserted non-null because the field is non-null and writeToParcel writes it, so
     * a parcel written by this class yields a string here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spreedlyToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GooglePayCheckoutParams> {
            override fun createFromParcel(parcel: Parcel): GooglePayCheckoutParams {
                return GooglePayCheckoutParams(parcel)
            }

            override fun newArray(size: Int): Array<GooglePayCheckoutParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
