/*
 * Builds one request to the account server's profile/<segment> path and adds the cached access
 * ticket when a user is signed in. With no fields the request is a GET; with fields it becomes a
 * PUT with a JSON body. Status and body come back in a Result on every path, and the profile is
 * parsed from the body only on status 200.
 */
package com.belravel.nba.mobile.accounts.api;

import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reads one segment of the user's profile from the account server ({@code GET profile/<segment>}),
 * or, given fields, saves them into it ({@code PUT}). Blocking: run it off the main thread.
 */
public class ProfileSegmentMethod {

    public static class Result {
        public SSOResponse ssoResponse;
        public ProfileData resource;
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String segment;
    /**
     * Null makes the call a read. A list, even an empty one, makes it a write.
     */
    private final List<? extends KeyValuePair<?>> fields;

    public ProfileSegmentMethod(String segment) {
        this(segment, null);
    }

    public ProfileSegmentMethod(String segment, List<? extends KeyValuePair<?>> fields) {
        this.segment = segment;
        this.fields = fields;
    }

    public Result execute() {
        Request.Builder request = new Request.Builder().url(BelravelAccountManager.authBaseUrl() + "/profile/" + segment);
        if (BelravelAccountManager.isUserAuthenticated()) {
            request.header("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
        }
        if (fields != null) {
            JsonObject values = new JsonObject();
            for (KeyValuePair<?> field : fields) {
                JsonObject value = new JsonObject();
                // Each value is sent as text under its key. For example, key "count" with value 5
                // gives {"fields":{"count":{"value":"5"}}}. A null value is sent as JSON null.
                value.addProperty("value", field.value == null ? null : String.valueOf(field.value));
                values.add(field.key, value);
            }
            JsonObject body = new JsonObject();
            body.add("fields", values);
            request.put(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
        }
        Result result = new Result();
        // Try-with-resources closes the response. A missing body is read as empty text, so
        // ssoResponse.body is never null here.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            result.ssoResponse = new SSOResponse(response.code(), body);
            if (response.code() == 200) result.resource = GSON.fromJson(body, ProfileData.class);
        } catch (IOException e) {
            // A network failure is reported as status 800, with the exception's message as the
            // body. ssoResponse is therefore set on every path, while resource stays null.
            result.ssoResponse = new SSOResponse(800, e.getMessage());
        }
        return result;
    }
}
