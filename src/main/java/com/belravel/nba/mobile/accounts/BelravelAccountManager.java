/*
 * Keeps the signed-in session for the whole process in static fields: the session ticket, the
 * yinzId, the set of linked account types and the SSO config. config() fetches the config lazily
 * and blocks its caller for up to ten seconds on first use; the feature, account and landing
 * lookups all read through it. Each account call builds a JSON body and hands it to post. post
 * sends it on a fresh thread, copies ticket, yinzId and linked accounts out of a 200 answer, then
 * reports through the main-thread Handler. isUserAuthenticated and isFeatureAuthenticated depend
 * only on the ticket that post stores.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.AuthAccount;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.PromoConfig;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.SSOFeatureType;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.Workflow;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.WorkflowType;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The user's Belravel account on the account server: the SSO config, sign-in, and the accounts
 * linked to it. Requests run off the main thread; their listeners are called on it.
 */
public class BelravelAccountManager {

    /** The account server; empty means {@code <config base URL>account}. */
    public static String YC_AUTH_BASE_URL = "";

    /**
     * Media type of every request body built in post.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * One client shared by the config load and all account requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * post routes every listener callback through this handler, so callbacks run on the main
     * thread whatever thread made the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Rebuilt by post on request threads; reads and writes hold this set's own monitor, not the
     * class lock that config() uses.
     */
    private static final Set<AuthenticationType> linkedAccounts = EnumSet.noneOf(AuthenticationType.class);
    /**
     * Null until config() stores either a loaded config or, when the load outlives the wait, an
     * empty one.
     */
    private static SSOConfigData config;
    /**
     * Set only by post from a 200 answer with a ticket field; nothing here resets it, so once set
     * it stays for the rest of the process.
     */
    private static String ticket;
    private static String yinzId;
    private static String ticketingAccessToken;

    /**
     * onSuccess always receives a null result; onFailure gets the HTTP status, or 800 when no
     * answer came or it could not be parsed.
     */
    public interface AccountRequestListener {
        void onSuccess(AccountRequestType requestType, Object result);

