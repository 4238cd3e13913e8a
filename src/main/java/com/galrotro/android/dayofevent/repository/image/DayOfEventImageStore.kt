package com.galrotro.android.dayofevent.repository.image

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps one downloaded image per item on disk, in a directory per key (an event id), or in the
 * root images directory when the key is null.
 */
interface DayOfEventImageStore<Item : Any, ImageMeta : Any> {
    fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta>

    /**
     * Ids come back as strings, the same form dirKey takes, so this result can be passed to
     * deleteAll.
     */
    fun eventIdsOnDisk(): Single<Set<String>>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>

    /**
     * Emits how many entries were deleted.
     */
    fun clear(): Observable<Int>
}
