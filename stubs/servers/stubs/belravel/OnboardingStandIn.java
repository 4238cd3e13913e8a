package stubs.belravel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the Belravel config and link servers (not the real services): a small HTTP server on
 * this machine. {@code GET onboarding/config.json} answers a two-page onboarding config (welcome,
 * then a last page whose button ends onboarding); {@code GET link/<name>} answers an empty page
 * whose {@code X-BelraVel-YCURL} header names the in-app link registered for that name with
 * {@link #addSmartLink}.
 *
 * <p>Run standalone: {@code java stubs.belravel.OnboardingStandIn [port]} (default 8182); in tests:
 * {@code OnboardingStandIn.create(0)}, whose {@link #baseUrl()} is the config base URL.
 */
public final class OnboardingStandIn {

    public static final String ONBOARDING_CONFIG = "{"
            + "\"version\": \"1\","
            + "\"primaryStyle\": \"primary\","
            + "\"styles\": {"
            + "  \"primary\": {\"backgroundColor\": \"#0D47A1\", \"textColor\": \"#FFFFFF\", \"gradientColor\": \"#1565C0\","
            + "    \"progressViewStyle\": \"BAR\", \"progressColor\": \"#FFC107\", \"progressViewBackgroundColor\": \"#90A4AE\"},"
            + "  \"button\": {\"backgroundColor\": \"#FFC107\", \"borderColor\": \"#FFFFFF\", \"textColor\": \"#000000\"}"
            + "},"
            + "\"pages\": ["
            + "  {\"id\": \"welcome\", \"style\": \"primary\", \"pageType\": \"PAGE\", \"title\": \"Welcome\","
            + "   \"descriptionHtml\": \"<p>Scores, news and tickets for every show.</p>\", \"buttonOrientation\": \"VERTICAL\","
            + "   \"showSkip\": true, \"skipText\": \"Skip\", \"nextPageId\": \"done\","
            + "   \"buttons\": [{\"id\": \"next\", \"text\": \"Next\", \"targetPageId\": \"done\", \"unselectedStyle\": \"button\"}]},"
            + "  {\"id\": \"done\", \"style\": \"primary\", \"pageType\": \"PAGE\", \"title\": \"You're all set\","
            + "   \"descriptionHtml\": \"<p>Enjoy the app.</p>\", \"showSkip\": false,"
            + "   \"buttons\": [{\"id\": \"finish\", \"text\": \"Get started\", \"unselectedStyle\": \"button\"}]}"
            + "]}";

    private final HttpServer server;
    private final Map<String, String> smartLinks = new ConcurrentHashMap<>();

    private OnboardingStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static OnboardingStandIn create(int port) throws IOException {
        return new OnboardingStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        OnboardingStandIn standIn = create(args.length > 0 ? Integer.parseInt(args[0]) : 8182);
        System.out.println("Onboarding and link stand-in at " + standIn.baseUrl());
    }

    /** The base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes {@code GET link/<name>} name {@code ycUrl} in its header; returns the link's URL. */
    public String addSmartLink(String name, String ycUrl) {
        smartLinks.put(name, ycUrl);
        return baseUrl() + "link/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.equals("onboarding/config.json")) {
            send(exchange, 200, "application/json", ONBOARDING_CONFIG);
        } else if (path.startsWith("link/") && smartLinks.containsKey(path.substring(5))) {
            exchange.getResponseHeaders().add("X-BelraVel-YCURL", smartLinks.get(path.substring(5)));
            send(exchange, 200, "text/html", "<html></html>");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
