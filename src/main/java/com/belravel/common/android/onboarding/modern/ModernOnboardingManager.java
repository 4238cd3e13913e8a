package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the onboarding config (pages and their styles) from the config server and remembers which
 * pages and which config version the user has seen. Onboarding is shown while the config has pages
 * and its version is not the one recorded by {@link #viewedVersion(Context)}.
 */
public class ModernOnboardingManager {

    /** Path of the onboarding config below the config base URL. */
    public static final String CONFIG_PATH = "onboarding/config.json";

    /**
     * These names are stored on the device; renaming them forgets what users have viewed.
     */
    private static final String PREFERENCES = "modern onboarding";
    private static final String KEY_VIEWED_VERSION = "viewed version";
    private static final String KEY_VIEWED_PAGES = "viewed pages";
    /**
     * Upper bound each getter waits for the load; on timeout it behaves as if there were no
     * config.
     */
    private static final long LOAD_TIMEOUT_SECONDS = 10;

    private static ModernOnboardingManager instance;

    private final SharedPreferences preferences;
    /**
     * Runs once; every getter reads the same result, so a failed load is not retried.
     */
    private final FutureTask<OnboardingConfig> loader;

    /**
     * The onboarding config as the server sends it.
     */
    static class OnboardingConfig {
        /**
         * Any change of this value shows onboarding again to users who saw the old one.
         */
        @SerializedName("version")
        String version;

        @SerializedName("primaryStyle")
        String primaryStyle;

        @SerializedName("styles")
        Map<String, Style> styles;

        @SerializedName("pages")
        List<Page> pages;
    }

    /**
     * The load starts here, so it can finish before the first getter call.
     */
    private ModernOnboardingManager(Context context, final String baseUrl) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        loader = new FutureTask<>(() -> fetchConfig(baseUrl));
        Thread thread = new Thread(loader, "onboarding config");
        // Daemon, so a slow request does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Starts loading the onboarding config from {@code baseUrl} (the system property
     * {@code belravel.base_url} overrides it); the getters wait for it.
     */
    public static void init(Context context, String baseUrl) {
        // Each init replaces the instance and starts a new load; getInstance is null until init
        // runs.
        instance = new ModernOnboardingManager(context, System.getProperty(Config.BASE_URL_PROPERTY, baseUrl));
    }

    public static ModernOnboardingManager getInstance() {
        return instance;
    }

    private static OnboardingConfig fetchConfig(String baseUrl) throws IOException {
        // Adds the slash only when missing: "base" and "base/" both give
        // "base/onboarding/config.json".
        String url = baseUrl.endsWith("/") ? baseUrl + CONFIG_PATH : baseUrl + "/" + CONFIG_PATH;
        Request request = new Request.Builder().url(url).get().build();
        // A new client per load, without the shared client's interceptors.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Onboarding config request failed: " + response.code());
            }
            return new Gson().fromJson(response.body().charStream(), OnboardingConfig.class);
        }
    }

    /**
     * The loaded config, or null when it could not be loaded.
     */
    private OnboardingConfig config() {
        // Blocks the caller up to LOAD_TIMEOUT_SECONDS while the load runs; any failure reads as
        // no config.
        try {
            return loader.get(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
    }

    private List<Page> pages() {
        OnboardingConfig config = config();
        // Returns the config's own list, so callers must not change it.
        return config == null || config.pages == null ? new ArrayList<>() : config.pages;
    }

    private Style style(String name) {
        OnboardingConfig config = config();
        // A null name or an unknown style gives null.
        return config == null || config.styles == null || name == null ? null : config.styles.get(name);
    }

    public boolean hasOnBoardingPagesToShow() {
        OnboardingConfig config = config();
        // A missing version compares as "null"; when nothing is stored yet it never matches, so
        // onboarding shows.
        return config != null && !pages().isEmpty()
                && !String.valueOf(config.version).equals(preferences.getString(KEY_VIEWED_VERSION, null));
    }

    public Page getFirstPage() {
        List<Page> pages = pages();
        return pages.isEmpty() ? null : pages.get(0);
    }

    public Page getPage(String id) {
        for (Page page : pages()) {
            // A page without an id never matches.
            if (page.getId() != null && page.getId().equals(id)) {
                return page;
            }
        }
        return null;
    }

    /**
     * The page's number counted from 1, or 0 when it is not one of the pages.
     */
    public int getPageNumberForPage(Page page) {
        return pages().indexOf(page) + 1;
    }

    public int getTotalPages() {
        return pages().size();
    }

    public Style getPrimaryStyle() {
        OnboardingConfig config = config();
        return config == null ? null : style(config.primaryStyle);
    }

    public Style getStyleForPage(Page page) {
        return page == null ? null : style(page.getStyle());
    }

    public Style getUnselectedStyleForButton(Button button) {
        return button == null ? null : style(button.getUnselectedStyle());
    }

    public void viewedPage(Context context, String id) {
        // Copied because the set from preferences must not be modified.
        Set<String> viewed = new HashSet<>(preferences.getStringSet(KEY_VIEWED_PAGES, new HashSet<>()));
        viewed.add(id);
        preferences.edit().putStringSet(KEY_VIEWED_PAGES, viewed).apply();
    }

    /**
     * Records the config version as seen, so onboarding is not shown again until it changes.
     */
    public void viewedVersion(Context context) {
        OnboardingConfig config = config();
        // With no config loaded nothing is recorded, so onboarding may show again.
        if (config != null) {
            // A missing version is stored as "null", matching the comparison in
            // hasOnBoardingPagesToShow.
            preferences.edit().putString(KEY_VIEWED_VERSION, String.valueOf(config.version)).apply();
        }
    }
}
