package com.belravel.common.android.network;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * {@link Interceptor} which tries to save and fetch from {@link Cache} based on {@link NetworkConfig}
 */
public class CachingInterceptor implements Interceptor {

    private static final String TAG = "MyInterceptor";
    private Cache cache;
    private boolean useLargeCache;
    private NetworkConfigStorageHelper storageHelper;

    CachingInterceptor(NetworkConfigStorageHelper storageHelper, Cache cache, boolean useLargeCache) {
        this.storageHelper = storageHelper;
        this.cache = cache;
        this.useLargeCache = useLargeCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With no cache, requests go straight to the network with no timeout override and no error
        // response built here.
        if (cache == null) {
            Log.w(TAG, "Cache not set. Skipping CachingInterceptor");
            return chain.proceed(request);
        }

        Response response = null;
        Log.d(TAG, String.format("Attempt regular network call for " + "%s", request.url().toString()));

        // The first host in the config whose regex matches the whole host name wins, so the order
        // of hosts matters.
        NetworkConfig.Host hostMeta = getMatchingHost(request.url().host());

        // Get the filtered URL (we strip query params which are blacklisted).
        // This URL is then used as the key for our disk cache.
        HttpUrl cacheUrl = filter(request.url(), hostMeta);

        try {
            // Connect timeout
            int connectTimeout = hostMeta != null ? hostMeta.getConnectTimeout() : -1;

            // Set custom connect timeout if needed
            if (connectTimeout > 0) {
                // Values of zero or less, or a missing host entry, keep the chain's default
                // timeout.
                chain = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                Log.d(TAG, String.format("Setting connect time out to:" + "%d ms for %s", connectTimeout, request.url().toString()));
            }

            // First attempt fetching over the internet
            response = chain.proceed(request);

            if (response.isSuccessful()) {

                // Cache the response only if it was a network-response (Not cached otherwise)
                if (hostMeta != null && response.networkResponse() != null) {
                    boolean putSuccessful = cache.put(response, cacheUrl, useLargeCache);

                    // put the timestamp if we saved the file successfully
                    if (putSuccessful) {
                        // The timestamp is written only after a successful put, so a failed write
                        // does not make an old file look fresh.
                        cache.putTimestamp(cacheUrl, System.currentTimeMillis());
                    }
                }

                return response;
            }
        } catch (Exception e) {
            Log.e(TAG, String.format("Network request failed for " + "%s:\n%s", request.url().toString(), e.getMessage()));
        }

        try {
            // return the network response unless it was a server error
            if (response != null && response.code() < 500 ) {
                return response;
            }
            if (response != null && response.body() != null) {
                response.body().close();
            }

            // if have no meta then there is no reason to even check cache.
            if (hostMeta == null) {
                Log.d(TAG, String.format("No offline policy for: " + "%s", request.url()));
            }
            else {

                // skip the cache if we don't want this file to be cached OR cache has expired
                if (!hostMeta.shouldCacheContent() || !notStale(cacheUrl, hostMeta.getOfflineTTL())) {
                    Log.d(TAG, String.format("URL filtered by network " + "config rules..%s", request.url()));
                }
                else {

                    Log.d(TAG, "Attempting to look in cache");

                    response = cache.get(cacheUrl, request, useLargeCache);
                    if (response != null) {
                        return response;
                    }
                    Log.d(TAG, String.format("Cache miss for %s", request.url().toString()));
                }
            }
        }
        catch (Exception e) {
            Log.w(TAG, String.format("Cached attempt failed for " + "%s:\n%s", request.url().toString(), e.getMessage()));
        }

        // Fail
        int errorCode = response != null ? response.code() : 800;

        // Set user facing message. First try to use the one in NetworkConfig, fallback to NetworkUtils
        String errorTitle = hostMeta != null && hostMeta.getErrorTitle() != null
                && hostMeta.getErrorTitle().length() > 0
                      ? hostMeta.getErrorTitle() : NetworkUtils.getFallbackErrorTitle();
        String errorMessage = hostMeta != null && hostMeta.getErrorMessage() != null
                && hostMeta.getErrorMessage().length() > 0
                      ? hostMeta.getErrorMessage() : NetworkUtils.getFallbackErrorMessage(errorCode);

        // The body is JSON in the same form as ErrorBody, so ErrorBody.getFrom can read it back.
        ResponseBody responseBody = ResponseBody.create(MediaType.parse("text/plain"),
                new ErrorBody(errorTitle, errorMessage).toJSONString());

        return new Response.Builder().request(request)
                .code(errorCode)
                .body(responseBody)
                .protocol(Protocol.HTTP_1_1)
                .message(errorMessage)
                .build();
    }

    /**
     * Finds the Host object corresponding to hostname
     * @param host Hostname
     */
    private NetworkConfig.Host getMatchingHost(String host) {
        // Host entries that are null are skipped. Pattern.matches must match the whole host name,
        // not part of it.
        List<NetworkConfig.Host> hosts = storageHelper.getNetworkConfig().getHosts();
        for (NetworkConfig.Host h : hosts) {
            if (h != null && Pattern.matches(h.getHostRegex(), host)) {
                Log.d(TAG, String.format("%s matched host regex:%s", host, h.getHostRegex()));
                return h;
            }
        }
        return null;
    }

    /**
     * Checks whether an entity in cache is currently stale
     * @param url URL of entity
     * @param offlineTTL The environment specified TTL of the entity
     */
    private boolean notStale(HttpUrl url, long offlineTTL) {
        // -1 means no timestamp is known. The entry is then treated as fresh, so files with no
        // timestamp never expire.
        long urlTimeStamp = cache.getTimestamp(url);
        if (urlTimeStamp == -1) {
            Log.d(TAG, String.format("URL timestamp unknown:%s", url.toString()));
            return true;
        }
        else if (System.currentTimeMillis() < (urlTimeStamp + offlineTTL)) {
            Log.d(TAG, String.format("Not stale:%s", url.toString()));
            return true;
        }
        Log.d(TAG, String.format("Stale:%s", url.toString()));
        return false;
    }

    /**
     * Any modifications to the URL before we can safely use it as request.
     * This involves, deleting blacklisted query params.
     * @param url   URL of request
     * @param host  Corresponding config host
     * @return      Modified Safe URL. Used as key for disk cache.
     */
    private HttpUrl filter(HttpUrl url, NetworkConfig.Host host) {
        HttpUrl.Builder builder = url.newBuilder();

        if (host != null && host.getRules() != null) {
            List<NetworkConfig.Entry> entries = host.getRules();
            for (NetworkConfig.Entry entry : entries) {
                // Only rules of type "queryParameter" are applied, and every value of that key is
                // removed.
                if ("queryParameter".equals(entry.getType()) && url.queryParameter(entry.getKey()) != null) {
                    Log.d(TAG, "Stripping blacklisted parameter:" + entry.getKey());
                    builder.removeAllQueryParameters(entry.getKey());
                }
            }
        }

        // return mutated url
        return builder.build();
    }
}
