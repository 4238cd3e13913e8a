package com.galrotro.api.util

/**
 * Query parameters of a request, keyed by name. Values are single values or lists; the map is
 * Serializable (a HashMap) so it can travel inside a parcel.
 */
class GalroTroQueryMap : HashMap<String, Any?>() {

    /**
     * Adds each list of values under its key, replacing what stood there.
     */
    fun putAllObjects(map: Map<String, List<Any>>) {
        // Each key holds the whole list given, not its first item.
        putAll(map)
    }

    companion object {
        /**
         * A new map each call, so the source map is never changed.
         */
        @JvmStatic
        fun createFromMap(map: Map<String, List<String>>): GalroTroQueryMap = GalroTroQueryMap().apply { putAll(map) }
    }
}
