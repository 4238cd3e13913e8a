/*
 * A saved payment card model that Gson fills from JSON and that Android passes between components
 * as a Parcel. The postal code, last four digits and token are held as ProtectedString fields
 * under their JSON keys. They are exposed through String properties that wrap values on set and
 * unwrap them on get. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order. Each nullable non-String value is preceded by a 1/0 presence flag.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

/**
 * Represents a saved payment card.
 */
data class GalroTroCard(
    /**
     * First name on the card.
     */
    @JvmField
    var first_name: String?,

    /**
     * Last name on the card.
     */
    @JvmField
    var last_name: String?,

    /**
     * The expiration month of the card.
     */
    @JvmField
    var expiration_month: Int?,

    /**
     * The expiration year of the card.
     */
    @JvmField
    var expiration_year: Int?,

    @SerializedName("zip")
    private var _postalCode: ProtectedString? = null,
    @JvmField
    var city: String?,
    @JvmField
    var address1: String?,
    @JvmField
    var address2: String?,

    /**
     * Indicates whether the CVV needs to be recached or not.
     */
    @JvmField
    var cvv_recache_needed: Boolean,
    @SerializedName("state")
    @JvmField
    var stateAbbrev: String?,
    @SerializedName("last_four_digits")
    private var _lastFourDigits: ProtectedString? = null,
    @JvmField
    var sandbox: Boolean,
    @SerializedName("token")
    private var _token: ProtectedString? = null,
    @SerializedName("country")
    @JvmField
    var countryAbbrev: String?,
    @JvmField
    var card_type: PaymentMethodCardType?
) : Parcelable {

    /**
     * A token representing the card.
     */
    var token: String?
        get() = _token?.value
        set(value) {
            // Setting null stores null, so the getter then returns null; any other string is
            // wrapped in a new ProtectedString before it is stored.
            _token = value?.let {
                ProtectedString(it)
            }
        }
    /**
     * The postal code of the card.
     */
    var postalCode: String?
        get() = _postalCode?.value
        set(value) {
            // This property has no backing field of its own, so Gson only sees _postalCode under
            // the key zip and never this String form.
            _postalCode = value?.let {
                ProtectedString(it)
            }
        }
    /**
     * The last 4 digits of the card.
     */
    var lastFourDigits: String?
        get() = _lastFourDigits?.value
        set(value) {
            _lastFourDigits = value?.let {
                ProtectedString(it)
            }
        }

    /**
     * The write order here is the wire layout that createFromParcel reads back one for one, so
     * adding, removing or moving a field means changing both. A nullable Int writes a presence
     * flag first: expiration_month 7 writes 1 then 7, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        expiration_month?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        expiration_year?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // ProtectedString writes itself inline with flags 0 and no class name, so the reader must
        // call ProtectedString.CREATOR directly at this same position.
        _postalCode?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(city)
        parcel.writeString(address1)
        parcel.writeString(address2)
        // Non-null Booleans go out as a bare 1 or 0 with no presence flag, and are read back as
        // readInt() != 0.
        parcel.writeInt(if (cvv_recache_needed) 1 else 0)
        parcel.writeString(stateAbbrev)
        _lastFourDigits?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (sandbox) 1 else 0)
        _token?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(countryAbbrev)
        // The enum travels by constant name. valueOf on the reading side throws
        // IllegalArgumentException if that name is not a PaymentMethodCardType constant.
        card_type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalroTroCard> {
            // Kotlin evaluates these arguments left to right in constructor order, which matches
            // the write order. Each readInt() != 0 check consumes the presence flag before the
            // value it guards.
            override fun createFromParcel(parcel: Parcel): GalroTroCard {
                return GalroTroCard(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) ProtectedString.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) PaymentMethodCardType.valueOf(parcel.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<GalroTroCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
