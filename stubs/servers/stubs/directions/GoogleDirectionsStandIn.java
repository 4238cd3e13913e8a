package stubs.directions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for the Google Maps Directions web API (not the real service): a small HTTP server on
 * this machine that answers {@code GET maps/api/directions/json?origin=lat,lon&destination=lat,lon&mode=...&key=...},
 * the one call the directions widget makes for its transit time. It computes the answer from the
 * request: the great-circle distance between origin and destination, travelled at a fixed speed
 * for the mode (transit 20 km/h plus 5 minutes of waiting, driving 40 km/h, walking 5 km/h), as one
 * route with one leg. A request without a key is denied and one without parseable points is
 * invalid, with an empty route list, as the real API answers such requests.
 *
 * <p>The same server answers Mapbox's Directions v5 requests ({@link MapboxDirectionsStandIn}).
 * Run standalone: {@code java stubs.directions.GoogleDirectionsStandIn [port]} (default 8282); in
 * tests: {@code GoogleDirectionsStandIn.start(0)} returns the base URL, which the app reads from the
 * system properties {@code galrotro.directions.base_url} and {@code galrotro.mapbox.directions.base_url}.
 */
public final class GoogleDirectionsStandIn {

    private static final double EARTH_RADIUS_M = 6_371_000d;
    private static final int TRANSIT_WAIT_S = 5 * 60;

    private final HttpServer server;

    private GoogleDirectionsStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one) and returns its base URL, ending in "/". */
    public static String start(int port) throws IOException {
        return new GoogleDirectionsStandIn(port).baseUrl();
    }

    public static void main(String[] args) throws IOException {
        GoogleDirectionsStandIn standIn = new GoogleDirectionsStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8282);
        System.out.println("Google Directions stand-in at " + standIn.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/directions/v5/")) {
            MapboxDirectionsStandIn.handle(exchange);
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith("/maps/api/directions/json")) {
            send(exchange, 404, new JsonObject());
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        send(exchange, 200, directions(query));
    }

    /** The answer for one request, computed from its origin, destination, mode and key. */
    static JsonObject directions(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        String key = query.get("key");
        // Any non-empty key is accepted; the real API also answers REQUEST_DENIED for a key that
        // is not valid.
        if (key == null || key.isEmpty()) {
            answer.addProperty("status", "REQUEST_DENIED");
            return answer;
        }
        // Only "lat,lon" pairs are read; the real API also takes addresses and place IDs, which
        // here give INVALID_REQUEST.
        double[] origin = point(query.get("origin"));
        double[] destination = point(query.get("destination"));
        if (origin == null || destination == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        String mode = query.getOrDefault("mode", "driving");
        long meters = Math.round(distance(origin, destination));
        long seconds;
        switch (mode) {
            case "transit":
                seconds = Math.round(meters / (20_000d / 3600d)) + TRANSIT_WAIT_S;
                break;
            case "walking":
                seconds = Math.round(meters / (5_000d / 3600d));
                break;
            default:
                seconds = Math.round(meters / (40_000d / 3600d));
                break;
        }

        JsonObject distance = new JsonObject();
        distance.addProperty("text", String.format(java.util.Locale.US, "%.1f km", meters / 1000d));
        distance.addProperty("value", meters);
        JsonObject duration = new JsonObject();
        long minutes = Math.max(1, Math.round(seconds / 60d));
        duration.addProperty("text", minutes + (minutes == 1 ? " min" : " mins"));
        duration.addProperty("value", seconds);
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        // A leg here holds only distance and duration; real legs also carry steps, addresses and
        // locations, and real routes an overview polyline.
        route.add("legs", legs);
        routes.add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    /** "lat,lon" to {lat, lon}, or null when it does not parse or lies outside the globe. */
    private static double[] point(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return null;
            return new double[] {lat, lon};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle (haversine) distance in meters. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
