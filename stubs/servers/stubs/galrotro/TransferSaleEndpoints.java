package stubs.galrotro;

import static stubs.galrotro.GalroTroApiStandIn.send;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN (part of {@link GalroTroApiStandIn}, not the real service): the transfer and selling
 * endpoints, with in-memory state.
 * <ul>
 *   <li>{@code GET tickets/groups/{id}/pretransfer_info}, {@code GET tickets/groups/{id}/prelist-info}:
 *   the limits of a ticket group (its tickets, 4 for a group the wallet does not hold) and, for a sale, a
 *   recommended price (the mean price of the event's other open listings, failed without them), a 10% fee
 *   line, no seat choice and the user's payout methods (email or bank eligible)</li>
 *   <li>{@code GET events/{id}/transfers/summary?ticket_ids[]=}: the event as the wallet holds it and the
 *   quantities the chosen tickets can be sent in (all of them first, down to 1: the first tickets of the choice)</li>
 *   <li>{@code GET users/suggestions?q=}: the user's past recipients whose address starts with q, each as a
 *   user whose id {@code POST transfers} takes as {@code recipient_id}</li>
 *   <li>{@code POST transfers}: moves the tickets to a new pending transfer to the recipient (email, mobile
 *   phone or user id); {@code PUT transfers/{id}/cancel}
 *   cancels a pending one; {@code PUT transfers/{id}/{signature}/accept} accepts an incoming one (a priced
 *   one needs a payment token, and a card marked for a CVV recache answers error 40031 until recached)</li>
 *   <li>{@code POST listings}: lists tickets (the user needs a verified phone, else error 400419, and a
 *   payout method); {@code PUT listings/{id}/pricing_strategy}, {@code /close}, {@code /user_marketplaces} (the
 *   marketplaces it is on); an event's open listings go into its tickets ({@link #eventListings})</li>
 * </ul>
 */
public final class TransferSaleEndpoints {

    static final int CVV_RECACHE_REQUIRED = 40031;
    static final int VERIFIED_PHONE_REQUIRED = 400419;

    private final JsonObject user;
    private final Map<String, JsonObject> payoutMethods;
    public final Map<String, JsonObject> transfers = new LinkedHashMap<>();
    public final Map<String, JsonObject> listings = new LinkedHashMap<>();
    /** Payment tokens that must be recached (CVV entered again) before they can pay. */
    public final Map<String, Boolean> recacheNeeded = new LinkedHashMap<>();
    /** The vault the cards are stored at: a CVV recached there lifts the card's recache. */
    public stubs.vault.PaymentVaultStandIn vault;
    /** The wallet: its events and ticket groups. */
    WalletEndpoints wallet;
    /** The marketplaces a listing can go on: id, name, short name. */
    static final String[][] MARKETPLACES = {{"galrotro_open", "GalroTro", "GalroTro"}, {"nfl_ticket_exchange", "NFL Ticket Exchange", "NFL"}};
    private int nextId = 5001;

    TransferSaleEndpoints(JsonObject user, Map<String, JsonObject> payoutMethods) {
        this.user = user;
        this.payoutMethods = payoutMethods;
    }

    /** Adds a pending transfer sent to the user at the price, and returns its id. */
    public String addIncomingTransfer(int quantity, String pricePerTicket) {
        JsonObject transfer = transfer(quantity, new BigDecimal(pricePerTicket), new JsonArray());
        transfer.addProperty("signature", "sig-" + transfer.get("id").getAsString());
        return transfer.get("id").getAsString();
    }

    /** Makes the user a seller to be: no verified mobile phone, no payout method and no listing. */
    public void resetSeller() {
        listings.clear();
        if (user.has("verified_contact_methods")) user.getAsJsonObject("verified_contact_methods").remove("mobile_phone");
        payoutMethods.clear();
    }

    /** Answers the call and returns true when it is a transfer or selling call. */
    boolean handle(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
        String[] seg = path.split("/");
        if (seg.length == 4 && seg[0].equals("tickets") && seg[3].equals("pretransfer_info") && method.equals("GET")) {
            JsonObject info = new JsonObject();
            info.addProperty("verified_phone_required", false);
            info.addProperty("max_quantity", groupSize(wallet.group(seg[2])));
            send(ex, 200, wrap("pretransfer_info", info));
        } else if (seg.length == 4 && seg[0].equals("tickets") && seg[3].equals("prelist-info") && method.equals("GET")) {
            send(ex, 200, wrap("prelist_info", prelistInfo(seg[2], query)));
        } else if (seg.length == 4 && seg[0].equals("events") && seg[3].equals("summary") && method.equals("GET")) {
            if (!wallet.events.containsKey(seg[1])) return false;
            JsonObject summary = wrap("quantity_options", quantityOptions(ex.getRequestURI().getRawQuery()));
            summary.add("event", WalletEndpoints.domainEvent(wallet.events.get(seg[1])));
            send(ex, 200, summary);
        } else if (path.equals("users/suggestions") && method.equals("GET")) {
            JsonObject suggestions = wrap("friends", pastRecipients(query.getOrDefault("q", "").toLowerCase()));
            suggestions.add("strangers", new JsonArray());
            send(ex, 200, wrap("suggestions", suggestions));
        } else if (path.equals("transfers") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonArray ticketIds = request.has("ticket_ids") ? request.getAsJsonArray("ticket_ids") : new JsonArray();
            BigDecimal price = request.has("price_per_ticket") ? request.get("price_per_ticket").getAsBigDecimal() : BigDecimal.ZERO;
            int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : ticketIds.size();
            JsonObject transfer = transfer(quantity, price, ticketIds);
            for (String[] key : new String[][] {{"recipient_email", "email"}, {"recipient_mobile_phone", "mobile_phone"}, {"recipient_id", "uuid"}}) { // whom it went to
                if (!transfer.has("recipient") && request.has(key[0]) && !request.get(key[0]).isJsonNull()) transfer.add("recipient", wrap(key[1], request.get(key[0])));
            }
            java.util.List<JsonObject> past = recipients();
            for (int i = 0; transfer.getAsJsonObject("recipient").has("uuid") && i < past.size(); i++) { // a past recipient chosen as a user
                if (new com.google.gson.JsonPrimitive(FIRST_RECIPIENT_ID + i).equals(transfer.getAsJsonObject("recipient").get("uuid"))) transfer.add("recipient", past.get(i));
            }
            send(ex, 200, wrap("transfer", transfer));
        } else if (seg.length == 3 && seg[0].equals("transfers") && transfers.containsKey(seg[1]) && method.equals("GET")) {
            send(ex, 200, wrap("transfer", transfers.get(seg[1])));
        } else if (seg.length == 3 && seg[0].equals("transfers") && seg[2].equals("cancel") && method.equals("PUT")) {
            changeTransfer(ex, seg[1], "canceled");
        } else if (seg.length == 4 && seg[0].equals("transfers") && seg[3].equals("accept") && method.equals("PUT")) {
            JsonObject transfer = transfers.get(seg[1]);
            String token = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject().has("payment_method_token")
                    ? JsonParser.parseString(body).getAsJsonObject().get("payment_method_token").getAsString() : null;
            if (transfer != null && transfer.get("price_per_ticket").getAsBigDecimal().signum() > 0) {
                if (token == null) {
                    error(ex, 422, 0, "A card is needed to pay for these tickets");
                    return true;
                } else if (recacheNeeded.getOrDefault(token, false) && (vault == null || vault.recachedCvv(token) == null)) {
                    error(ex, 422, CVV_RECACHE_REQUIRED, "Enter the card's security code again");
                    return true;
                }
            }
            changeTransfer(ex, seg[1], "accepted");
        } else if (path.equals("listings") && method.equals("POST")) {
            createListing(ex, JsonParser.parseString(body).getAsJsonObject());
        } else if (seg.length == 3 && seg[0].equals("listings") && method.equals("PUT") && listings.containsKey(seg[1])) {
            JsonObject listing = listings.get(seg[1]);
            JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            if (seg[2].equals("close")) {
                listing.addProperty("status", "closed");
                send(ex, 200, wrap("listing", listing));
            } else if (seg[2].equals("pricing_strategy")) {
                JsonObject strategy = listing.getAsJsonObject("pricing_strategy");
                JsonObject asked = request.has("pricing_strategy") ? request.getAsJsonObject("pricing_strategy") : request;
                if (asked.has("price_per_ticket")) {
                    strategy.add("price_per_ticket", asked.get("price_per_ticket"));
                    listing.add("price_per_ticket", asked.get("price_per_ticket"));
                }
                send(ex, 200, wrap("pricing_strategy", strategy));
            } else if (seg[2].equals("user_marketplaces")) {
                listing.add("user_marketplace_ids", request.get("user_marketplace_ids"));
                send(ex, 200, wrap("user_marketplace_ids", listing.get("user_marketplace_ids")));
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private static JsonArray quantityOptions(String rawQuery) {
        JsonArray ids = new JsonArray();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("ticket_ids%5B%5D=") || pair.startsWith("ticket_ids[]=")) {
                ids.add(java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        JsonArray options = new JsonArray();
        for (int n = ids.size(); n >= 1; n--) {
            JsonObject option = new JsonObject();
            option.addProperty("label", n + (n == 1 ? " ticket" : " tickets"));
            option.addProperty("value", String.valueOf(n));
            option.addProperty("quantity", n);
            JsonArray chosen = new JsonArray();
            for (int i = 0; i < n; i++) chosen.add(ids.get(i));
            option.add("ticket_ids", chosen);
            options.add(option);
        }
        return options;
    }

    /** The user's distinct past recipients, in the order first sent to. */
    private java.util.List<JsonObject> recipients() {
        java.util.List<JsonObject> recipients = new java.util.ArrayList<>();
        for (JsonObject transfer : transfers.values()) {
            if (transfer.has("recipient") && !recipients.contains(transfer.get("recipient"))) recipients.add(transfer.getAsJsonObject("recipient"));
        }
        return recipients;
    }

    /** The user id of the first past recipient; the others follow it in order. */
    private static final int FIRST_RECIPIENT_ID = 2001;

    /** A recipient's address: its email, mobile phone or user id. */
    static String address(JsonObject recipient) {
        return recipient.entrySet().iterator().next().getValue().getAsString();
    }

    /** The past recipients whose address starts with q, as users ({@link #FIRST_RECIPIENT_ID} the first). */
    private JsonArray pastRecipients(String q) {
        JsonArray users = new JsonArray();
        java.util.List<JsonObject> recipients = recipients();
        for (int i = 0; i < recipients.size(); i++) {
            String address = address(recipients.get(i));
            if (!address.toLowerCase().startsWith(q)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("id", FIRST_RECIPIENT_ID + i);
            user.addProperty("full_name", address);
            user.addProperty("username", address);
            users.add(user);
        }
        return users;
    }

    /** The number of tickets of the wallet's ticket group, 4 for a group it does not hold (null). */
    private static int groupSize(JsonObject group) {
        return group == null ? 4 : group.getAsJsonArray("tickets").size();
    }

    private JsonObject prelistInfo(String groupId, Map<String, String> query) {
        BigDecimal price = new BigDecimal(query.getOrDefault("price_per_ticket", "50"));
        JsonObject group = wallet.group(groupId);
        int maxQuantity = groupSize(group);
        int quantity = Integer.parseInt(query.getOrDefault("quantity", String.valueOf(group == null ? 1 : maxQuantity)));
        JsonObject info = new JsonObject();
        info.addProperty("max_quantity", maxQuantity);
        info.addProperty("min_quantity", 1);
        info.addProperty("default_quantity", quantity);
        info.addProperty("fee_percentage", 10f);
        info.addProperty("verified_phone_required", true);
        info.addProperty("recoupment_method_required", false);
        BigDecimal listed = BigDecimal.ZERO;
        int count = 0;
        String event = group == null ? null : group.get("event_id").getAsString();
        for (JsonObject listing : listings.values()) { // the event's other open listings
            if (!listing.get("status").getAsString().equals("open") || !listing.get("event_id").getAsString().equals(event)
                    || listing.get("id").getAsString().equals(query.get("listing_id"))) continue;
            listed = listed.add(listing.get("price_per_ticket").getAsBigDecimal());
            count++;
        }
        JsonObject recommendation = new JsonObject(); // failed, with no price, without them
        recommendation.addProperty("status", count > 0 ? "success" : "failed");
        if (count > 0) recommendation.addProperty("price", listed.divide(BigDecimal.valueOf(count), 2, BigDecimal.ROUND_HALF_UP));
        info.add("price_recommendation", recommendation);
        JsonArray lines = new JsonArray();
        BigDecimal total = price.multiply(BigDecimal.valueOf(quantity));
        lines.add(lineItem("item", "Ticket price", total));
        lines.add(lineItem("fees", "Fees", total.multiply(new BigDecimal("-0.10"))));
        lines.add(lineItem("total", "You receive", total.multiply(new BigDecimal("0.90"))));
        info.add("line_items", lines);
        JsonObject seats = new JsonObject();
        seats.addProperty("selection_enabled", false);
        seats.add("available_selections", new JsonArray());
        info.add("seat_selection", seats);
        JsonArray payouts = new JsonArray();
        payoutMethods.values().forEach(payouts::add);
        info.add("payout_methods", payouts);
        JsonArray eligible = new JsonArray();
        for (String type : new String[] {"email", "bank"}) {
            JsonObject method = new JsonObject();
            method.addProperty("type", type);
            method.addProperty("display_name", type.equals("bank") ? "Bank account" : "Email");
            eligible.add(method);
        }
        info.add("eligible_payout_method_types", eligible);
        JsonObject payoutStatus = new JsonObject();
        payoutStatus.addProperty("status", payoutMethods.isEmpty() ? "no-payout" : "ok");
        payoutStatus.addProperty("message", payoutMethods.isEmpty() ? "Add a payout method to list tickets" : "");
        info.add("payout_method_status", payoutStatus);
        if (!payoutMethods.isEmpty()) info.addProperty("payout_method_id", payoutMethods.keySet().iterator().next());
        return info;
    }

    private static JsonObject lineItem(String role, String label, BigDecimal amount) {
        JsonObject item = new JsonObject();
        item.addProperty("role", role);
        item.addProperty("label", label);
        item.addProperty("unit_price", amount.setScale(2, BigDecimal.ROUND_HALF_UP));
        return item;
    }

    private void createListing(HttpExchange ex, JsonObject request) throws IOException {
        JsonObject verified = user.getAsJsonObject("verified_contact_methods");
        if (verified == null || !verified.has("mobile_phone")) {
            error(ex, 422, VERIFIED_PHONE_REQUIRED, "Verify your mobile phone number to list tickets");
            return;
        }
        String payoutId = request.has("payout_method_id") ? request.get("payout_method_id").getAsString() : "";
        if (!payoutMethods.containsKey(payoutId)) {
            error(ex, 422, 0, "Add a payout method to list tickets");
            return;
        }
        send(ex, 200, wrap("listing", addListing(request)));
    }

    /** Lists tickets as asked (event_id, ticket_group_id, quantity, price_per_ticket, ticket_ids, user_marketplace_ids) and returns the listing. */
    public JsonObject addListing(JsonObject request) {
        JsonObject listing = new JsonObject();
        listing.addProperty("id", "L" + nextId++);
        listing.addProperty("status", "open");
        listing.add("event_id", request.get("event_id"));
        listing.add("ticket_group", wrap("id", request.get("ticket_group_id")));
        listing.add("quantity", request.get("quantity"));
        listing.add("price_per_ticket", request.get("price_per_ticket"));
        listing.add("ticket_ids", request.get("ticket_ids"));
        listing.add("user_marketplace_ids", request.get("user_marketplace_ids"));
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "fixed");
        strategy.add("price_per_ticket", request.get("price_per_ticket"));
        listing.add("pricing_strategy", strategy);
        listings.put(listing.get("id").getAsString(), listing);
        return listing;
    }

    /**
     * The event's open listings as its tickets screen shows them: their group's seats, the marketplaces each
     * is on, the ones it can go on ({@link #MARKETPLACES}), its price a ticket and total, a list action holding each ticket's partner code,
     * an edit action and a delist action closing it.
     */
    JsonObject eventListings(String eventId) {
        JsonArray data = new JsonArray();
        for (JsonObject listing : listings.values()) {
            if (!listing.get("status").getAsString().equals("open") || !listing.get("event_id").getAsString().equals(eventId)) continue;
            JsonArray current = new JsonArray();
            JsonArray available = new JsonArray();
            for (String[] market : MARKETPLACES) {
                JsonObject marketplace = marketplace(market);
                available.add(marketplace);
                JsonElement ids = listing.get("user_marketplace_ids");
                if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(market[0]))) current.add(marketplace);
            }
            JsonArray codes = new JsonArray();
            for (JsonElement ticket : listing.getAsJsonArray("ticket_ids")) {
                JsonObject code = new JsonObject();
                code.addProperty("label", "Ticket " + ticket.getAsString());
                code.addProperty("value", "PC-" + listing.get("id").getAsString() + "-" + ticket.getAsString());
                codes.add(code);
            }
            JsonObject listMeta = new JsonObject();
            listMeta.add("tickets", codes);
            JsonObject list = new JsonObject();
            list.addProperty("type", "list");
            list.addProperty("text", "List on more marketplaces");
            list.add("meta", listMeta);
            JsonObject delist = new JsonObject();
            delist.addProperty("type", "delist");
            delist.addProperty("text", "Delist");
            delist.add("meta", wrap("path", new com.google.gson.JsonPrimitive("listings/" + listing.get("id").getAsString() + "/close")));
            JsonObject edit = new JsonObject();
            edit.addProperty("type", "edit");
            edit.addProperty("text", "Edit");
            JsonArray actions = new JsonArray();
            actions.add(list);
            actions.add(edit);
            actions.add(delist);
            JsonObject shown = new JsonObject();
            shown.addProperty("listing_id", listing.get("id").getAsString());
            shown.addProperty("header", "Listed at " + listing.get("price_per_ticket").getAsString() + " a ticket");
            shown.add("ticket_group_id", listing.getAsJsonObject("ticket_group").get("id"));
            shown.add("quantity", listing.get("quantity"));
            BigDecimal price = listing.get("price_per_ticket").getAsBigDecimal();
            shown.add("price_per_ticket", currency(price));
            shown.add("total", currency(price.multiply(listing.get("quantity").getAsBigDecimal())));
            JsonObject group = wallet.group(listing.getAsJsonObject("ticket_group").get("id").getAsString());
            if (group != null) shown.add("ticket_meta", group.get("ticket_meta"));
            shown.add("current_user_marketplaces", current);
            shown.add("available_user_marketplaces", available);
            shown.add("actions", actions);
            data.add(shown);
        }
        JsonObject response = wrap("data", data);
        response.addProperty("header", "Listings");
        return data.size() == 0 ? null : response; // no listings: no listings section
    }

    /** An amount in US dollars as the API gives one: its value and currency code. */
    static JsonObject currency(BigDecimal value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("value", value);
        amount.addProperty("currency_code", "USD");
        return amount;
    }

    /** A marketplace of {@link #MARKETPLACES} as the API names it. */
    static JsonObject marketplace(String[] market) {
        JsonObject marketplace = new JsonObject();
        marketplace.addProperty("id", market[0]);
        marketplace.addProperty("name", market[1]);
        marketplace.addProperty("short_name", market[2]);
        return marketplace;
    }

    private JsonObject transfer(int quantity, BigDecimal price, JsonArray ticketIds) {
        JsonObject transfer = new JsonObject();
        transfer.addProperty("id", nextId++);
        transfer.addProperty("quantity", quantity);
        transfer.addProperty("price_per_ticket", price);
        transfer.addProperty("total", price.multiply(BigDecimal.valueOf(quantity)));
        transfer.add("ticket_ids", ticketIds);
        transfer.add("status", status("pending"));
        transfers.put(transfer.get("id").getAsString(), transfer);
        return transfer;
    }

    private void changeTransfer(HttpExchange ex, String id, String to) throws IOException {
        JsonObject transfer = transfers.get(id);
        if (transfer == null || !transfer.getAsJsonObject("status").get("type").getAsString().equals("pending")) {
            error(ex, 422, 0, "Only a pending transfer can change");
            return;
        }
        transfer.add("status", status(to));
        send(ex, 200, wrap("transfer", transfer));
    }

    private static JsonObject status(String type) {
        JsonObject status = new JsonObject();
        status.addProperty("type", type);
        return status;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value);
        return response;
    }

    private static void error(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        if (code == CVV_RECACHE_REQUIRED) { // the card's CVV: a payment error on the cvv parameter
            error.addProperty("category", "payment");
            error.addProperty("parameter", "cvv");
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        JsonObject response = wrap("meta", meta);
        response.add("errors", errors);
        send(ex, status, response);
    }

}
