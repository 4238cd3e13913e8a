/*
 * Models a checkout payment instrument that Gson reads from JSON using the serialized names and
 * that Android can pass between components as a Parcelable. The postal code, last four digits and
 * token are held as ProtectedString fields and exposed as plain String properties: the getters
 * unwrap them and the setters rewrap them. writeToParcel and Creator.createFromParcel must stay in
 * lockstep, with every field written and read in the same order. Each nullable non-string field is
 * preceded by an int presence flag of 1 or 0.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

data class PaymentMethod(
    @JvmField
    @SerializedName("first_name")
    var firstName: String? = null,
    @JvmField
    @SerializedName("last_name")
    var lastName: String? = null,
    @JvmField
    var state: String? = null,
    @JvmField
    var city: String? = null,
    @JvmField
    var address1: String? = null,
    @JvmField
    var address2: String? = null,
    @JvmField
    var sandbox: Boolean = false,
    @SerializedName("zip")
    private var _postalCode: ProtectedString? = null,
    @JvmField
    var country: String? = null,
    @JvmField
    @SerializedName("cvv_recache_needed")
    var cvvRecacheNeeded: Boolean = false,
    @JvmField
    @SerializedName("expiration_month")
    var expirationMonth: Int? = null,
    @JvmField
    @SerializedName("expiration_year")
    var expirationYear: Int? = null,
    @JvmField
    @SerializedName("card_type")
    var cardType: PaymentMethodCardType? = null,
    @SerializedName("last_four_digits")
    private var _lastFourDigits: ProtectedString? = null,
    @SerializedName("token")
    private var _token: ProtectedString? = null,
    @JvmField
    @SerializedName("default")
    var isDefault: Boolean = false,
    @JvmField
    @SerializedName("google_pay")
    var googlePay: GooglePayCheckoutParams? = null,
    @JvmField
    @SerializedName("instrument_transaction_doc")
    var instrumentTransactionDoc: String? = null,
    @JvmField
    @SerializedName("eligible_for_recoupment")
    var eligibleForRecoupment: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    // A null wrapper reads back as null, and assigning null clears the wrapper instead of wrapping
    // a null value.
    var token: String?
        get() = _token?.value
        set(value) { _token = value?.let { ProtectedString(it) } }

    var postalCode: String?
        get() = _postalCode?.value
        set(value) { _postalCode = value?.let { ProtectedString(it) } }

    var lastFourDigits: String?
        get() = _lastFourDigits?.value
        set(value) { _lastFourDigits = value?.let { ProtectedString(it) } }

    // copy() is shallow. Reassigning a property on the copy leaves the original alone, but
    // googlePay and the ProtectedString wrappers are the same objects in both.
    fun makeCopy(): PaymentMethod {
        return this.copy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(address1)
        parcel.writeString(address2)
        // Booleans travel as ints, with 1 for true and 0 for false. The reader treats any nonzero
        // int as true.
        parcel.writeInt(if (sandbox) 1 else 0)
        // Each value is written as a presence flag followed by its payload. A null postal code
        // writes a single 0, and the reader then skips ProtectedString.CREATOR entirely.
        _postalCode?.let { protectedString ->
            parcel.writeInt(1)
            protectedString.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(country)
        parcel.writeInt(if (cvvRecacheNeeded) 1 else 0)
        expirationMonth?.let { expirationMonth ->
            parcel.writeInt(1)
            parcel.writeInt(expirationMonth)
        } ?: run {
            parcel.writeInt(0)
        }
        expirationYear?.let { expirationYear ->
            parcel.writeInt(1)
            parcel.writeInt(expirationYear)
        } ?: run {
            parcel.writeInt(0)
        }
        // The enum is written by constant name, and the reader resolves it with valueOf. Renaming
        // a PaymentMethodCardType constant makes valueOf throw IllegalArgumentException for
        // parcels written under the old name.
        cardType?.let { cardType ->
            parcel.writeInt(1)
            parcel.writeString(cardType.name)
        } ?: run {
            parcel.writeInt(0)
        }
        _lastFourDigits?.let { lastFourDigitsProtectedString ->
            parcel.writeInt(1)
            lastFourDigitsProtectedString.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        _token?.let { tokenProtectedString ->
            parcel.writeInt(1)
            tokenProtectedString.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isDefault) 1 else 0)
        googlePay?.let { googlePay ->
            parcel.writeInt(1)
            googlePay.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeString and readString carry null themselves, so the string fields need no presence
        // flag.
        parcel.writeString(instrumentTransactionDoc)
        parcel.writeInt(if (eligibleForRecoupment) 1 else 0)
    }

    class Creator : Parcelable.Creator<PaymentMethod> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so this list
         * order is the read order. Moving a line here desynchronizes the stream even though the
         * names still match.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                state = parcel.readString(),
                city = parcel.readString(),
                address1 = parcel.readString(),
                address2 = parcel.readString(),
                sandbox = parcel.readInt() != 0,
                _postalCode = if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                country = parcel.readString(),
                cvvRecacheNeeded = parcel.readInt() != 0,
                expirationMonth = if (parcel.readInt() != 0) parcel.readInt() else null,
                expirationYear = if (parcel.readInt() != 0) parcel.readInt() else null,
                cardType = if (parcel.readInt() != 0) PaymentMethodCardType.valueOf(parcel.readString()!!) else null,
                _lastFourDigits = if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                _token = if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                isDefault = parcel.readInt() != 0,
                googlePay = if (parcel.readInt() != 0) GooglePayCheckoutParams.CREATOR.createFromParcel(parcel) else null,
                instrumentTransactionDoc = parcel.readString(),
                eligibleForRecoupment = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, for the platform to fill.
         */
        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
    }
}
