/*
 * Models a per-country billing form description that Gson parses from JSON and Android passes
 * between components as a Parcel. A response holds a country and an ordered list of fields. Each
 * field may carry selectable options and validators, and each validator wraps its own data object.
 * Every type writes itself with writeToParcel and is rebuilt by its Creator, which must read the
 * same values in the same order, with child objects nested inline. Lists go out as a count
 * followed by the items, and nullable lists first write a 1 or 0 presence flag.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BillingInfoResponse(
    @JvmField
    val country: String,
    @JvmField
    val fields: List<BillingInfoField>
) : Parcelable {
    /**
     * Returning 0 tells Android the parcel holds no file descriptors; the nested types return the
     * same.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        // The count comes before the items so the Creator knows how many fields to read back.
        // Items are written inline with no type marker, so reading relies on every element having
        // the same fixed type.
        dest.writeInt(fields.size)
        fields.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    class Creator : Parcelable.Creator<BillingInfoResponse> {
        override fun createFromParcel(parcel: Parcel): BillingInfoResponse {
            // Kotlin evaluates arguments left to right, so the country string is read before the
            // count, matching the write order. The range turns the count into that many reads: a
            // count of 3 gives 1..3 and three fields, while 0 gives the empty range 1..0 and an
            // empty list.
            return BillingInfoResponse(parcel.readString()!!, (1..parcel.readInt()).map {
                BillingInfoField.CREATOR.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<BillingInfoResponse?> {
            // arrayOfNulls gives Android an array of the requested size for the caller to fill;
            // every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingInfoResponse> = Creator()

        /**
         * One form input. options and validators default to null when the JSON omits them, and the
         * Parcel form keeps null distinct from an empty list.
         */
        data class BillingInfoField (
            @JvmField
            val required: Boolean,
            @JvmField
            val name: String,
            @JvmField
            val label: String,
            @JvmField
            val type: BillingInfoFieldType,
            @JvmField
            val options: List<BillingInfoFieldOption>? = null,
            @JvmField
            val validators: List<BillingInfoFieldValidator>? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The Boolean goes out as 1 or 0, and the Creator treats any non-zero int as true.
                dest.writeInt(if (required) 1 else 0)
                dest.writeString(name)
                dest.writeString(label)
                // The enum travels as its constant name, such as OPTIONS, not as the JSON name
                // options. The Creator passes it to valueOf, which throws on a name with no
                // matching constant.
                dest.writeString(type.name)
                // Each optional list is preceded by a flag telling whether it is present
                if (options != null) {
                    dest.writeInt(1)
                    dest.writeInt(options.size)
                    options.forEach {
                        it.writeToParcel(dest, 0)
                    }
                } else {
                    dest.writeInt(0)
                }

                if (validators != null) {
                    dest.writeInt(1)
                    dest.writeInt(validators.size)
                    validators.forEach {
                        it.writeToParcel(dest, 0)
                    }
                } else {
                    dest.writeInt(0)
                }
            }

            class Creator : Parcelable.Creator<BillingInfoField> {
                override fun createFromParcel(parcel: Parcel): BillingInfoField {
                    return BillingInfoField(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        BillingInfoFieldType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else {
                            val options = mutableListOf<BillingInfoFieldOption>()
                            // Counts down from the stored size, reading one option per pass: a
                            // size of 2 yields two reads, and the loop stops at 0.
                            var size = parcel.readInt()
                            while (size != 0) {
                                options.add(BillingInfoFieldOption.CREATOR.createFromParcel(parcel))
                                size--
                            }
                            options
                        },
                        if (parcel.readInt() == 0) null else {
                            val validators = mutableListOf<BillingInfoFieldValidator>()
                            // Same count-down as for options; each validator reads its type, its
                            // data object and its error message in turn.
                            var size = parcel.readInt()
                            while (size != 0) {
                                validators.add(BillingInfoFieldValidator.CREATOR.createFromParcel(
                                    parcel))
                                size--
                            }
                            validators
                        },
                    )
                }

                override fun newArray(size: Int): Array<BillingInfoField?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BillingInfoField> = Creator()

                enum class BillingInfoFieldType {
                    @SerializedName("options")
                    OPTIONS,
                    @SerializedName("text")
                    TEXT
                }

                /**
                 * A selectable choice for an OPTIONS field; the JSON key short_label fills
                 * shortLabel.
                 */
                data class BillingInfoFieldOption(
                    @JvmField
                    val value: String,
                    @JvmField
                    val label: String,
                    @JvmField
                    @SerializedName("short_label")
                    val shortLabel: String
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                        dest.writeString(label)
                        dest.writeString(shortLabel)
                    }

                    class Creator : Parcelable.Creator<BillingInfoFieldOption> {
                        override fun createFromParcel(parcel: Parcel): BillingInfoFieldOption {
                            // Reads value, label and shortLabel in the order writeToParcel wrote
                            // them.
                            return BillingInfoFieldOption(parcel.readString()!!,
                                                          parcel.readString()!!,
                                                          parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<BillingInfoFieldOption?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<BillingInfoFieldOption> = Creator()
                    }
                }

                /**
                 * A rule attached to a field, together with the message to show when the rule is
                 * not met.
                 */
                data class BillingInfoFieldValidator(
                    val type: BillingInfoFieldValidatorType,
                    val data: BillingInfoFieldValidatorData,
                    @SerializedName("error_message")
                    val errorMessage: String,
                ) : Parcelable {
                    class Creator : Parcelable.Creator<BillingInfoFieldValidator> {
                        override fun createFromParcel(parcel: Parcel): BillingInfoFieldValidator {
                            return BillingInfoFieldValidator(
                                BillingInfoFieldValidatorType.valueOf(parcel.readString()!!),
                                BillingInfoFieldValidatorData.CREATOR.createFromParcel(parcel),
                                parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<BillingInfoFieldValidator?> {
                            return arrayOfNulls(size)
                        }

                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<BillingInfoFieldValidator> = Creator()

                        /**
                         * REGEXP is the only constant, and Gson reads it from the JSON string
                         * regexp.
                         */
                        enum class BillingInfoFieldValidatorType {
                            @SerializedName("regexp")
                            REGEXP
                        }

                        /**
                         * Wraps a single string, which is written and read back as one Parcel
                         * string.
                         */
                        data class BillingInfoFieldValidatorData(
                            val java: String
                        ) : Parcelable {
                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                                dest.writeString(java)
                            }

                            class Creator : Parcelable.Creator<BillingInfoFieldValidatorData> {
                                override fun createFromParcel(parcel: Parcel): BillingInfoFieldValidatorData {
                                    return BillingInfoFieldValidatorData(parcel.readString()!!)
                                }

                                override fun newArray(size: Int): Array<BillingInfoFieldValidatorData?> {
                                    return arrayOfNulls(size)
                                }
                            }

                            companion object {
                                @JvmField
                                val CREATOR: Parcelable.Creator<BillingInfoFieldValidatorData> = Creator()
                            }
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        // Must stay in step with the Creator above: the type name first, then the
                        // data object written inline by its own writeToParcel, then the error
                        // message.
                        dest.writeString(type.name)
                        data.writeToParcel(dest, 0)
                        dest.writeString(errorMessage)
                    }
                }
            }
        }
    }
}
