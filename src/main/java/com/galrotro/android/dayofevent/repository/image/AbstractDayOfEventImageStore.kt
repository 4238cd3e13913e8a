/*
 * Supplies image metadata for items and keeps a local PNG copy of each remote image, falling back
 * to the remote URI when no local copy can be produced. imageForItem keys each item by the path of
 * its image URL and stores one replaying Observable per key in observableCache, so repeated calls
 * share a single lookup. Each lookup either returns the URI of an existing file on disk or loads
 * the image through Picasso into a FilePicassoTargetRx2, which writes the file. Subclasses provide
 * the URL, the extra query parameters and the construction of the metadata. The remaining methods
 * list or delete entries in the root images directory and empty the in-memory cache.
 */
package com.galrotro.android.dayofevent.repository.image

import android.net.Uri
import android.text.TextUtils
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.util.NoTicketImageAvailableException
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

abstract class AbstractDayOfEventImageStore<Item : Any, ImageMeta : Any>(
    protected val picasso: PicassoCompat,
    protected val schedulerFactory: RxSchedulerFactory2,
    private val fileManager: DayOfEventRepositoryFileManager
) : DayOfEventImageStore<Item, ImageMeta> {
    /**
     * A null result means the item has no image, and imageForItem then fails with
     * NoTicketImageAvailableException.
     */
    abstract fun getImageUrl(item: Item): String?

    abstract fun createImageMeta(item: Item, cachedUri: Observable<Uri>): ImageMeta

    /**
     * Applied only to the URI that Picasso loads or that is used as the fallback. The cache key
     * ignores these parameters.
     */
    abstract fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder

    /**
     * Holds one cached Observable per cache key. An entry is removed when its lookup fails, so the
     * next call tries again.
     */
    protected val observableCache = ConcurrentHashMap<String, Observable<ImageMeta>>()
    /**
     * Tracks the download target for each key while its download is subscribed, and drops the
     * target when that subscription is disposed.
     */
    private val targetCache: MutableMap<String, FilePicassoTargetRx2> = ConcurrentHashMap()

    override fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta> {
        if (getImageUrl(item) == null) {
            return Observable.error(NoTicketImageAvailableException())
        }

        val cacheKey = getCacheKey(item)

        // A URL whose path is empty or cannot be parsed gives no key, so the item is treated as
        // having no image.
        if (TextUtils.isEmpty(cacheKey)) {
            return Observable.error(NoTicketImageAvailableException())
        }

        // getOrPut together with cache() lets concurrent callers for the same key usually share
        // one lookup instead of starting separate downloads.
        return (observableCache as MutableMap<String, Observable<ImageMeta>>).getOrPut(cacheKey!!) {
            fetchTicketImage(dirKey, item)
                .cache()
        }
    }

    private fun fetchTicketImage(image: File, item: Item): Observable<Uri> {
        return Observable
            .defer {
                val target = FilePicassoTargetRx2(
                    image,
                    schedulerFactory.io(),
                    schedulerFactory.main()
                )

                targetCache[getCacheKey(item)!!] = target

                val uri = getImageUri(item)

                picasso
                    .load(uri)
                    .into(target)

                target
                    .fileWriteResult()
                    .doOnDispose {
                        targetCache.remove(getCacheKey(item)!!)
                    }
            }
            .subscribeOn(schedulerFactory.main())
    }

    private fun fetchTicketImage(dirKey: String?, item: Item): Observable<ImageMeta> {
        val imageFile = getImageFile(dirKey, item)

        val atomicFile = AtomicFile(imageFile)

        // When a complete file already exists, its URI is used and no download is made.
        var result: Observable<Uri> =
            if (existsAtomicFile(atomicFile)) {
                Observable
                    .just(Uri.fromFile(imageFile))
                    .onErrorResumeNext(Function<Throwable, Observable<Uri>> {
                        atomicFile.delete()
                        fetchTicketImage(imageFile, item)
                    })
            } else {
                fetchTicketImage(imageFile, item) // Downloads the image and writes it to the file
            }

        // On any failure, the cache entry is removed and the remote URI with its query parameters
        // is emitted instead. A caller therefore still gets a usable URI.
        result = result
            .doOnError {
                observableCache.remove(getCacheKey(item)!!)
            }
            .onErrorResumeNext(Observable.just(getImageUri(item)))
            .cache()

        // The metadata is emitted at once. Only its cachedUri stream waits for the disk lookup or
        // the download.
        return Observable.just(createImageMeta(item, cachedUri = result))
    }

    private fun getImageUri(item: Item): Uri {
        var builder = Uri.parse(getImageUrl(item)).buildUpon()
        builder = appendImageUriQueryParams(builder)
        return builder.build()
    }

    private fun getImageFile(dirKey: String?, item: Item): File {
        // A null dirKey stores the file in the root images directory. Otherwise it goes into the
        // subdirectory for that key.
        val dir = if (dirKey != null) fileManager.getImagesSubDir(dirKey) else fileManager.getRootImagesDir()
        return File(dir, getCacheKey(item)!!)
    }

    /**
     * Returns the names of the entries directly under the root images directory.
     */
    override fun eventIdsOnDisk(): Single<Set<String>> =
        Single
            .fromCallable {
                allFiles()
                    .map { it.name }
                    .toSet()
            }
            .subscribeOn(Schedulers.io())

    protected fun allFiles(): Array<File> {
        return fileManager.getRootImagesDir().listFiles() ?: emptyArray()
    }

    /**
     * Deletes each root entry whose name is in eventIds, including any contents inside it. It
     * returns false if deleting throws partway through.
     */
    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        return Single
            .fromCallable {
                observableCache.clear()
                try {
                    allFiles()
                        .asSequence()
                        .filter { eventIds.contains(it.name) }
                        .forEach {
                            it.deleteRecursively()
                        }
                    true
                } catch (ignored: Exception) {
                    false
                }
            }
            .subscribeOn(schedulerFactory.io())
    }

    /**
     * Emits how many root entries were deleted. An entry that fails to delete is not counted.
     */
    override fun clear(): Observable<Int> {
        return Observable
            .fromCallable {
                observableCache.clear()
                allFiles()
                    .map { it.delete() }
                    .filter { it }
                    .count()
            }
    }

    /**
     * Uses only the path of the image url as the key, so urls that differ
     * only in their query parameters share the same key.
     */
    protected fun getCacheKey(item: Item): String? {
        return getImageUrl(item)
            ?.let { Uri.parse(it).path }
    }

    /**
     * The file counts as present only if AtomicFile can open it for reading and its base file
     * exists afterwards.
     */
    private fun existsAtomicFile(file: AtomicFile): Boolean {
        val stream = try {
            file.openRead()
        } catch (e: FileNotFoundException) {
            return false
        }

        try {
            stream.close()
        } catch (ignored: IOException) {
        }

        return file.baseFile.exists()
    }
}
