/*
 * Carries a payment method token and an optional list of acknowledgements, and moves them across
 * an Android Parcel. writeToParcel writes the token, then a 1/0 presence flag, then the list size
 * and each acknowledgement. The Creator reads these values back in exactly that order, so the two
 * methods must change together. Gson maps the token to the "payment_method_token" key.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

data class TransferPaidRequest(
    @SerializedName("payment_method_token")
    private var paymentMethodToken: String?,
    val acknowledgements: List<Acknowledgement>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(paymentMethodToken)
            // A leading 1/0 flag keeps a null list apart from an empty one. A two-item list writes
            // 1, 2 and then two parcelables, while null writes only 0.
            if (acknowledgements != null) {
                writeInt(1)
                writeInt(acknowledgements.size)
                for (ack in acknowledgements) {
                    writeParcelable(ack, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<TransferPaidRequest> {
        // Elements are passed on as read, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TransferPaidRequest {
            val paymentMethodToken = source.readString()
            var acks: ArrayList<Acknowledgement?>? = null
            // The reads mirror the write order: token, then the flag, and the size only when the
            // flag is nonzero.
            if (source.readInt() != 0) {
                val acksSize = source.readInt()
                acks = ArrayList<Acknowledgement?>(acksSize)
                var n = acksSize
                // The loop counts down from the written size, so a size of 0 yields an empty,
                // non-null list.
                while (n != 0) {
                    acks.add(source.readParcelable<Acknowledgement>(TransferPaidRequest::class.java.classLoader))
                    n--
                }
            }
            // The cast from nullable elements to List<Acknowledgement> is unchecked.
            return TransferPaidRequest(paymentMethodToken, acks as List<Acknowledgement>?)
        }

        override fun newArray(size: Int): Array<TransferPaidRequest?> {
            return arrayOfNulls<TransferPaidRequest>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferPaidRequest> = Creator()
    }
}
