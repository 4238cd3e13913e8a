package stubs.belravel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the Belravel account server (not the real service): a small HTTP server on this
 * machine with in-memory users. Under {@code account/}: {@code GET sso/config} (the SSO config:
 * GalroTro and Facebook accounts, the default landing page), {@code POST register} (email,
 * password: a new user), {@code POST authenticate} (type and accountId: Belravel with email and
 * password, or a service account linked to a user; else 403 NO_YC_ACCOUNT), and, with the
 * {@code X-BelraVel-Ticket} header of a signed-in user, {@code POST link} (type, accountId) and
 * {@code POST unlink} (type). Answers carry the user's ticket and linked accounts.
 *
 * <p>Run standalone: {@code java stubs.belravel.AccountStandIn [port]} (default 8183); in tests:
 * {@code AccountStandIn.create(0)}, whose {@link #baseUrl()} is the config base URL.
 */
public final class AccountStandIn {

    static final String SSO_CONFIG = "{"
            + "\"accounts\": ["
            + "  {\"type\": \"GALROTRO\", \"buttonLabel\": \"GALROTRO\", \"description\": \"Your tickets in the app.\","
            + "   \"unlinkDialogTitle\": \"Unlink GalroTro\", \"unlinkDialogMessage\": \"Remove your GalroTro account?\"},"
            + "  {\"type\": \"FACEBOOK\", \"buttonLabel\": \"FACEBOOK\", \"description\": \"Sign in with Facebook.\","
            + "   \"unlinkDialogTitle\": \"Unlink Facebook\", \"unlinkDialogMessage\": \"Remove your Facebook account?\"}"
            + "],"
            + "\"workflows\": {\"BELRAVEL_LOGIN\": {\"type\": \"BELRAVEL_LOGIN\", \"title\": \"Sign In\"},"
            + "  \"GALROTRO\": {\"type\": \"GALROTRO\", \"title\": \"GalroTro\"}},"
            + "\"features\": {\"default\": {\"title\": \"Sign In\", \"imageUrl\": \"\", \"mobileBackgroundUrl\": \"\","
            + "  \"pageTitle\": {\"text\": \"Your tickets, one tap away\"},"
            + "  \"buttons\": [{\"type\": \"GALROTRO\", \"buttonType\": \"GALROTRO\", \"label\": \"Sign in with GalroTro\"},"
            + "   {\"type\": \"YC_URL\", \"label\": \"Learn more\"}]}},"
            + "\"ssoFeatures\": [\"TOP_CATEGORY\", \"LOYALTY\"]"
            + "}";

    private static final Gson GSON = new Gson();

    private static final class User {
        final String email;
        final String password;
        final Map<String, String> linked = new ConcurrentHashMap<>();

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private final HttpServer server;
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> usersByTicket = new ConcurrentHashMap<>();

    private AccountStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AccountStandIn create(int port) throws IOException {
        return new AccountStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        AccountStandIn standIn = create(args.length > 0 ? Integer.parseInt(args[0]) : 8183);
        System.out.println("Account stand-in at " + standIn.baseUrl());
    }

    /** The config base URL, ending in "/"; the account server is its {@code account} path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The services linked to the user with this email. */
    public Set<String> linkedAccounts(String email) {
        User user = usersByEmail.get(email);
        return user == null ? new TreeSet<>() : new TreeSet<>(user.linked.keySet());
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/account/", "");
        if (path.equals("sso/config")) {
            send(exchange, 200, SSO_CONFIG);
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, error("LOOKUP_FAILED", "Not found"));
            return;
        }
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        User signedIn = usersByTicket.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-BelraVel-Ticket")));
        switch (path) {
            case "register": {
                String email = body.get("email").getAsString();
                if (usersByEmail.containsKey(email)) {
                    send(exchange, 409, error("INVALID_CREDS", "An account with this email exists."));
                    return;
                }
                User user = new User(email, body.get("password").getAsString());
                usersByEmail.put(email, user);
                send(exchange, 200, session(user));
                return;
            }
            case "authenticate": {
                String type = body.get("type").getAsString();
                String accountId = body.get("accountId").getAsString();
                User user = null;
                if (type.equals("BELRAVEL")) {
                    User candidate = usersByEmail.get(accountId);
                    String secret = body.has("secret") ? body.get("secret").getAsString() : null;
                    if (candidate != null && candidate.password.equals(secret)) user = candidate;
                } else {
                    for (User candidate : usersByEmail.values()) {
                        if (accountId.equals(candidate.linked.get(type))) user = candidate;
                    }
                }
                if (user == null) {
                    send(exchange, 403, error("NO_YC_ACCOUNT", "No account is linked to these credentials."));
                } else {
                    send(exchange, 200, session(user));
                }
                return;
            }
            case "link":
            case "unlink": {
                if (signedIn == null) {
                    send(exchange, 401, error("INVALID_CREDS", "Please sign in first."));
                    return;
                }
                String type = body.get("type").getAsString();
                if (path.equals("link")) {
                    signedIn.linked.put(type, body.get("accountId").getAsString());
                } else {
                    signedIn.linked.remove(type);
                }
                send(exchange, 200, session(signedIn));
                return;
            }
            default:
                send(exchange, 404, error("LOOKUP_FAILED", "Not found"));
        }
    }

    private String session(User user) {
        String ticket = UUID.randomUUID().toString();
        usersByTicket.put(ticket, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", ticket);
        answer.addProperty("yinzId", user.email);
        JsonArray linked = new JsonArray();
        for (String type : new TreeSet<>(user.linked.keySet())) linked.add(type);
        answer.add("linkedAccounts", linked);
        return answer.toString();
    }

    private static String error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", code);
        answer.addProperty("title", "Account Error");
        answer.addProperty("message", message);
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
