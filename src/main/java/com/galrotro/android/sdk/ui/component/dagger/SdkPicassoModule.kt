/*
 * Builds one Picasso instance per SdkUiScope component. Its OkHttp client caches image responses
 * on disk in a dedicated folder under the app cache directory. The cache size is derived from the
 * filesystem size and clamped between 5 MB and 50 MB.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.os.StatFs
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
internal object SdkPicassoModule {

    val PICASSO_CACHE = "sdk-picasso-cache"
    val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 // 5MB
    val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024 // 50MB

    @SdkUiScope
    @Provides
    @JvmName("providePicasso\$sdk_release")
    internal fun providePicasso(@Named("application_context") context: Context): PicassoCompat {
        val builder = OkHttpClient.Builder()
        val cacheDirectory = defaultCacheDir(context)
        val cacheSize = calculateDiskCacheSize(cacheDirectory).toLong()
        builder.cache(Cache(cacheDirectory, cacheSize))
        val httpClient = builder.build()

        return PicassoBridge.builder(context)
            .client(httpClient)
            .build()
    }

    private fun defaultCacheDir(context: Context): File {
        val cache = File(context.applicationContext.cacheDir, PICASSO_CACHE)
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    private fun calculateDiskCacheSize(dir: File): Long {
        // Starts at the 5 MB minimum, so a StatFs IllegalArgumentException still leaves a usable
        // size.
        var size = MIN_DISK_CACHE_SIZE.toLong()

        try {
            val statFs = StatFs(dir.absolutePath)
            // Block count times block size is the filesystem's full size, not its free space. For
            // example, 16 GB gives 2% of about 328 MB, which is clamped to 50 MB, while 100 MB
            // gives 2 MB, which is raised to 5 MB.
            val available = statFs.blockCount.toLong() * statFs.blockSize.toLong()
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }
        // Bound inside min/max size for disk cache.
        return max(min(size, MAX_DISK_CACHE_SIZE.toLong()), MIN_DISK_CACHE_SIZE.toLong())
    }
}
