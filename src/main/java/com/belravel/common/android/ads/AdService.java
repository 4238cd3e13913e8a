package com.belravel.common.android.ads;

import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * The ad settings of the content server.
 */
public class AdService {

    /**
     * One client for every fetch, so its connection pool is shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The preroll config ({@code config/preroll.json} of the config base URL), fetched on subscribe.
     */
    public static Observable<PrerollConfig> getPrerollConfigObservable() {
        // Nothing is requested until subscription; the blocking call runs on the subscriber's
        // scheduler.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(Config.BASE_URL + "config/preroll.json").build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A failed status or missing body ends the observable with an error instead of
                // parsing.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("Preroll config: HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().charStream(), PrerollConfig.class);
            }
        });
    }
}
