package stubs.galrotro;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the GalroTro API (not the real service): a small HTTP server on this machine, with
 * in-memory state, that answers the endpoints the SDK's jobs call and computes its answers from
 * that state. Sign-in is a stand-in too: its authorize endpoint ({@code GET oauth2}) signs in the
 * one stand-in user without asking, issues a code bound to the PKCE challenge, and redirects to
 * the app's redirect URI; {@code POST oauth/access_token} exchanges such a code (once, and only
 * with the matching code_verifier) for a token. Calls that need a user take the token in the
 * {@code Authorization: token <value>} header. A leading {@code 2/} path segment is ignored, so
 * base URLs with or without it both work.
 *
 * <p>Run standalone: {@code java stubs.galrotro.GalroTroApiStandIn [port]} (default 8181); in tests:
 * {@code GalroTroApiStandIn.start(0)} returns the base URL to give {@code GalroTroBuilder.setBaseUrl}.
 */
public final class GalroTroApiStandIn {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;

    /** Issued authorization codes: code to its PKCE challenge and method. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Issued access tokens: token to user id. */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Phone verification codes sent: phone number to code. */
    private final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> payoutMethods = new LinkedHashMap<>();
    private final JsonArray transactions = new JsonArray();
    private final JsonObject user = new JsonObject();
    private final PaymentEndpoints payments = new PaymentEndpoints();
    private final SupportEndpoints support = new SupportEndpoints();
    /** Transfers and selling: the user's transfers and listings. */
    public final TransferSaleEndpoints transferSale = new TransferSaleEndpoints(user, payoutMethods);
    private final WalletEndpoints wallet = new WalletEndpoints(transactions, transferSale.transfers);

