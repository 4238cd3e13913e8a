/*
 * Describes one labelled ticket detail, such as a seat or gate, which Gson parses into nullable
 * private fields that the public getters expose with non-null defaults.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketMeta(
    @SerializedName("type")
    private val _type: Type?,
    @SerializedName("value")
    private val _value: String?,
    @SerializedName("label")
    private val _label: String?
): Parcelable {
    enum class Type {
        @SerializedName("section")
        SECTION,
        @SerializedName("row")
        ROW,
        @SerializedName("seat")
        SEAT,
        @SerializedName("gate")
        GATE,
        @SerializedName("level")
        LEVEL,
        @SerializedName("pass_title")
        PASS_TITLE,
        /**
         * Has no serialized name, so JSON never maps to it directly; it is only reached through
         * the getter's fallback when the type is missing or unrecognized.
         */
        OTHER
    }

    val type: Type get() = _type ?: Type.OTHER
    
    val value: String get() = _value ?: ""

    val label: String get() = _label ?: ""
}
