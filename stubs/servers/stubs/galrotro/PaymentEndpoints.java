package stubs.galrotro;

import static stubs.galrotro.GalroTroApiStandIn.send;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN (part of {@link GalroTroApiStandIn}, not the real service): the payment method
 * endpoints, with in-memory state. {@code payment_methods} lists, adds (a method needs the token
 * the payment vault gave it; the first one becomes the default), updates (PUT), sets the default
 * (PATCH), deletes (DELETE ?token=) and upgrades to recoupment the signed-in user's cards;
 * {@code payment_methods/billing_info?country_code=} answers the billing address fields of US, CA
 * and GB, and free text fields for other countries.
 */
final class PaymentEndpoints {

    private final Map<String, JsonObject> methods = new LinkedHashMap<>();

    /** Answers the call and returns true when it is a payment method call. */
    boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
        if (path.equals("payment_methods/billing_info") && method.equals("GET")) {
            send(ex, 200, billingInfo(query.getOrDefault("country_code", "US")));
        } else if (path.equals("payment_methods") && method.equals("GET")) {
            send(ex, 200, list());
        } else if (path.equals("payment_methods") && method.equals("POST")) {
            JsonObject card = JsonParser.parseString(body).getAsJsonObject();
            if (!card.has("token") || card.get("token").getAsString().isEmpty()) {
                error(ex, 422, "A vaulted payment method token is needed");
                return true;
            }
            card.addProperty("default", methods.isEmpty());
            card.addProperty("cvv_recache_needed", false);
            methods.put(card.get("token").getAsString(), card);
            send(ex, 200, one(card));
        } else if (path.equals("payment_methods") && method.equals("PUT")) {
            JsonObject card = JsonParser.parseString(body).getAsJsonObject();
            JsonObject stored = card.has("token") ? methods.get(card.get("token").getAsString()) : null;
            if (stored == null) {
                error(ex, 404, "No such payment method");
                return true;
            }
            card.entrySet().stream().filter(e -> !e.getKey().equals("default")).forEach(e -> stored.add(e.getKey(), e.getValue()));
            send(ex, 200, one(stored));
        } else if (path.equals("payment_methods") && method.equals("PATCH")) {
            String token = JsonParser.parseString(body).getAsJsonObject().get("token").getAsString();
            if (!methods.containsKey(token)) {
                error(ex, 404, "No such payment method");
                return true;
            }
            methods.forEach((key, card) -> card.addProperty("default", key.equals(token)));
            JsonObject response = new JsonObject();
            response.addProperty("default", true);
            response.addProperty("token", token);
            send(ex, 200, response);
        } else if (path.equals("payment_methods") && method.equals("DELETE")) {
            JsonObject removed = methods.remove(query.getOrDefault("token", ""));
            if (removed == null) {
                error(ex, 404, "No such payment method");
                return true;
            }
            if (removed.get("default").getAsBoolean() && !methods.isEmpty()) {
                methods.values().iterator().next().addProperty("default", true);
            }
            JsonObject response = new JsonObject();
            response.addProperty("default", removed.get("default").getAsBoolean());
            response.add("token", removed.get("token"));
            send(ex, 200, response);
        } else if (path.matches("payment_methods/[^/]+/upgrade") && method.equals("POST")) {
            JsonObject card = methods.get(path.split("/")[1]);
            if (card == null) {
                error(ex, 404, "No such payment method");
                return true;
            }
            card.addProperty("eligible_for_recoupment", true);
            send(ex, 200, list());
        } else {
            return false;
        }
        return true;
    }

    private JsonObject list() {
        JsonArray list = new JsonArray();
        methods.values().forEach(list::add);
        JsonObject response = new JsonObject();
        response.add("payment_methods", list);
        return response;
    }

    private static JsonObject one(JsonObject card) {
        JsonObject response = new JsonObject();
        response.add("payment_method", card);
        return response;
    }

    private static JsonObject billingInfo(String country) {
        JsonArray fields = new JsonArray();
        fields.add(field("first_name", "First name", true));
        fields.add(field("last_name", "Last name", true));
        fields.add(field("address1", "Address", true));
        fields.add(field("address2", "Apt / suite", false));
        fields.add(field("city", "City", true));
        switch (country) {
            case "US":
                fields.add(options("state", "State", "NY", "New York", "CA", "California", "TX", "Texas", "IL", "Illinois"));
                fields.add(validated(field("zip", "ZIP code", true), "^\\d{5}(-\\d{4})?$", "Enter a valid ZIP code"));
                break;
            case "CA":
                fields.add(options("state", "Province", "ON", "Ontario", "QC", "Quebec", "BC", "British Columbia"));
                fields.add(validated(field("zip", "Postal code", true), "^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$", "Enter a valid postal code"));
                break;
            case "GB":
                fields.add(field("state", "County", false));
                fields.add(field("zip", "Postcode", true));
                break;
            default:
                fields.add(field("state", "State / region", false));
                fields.add(field("zip", "Postal code", false));
        }
        fields.add(options("country", "Country", "US", "United States", "CA", "Canada", "GB", "United Kingdom"));
        JsonObject response = new JsonObject();
        response.addProperty("country", country);
        response.add("fields", fields);
        return response;
    }

    private static JsonObject field(String name, String label, boolean required) {
        JsonObject field = new JsonObject();
        field.addProperty("required", required);
        field.addProperty("name", name);
        field.addProperty("label", label);
        field.addProperty("type", "text");
        return field;
    }

    private static JsonObject options(String name, String label, String... valuesAndLabels) {
        JsonObject field = field(name, label, true);
        field.addProperty("type", "options");
        JsonArray options = new JsonArray();
        for (int i = 0; i < valuesAndLabels.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("value", valuesAndLabels[i]);
            option.addProperty("label", valuesAndLabels[i + 1]);
            option.addProperty("short_label", valuesAndLabels[i]);
            options.add(option);
        }
        field.add("options", options);
        return field;
    }

    private static JsonObject validated(JsonObject field, String regexp, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("java", regexp);
        JsonObject validator = new JsonObject();
        validator.addProperty("type", "regexp");
        validator.add("data", data);
        validator.addProperty("error_message", message);
        JsonArray validators = new JsonArray();
        validators.add(validator);
        field.add("validators", validators);
        return field;
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status == 404 ? 40400 : 42200);
        error.addProperty("message", message);
        error.addProperty("category", "payment");
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        JsonObject response = new JsonObject();
        response.add("meta", meta);
        response.add("errors", errors);
        send(ex, status, response);
    }

}
