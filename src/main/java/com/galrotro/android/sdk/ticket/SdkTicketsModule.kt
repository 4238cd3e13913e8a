/*
 * Dagger module that wires the ticket SDK's image loaders, barcode sizing, ticket client and
 * day-of-event notifier, and pulls in BarcodeModule. Each of the two Picasso singletons gets its
 * own OkHttp client with a disk cache in its own folder under the app cache dir. The folders are
 * created on demand and sized at 2% of that volume, bounded to 5–50 MB. Only the screenshot loader
 * receives the named interceptor list, which this module provides as empty.
 */
package com.galrotro.android.sdk.ticket

import android.content.Context
import android.graphics.Rect
import android.os.StatFs
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module(includes = [BarcodeModule::class])
object SdkTicketsModule {
    /**
     * Public, unlike the other cache name, so other code can refer to the screenshot cache folder.
     */
    const val PICASSO_SCREENSHOT_CACHE = "picasso-screenshot-cache"
    private const val TICKETS_INTERCEPTORS = "sdk_tickets_picasso_interceptors"
    private const val PICASSO_DAY_OF_EVENT_CACHE = "picasso-day-of-event-cache"
    /**
     * 50 * 1024 * 1024 / 10 = 5,242,880 bytes, computed in Int arithmetic without overflow.
     */
    private const val MIN_DISK_CACHE_SIZE = 50 * 1024 * 1024 / 10    //5MB
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024         //50MB

    @Provides
    @Singleton
    @Screenshot
    fun provideScreenshotPicasso(
        @Named("application_context") context: Context,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<Interceptor>
    ): PicassoCompat {
        // Singleton scope means the OkHttp client and its disk cache are created once and shared
        // by all screenshot image loads.
        return cachedPicasso(context, interceptors, PICASSO_SCREENSHOT_CACHE).build()
    }

    @Provides
    @Singleton
    @DayOfEventImage
    fun provideDayOfEventPicasso(
        @Named("application_context") context: Context
    ): PicassoCompat {
        // Passes no interceptors, so day-of-event images are fetched with a plain client.
        return cachedPicasso(context, emptyList(), PICASSO_DAY_OF_EVENT_CACHE).build()
    }

    /**
     * Returns the builder unbuilt so each provider calls build itself. Interceptors are added in
     * list order, and the cache is attached before the client is built.
     */
    private fun cachedPicasso(
        context: Context,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<Interceptor>,
        cacheName: String
    ): PicassoCompat.Builder {
        val tPicassoHttpClient = OkHttpClient.Builder()

        interceptors.forEach {
            tPicassoHttpClient.addInterceptor(it)
        }

        val cacheDir: File = getCacheDir(context, cacheName)
        tPicassoHttpClient.cache(Cache(cacheDir, calculateDiskCacheSize(cacheDir)))

        return PicassoBridge
            .builder(context)
            .client(tPicassoHttpClient.build())
    }

    @Provides
    @Named(TICKETS_INTERCEPTORS)
    fun provideTicketPicassoInterceptors(): List<Interceptor> {
        return emptyList()
    }

    @Provides
    @Named("BarcodeSizeRect")
    @Singleton
    fun provideBarcodeSizes(@Named("application_context") context: Context): Rect {
        // Computed once per component because of the singleton scope.
        return BarcodeUtil.getRecommendedBarcodeRect(context)
    }

    /**
     * Ensures the named folder exists under the application's cache dir before OkHttp's Cache uses
     * it.
     */
    private fun getCacheDir(context: Context, cacheName: String): File {
        val cacheDir = File(context.applicationContext.cacheDir, cacheName)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Worked values: a 100 MB volume gives 2,097,152 bytes, which is raised to 5,242,880. A 64 GB
     * volume gives about 1.37 GB, which is capped at 52,428,800. If StatFs throws
     * IllegalArgumentException, the size stays at the 5 MB minimum.
     */
    private fun calculateDiskCacheSize(dir: File): Long {
        var size = MIN_DISK_CACHE_SIZE.toLong()
        try {
            val statFs = StatFs(dir.absolutePath)
            // blockCount times blockSize is the volume's total size, not its free space.
            val available = statFs.blockCountLong * statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }

        // Bound inside min/max size for disk cache.
        return Math.min(Math.max(size, MIN_DISK_CACHE_SIZE.toLong()), MAX_DISK_CACHE_SIZE.toLong())
    }

    /**
     * Unscoped, so each injection gets a new TicketClientImpl around the shared SdkApi.
     */
    @Provides
    fun provideTicketClient(sdkApi: SdkApi): TicketClient {
        return TicketClientImpl(
            sdkApi = sdkApi,
        )
    }

    /**
     * Singleton scope keeps a single notifier instance for the whole component.
     */
    @Singleton
    @Provides
    fun provideDayOfEventUpdateNotifier(): DayOfEventUpdateNotifier {
        return DayOfEventUpdateNotifierImpl()
    }
}
