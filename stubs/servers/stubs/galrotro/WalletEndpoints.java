package stubs.galrotro;

import static stubs.galrotro.GalroTroApiStandIn.send;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import javax.imageio.ImageIO;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN (part of {@link GalroTroApiStandIn}, not the real service): the day-of-event wallet
 * endpoints of the signed-in stand-in user, answered from in-memory state that tests and the other
 * endpoints read and change: the user's events and their tickets, membership cards, and the
 * purchases and transfers that go into the shared transactions list.
 * <ul>
 *   <li>{@code GET my_tickets}: the My Tickets feed, one event tickets pointer per event</li>
 *   <li>{@code GET event_tickets/{eventId}}: an event's tickets, one group a display mode that the user may
 *   sell or send (square for QR barcodes, rectangle for PDF417 and secure entry, an icon for none), and the user's pending transfers ({@link TransferSaleEndpoints}) of its
 *   tickets, which leave the group; the brightness window of its barcodes when its start is known; its orders with
 *   their details ({@link #addOrderStatus})</li>
 *   <li>{@code GET persistent_cards/{id}}: a membership card</li>
 *   <li>{@code GET ticket_images/{ticketId}.png}: a screenshot ticket's image</li>
 *   <li>{@code GET event_widgets/{eventId}}: the event's widgets, a weather forecast for its venue, directions to
 *   it, a card of the user's seats, an image card of the venue and a list of the user's other events there</li>
 * </ul>
 */
public final class WalletEndpoints {

    /** Events of the user by id: id, title, venue and its city and state, start, ticket count, seats' section and row. */
    public final Map<String, JsonObject> events = new LinkedHashMap<>();
    /** Membership cards by id. */
    public final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final JsonArray transactions;
    /** An event's listings, shown with its tickets (the stand-in points it at {@link TransferSaleEndpoints}). */
    java.util.function.Function<String, JsonObject> listings = id -> null;
    /** The user's transfers by id, kept by {@link TransferSaleEndpoints}. */
    private final Map<String, JsonObject> transfers;

    WalletEndpoints(JsonArray transactions, Map<String, JsonObject> transfers) {
        this.transactions = transactions;
        this.transfers = transfers;
    }

    /** Sets the event's start: barcodes show brightened from the gates' opening, 2 hours before, to 4 hours after. */
    public void startsAt(String id, Instant start) {
        events.get(id).addProperty("start", start.toString());
    }

    /** Gives the user tickets to an event. */
    public void addEvent(String id, String title, String venue, int tickets) {
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("title", title);
        event.addProperty("venue", venue);
        event.addProperty("tickets", tickets);
        event.addProperty("city", "New York"); // the stand-in's one place (see venue)
        event.addProperty("state", "NY");
        event.addProperty("section", "101");
        event.addProperty("row", "F");
        events.put(id, event);
    }

    /** Seats the event's tickets in the section and row. */
    public void seats(String id, String section, String row) {
        events.get(id).addProperty("section", section);
        events.get(id).addProperty("row", row);
    }

    /** Gives the user tickets to an event, one a barcode type: qrcode, pdf417, secure_entry or none. */
    public void addEvent(String id, String title, String venue, String... barcodeTypes) {
        addEvent(id, title, venue, barcodeTypes.length);
        JsonArray types = new JsonArray();
        for (String type : barcodeTypes) types.add(type);
        events.get(id).add("barcode_types", types);
    }

    /** Gives the user screenshot tickets to an event: each ticket is an image the stand-in draws. */
    public void addScreenshotEvent(String id, String title, String venue, int tickets) {
        addEvent(id, title, venue, tickets);
        events.get(id).addProperty("display_mode", "screenshot");
    }

    /** Answers {@code GET ticket_images/{ticketId}.png} (an image host, so no token): a plain ticket-shaped PNG. */
    boolean image(HttpExchange ex, String path, String method) throws IOException {
        if (!method.equals("GET") || !path.matches("ticket_images/[^/]+\\.png")) return false;
        BufferedImage image = new BufferedImage(200, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1A237E));
        g.fillRect(0, 0, 200, 320);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
        return true;
    }

    /** Gives the user a membership card with a QR barcode. */
    public void addMembershipCard(String id, String title, String memberName, String memberId, String barcode) {
        JsonObject data = new JsonObject();
        data.addProperty("domain_slug", "standin");
        data.addProperty("performer_id", 1);
        data.addProperty("background_color", "#1A237E");
        data.addProperty("tint_color", "#FFFFFF");
        JsonObject titleValue = new JsonObject();
        titleValue.addProperty("value", title);
        titleValue.addProperty("value_color", "#FFFFFF");
        data.add("title", titleValue);
        JsonObject code = new JsonObject();
        code.addProperty("value", barcode);
        code.addProperty("type", "qrcode");
        code.addProperty("display_value", barcode);
        data.add("barcode", code);
        data.addProperty("member_name", memberName);
        data.addProperty("member_id", memberId);
        data.add("additional_notes", new JsonArray());
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("data_type", "membership_card");
        card.addProperty("style_type", "card_with_additional_notes");
        JsonObject meta = new JsonObject();
        meta.addProperty("cache_key", id);
        card.add("meta", meta);
        card.add("data", data);
        cards.put(id, card);
    }

    /**
     * Gives the user's event an order (food, merchandise) with its status, shown in the event's tickets, and its
     * details: its lines (label and price) with their total, and where it is picked up.
     */
    public void addOrderStatus(String eventId, String orderId, String title, String statusText, String color,
                               Map<String, BigDecimal> lines, String pickup) {
        JsonObject status = new JsonObject();
        status.addProperty("text", statusText);
        status.addProperty("color", color);
        JsonObject titleMeta = new JsonObject();
        titleMeta.addProperty("primary", title);
        titleMeta.addProperty("secondary", "Order " + orderId);
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> line : lines.entrySet()) {
            items.add(lineItem("line_item", line.getKey(), line.getValue()));
            total = total.add(line.getValue());
        }
        items.add(lineItem("total", "Total", total));
        JsonObject lineItems = meta("line_items", "Items", null);
        lineItems.addProperty("data_type", "line_items");
        lineItems.add("value", items);
        JsonObject pickupAt = meta("label_value", "Pickup", pickup);
        pickupAt.addProperty("data_type", "string");
        JsonArray details = new JsonArray();
        details.add(lineItems);
        details.add(pickupAt);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.add("status", status);
        order.add("title", titleMeta);
        order.add("order_details", details);
        JsonObject event = events.get(eventId);
        if (!event.has("order_statuses")) event.add("order_statuses", new JsonArray());
        event.getAsJsonArray("order_statuses").add(order);
    }

    /** An order's line item (or its total) of the label and price. */
    private static JsonObject lineItem(String type, String label, BigDecimal price) {
        JsonObject item = meta(type, label, null);
        item.add("value", TransferSaleEndpoints.currency(price));
        return item;
    }

    /** Records a purchase of tickets to an event, shown in the history with its display status. */
    public void addPurchase(long id, String eventId, int quantity, String displayStatus) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "confirmed");
        status.addProperty("display_status", displayStatus);
        status.addProperty("datetime_utc", "2026-12-01T18:00:00Z");
        JsonObject data = new JsonObject();
        JsonObject product = new JsonObject();
        product.addProperty("quantity", quantity);
        data.addProperty("id", id);
        data.addProperty("market", "galrotro");
        data.addProperty("order_id", "GT-" + id);
        data.add("product", product);
        data.add("event", eventSummary(eventId));
        data.add("status_details", status);
        transactions.add(transaction("purchase", data));
    }

    /** Records a transfer of tickets to an event, shown in the history with its status. */
    public void addTransfer(long id, String eventId, int quantity, String statusType) {
        JsonObject status = new JsonObject();
        status.addProperty("type", statusType);
        status.addProperty("datetime_utc", "2026-12-02T18:00:00Z");
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("quantity", quantity);
        data.add("event", eventSummary(eventId));
        data.add("status", status);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", 1001);
        sender.addProperty("first_name", "Sam");
        data.add("sender", sender);
        JsonObject recipient = new JsonObject();
        recipient.addProperty("email", "friend@example.com");
        data.add("recipient", recipient);
        transactions.add(transaction("transfer", data));
    }

    /** Answers the wallet endpoints; returns false for any other request. */
    boolean handle(HttpExchange ex, String path, String method) throws IOException {
        String[] seg = path.split("/");
        if (!method.equals("GET")) {
            return false;
        } else if (path.equals("my_tickets")) {
            send(ex, 200, myTickets());
        } else if (seg.length == 2 && seg[0].equals("event_tickets") && events.containsKey(seg[1])) {
            JsonObject tickets = eventTickets(events.get(seg[1]), "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            tickets.add("listings", listings.apply(seg[1]));
            send(ex, 200, tickets);
        } else if (seg.length == 2 && seg[0].equals("event_widgets") && events.containsKey(seg[1])) {
            send(ex, 200, widgets(events.get(seg[1]), "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
        } else if (seg.length == 2 && seg[0].equals("persistent_cards") && cards.containsKey(seg[1])) {
            // The card's art is served by this stand-in, at the address the app called.
            JsonObject card = cards.get(seg[1]).deepCopy();
            String art = "http://" + ex.getRequestHeaders().getFirst("Host") + "/ticket_images/card-" + seg[1];
            card.getAsJsonObject("data").addProperty("logo_url", art + "-logo.png");
            card.getAsJsonObject("data").addProperty("background_image_url", art + "-background.png");
            send(ex, 200, card);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject myTickets() {
        JsonArray content = new JsonArray();
        for (JsonObject event : events.values()) {
            JsonObject data = new JsonObject();
            data.addProperty("event_id", event.get("id").getAsString());
            data.addProperty("prefetch", true);
            data.add("display_info", displayInfo(event));
            JsonObject pointer = new JsonObject();
            pointer.addProperty("id", "event-" + event.get("id").getAsString());
            pointer.addProperty("data_type", "event_tickets_pointer");
            pointer.addProperty("type", "compact");
            pointer.add("data", data);
            content.add(pointer);
        }
        JsonObject listData = new JsonObject();
        listData.add("content", content);
        listData.add("display_info", new JsonObject());
        JsonObject listMeta = new JsonObject();
        listMeta.addProperty("cache", true);
        listMeta.addProperty("head_url", "my_tickets");
        JsonObject list = new JsonObject();
        list.addProperty("id", "my_tickets");
        list.addProperty("data_type", "list");
        list.addProperty("type", "vertical");
        list.add("data", listData);
        list.add("meta", listMeta);
        JsonObject status = new JsonObject();
        status.addProperty("status", 200);
        JsonObject response = new JsonObject();
        response.add("data", list);
        response.add("meta", status);
        return response;
    }

    private JsonObject eventTickets(JsonObject event, String base) {
        JsonObject meta = new JsonObject();
        meta.addProperty("cache", true);
        JsonObject response = new JsonObject();
        response.addProperty("id", event.get("id").getAsString());
        response.addProperty("event_id", event.get("id").getAsString());
        response.add("meta", meta);
        response.add("display_info", displayInfo(event));
        Set<String> sent = new HashSet<>();
        JsonArray managed = new JsonArray();
        JsonObject outgoing = outgoingTransfers(event, sent, managed);
        if (!sent.isEmpty()) response.add("outgoing_transfers", outgoing);
        if (!sent.isEmpty()) response.add("transfer_initiation_transfers", transferManager(event, managed));
        response.add("ticket_groups", ticketGroups(event, base, sent));
        response.add("schedule", schedule(event));
        response.add("notifications", SupportEndpoints.notifications(event.get("id").getAsString()));
        JsonArray actions = SupportEndpoints.eventTicketsActions(event.get("id").getAsString());
        JsonObject calendarMeta = new JsonObject();
        calendarMeta.add("location", venue(event));
        JsonObject calendar = new JsonObject();
        calendar.addProperty("type", "calendar");
        calendar.addProperty("text", "Add to calendar");
        calendar.add("meta", calendarMeta);
        actions.add(calendar);
        response.add("actions", actions);
        if (event.has("order_statuses")) response.add("order_statuses", event.get("order_statuses"));
        return response;
    }

    private static JsonObject schedule(JsonObject event) {
        JsonObject schedule = new JsonObject();
        if (event.has("start")) {
            Instant start = Instant.parse(event.get("start").getAsString());
            DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
            schedule.addProperty("brightness_start_utc", utc.format(start.minus(2, ChronoUnit.HOURS)));
            schedule.addProperty("brightness_end_utc", utc.format(start.plus(4, ChronoUnit.HOURS)));
        }
        return schedule;
    }

    /** The pending transfers of the event's tickets, each with the seats it holds; their ticket ids go into sent. */
    private JsonObject outgoingTransfers(JsonObject event, Set<String> sent, JsonArray managed) {
        String id = event.get("id").getAsString();
        JsonArray data = new JsonArray();
        for (JsonObject transfer : transfers.values()) {
            if (!transfer.getAsJsonObject("status").get("type").getAsString().equals("pending")) continue;
            StringBuilder seats = new StringBuilder();
            for (int i = 1; i <= event.get("tickets").getAsInt(); i++) {
                if (transfer.getAsJsonArray("ticket_ids").contains(new com.google.gson.JsonPrimitive(id + "-" + i))) {
                    seats.append(seats.length() == 0 ? "" : ", ").append(i);
                    sent.add(id + "-" + i);
                }
            }
            if (seats.length() == 0) continue;
            JsonArray meta = seatMeta(event, seats.toString());
            JsonObject cancel = new JsonObject();
            cancel.addProperty("type", "cancel");
            cancel.addProperty("text", "Cancel transfer");
            JsonArray actions = new JsonArray();
            actions.add(cancel);
            JsonObject card = new JsonObject();
            card.addProperty("transfer_id", transfer.get("id").getAsString());
            card.addProperty("header", "Transfer pending");
            card.add("ticket_meta", meta);
            card.add("actions", actions);
            data.add(card);
            managed.add(managedTransfer(event, transfer, seats.toString()));
        }
        JsonObject outgoing = new JsonObject();
        outgoing.addProperty("header", "Transfers");
        outgoing.add("data", data);
        return outgoing;
    }

    /** One pending transfer as the transfer manager lists it: its seats, recipient and status. */
    private static JsonObject managedTransfer(JsonObject event, JsonObject transfer, String seats) {
        JsonObject title = new JsonObject();
        title.addProperty("primary", "Section " + event.get("section").getAsString() + ", Row " + event.get("row").getAsString());
        title.addProperty("secondary", "Seats " + seats);
        String recipient = transfer.has("recipient") ? TransferSaleEndpoints.address(transfer.getAsJsonObject("recipient")) : "";
        JsonObject detail = new JsonObject();
        detail.addProperty("type", "label_value");
        detail.addProperty("data_type", "string");
        detail.addProperty("label", "Sent to");
        detail.addProperty("value", recipient);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject content = new JsonObject();
        content.addProperty("user", recipient);
        content.add("details", details);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("transfer_id", transfer.get("id").getAsString());
        ticket.addProperty("event_id", event.get("id").getAsString());
        ticket.addProperty("status", "pending");
        ticket.addProperty("status_text", "Pending");
        ticket.add("ticket_ids", transfer.get("ticket_ids"));
        ticket.add("title", title);
        ticket.add("content", content);
        return ticket;
    }

    /** The event as the transfer screens read it: its title, venue and, once known, its local start. */
    static JsonObject domainEvent(JsonObject event) {
        JsonObject domainEvent = new JsonObject();
        domainEvent.addProperty("id", event.get("id").getAsString());
        domainEvent.addProperty("title", event.get("title").getAsString());
        JsonObject venue = new JsonObject();
        venue.addProperty("name", event.get("venue").getAsString());
        venue.add("city", event.get("city"));
        venue.add("state", event.get("state"));
        domainEvent.add("venue", venue);
        if (event.has("start")) domainEvent.addProperty("datetime_local", Instant.parse(event.get("start").getAsString())
                .atZone(java.time.ZoneId.of("America/New_York")).toLocalDateTime().toString());
        return domainEvent;
    }

    /** The transfer manager block: the event and a group holding its pending transfers. */
    private static JsonObject transferManager(JsonObject event, JsonArray managed) {
        JsonObject domainEvent = domainEvent(event);
        JsonObject group = new JsonObject();
        group.addProperty("id", event.get("id").getAsString() + "-transfers");
        group.add("tickets", managed);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject manager = new JsonObject();
        manager.add("event", domainEvent);
        manager.add("ticket_groups", groups);
        return manager;
    }

    /** The event's venue, at the stand-in's one place. */
    private static JsonObject venue(JsonObject event) {
        JsonObject venue = new JsonObject();
        venue.addProperty("name", event.get("venue").getAsString());
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("lat", 40.7505);
        coordinates.addProperty("lon", -73.9934);
        venue.add("coordinates", coordinates);
        return venue;
    }

    /**
     * The event's widgets: a forecast for the venue (a simple model: colder the farther from the
     * equator, 2 degrees colder each hour into the evening), directions to the venue, a card of the
     * user's seats, an image card of the venue and, when the user has other events there, a list of them.
     */
    private JsonObject widgets(JsonObject event, String base) {
        JsonObject venue = venue(event);
        double lat = venue.getAsJsonObject("coordinates").get("lat").getAsDouble();
        int temp = (int) Math.round(86 - 0.9 * Math.abs(lat));
        JsonArray hourly = new JsonArray();
        for (int h = 1; h <= 4; h++) {
            JsonObject hour = new JsonObject();
            hour.addProperty("temp", temp - 2 * h);
            hour.addProperty("icon", "clear-night");
            hour.addProperty("icon_text", "Clear");
            hourly.add(hour);
        }
        JsonObject primary = new JsonObject();
        primary.addProperty("temp_primary", temp);
        primary.addProperty("temp_secondary", temp - 8);
        primary.addProperty("icon", "clear-day");
        primary.addProperty("icon_text", "Clear");
        JsonObject main = new JsonObject();
        main.add("primary", primary);
        main.addProperty("summary", "Clear at " + event.get("venue").getAsString() + ", " + temp + "° at the start");
        JsonObject hours = new JsonObject();
        hours.add("data", hourly);
        JsonObject weatherData = new JsonObject();
        weatherData.add("main", main);
        weatherData.add("hourly", hours);
        weatherData.addProperty("temp_unit", "fahrenheit");
        JsonObject title = new JsonObject();
        title.addProperty("primary", "Directions");
        title.addProperty("secondary", event.get("venue").getAsString());
        JsonObject directionsData = new JsonObject();
        directionsData.add("title", title);
        directionsData.add("location", venue);
        JsonObject lyft = new JsonObject(); // a ride there: the Lyft button stand-in estimates it
        lyft.addProperty("client_id", "standin");
        lyft.addProperty("token", "standin");
        lyft.addProperty("header", "Get a ride to " + event.get("venue").getAsString());
        lyft.add("location", venue);
        directionsData.add("lyft", lyft);
        JsonArray widgets = new JsonArray();
        widgets.add(widget("weather", weatherData));
        widgets.add(widget("directions", directionsData));
        JsonArray items = new JsonArray();
        items.add(content("headline", "Your seats at " + event.get("venue").getAsString()));
        int tickets = event.get("tickets").getAsInt();
        items.add(content("paragraph", "Section " + event.get("section").getAsString() + ", row " + event.get("row").getAsString()
                + ", seat" + (tickets == 1 ? " 1" : "s 1-" + tickets)));
        JsonObject card = widget("generic", null);
        card.add("items", items);
        widgets.add(card);
        JsonObject background = new JsonObject();
        background.addProperty("color", "#1A237E");
        background.addProperty("image", base + "ticket_images/venue-" + event.get("id").getAsString() + ".png");
        JsonObject imageCard = new JsonObject();
        imageCard.add("background", background);
        imageCard.addProperty("header", "Welcome to " + event.get("venue").getAsString());
        imageCard.addProperty("description", event.get("title").getAsString());
        imageCard.add("buttons", new JsonArray());
        widgets.add(widget("generic_image_card", imageCard));
        JsonArray rows = new JsonArray();
        for (JsonObject other : events.values()) {
            if (other == event || !other.get("venue").equals(event.get("venue"))) continue;
            JsonObject row = new JsonObject();
            row.add("primary_title", titles(other.get("title").getAsString()));
            row.add("secondary_title", titles(other.get("tickets").getAsInt() + (other.get("tickets").getAsInt() == 1 ? " ticket" : " tickets")));
            JsonObject item = new JsonObject();
            item.addProperty("type", "row");
            item.add("value", row);
            rows.add(item);
        }
        if (rows.size() > 0) {
            JsonObject banner = new JsonObject();
            banner.add("primary_title", titles("More at " + event.get("venue").getAsString()));
            banner.add("secondary_title", titles("Your other events there"));
            JsonObject list = widget("generic_list", null);
            list.add("banner", new JsonObject());
            list.getAsJsonObject("banner").add("value", banner);
            list.add("items", rows);
            widgets.add(list);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        JsonObject response = new JsonObject();
        response.add("widgets", widgets);
        response.add("meta", meta);
        return response;
    }

    private static JsonObject widget(String type, JsonObject data) {
        JsonObject widget = new JsonObject();
        widget.addProperty("id", type);
        widget.addProperty("widget_type", type);
        widget.addProperty("version", "1");
        if (data != null) widget.add("data", data);
        return widget;
    }

    /** A generic content item holding a string. */
    private static JsonObject content(String type, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("data_type", "string");
        item.addProperty("value", value);
        return item;
    }

    /** A generic list title of one plain text. */
    private static JsonArray titles(String text) {
        JsonObject title = new JsonObject();
        title.addProperty("text", text);
        JsonArray titles = new JsonArray();
        titles.add(title);
        return titles;
    }

    /** The user's ticket group of the id (as {@link #ticketGroups} gives it), or null. */
    JsonObject group(String groupId) {
        for (JsonObject event : events.values()) {
            Set<String> sent = new HashSet<>();
            outgoingTransfers(event, sent, new JsonArray());
            for (com.google.gson.JsonElement group : ticketGroups(event, "", sent).getAsJsonArray("data")) {
                if (group.getAsJsonObject().get("id").getAsString().equals(groupId)) return group.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The event's tickets not sent, each with its seat (the event's section and row) and its barcode (QR unless
     * set) or a screenshot, in one group a display mode (the first one's id is tg-{eventId}) with the group's
     * seats and the marketplace its tickets are listed on (the first of {@link TransferSaleEndpoints#MARKETPLACES}).
     */
    private static JsonObject ticketGroups(JsonObject event, String base, Set<String> sent) {
        boolean screenshot = event.has("display_mode");
        String id = event.get("id").getAsString();
        Map<String, JsonArray> modes = new LinkedHashMap<>();
        for (int i = 1; i <= event.get("tickets").getAsInt(); i++) {
            if (sent.contains(id + "-" + i)) continue;
            String type = event.has("barcode_types") ? event.getAsJsonArray("barcode_types").get(i - 1).getAsString() : "qrcode";
            String mode = screenshot ? "screenshot" : type.equals("qrcode") ? "barcode_square" : type.equals("none") ? "placeholder" : "barcode_rectangle";
            JsonArray tickets = modes.computeIfAbsent(mode, m -> new JsonArray());
            JsonObject barcode = new JsonObject();
            barcode.addProperty("type", type);
            barcode.addProperty("value", "TKT-" + id + "-" + i);
            barcode.addProperty("display_value", "TKT-" + id + "-" + i);
            JsonArray meta = seatMeta(event, String.valueOf(i));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", id + "-" + i);
            if (!type.equals("none")) ticket.add("barcode", barcode);
            ticket.add("ticket_meta", meta);
            if (screenshot) {
                JsonObject image = new JsonObject();
                image.addProperty("url", base + "ticket_images/" + id + "-" + i + ".png");
                ticket.add("image", image);
            }
            tickets.add(ticket);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> mode : modes.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("id", "tg-" + id + (data.size() == 0 ? "" : "-" + mode.getKey()));
            group.addProperty("event_id", id);
            group.addProperty("quantity", String.valueOf(mode.getValue().size()));
            group.addProperty("display_mode", mode.getKey());
            group.add("tickets", mode.getValue());
            StringBuilder seats = new StringBuilder();
            for (com.google.gson.JsonElement ticket : mode.getValue()) {
                seats.append(seats.length() == 0 ? "" : ", ").append(ticket.getAsJsonObject().get("id").getAsString().substring(id.length() + 1));
            }
            group.add("ticket_meta", seatMeta(event, seats.toString()));
            JsonArray marketplaces = new JsonArray();
            marketplaces.add(TransferSaleEndpoints.marketplace(TransferSaleEndpoints.MARKETPLACES[0]));
            group.add("user_marketplaces", marketplaces);
            JsonArray actions = new JsonArray();
            for (String type : new String[] {"sell", "send"}) {
                JsonObject action = new JsonObject();
                action.addProperty("type", type);
                actions.add(action);
            }
            group.add("actions", actions);
            data.add(group);
        }
        JsonObject groups = new JsonObject();
        groups.add("data", data);
        groups.addProperty("display_mode", "single");
        groups.addProperty("header", "Tickets");
        return groups;
    }

    /** The section, row and seats of the event's tickets. */
    private static JsonArray seatMeta(JsonObject event, String seats) {
        JsonArray meta = new JsonArray();
        meta.add(meta("section", "Section", event.get("section").getAsString()));
        meta.add(meta("row", "Row", event.get("row").getAsString()));
        meta.add(meta("seat", "Seat", seats));
        return meta;
    }

    private static JsonObject meta(String type, String label, String value) {
        JsonObject meta = new JsonObject();
        meta.addProperty("type", type);
        meta.addProperty("label", label);
        meta.addProperty("value", value);
        return meta;
    }

    private static JsonObject displayInfo(JsonObject event) {
        JsonObject title = new JsonObject();
        title.addProperty("primary", event.get("title").getAsString());
        title.addProperty("secondary", event.get("venue").getAsString());
        JsonObject count = new JsonObject();
        count.addProperty("label", "Tickets");
        count.addProperty("value", event.get("tickets").getAsString());
        JsonArray ticketMeta = new JsonArray();
        ticketMeta.add(count);
        JsonObject displayInfo = new JsonObject();
        displayInfo.add("title", title);
        displayInfo.add("ticket_meta", ticketMeta);
        return displayInfo;
    }

    private JsonObject eventSummary(String eventId) {
        JsonObject event = new JsonObject();
        event.addProperty("id", Long.parseLong(eventId));
        JsonObject known = events.get(eventId);
        event.addProperty("title", known != null ? known.get("title").getAsString() : "Event " + eventId);
        event.addProperty("datetime_local", "2026-12-20T19:30:00");
        return event;
    }

    private static JsonObject transaction(String type, JsonObject data) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("type", type);
        transaction.add("data", data);
        return transaction;
    }

}
