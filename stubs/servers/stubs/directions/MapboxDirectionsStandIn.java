package stubs.directions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN for the Mapbox Directions v5 web API (not the real service): on this machine's directions
 * server, it answers {@code GET directions/v5/mapbox/{profile}/{lon,lat;lon,lat...}?access_token=...},
 * the call the directions widget makes (through the Mapbox directions client) for its car and
 * walking times. It computes the answer from the request: one route through the given points,
 * straight between each pair (great-circle distance), travelled at a fixed speed for the profile
 * (driving 40 km/h, driving-traffic 30 km/h, cycling 15 km/h, walking 5 km/h), one leg a pair, and
 * the geometry as an encoded polyline (precision 6, or 5 when {@code geometries=polyline}). A
 * request without a token is refused (401), an unknown profile is not found (404) and fewer than two
 * parseable points are invalid input (422), as the real API answers such requests.
 *
 * <p>{@link GoogleDirectionsStandIn}'s server hands these requests here; the app reads its base URL
 * from the system property {@code galrotro.mapbox.directions.base_url}.
 */
public final class MapboxDirectionsStandIn {

    private MapboxDirectionsStandIn() {
    }

    /** Answers one Directions v5 request (the directions server hands on those under directions/v5/). */
    static void handle(HttpExchange exchange) throws IOException {
        // directions/v5/{user}/{profile}/{coordinates}
        String[] path = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/");
        if (!"GET".equals(exchange.getRequestMethod()) || path.length != 5 || !path[0].equals("directions") || !path[1].equals("v5")) {
            GoogleDirectionsStandIn.send(exchange, 404, message(null, "Not Found"));
            return;
        }
        Map<String, String> query = GoogleDirectionsStandIn.query(exchange.getRequestURI().getRawQuery());
        String token = query.get("access_token");
        // Any non-empty token is accepted here, unlike the real API, which also checks that the
        // token is valid and answers 401 for one that is not.
        if (token == null || token.isEmpty()) {
            GoogleDirectionsStandIn.send(exchange, 401, message(null, "Not Authorized - No Token"));
            return;
        }
        Double speed = speedKmh(path[3]);
        if (speed == null) {
            GoogleDirectionsStandIn.send(exchange, 404, message("ProfileNotFound", "Profile not found"));
            return;
        }
        List<Point> points = points(path[4]);
        if (points == null) {
            GoogleDirectionsStandIn.send(exchange, 422, message("InvalidInput", "Coordinates must be at least two lon,lat pairs"));
            return;
        }
        GoogleDirectionsStandIn.send(exchange, 200, directions(points, speed, "polyline".equals(query.get("geometries")) ? 5 : 6));
    }

    /** The answer for a route through the points at the speed. */
    static JsonObject directions(List<Point> points, double speedKmh, int precision) {
        JsonArray legs = new JsonArray();
        JsonArray waypoints = new JsonArray();
        double meters = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonObject waypoint = new JsonObject();
            waypoint.addProperty("name", "");
            waypoint.add("location", lngLat(points.get(i)));
            waypoints.add(waypoint);
            if (i == 0) continue;
            double legMeters = distance(points.get(i - 1), points.get(i));
            meters += legMeters;
            JsonObject leg = new JsonObject();
            leg.addProperty("distance", legMeters);
            leg.addProperty("duration", seconds(legMeters, speedKmh));
            leg.addProperty("summary", "");
            // Steps stay empty even when the request asks for steps=true, unlike the real API,
            // which then fills each leg with its steps.
            leg.add("steps", new JsonArray());
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.addProperty("distance", meters);
        route.addProperty("duration", seconds(meters, speedKmh));
        route.addProperty("weight", seconds(meters, speedKmh));
        route.addProperty("weight_name", "duration");
        route.addProperty("geometry", PolylineUtils.encode(points, precision));
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "Ok");
        answer.add("routes", routes);
        answer.add("waypoints", waypoints);
        answer.addProperty("uuid", UUID.randomUUID().toString());
        return answer;
    }

    private static Double speedKmh(String profile) {
        switch (profile) {
            case "driving": return 40d;
            case "driving-traffic": return 30d;
            case "cycling": return 15d;
            case "walking": return 5d;
            default: return null;
        }
    }

    private static double seconds(double meters, double speedKmh) {
        return Math.round(meters / (speedKmh * 1000d / 3600d) * 10) / 10d;
    }

    private static double distance(Point a, Point b) {
        return GoogleDirectionsStandIn.distance(new double[] {a.latitude(), a.longitude()}, new double[] {b.latitude(), b.longitude()});
    }

    private static JsonArray lngLat(Point point) {
        JsonArray location = new JsonArray();
        location.add(point.longitude());
        location.add(point.latitude());
        return location;
    }

    /** "lon,lat;lon,lat..." to points, or null when fewer than two parse or one lies outside the globe. */
    private static List<Point> points(String value) {
        List<Point> points = new ArrayList<>();
        for (String pair : value.split(";")) {
            String[] parts = pair.split(",");
            if (parts.length != 2) return null;
            try {
                double lon = Double.parseDouble(parts[0].trim());
                double lat = Double.parseDouble(parts[1].trim());
                if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return null;
                points.add(Point.fromLngLat(lon, lat));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // This stub puts no cap on the number of points, unlike the real API, which refuses
        // requests with more coordinates than its limit.
        return points.size() < 2 ? null : points;
    }

    private static JsonObject message(String code, String message) {
        JsonObject answer = new JsonObject();
        if (code != null) answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
