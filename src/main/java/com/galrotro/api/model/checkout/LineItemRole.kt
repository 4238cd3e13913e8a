/*
 * Maps the role strings of checkout line items to a closed set of singleton roles, plus a Default
 * wrapper for any other string, and maps them back through serializedName and toRaw. parse checks
 * the raw value against each singleton's serializedName in turn and falls back to Default(raw), so
 * parse(x).toRaw() returns x for any input. Each singleton parcels as one int flag, and its
 * CREATOR hands back the existing object, so identity comparisons still hold after a round trip.
 * Default parcels only its string.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * The private constructor limits subclasses to the ones declared here; serializedName is the wire
 * value that parse matches against.
 */
sealed class LineItemRole private constructor(val serializedName: String) : Parcelable {
  object Item : LineItemRole("item") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The 1 carries no data; it only gives createFromParcel a non-zero value to read, so the
      // shared Item instance is returned instead of a new object.
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Item> {
      // Returns null only when the int read is 0, which writeToParcel never writes.
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Item else null
      override fun newArray(size: Int) = arrayOfNulls<Item>(size)
    }
  }

  /**
   * Same one-int parcel pattern as Item; every singleton below repeats it with its own wire value.
   */
  object AddOn : LineItemRole("add_on") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<AddOn> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) AddOn else null
      override fun newArray(size: Int) = arrayOfNulls<AddOn>(size)
    }
  }

  object Fees : LineItemRole("fees") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Fees> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Fees else null
      override fun newArray(size: Int) = arrayOfNulls<Fees>(size)
    }
  }

  object OrderFee : LineItemRole("order_fee") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderFee> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) OrderFee else null
      override fun newArray(size: Int) = arrayOfNulls<OrderFee>(size)
    }
  }

  object Tax : LineItemRole("tax") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Tax> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Tax else null
      override fun newArray(size: Int) = arrayOfNulls<Tax>(size)
    }
  }

  object DeliveryFee : LineItemRole("delivery_fee") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DeliveryFee> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) DeliveryFee else null
      override fun newArray(size: Int) = arrayOfNulls<DeliveryFee>(size)
    }
  }

  object Discount : LineItemRole("discount") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Discount> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Discount else null
      override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
    }
  }

  object Total : LineItemRole("total") {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Total> {
      override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Total else null
      override fun newArray(size: Int) = arrayOfNulls<Total>(size)
    }
  }

  /**
   * Fallback for role values that don't match any of the known roles.
   */
  data class Default(val apiValue: String) : LineItemRole(apiValue) {
    /**
     * Default is a data class, so two instances with the same apiValue are equal, unlike the
     * singletons, which are compared by identity.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The unknown string is written so it survives parceling; the !! in createFromParcel relies
      // on apiValue being a non-null String.
      dest.writeString(apiValue)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Default> {
        override fun createFromParcel(parcel: Parcel) = Default(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Default>(size)
      }
    }
  }

  companion object {
    /**
     * Exact, case-sensitive match: "tax" gives Tax, while "TAX" gives Default("TAX").
     */
    fun parse(raw: String) = when (raw) {
      Item.serializedName -> Item
      AddOn.serializedName -> AddOn
      Fees.serializedName -> Fees
      OrderFee.serializedName -> OrderFee
      Tax.serializedName -> Tax
      DeliveryFee.serializedName -> DeliveryFee
      Discount.serializedName -> Discount
      Total.serializedName -> Total
      else -> Default(raw)
    }
  }
}

/**
 * For Default this returns apiValue, because that value is passed to the super constructor as
 * serializedName.
 */
fun LineItemRole.toRaw(): String = serializedName
