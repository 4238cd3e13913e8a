/*
 * Models the parcelable setups for opening support as a sealed hierarchy: each variant carries an
 * origin, a title and two chat flags, plus either topics, fallback contact methods or contact
 * methods. All three variants override every base property and pass it to the base constructor, so
 * the base defaults of chat supported and not forced never take effect here.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Configuration(
    open val supportOrigin: SupportOrigin,
    open val title: String,
    open val supportsChat: Boolean = true,
    open val forceChat: Boolean = false
) : Parcelable {

    @Parcelize
    data class MultipleTopics(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val topics: List<Topic>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat)

    @Parcelize
    data class OnlyOrigin(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val failureFallback: Set<ContactMethod>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat)

    @Parcelize
    data class OnlyMethods(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val contactMethods: Set<ContactMethod>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat)
}