        void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse failureResponse);
    }

    public static String authBaseUrl() {
        // The base is concatenated as is, so it must end with a slash for "account" to form its
        // own path segment; an override replaces the whole prefix, and every request path is
        // appended to it.
        return YC_AUTH_BASE_URL.isEmpty() ? Config.BASE_URL + "account" : YC_AUTH_BASE_URL;
    }

    /**
     * The SSO config, loaded from the account server on first use; a load that does not answer
     * within ten seconds leaves the empty config for the rest of the run.
     */
    private static synchronized SSOConfigData config() {
        // Synchronized on the class, so concurrent first callers wait behind one load instead of
        // each starting a request.
        if (config == null) {
            // A one-slot array lets the loader lambda hand back its result, since a captured local
            // must be effectively final.
            SSOConfigData[] loaded = new SSOConfigData[1];
            Thread thread = new Thread(() -> {
                Request request = new Request.Builder().url(authBaseUrl() + "/sso/config").get().build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    // A non-2xx status, a missing body or an IOException leaves the slot null; a
                    // JSON parse error is not caught here and ends the loader thread with the slot
                    // still null.
                    if (response.isSuccessful() && response.body() != null) {
                        loaded[0] = GSON.fromJson(response.body().charStream(), SSOConfigData.class);
                    }
                } catch (IOException ignored) {
                }
            }, "sso config");
            thread.start();
            try {
                // Waits at most ten seconds; an interrupt ends the wait early and is handled like
                // a timeout.
                thread.join(10_000);
            } catch (InterruptedException ignored) {
            }
            // A loader still running is given up on by caching an empty config, while a loader
            // that finished without a result caches nothing, so the next call starts a fresh load.
            if (loaded[0] == null) {
                // a load still running after the wait is not waited for again by later calls
                if (thread.isAlive()) config = new SSOConfigData();
                // This empty config is returned without being stored; a late result from a
                // still-running loader is dropped, because it only writes the local slot.
                return new SSOConfigData();
            }
            config = loaded[0];
        }
        return config;
    }

    public static boolean isUserAuthenticated() {
        return ticket != null;
    }

    public static boolean isAccountLinked(AuthenticationType type) {
        // post clears and refills the set under this same lock, so a check never sees it half
        // rebuilt.
        synchronized (linkedAccounts) {
            return linkedAccounts.contains(type);
        }
    }

    public static boolean isSSOFeature(SSOFeatureType feature) {
        return config().ssoFeatures.contains(feature);
    }

    /**
     * Whether the user may enter the feature: features outside SSO always, others once signed in.
     */
    public static boolean isFeatureAuthenticated(SSOFeatureType feature) {
        // For example, a feature absent from ssoFeatures gives true with no ticket, while a listed
        // one gives true only after a sign-in has stored a ticket.
        return !isSSOFeature(feature) || isUserAuthenticated();
    }

    public static boolean isFeatureAuthenticated(String featureType) {
        return isFeatureAuthenticated(SSOFeatureType.fromString(featureType));
    }

    /**
     * No feature of this app asks for terms to be accepted.
     */
    public static boolean userHasAcceptedTnCs(SSOFeatureType feature) {
        return true;
    }

    /**
     * The landing page of the feature, else the config's "default" one, else an empty page.
     */
    public static PromoConfig getLandingPromoConfig(String featureType) {
        SSOConfigData data = config();
        // A null type goes straight to the "default" entry; a type with no entry of its own also
        // falls back to it, and when that is missing too an empty PromoConfig is returned, so
        // callers never get null.
        PromoConfig promo = featureType == null ? null : data.features.get(featureType);
        if (promo == null) promo = data.features.get("default");
        return promo == null ? new PromoConfig() : promo;
    }

    public static AuthAccount getAuthAccountConfig(AuthenticationType type) {
        // Linear scan that returns the first account of the type, or null when none matches.
        for (AuthAccount account : config().accounts) {
            if (account.type == type) return account;
        }
        return null;
    }

    public static Workflow getWorkflow(WorkflowType type) {
        // Workflows are keyed by the type's string form, not by the enum itself.
        return config().workflows.get(WorkflowType.toString(type));
    }

    /**
     * The sign-in landing page of the feature (SSOLandingActivity); started when {@code launch}.
     */
    public static Intent initLandingPage(Context context, SSOFeatureType feature, String featureYcUrl, boolean launch, boolean embedded) {
        // The feature travels as its enum name, or as a null extra when none is given.
        Intent intent = new Intent(context, SSOLandingActivity.class)
                .putExtra(SSOLandingActivity.EXTRA_FEATURE_ID, feature == null ? null : feature.name())
                .putExtra(SSOLandingActivity.EXTRA_FEATURE_YC_URL, featureYcUrl)
                .putExtra(SSOLandingActivity.EXTRA_EMBEDDED_MODE, embedded);
        // Without launch, the caller starts the returned intent itself.
        if (launch) context.startActivity(intent);
        return intent;
    }

    public static void setTicketingAccessToken(String token) {
        ticketingAccessToken = token;
    }

    public static String getCachedAccessTicket() {
        return ticket;
    }

    public static String getYinzId() {
        return yinzId;
    }

    public static void authenticateUser(AuthenticationType type, AccountRequestListener listener, AccountCredentials creds) {
        post(AccountRequestType.AUTHENTICATE, "/authenticate", credentials(creds), listener);
    }

    /**
     * Creates a Belravel account and signs in to it.
     */
    public static void registerUser(AccountRequestListener listener, String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        // Reported as AUTHENTICATE, so the listener sees the same request type as for a sign-in; a
        // ticket in the answer signs the user in just as authenticateUser does.
        post(AccountRequestType.AUTHENTICATE, "/register", body, listener);
    }

    public static void linkAccount(AccountRequestListener listener, AccountCredentials creds) {
        post(AccountRequestType.LINK_ACCOUNT, "/link", credentials(creds), listener);
    }

    public static void unlinkAccount(AccountRequestListener listener, AuthenticationType type) {
        JsonObject body = new JsonObject();
        // Sends the same string form that post matches linkedAccounts names against.
        body.addProperty("type", AuthenticationType.toString(type));
        post(AccountRequestType.UNLINK_ACCOUNT, "/unlink", body, listener);
    }

    private static JsonObject credentials(AccountCredentials creds) {
        JsonObject body = new JsonObject();
        body.addProperty("type", AuthenticationType.toString(creds.accountType));
        body.addProperty("accountId", creds.accountId);
        // When null, the secret key is left out entirely rather than sent as JSON null.
        if (creds.secret != null) body.addProperty("secret", creds.secret);
        return body;
    }

    /**
     * Sends the request; an answer carries the session ticket and the linked accounts, which
     * replace the ones known here.
     */
    private static void post(AccountRequestType type, String path, JsonObject body, AccountRequestListener listener) {
        // Each call gets its own thread, so two requests in flight may finish, and overwrite the
        // shared fields, in either order.
        new Thread(() -> {
            Request.Builder request = new Request.Builder().url(authBaseUrl() + path)
                    .post(RequestBody.create(body.toString(), JSON));
            // Once a ticket is held, every later request carries it in this header.
            if (ticket != null) request.header("X-BelraVel-Ticket", ticket);
            int code;
            JsonObject answer;
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                code = response.code();
                // An empty body makes Gson return null, so a 200 with no content goes to the
                // failure branch with status 200; a body that is not a JSON object throws
                // JsonParseException.
                answer = GSON.fromJson(response.body() == null ? "{}" : response.body().string(), JsonObject.class);
            } catch (IOException | JsonParseException e) {
                code = 800;
                answer = null;
            }
            // Only exactly 200 counts; a 201 or 204 is reported through onFailure with its status.
            if (code == 200 && answer != null) {
                // Each field is updated only when present, so an answer without yinzId keeps the
                // previous one.
                if (answer.has("ticket")) ticket = answer.get("ticket").getAsString();
                if (answer.has("yinzId")) yinzId = answer.get("yinzId").getAsString();
                if (answer.has("linkedAccounts")) {
                    JsonArray linked = answer.getAsJsonArray("linkedAccounts");
                    synchronized (linkedAccounts) {
                        // The list replaces the set rather than adding to it: an answer listing
                        // one type drops every other type held before.
                        linkedAccounts.clear();
                        for (JsonElement account : linked) {
                            String name = account.getAsString();
                            // Names are matched to constants by their string form; a name matching
                            // none is skipped.
                            for (AuthenticationType t : AuthenticationType.values()) {
                                if (name.equals(AuthenticationType.toString(t))) linkedAccounts.add(t);
                            }
                        }
                    }
                }
                // Posted after the fields above are written, so the listener already sees the new
                // ticket.
                MAIN.post(() -> listener.onSuccess(type, null));
            } else {
                SSOErrorResponse.APIErrorCode errorCode = null;
                String title = null;
                String message = null;
                if (answer != null) {
                    if (answer.has("errorCode")) {
                        try {
                            // valueOf throws IllegalArgumentException for an unknown name, which
                            // leaves the code null instead of failing the callback.
                            errorCode = SSOErrorResponse.APIErrorCode.valueOf(answer.get("errorCode").getAsString());
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    if (answer.has("title")) title = answer.get("title").getAsString();
                    if (answer.has("message")) message = answer.get("message").getAsString();
                }
                // Built even when nothing could be read, so onFailure always gets a non-null
                // response whose fields may all be null.
                SSOErrorResponse error = new SSOErrorResponse(errorCode, title, message);
                // A final copy for the lambda, since code is assigned in two branches.
                int status = code;
                MAIN.post(() -> listener.onFailure(type, status, error));
            }
        }, "account request").start();
    }
}
