/*
 * Carries a token reply with an optional meta, status, message and error list, and parcels each
 * field in declaration order. Nullable objects and numbers each get a leading int flag, 1 when
 * present and 0 when null, while strings go through writeString. Inside this class, Meta and Error
 * refer to the nested types declared below, not to the other Meta class or kotlin.Error.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class SingleUseTokenResponse(
	val token: String? = null,
	val meta: Meta? = null,
	val status: Int? = null,
	val message: String? = null,
	val errors: List<Error>? = null
) : Parcelable {

	/**
	 * The reads must mirror writeToParcel exactly: token, meta flag and meta, status flag and
	 * value, message, then errors flag, count and items.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.let { Meta.CREATOR.createFromParcel(parcel) },
		if(parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) {
			mutableListOf<Error>().apply {
				repeat(parcel.readInt()) {
					add(Error.CREATOR.createFromParcel(parcel))
				}
			}
		} else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token)
		meta?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		status?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(message)
		errors?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { error ->
				error.writeToParcel(parcel, 0)
			}
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SingleUseTokenResponse> {
		override fun createFromParcel(parcel: Parcel): SingleUseTokenResponse {
			return SingleUseTokenResponse(parcel)
		}

		override fun newArray(size: Int): Array<SingleUseTokenResponse?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Holds only an optional status, parceled as a flag followed by the value when present.
	 */
	data class Meta(val status: Int? = null) : Parcelable {
		constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcel.readInt() else null
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (status != null) {
				parcel.writeInt(1)
				parcel.writeInt(status)
			} else {
				parcel.writeInt(0)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Meta> {
			override fun createFromParcel(parcel: Parcel): Meta {
				return Meta(parcel)
			}

			override fun newArray(size: Int): Array<Meta?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Each error parcels its optional code as a flag and value, then its message string. A null
	 * code writes just 0 before the message.
	 */
	data class Error(
		val code: Int? = null,
		val message: String? = null
	) : Parcelable {
		constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString()
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (code != null) {
				parcel.writeInt(1)
				parcel.writeInt(code)
			} else {
				parcel.writeInt(0)
			}
			parcel.writeString(message)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Error> {
			override fun createFromParcel(parcel: Parcel): Error {
				return Error(parcel)
			}

			override fun newArray(size: Int): Array<Error?> {
				return arrayOfNulls(size)
			}
		}
	}
}