    private GalroTroApiStandIn(int port) throws IOException {
        wallet.listings = transferSale::eventListings;
        transferSale.wallet = wallet;
        user.addProperty("id", 1001);
        user.addProperty("first_name", "Sam");
        user.addProperty("last_name", "Standin");
        user.addProperty("email", "fan@example.com");
        user.addProperty("username", "standin");
        user.addProperty("has_password", true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one) and returns its base URL, ending in "/". */
    public static String start(int port) throws IOException {
        return new GalroTroApiStandIn(port).baseUrl();
    }

    private static GalroTroApiStandIn shared;

    /**
     * The one stand-in of this process, started on first use: the SDK keeps the first graph it
     * builds, so every test that builds the SDK points it at this one.
     */
    public static synchronized GalroTroApiStandIn shared() throws IOException {
        if (shared == null) shared = new GalroTroApiStandIn(0);
        return shared;
    }

    /** Starts a server on the port (0 picks a free one) and returns it. */
    public static GalroTroApiStandIn create(int port) throws IOException {
        return new GalroTroApiStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        GalroTroApiStandIn standIn = new GalroTroApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
        System.out.println("GalroTro API stand-in at " + standIn.baseUrl());
    }

    /** The wallet state and endpoints (events, tickets, membership cards, purchases and transfers). */
    public WalletEndpoints wallet() {
        return wallet;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last texted to the phone number, as the user would read it. */
    public String phoneCode(String phone) {
        return phoneCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/(2/)?", "");
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String method = ex.getRequestMethod();
            String[] seg = path.split("/");
            synchronized (this) {
                if (path.equals("oauth2") && method.equals("GET")) {
                    authorize(ex, query);
                } else if (path.equals("oauth/access_token") && method.equals("POST")) {
                    accessToken(ex, params(body));
                } else if (wallet.image(ex, path, method)) { // screenshot images: an image host, no token
                } else if (userId(ex) == null) {
                    error(ex, 401, "invalid_token", "A signed-in user's token is needed");
                } else if (wallet.handle(ex, path, method)) {
                    // answered by the wallet endpoints
                } else if (path.equals("me/extended") && method.equals("GET")) {
                    send(ex, 200, user);
                } else if (seg.length == 2 && seg[0].equals("users") && method.equals("PUT")) {
                    params(body).forEach(user::addProperty);
                    send(ex, 200, user);
                } else if (path.equals("users/mobile-phone/resend-verify") && method.equals("POST")) {
                    String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                    phoneCodes.put(params(body).get("mobile_phone"), code);
                    send(ex, 200, new JsonObject());
                } else if (path.equals("users/mobile-phone/verify") && method.equals("POST")) {
                    verifyPhone(ex, params(body));
                } else if (path.equals("payout_methods") && method.equals("GET")) {
                    JsonObject response = new JsonObject();
                    JsonArray list = new JsonArray();
                    payoutMethods.values().forEach(list::add);
                    response.add("payout_methods", list);
                    send(ex, 200, response);
                } else if (seg[0].equals("payout_methods") && (method.equals("POST") || method.equals("PUT"))) {
                    savePayoutMethod(ex, seg.length > 1 ? seg[1] : null, JsonParser.parseString(body).getAsJsonObject());
                } else if (path.equals("transactions") && method.equals("GET")) {
                    int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
                    int page = Integer.parseInt(query.getOrDefault("page", "1"));
                    JsonArray pageItems = new JsonArray();
                    for (int i = (page - 1) * perPage; i < Math.min(transactions.size(), page * perPage); i++) {
                        pageItems.add(transactions.get(i));
                    }
                    JsonObject response = meta(transactions.size(), page, perPage);
                    response.add("transactions", pageItems);
                    send(ex, 200, response);
                } else if (path.equals("markets/settings") && method.equals("GET")) {
                    JsonObject response = new JsonObject();
                    response.add("markets", new JsonArray());
                    send(ex, 200, response);
                } else if (payments.handle(ex, method, path, query, body)) { // PaymentEndpoints answered
                } else if (support.handle(ex, method, path, query)) { // SupportEndpoints answered
                } else if (transferSale.handle(ex, method, path, query, body)) { // TransferSaleEndpoints answered
                } else {
                    error(ex, 404, "not_found", "No stand-in answer for " + method + " " + path);
                }
            }
        } catch (RuntimeException e) {
            error(ex, 400, "bad_request", String.valueOf(e.getMessage()));
        }
    }

    /** Signs the stand-in user in and sends the browser back to redirect_uri with a code. */
    private void authorize(HttpExchange ex, Map<String, String> query) throws IOException {
        String redirect = query.get("redirect_uri");
        String challenge = query.get("code_challenge");
        String location;
        if (query.get("client_id") == null || challenge == null || challenge.isEmpty() || !"code".equals(query.get("response_type"))) {
            location = redirect + "?error=invalid_request&error_description="
                    + URLEncoder.encode("client_id, code_challenge and response_type=code are required", StandardCharsets.UTF_8);
        } else {
            String code = randomToken();
            codes.put(code, new String[] {challenge, query.getOrDefault("code_challenge_method", "plain")});
            location = redirect + "?code=" + code;
        }
        ex.getResponseHeaders().add("Location", location);
        send(ex, 302, new JsonObject());
    }

    private void accessToken(HttpExchange ex, Map<String, String> form) throws IOException {
        String[] challenge = codes.remove(String.valueOf(form.get("code")));
        String verifier = form.getOrDefault("code_verifier", "");
        boolean verified = challenge != null
                && (challenge[1].equals("S256") ? s256(verifier) : verifier).equals(challenge[0]);
        if (!verified) {
            error(ex, 400, "invalid_grant", "The code is unknown, used, or does not match the code_verifier");
            return;
        }
        String token = randomToken();
        tokens.put(token, user.get("id").getAsInt());
        JsonObject response = new JsonObject();
        response.addProperty("user_id", user.get("id").getAsInt());
        response.addProperty("access_token", token);
        send(ex, 200, response);
    }

    private void verifyPhone(HttpExchange ex, Map<String, String> form) throws IOException {
        String phone = form.get("mobile_phone");
        if (phone == null || !String.valueOf(form.get("code")).equals(phoneCodes.get(phone))) {
            error(ex, 422, "invalid_code", "The verification code does not match");
            return;
        }
        phoneCodes.remove(phone);
        user.addProperty("mobile_phone", phone);
        JsonObject verified = new JsonObject();
        JsonArray phones = new JsonArray();
        phones.add(phone);
        verified.add("mobile_phone", phones);
        user.add("verified_contact_methods", verified);
        send(ex, 200, user);
    }

    /** Saves a payout method from a PayoutMethodRequest body; a bank account keeps its last four digits. */
    private void savePayoutMethod(HttpExchange ex, String id, JsonObject request) throws IOException {
        if (id != null && !payoutMethods.containsKey(id)) {
            error(ex, 404, "not_found", "No payout method " + id);
            return;
        }
        JsonObject method = new JsonObject();
        method.addProperty("id", id != null ? id : "pm-" + (payoutMethods.size() + 1));
        for (String key : new String[] {"phone", "email", "first_name", "last_name", "date_of_birth"}) {
            if (request.has(key)) method.add(key, request.get(key));
        }
        JsonObject address = new JsonObject();
        for (String key : new String[] {"address1", "address2", "city", "state", "zip", "country"}) {
            if (request.has(key)) address.add(key, request.get(key));
        }
        method.add("address", address);
        String type = request.has("funding_type") ? request.get("funding_type").getAsString() : "email";
        JsonObject funding = new JsonObject();
        funding.addProperty("type", type);
        JsonObject data = new JsonObject();
        if (type.equals("bank") && request.has("bank_account_number")) {
            String account = request.get("bank_account_number").getAsString();
            data.addProperty("account_number_last_four", account.substring(Math.max(0, account.length() - 4)));
        } else if (request.has(type.equals("mobile_phone") ? "phone" : "email")) {
            data.add(type.equals("mobile_phone") ? "phone" : "email", request.get(type.equals("mobile_phone") ? "phone" : "email"));
        }
        funding.add("data", data);
        method.add("funding", funding);
        method.addProperty("status", "active");
        payoutMethods.put(method.get("id").getAsString(), method);
        JsonObject response = new JsonObject();
        response.add("payout_method", method);
        send(ex, 200, response);
    }

    private Integer userId(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : tokens.get(header.replaceFirst("^(?i)(token|bearer) ", ""));
    }

    private static JsonObject meta(int total, int page, int perPage) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total", total);
        meta.addProperty("page", page);
        meta.addProperty("per_page", perPage);
        JsonObject response = new JsonObject();
        response.add("meta", meta);
        return response;
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject response = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        response.add("meta", meta);
        response.add("errors", errors);
        response.addProperty("message", message);
        send(ex, status, response);
    }

    static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
