/*
 * Common bound for BuzzfeedContent's StyleType parameter; each value exposes a serializedName
 * string.
 */
package com.galrotro.android.buzzfeed.model

interface BuzzfeedStyleTypeEnum {
    val serializedName: String
}
