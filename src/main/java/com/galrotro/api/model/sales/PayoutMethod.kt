/*
 * Carries a payout method between Gson JSON and Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must visit the same fields in the same order, since a Parcel holds no
 * field names. Nullable nested values (address, status) are preceded by a 0/1 int that tells the
 * reader whether a payload follows.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import java.util.Date

data class PayoutMethod(
    var id: String,
    var phone: String? = null,
    var email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("date_of_birth")
    @JsonAdapter(DateOfBirthTypeAdapter::class)
    var dateOfBirth: Date? = null,
    var address: PayoutMethodAddress? = null,
    var funding: PayoutMethodFunding,
    var status: PayoutMethodStatus? = null,
    var description: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethod> = object : Parcelable.Creator<PayoutMethod> {
            // Reads in exactly the order writeToParcel writes; id and funding are non-null when
            // written, so the !! assertions hold for parcels this class produced.
            override fun createFromParcel(source: Parcel): PayoutMethod = PayoutMethod(
                id = source.readString()!!,
                phone = source.readString(),
                email = source.readString(),
                firstName = source.readString(),
                lastName = source.readString(),
                dateOfBirth = source.readSerializable() as Date?,
                address = if (source.readInt() != 0) PayoutMethodAddress.CREATOR.createFromParcel(source) else null,
                funding = source.readParcelable(PayoutMethod::class.java.classLoader)!!,
                status = if (source.readInt() != 0) PayoutMethodStatus.valueOf(source.readString()!!) else null,
                description = source.readString(),
                displayName = source.readString(),
                imageUrl = source.readString(),
            )

            override fun newArray(size: Int): Array<PayoutMethod?> = arrayOfNulls(size)
        }

        /**
         * Creates a new `PayoutMethod`. The `funding` will always be
         * a `BankPayoutMethodFunding`.
         */
        fun createNew(id: String) = PayoutMethod(
            id = id,
            funding = BankPayoutMethodFunding(),
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(phone)
        writeString(email)
        writeString(firstName)
        writeString(lastName)
        writeSerializable(dateOfBirth)
        // Presence marker: 0 means no address follows, 1 means its six strings follow.
        writeInt(if (address ==
            null
        ) {
            0
        } else {
            1
        })
        // Written inline without a class name, which is why the reader calls
        // PayoutMethodAddress.CREATOR directly instead of readParcelable.
        address?.writeToParcel(
            this,
            0
        )
        writeParcelable(funding, flags)
        writeInt(if (status ==
            null
        ) {
            0
        } else {
            1
        })
        // The enum is stored by its name and restored with valueOf.
        status?.let { writeString(it.name) }
        writeString(description)
        writeString(displayName)
        writeString(imageUrl)
    }
}
