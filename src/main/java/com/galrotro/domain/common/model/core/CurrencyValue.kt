/*
 * Holds an optional amount and an optional currency code, formats them for display with the
 * default locale's currency format, and writes and reads them through a Parcel by hand.
 */
package com.galrotro.domain.common.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

data class CurrencyValue(
    val value: BigDecimal?,
    @SerializedName("currency_code")
    val currencyCode: String?
) : Parcelable {

    /**
     * Builds the formatter even when value is null, and then returns null. A missing code falls
     * back to USD. An unrecognised code makes Currency.getInstance throw IllegalArgumentException.
     * In a US locale, 1234.5 with the default two digits formats as $1,234.50.
     */
    fun displayValue(maxFractionDigits: Int = 2): String? {
        return NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode ?: "USD")
            maximumFractionDigits = maxFractionDigits
            isGroupingUsed = true
        }.let {
            value?.let { value -> it.format(value) }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // createFromParcel reads in this same order, value and then code, so the two methods must
        // change together.
        writeSerializable(value)
        writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<CurrencyValue> {
        override fun createFromParcel(parcel: Parcel): CurrencyValue = with(parcel) {
            CurrencyValue(
                value = readSerializable() as BigDecimal?,
                currencyCode = readString()
            )
        }

        override fun newArray(size: Int): Array<CurrencyValue?> = arrayOfNulls(size)
    }
}
