/*
 * Belravel content stand-in: a small HTTP server (JDK com.sun.net.httpserver) standing in for the
 * Belravel content and account services the app reaches through its config_base_url setting.
 * It serves the cards feed and each card source's XML from the data files in stubs/belravel/
 * (with {base} replaced by its own base URL), web pages for web cards, the app and onboarding
 * config, the preroll config and the profile form's country and state lists (data files), and
 * profile segments (a save keeps the keys it does not name) and profile image uploads kept in its
 * state (also under account/); its other account/ paths are answered by an AccountStandIn.
 */
package stubs.belravel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BelravelContentStandIn
{
	private final HttpServer server;
	private final Path dataDir;
	private final String baseUrl;

	/** The onboarding config (JSON, as OnboardingStandIn.ONBOARDING_CONFIG); null: no pages. */
	public volatile String onboardingConfig;
	/** Profile segments by name, as JSON documents. */
	public final Map<String, String> profileSegments = new ConcurrentHashMap<>();
	/** Uploaded profile images by segment. */
	public final Map<String, byte[]> uploadedImages = new ConcurrentHashMap<>();
	/** Paths requested so far, in order. */
	public final List<String> requests = new ArrayList<>();
	/** The account server of the other account/ paths (SSO config, register, authenticate, link). */
	public final AccountStandIn accounts = AccountStandIn.create(0);

	private BelravelContentStandIn(int port, Path dataDir) throws IOException
	{
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
	}

	/**
	 * Starts a server on the given port (0: any free port) over stubs/belravel of the working
	 * directory.
	 */
	public static BelravelContentStandIn start(int port) throws IOException
	{
		return new BelravelContentStandIn(port, Paths.get("stubs", "belravel").toAbsolutePath());
	}

	public String baseUrl()
	{
		return baseUrl;
	}

	public void stop()
	{
		server.stop(0);
		accounts.stop();
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		synchronized (requests)
		{
			requests.add(method + " " + path);
		}
		if (path.startsWith("/account/") && !path.startsWith("/account/profile/") && !path.startsWith("/account/upload/"))
		{
			accounts.handle(exchange);
			return;
		}
		byte[] body = readAll(exchange.getRequestBody());
		// the account server's profile and upload paths live under account/
		if (path.startsWith("/account/profile/") || path.startsWith("/account/upload/")) path = path.substring("/account".length());
		try
		{
			if (path.equals("/config/app.json"))
			{
				send(exchange, 200, "application/json", "{\"appId\":\"akc\",\"cardsUrl\":\"" + baseUrl + "cards/home.xml\"}");
			}
			else if (path.equals("/onboarding/config.json"))
			{
				send(exchange, 200, "application/json", onboardingConfig == null ? "{\"version\":\"1\",\"pages\":[]}" : onboardingConfig);
			}
			else if (path.startsWith("/profile/"))
			{
				String segment = path.substring("/profile/".length());
				if (method.equals("PUT") || method.equals("POST"))
				{
					JsonObject saved = JsonParser.parseString(profileSegments.getOrDefault(segment, "{\"fields\": {}}")).getAsJsonObject();
					JsonObject fields = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("fields");
					for (String key : fields.keySet()) saved.getAsJsonObject("fields").add(key, fields.get(key));
					profileSegments.put(segment, saved.toString());
				}
				String saved = profileSegments.get(segment);
				if (saved == null) send(exchange, 404, "application/json", "{\"error\":\"no such segment\"}");
				else send(exchange, 200, "application/json", saved);
			}
			else if (path.startsWith("/upload/image/") && method.equals("POST"))
			{
				String segment = path.substring("/upload/image/".length());
				uploadedImages.put(segment, body);
				send(exchange, 200, "application/json", "{\"url\":\"" + baseUrl + "images/" + segment + "\",\"size\":" + body.length + "}");
			}
			else if (path.startsWith("/images/") && uploadedImages.containsKey(path.substring("/images/".length())))
			{
				sendBytes(exchange, 200, "application/octet-stream", uploadedImages.get(path.substring("/images/".length())));
			}
			else
			{
				Path file = dataDir.resolve(path.substring(1)).normalize();
				if (!file.startsWith(dataDir) || !Files.isRegularFile(file))
				{
					send(exchange, 404, "text/plain", "not found: " + path);
				}
				else
				{
					String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", baseUrl);
					send(exchange, 200, path.endsWith(".html") ? "text/html" : "application/xml", text);
				}
			}
		}
		finally
		{
			exchange.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, String text) throws IOException
	{
		sendBytes(exchange, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void sendBytes(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException
	{
		BelravelContentStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Belravel content stand-in at " + standIn.baseUrl());
	}
}
