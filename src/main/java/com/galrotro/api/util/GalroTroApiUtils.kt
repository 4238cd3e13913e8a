package com.galrotro.api.util

import com.galrotro.api.model.discovery.content.DiscoveryContent

object GalroTroApiUtils {
    /**
     * A copy of the content item of its own subtype, so the copy can change without touching the
     * original.
     */
    @JvmStatic
    fun copyDiscoveryContentObject(content: DiscoveryContent): DiscoveryContent = content.makeCopy()
}
