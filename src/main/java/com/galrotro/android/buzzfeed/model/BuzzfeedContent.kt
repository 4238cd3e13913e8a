/*
 * Base model for one content node: subclasses supply raw type strings and turn them into typed
 * enums, while rank and parent data come from LocalMetadata. Calling assignTypes on a node that is
 * also a BuzzfeedContentList runs assignContentTypes, which gives each child metadata before its
 * rank properties mean anything. Until then a node reports rank -1 and parent size 0.
 */
package com.galrotro.android.buzzfeed.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

abstract class BuzzfeedContent<out DataType : BuzzfeedDataTypeEnum, out StyleType : BuzzfeedStyleTypeEnum> {
    abstract val type: String?
    abstract val rawDataType: String?
    abstract val rawStyleType: String?
    abstract val id: String
    abstract var localMetadata: LocalMetadata?

    open fun assignTypes() {
        if (this is BuzzfeedContentList<*,*>) {
            assignContentTypes()
        }
    }

    /**
     * Not cached: parseToDataType runs again on each read, and so does parseToStyleType for
     * styleType.
     */
    val dataType: DataType
        get() = parseToDataType(rawDataType)

    abstract fun parseToDataType(dataType: String?): DataType

    val styleType: StyleType
        get() = parseToStyleType(rawStyleType)

    abstract fun parseToStyleType(styleType: String?): StyleType

    val rankWithinParent: Int
        get() = localMetadata?.rankWithinParent ?: -1

    val totalParentSize: Int
        get() = localMetadata?.totalParentSize ?: 0

    /**
     * With no metadata this is -1 == 0 - 1, so true; with rank 4 of size 5 it is also true.
     */
    val isLastInParent: Boolean
        get() = rankWithinParent == (totalParentSize - 1)

    val parentList: BuzzfeedContentList<*, *>?
        get() = localMetadata?.parentList

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    @Parcelize
    class LocalMetadata : Parcelable {
        /**
         * Parcelize writes only primary-constructor properties, and this class has none, so a
         * parcelled copy comes back with these defaults.
         */
        @Transient internal var parentList : BuzzfeedContentList<*,*>? = null
        @Transient var totalParentSize = 0
        @Transient var rankWithinParent = -1

        /**
         * Every LocalMetadata equals every other and all hash to 0.
         */
        override fun equals(other: Any?) = other is LocalMetadata
        override fun hashCode(): Int = 0
        override fun toString(): String = "LocalMetadata{REMOVED}"
    }
}
