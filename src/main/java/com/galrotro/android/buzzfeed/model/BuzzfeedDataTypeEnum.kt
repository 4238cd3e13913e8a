/*
 * Common bound for BuzzfeedContent's DataType parameter; each value exposes a serializedName
 * string.
 */
package com.galrotro.android.buzzfeed.model

interface BuzzfeedDataTypeEnum {
    val serializedName: String
}
