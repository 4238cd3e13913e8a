/*
 * Models acknowledgements as a sealed hierarchy. Explicit carries an isAcknowledged value read
 * from the JSON key "value" and a required flag, Implicit has neither, and Unknown holds no data.
 * Explicit and Implicit each forward their own type field to the base acknowledgementType, and
 * Unknown always passes Type.UNKNOWN.
 */
package com.galrotro.domain.common.model.acknowledgements

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
sealed class Acknowledgement(val acknowledgementType: Type) : Parcelable {

    /**
     * Kind of an [Acknowledgement]: [EXPLICIT] for [Explicit], [IMPLICIT] for [Implicit], [UNKNOWN] for [Unknown].
     */
    enum class Type(val serializedName: String?) {
        @SerializedName("explicit")
        EXPLICIT("explicit"),
        @SerializedName("implicit")
        IMPLICIT("implicit"),
        UNKNOWN(null);
    }

    @Keep
    @Parcelize
    data class Explicit(
            val type: Type,
            val category: String?,
            val id: String,
            @SerializedName("value") val isAcknowledged: Boolean,
            val required: Boolean,
            @SerializedName("rich_text") val richText: String,
            val slug: String?
    ) : Acknowledgement(type)

    @Keep
    @Parcelize
    data class Implicit(
            val type: Type,
            val category: String?,
            val id: String,
            @SerializedName("rich_text") val richText: String,
            val slug: String?
    ) : Acknowledgement(type)

    /**
     * A singleton, so every Unknown is the same instance and is parcelled without any fields.
     */
    @Keep
    @Parcelize
    object Unknown : Acknowledgement(Type.UNKNOWN)
}
