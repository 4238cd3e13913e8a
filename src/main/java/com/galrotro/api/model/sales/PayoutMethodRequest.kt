/*
 * Carries the personal, address and bank details for a payout method request. Gson maps it to JSON
 * through the SerializedName keys, and it is passed between Android components as a Parcelable. A
 * parcel holds no field names, so writeToParcel and createFromParcel must walk the fields in the
 * same order. A field added or moved in only one of them shifts every later read.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import com.galrotro.api.gson.ProtectedString
import java.util.Date

data class PayoutMethodRequest(
        val phone: String?,
        val email: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("date_of_birth")
        @JsonAdapter(DateOfBirthTypeAdapter::class)
        val dateOfBirth: Date,
        val address1: String,
        val address2: String?,
        val state: String,
        @SerializedName("zip")
        val postalCode: String,
        val city: String,
        val country: String?,
        @SerializedName("bank_routing_number")
        val routingNumber: ProtectedString?,
        @SerializedName("bank_account_number")
        val accountNumber: ProtectedString?,
        var token: String? = null,
        @SerializedName("funding_type")
        val payoutMethodFundingType: PayoutMethodFundingType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The date goes through Java serialization, so createFromParcel casts the result back to
        // Date.
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(country)
        // Nullable parcelables are prefixed with a presence flag
        if (routingNumber != null) {
            parcel.writeInt(1)
            routingNumber.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (accountNumber != null) {
            parcel.writeInt(1)
            accountNumber.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The token is the only mutable property and may still be null when parcelled.
        parcel.writeString(token)
        // The funding type travels as its enum constant name. On read, valueOf throws
        // IllegalArgumentException if that name matches no constant.
        parcel.writeString(payoutMethodFundingType.name)
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodRequest> {
        /**
         * Non-null properties are read with !!, which holds for parcels written by writeToParcel
         * because those strings are never null. Any other parcel layout fails with a
         * NullPointerException rather than building a partly empty request.
         */
        override fun createFromParcel(parcel: Parcel) = PayoutMethodRequest(parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                PayoutMethodFundingType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<PayoutMethodRequest?> = arrayOfNulls(size)
    }
}
