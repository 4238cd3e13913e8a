package stubs.galrotro;

import static stubs.galrotro.GalroTroApiStandIn.send;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN (part of {@link GalroTroApiStandIn}, not the real service): {@code POST
 * oauth/single_use_token} issues a one-time web sign-in token for the signed-in user;
 * {@code GET support?source=} answers the support message and contact methods (call and email);
 * {@link #eventTicketsActions(String)} is the support helpful link of an event's tickets, and
 * {@link #notifications(String)} an event's day-of-event notifications.
 */
public final class SupportEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    private static final Map<String, JsonArray> NOTIFICATIONS = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> TOPICS = new ConcurrentHashMap<>();

    /** Adds to an event's tickets a notification at the venue: within the radius, from the UTC time (yyyy-MM-ddTHH:mm:ss); a null lat gives a geofence without coordinates. */
    public static void addVenueNotification(String eventId, String id, String text, Double lat, Double lon, String timeUtc) {
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("lat", lat);
        coordinates.addProperty("lon", lon);
        JsonObject geofence = new JsonObject();
        geofence.addProperty("type", "geofence");
        geofence.addProperty("radius", 150);
        if (lat != null) geofence.add("coordinates", coordinates);
        JsonObject time = new JsonObject();
        time.addProperty("type", "exact_time");
        time.addProperty("time_utc", timeUtc);
        JsonArray conditions = new JsonArray();
        conditions.add(geofence);
        conditions.add(time);
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        content.addProperty("link", "app://event/" + eventId);
        JsonObject channel = new JsonObject();
        channel.addProperty("channel_id", "venue");
        channel.addProperty("channel_name", "At the venue");
        JsonObject notification = new JsonObject();
        notification.addProperty("id", id);
        notification.addProperty("type", "venue_arrival");
        notification.add("conditions", conditions);
        notification.add("content", content);
        notification.add("meta", channel);
        NOTIFICATIONS.computeIfAbsent(eventId, e -> new JsonArray()).add(notification);
    }

    /** The event's notifications, as its tickets carry them. */
    static JsonArray notifications(String eventId) {
        return NOTIFICATIONS.getOrDefault(eventId, new JsonArray());
    }

    /** True when a stand-in issued this single-use token. */
    public static boolean issued(String token) {
        return ISSUED.contains(token);
    }

    /** Answers the call and returns true when it is a support or single-use-token call. */
    boolean handle(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
        JsonObject response = new JsonObject();
        if (path.equals("oauth/single_use_token") && method.equals("POST")) {
            String token = "sut-" + Long.toHexString(RANDOM.nextLong());
            ISSUED.add(token);
            response.addProperty("token", token);
            send(ex, 200, response);
        } else if (path.equals("support") && method.equals("GET")) {
            if (query.get("source") == null) {
                response.addProperty("message", "source is required");
                send(ex, 422, response);
                return true;
            }
            JsonArray actions = new JsonArray();
            actions.add(action("Call us", "call", "phone_number", "+18005550100"));
            JsonObject email = action("Email us", "email", "emailAddress", "help@example.com");
            email.getAsJsonObject("meta").addProperty("subject", "Help with my account");
            email.getAsJsonObject("meta").addProperty("body", "");
            actions.add(email);
            JsonObject support = new JsonObject();
            support.addProperty("message", "How would you like to reach us?");
            support.add("actions", actions);
            response.add("support", support);
            send(ex, 200, response);
        } else {
            return false;
        }
        return true;
    }

    /** Adds to an event's support a topic with the call and email methods and a chat with an agent. */
    public static void addSupportTopic(String eventId, String title) {
        JsonObject topic = topic(title);
        topic.getAsJsonArray("actions").add(action("Chat with an agent", "chat", "zendesk_notes", title));
        TOPICS.computeIfAbsent(eventId, e -> new JsonArray()).add(topic);
    }

    /** A support topic with the call and email methods. */
    private static JsonObject topic(String primary) {
        JsonArray methods = new JsonArray();
        methods.add(action("Call us", "call", "phone_number", "+18005550100"));
        JsonObject email = action("Email us", "email", "email", "tickets@example.com");
        email.getAsJsonObject("meta").addProperty("email_subject", "Help with my tickets");
        methods.add(email);
        JsonObject title = new JsonObject();
        title.addProperty("primary", primary);
        JsonObject topic = new JsonObject();
        topic.add("title", title);
        topic.add("actions", methods);
        return topic;
    }

    /** An event's helpful links: support, the Tickets topic and the topics added to the event. */
    static JsonArray eventTicketsActions(String eventId) {
        JsonArray topics = new JsonArray();
        topics.add(topic("Tickets"));
        topics.addAll(TOPICS.getOrDefault(eventId, new JsonArray()));
        JsonObject meta = new JsonObject();
        meta.addProperty("message", "Need help with your tickets?");
        meta.add("data", topics);
        JsonObject support = new JsonObject();
        support.addProperty("type", "support");
        support.addProperty("text", "Contact support");
        support.add("meta", meta);
        JsonArray actions = new JsonArray();
        actions.add(support);
        return actions;
    }

    private static JsonObject action(String text, String type, String key, String value) {
        JsonObject meta = new JsonObject();
        meta.addProperty(key, value);
        JsonObject action = new JsonObject();
        action.addProperty("text", text);
        action.addProperty("type", type);
        action.add("meta", meta);
        return action;
    }

}
