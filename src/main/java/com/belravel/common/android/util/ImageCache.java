/*
 * Keeps downloaded bitmaps in a static LruCache, keyed by URL and shared by all callers.
 * containsImageForUrl and cachedImageForUrl only read that cache and never go to the network.
 * retreiveImage starts a new thread for each call, fetches with the one shared OkHttpClient,
 * stores the bitmap, and then posts the listener call to the caller's handler.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloaded images kept in memory by URL.
 */
public class ImageCache {

    public interface ImageCacheListener {
        void onImageRetreived(String url, Bitmap bmp, Object callbackData);
    }

    /**
     * The capacity of 32 counts bitmaps, not bytes, because sizeOf keeps its default of 1 per
     * entry.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(32);
    private static final OkHttpClient client = new OkHttpClient();

    public static boolean containsImageForUrl(String url) {
        return url != null && cache.get(url) != null;
    }

    public static Bitmap cachedImageForUrl(String url) {
        return url == null ? null : cache.get(url);
    }

    /**
     * Downloads the image off the main thread, keeps it, and reports it on the handler's thread; a
     * failed download is not reported.
     */
    public static void retreiveImage(Handler handler, String url, ImageCacheListener listener, Object callbackData) {
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success reply, a missing body, bytes that do not decode, or a URL the
                // request builder rejects with IllegalArgumentException each end the thread with
                // no callback.
                if (!response.isSuccessful() || response.body() == null) return;
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) return;
                cache.put(url, bitmap);
                handler.post(() -> listener.onImageRetreived(url, bitmap, callbackData));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }, "image cache").start();
    }
}
