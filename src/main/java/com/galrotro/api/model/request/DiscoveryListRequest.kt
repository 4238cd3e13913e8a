/*
 * Holds a parcelable request for a discovery list: a path, an id, a GalroTroQueryMap of query
 * values, and five sets of Long ids (taxonomy, genre, venue, performer, event). The Builder fills
 * one request instance in place. The id sets get the ids directly. Scalar query values go into a
 * StringMapBuilder, and raw argument lists and filter parameter lists go into two side maps.
 * build() merges all three into a fresh query map. writeToParcel and CREATOR must keep the same
 * field order, because the parcel carries no field names.
 */
package com.galrotro.api.model.request

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.util.GalroTroQueryMap
import com.galrotro.java.util.StringMapBuilder
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * As a data class, equals and hashCode cover all eight properties, including set contents. Each
 * default set is a new HashSet per instance, so separate requests never share a set.
 */
data class DiscoveryListRequest(
    @JvmField var path: String? = null,
    @JvmField var id: String? = null,
    @JvmField var queryMap: GalroTroQueryMap? = null,
    @JvmField var taxonomyIds: MutableSet<Long> = HashSet(),
    @JvmField var genreIds: MutableSet<Long> = HashSet(),
    @JvmField var venueIds: MutableSet<Long> = HashSet(),
    @JvmField var performerIds: MutableSet<Long> = HashSet(),
    @JvmField var eventIds: MutableSet<Long> = HashSet()
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each id set is written as an Int count followed by that many Longs, in the set's iteration
     * order. For example, genreIds {5, 9} becomes 2, 5, 9. Adding, removing or reordering a field
     * here requires the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(path)
        writeString(id)
        writeSerializable(queryMap)
        writeInt(taxonomyIds.size)
        for (taxonomyId in taxonomyIds) {
            writeLong(taxonomyId)
        }
        writeInt(genreIds.size)
        for (genreId in genreIds) {
            writeLong(genreId)
        }
        writeInt(venueIds.size)
        for (venueId in venueIds) {
            writeLong(venueId)
        }
        writeInt(performerIds.size)
        for (performerId in performerIds) {
            writeLong(performerId)
        }
        writeInt(eventIds.size)
        for (eventId in eventIds) {
            writeLong(eventId)
        }
    }

    companion object {
        const val QUERY_HORIZONTAL_PER_PAGE = "horizontal_per_page"
        const val QUERY_VERTICAL_PER_PAGE = "vertical_per_page"
        const val QUERY_PAGE = "page"

        const val QUERY_ORIENTATION = "orientation"
        const val QUERY_UUID = "uuid"
        const val QUERY_DEVICE_ID = "device_id"
        const val QUERY_ADVERTISING_ID = "advertising_id"
        const val QUERY_IFA_DO_NOT_TRACK = "ifa_do_not_track"
        const val QUERY_LATITUDE = "lat"
        const val QUERY_LONGITUDE = "lon"
        const val QUERY_DATETIME_START_UTC = "datetime_utc.gte"
        const val QUERY_DATETIME_END_UTC = "datetime_utc.lte"
        const val QUERY_DATETIME_START_LOCAL = "datetime_local.gte"
        const val QUERY_DATETIME_END_LOCAL = "datetime_local.lte"
        const val QUERY_SORT = "sort"
        const val QUERY_CONTEXT = "context"
        const val QUERY_REFRESH = "refresh"
        const val QUERY_ENTRY_TYPES = "entry_types"
        const val QUERY_IS_GROUP = "is_group"
        const val QUERY_METADATA_ONLY = "metadata_only"

        const val QUERY_STATIC_LIST_KEY = "static_list_key"
        const val QUERY_TAG = "tag"

        /**
         * Reads fields in exactly the order writeToParcel wrote them: path, id, serialized map,
         * then the taxonomy, genre, venue, performer and event sets.
         */
        @JvmField val CREATOR: Parcelable.Creator<DiscoveryListRequest> = object : Parcelable.Creator<DiscoveryListRequest> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                val path = readString()
                val id = readString()
                // The query map travels through Java serialization, so GalroTroQueryMap must stay
                // Serializable; a null map round-trips as null.
                val queryMap = readSerializable() as GalroTroQueryMap?
                val taxonomyIdSize = readInt()
                // The set is presized to the count that was read. A count of zero yields an empty
                // set, and the loop body never runs. LinkedHashSet keeps the parcel order, so the
                // set iterates in the order the ids were written.
                val taxonomyIds = LinkedHashSet<Long>(taxonomyIdSize)
                for (i in 0 until taxonomyIdSize) {
                    taxonomyIds.add(readLong())
                }
                val genreIdSize = readInt()
                val genreIds = LinkedHashSet<Long>(genreIdSize)
                for (i in 0 until genreIdSize) {
                    genreIds.add(readLong())
                }
                val venueIdSize = readInt()
                val venueIds = LinkedHashSet<Long>(venueIdSize)
                for (i in 0 until venueIdSize) {
                    venueIds.add(readLong())
                }
                val performerIdSize = readInt()
                val performerIds = LinkedHashSet<Long>(performerIdSize)
                for (i in 0 until performerIdSize) {
                    performerIds.add(readLong())
                }
                val eventIdSize = readInt()
                val eventIds = LinkedHashSet<Long>(eventIdSize)
                for (i in 0 until eventIdSize) {
                    eventIds.add(readLong())
                }

                DiscoveryListRequest(
                    path,
                    id,
                    queryMap,
                    taxonomyIds,
                    genreIds,
                    venueIds,
                    performerIds,
                    eventIds
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryListRequest>(size)
        }
    }

    class Builder {

        /**
         * This single request is mutated by every setter and returned by build(). Setters or
         * further build() calls after build() therefore change a request that was already handed
         * out.
         */
        private val request = DiscoveryListRequest()
        private val mapBuilder = StringMapBuilder.create()
        /**
         * Replaced wholesale by setArguments and used in build() as the starting content of the
         * query map.
         */
        private val arguments = HashMap<String, List<String>>()
        /**
         * Replaced wholesale by setFilterParameters and merged last in build() through
         * putAllObjects.
         */
        private val filterParameters = HashMap<String, List<Any>>()

        fun setPath(path: String?): Builder {
            request.path = path
            return this
        }

        fun setId(id: String?): Builder {
            request.id = id
            return this
        }

        fun setIsGroup(isGroup: Boolean): Builder {
            mapBuilder.put(QUERY_IS_GROUP, isGroup)
            return this
        }

        fun setEntryTypes(entryTypes: Array<String>): Builder {
            mapBuilder.put(QUERY_ENTRY_TYPES, entryTypes)
            return this
        }

        fun setRefresh(refresh: Boolean): Builder {
            mapBuilder.put(QUERY_REFRESH, refresh)
            return this
        }

        fun setMetadataOnly(metadataOnly: Boolean): Builder {
            mapBuilder.put(QUERY_METADATA_ONLY, metadataOnly)
            return this
        }

        fun setUuid(uuid: String?): Builder {
            mapBuilder.put(QUERY_UUID, uuid)
            return this
        }

        fun setAndroidId(androidId: String?): Builder {
            mapBuilder.put(QUERY_DEVICE_ID, androidId)
            return this
        }

        fun setAdvertisingId(advertisingId: String?): Builder {
            mapBuilder.put(QUERY_ADVERTISING_ID, advertisingId)
            return this
        }

        fun setIfaDoNotTrack(ifaDoNotTrack: Boolean): Builder {
            mapBuilder.put(QUERY_IFA_DO_NOT_TRACK, ifaDoNotTrack)
            return this
        }

        fun setLatitude(latitude: Float): Builder {
            mapBuilder.put(QUERY_LATITUDE, latitude)
            return this
        }

        fun setLongitude(longitude: Float): Builder {
            mapBuilder.put(QUERY_LONGITUDE, longitude)
            return this
        }

        fun setDatetimeStartUtc(datetimeStartUtc: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_START_UTC, datetimeStartUtc)
            return this
        }

        fun setDatetimeEndUtc(datetimeEndUtc: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_END_UTC, datetimeEndUtc)
            return this
        }

        fun setDatetimeStartLocal(datetimeStartLocal: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_START_LOCAL, datetimeStartLocal)
            return this
        }

        fun setDatetimeEndLocal(datetimeEndLocal: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_END_LOCAL, datetimeEndLocal)
            return this
        }

        fun setSort(sort: String?): Builder {
            mapBuilder.put(QUERY_SORT, sort)
            return this
        }

        fun setContext(context: String?): Builder {
            mapBuilder.put(QUERY_CONTEXT, context)
            return this
        }

        /**
         * Adds to the existing set rather than replacing it, and duplicates collapse. For example,
         * setGenreIds([1, 2]) then setGenreIds([2, 3]) leaves {1, 2, 3}. The other id setters
         * behave the same way.
         */
        fun setTaxonomyIds(taxonomyIds: List<Long>): Builder {
            request.taxonomyIds.addAll(taxonomyIds)
            return this
        }

        fun setGenreIds(genreIds: List<Long>): Builder {
            request.genreIds.addAll(genreIds)
            return this
        }

        fun setVenueIds(venueIds: List<Long>): Builder {
            request.venueIds.addAll(venueIds)
            return this
        }

        fun setPerformerIds(performerIds: List<Long>): Builder {
            request.performerIds.addAll(performerIds)
            return this
        }

        fun setEventIds(eventIds: List<Long>): Builder {
            request.eventIds.addAll(eventIds)
            return this
        }

        fun setStaticListKey(staticListKey: String?): Builder {
            mapBuilder.put(QUERY_STATIC_LIST_KEY, staticListKey)
            return this
        }

        fun setTag(tag: String?): Builder {
            mapBuilder.put(QUERY_TAG, tag)
            return this
        }

        fun setOrientation(orientation: String?): Builder {
            mapBuilder.put(QUERY_ORIENTATION, orientation)
            return this
        }

        /**
         * build() removes entries whose value is null, so a null page does not reach the query map
         * as a null value. The same holds for the other nullable setters that write to mapBuilder.
         */
        fun setPage(page: Long?): Builder {
            mapBuilder.put(QUERY_PAGE, page)
            return this
        }

        fun setHorizontalPerPage(horizontalPerPage: Long?): Builder {
            mapBuilder.put(QUERY_HORIZONTAL_PER_PAGE, horizontalPerPage)
            return this
        }

        fun setVerticalPerPage(verticalPerPage: Long?): Builder {
            mapBuilder.put(QUERY_VERTICAL_PER_PAGE, verticalPerPage)
            return this
        }

        /**
         * Clears earlier arguments first, so each call replaces rather than merges. A null map
         * leaves the arguments empty. The cast drops the nullable list type, so null list values
         * are copied as they are.
         */
        fun setArguments(arguments: Map<String, List<String>?>?): Builder {
            this.arguments.clear()
            if (arguments != null) {
                this.arguments.putAll(arguments as Map<String, List<String>>)
            }

            return this
        }

        /**
         * Replaces any earlier filter parameters with the given map's entries, under the same
         * unchecked cast as setArguments.
         */
        fun setFilterParameters(filterParameters: Map<String, List<Any>?>): Builder {
            this.filterParameters.clear()
            this.filterParameters.putAll(filterParameters as Map<String, List<Any>>)
            return this
        }

        /**
         * The merge order matters. The query map is created from the argument lists, then the
         * non-null scalar values are added, then the filter parameters. Every call builds a new
         * query map from the current builder state and assigns it to the same request.
         */
        fun build(): DiscoveryListRequest {
            mapBuilder.build().also {
                // Drop query values that were never set before merging them in
                it.entries.removeIf {
                    it.value == null
                }

                // Uses safe calls below, so if createFromMap returns null, neither the scalar
                // values nor the filter parameters are merged.
                request.queryMap = GalroTroQueryMap.createFromMap(arguments)
                request.queryMap?.putAll(it)
            }

            request.queryMap?.putAllObjects(filterParameters)
            return request
        }
    }
}
