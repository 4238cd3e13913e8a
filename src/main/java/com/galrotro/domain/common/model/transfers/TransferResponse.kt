/*
 * Wraps a server reply: meta, an optional transfer and a message. The parcel holds meta as a
 * parcelable, then a flag followed by the transfer's own fields, then the message string. The
 * Creator reads these back in the same order.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class TransferResponse(
    @JvmField
    var meta: Meta? = null,
    @JvmField
    var transfer: Transfer? = null,
    @JvmField
    var message: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name, so the read side needs a class loader.
        dest.writeParcelable(meta, flags)
        val transfer = this.transfer
        if (transfer != null) {
            dest.writeInt(1)
            // The transfer's fields are written inline rather than through writeParcelable, so the
            // read must call Transfer.CREATOR directly after the flag.
            transfer.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<TransferResponse> {
        override fun createFromParcel(source: Parcel): TransferResponse {
            // Named arguments are evaluated in the order listed, which matches the write order.
            return TransferResponse(
                meta = source.readParcelable(TransferResponse::class.java.classLoader),
                transfer = if (source.readInt() != 0) Transfer.CREATOR.createFromParcel(source) else null,
                message = source.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferResponse> = Creator()
    }
}
