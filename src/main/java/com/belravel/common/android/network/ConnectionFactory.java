/*
 * Builds and runs blocking OkHttp requests and turns every outcome into a Connection holding the
 * status code, the raw bytes, the same bytes as UTF-8 text and an error message. Both
 * getConnection overloads go through buildUrl to merge query parameters and addHeaders to copy
 * headers, then hand the built request to execute. A URL that fails to parse never reaches the
 * network, because failed returns a Connection carrying only the message. Each call holds the
 * calling thread until the whole response body has been read.
 */
package com.belravel.common.android.network;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes blocking HTTP requests for the feeds and account calls.
 */
public class ConnectionFactory
{
	/**
	 * The constant's name is used as the HTTP method string, and only POST and PUT get a request
	 * body.
	 */
	public enum RequestMethod { GET, POST, PUT, DELETE }

	/** Passed as addDefaultParameters: add the app's default query parameters. */
	public static final boolean DEFAULT_PARAMETERS = true;

	/** Query parameters every feed request carries when asked for default parameters. */
	private static final String PLATFORM_PARAMETER = "platform";

	public static Connection getConnection(String url, RequestMethod method, byte[] data, Map<String, String> headers,
			Map<String, String> parameters, boolean addDefaultParameters, boolean addGeoParameters, boolean download,
			int connectTimeout, int readTimeout)
	{
		HttpUrl httpUrl = buildUrl(url, parameters, addDefaultParameters);
		if (httpUrl == null) return failed("Bad URL: " + url);
		RequestBody body = null;
		// OkHttp rejects a body on GET and requires one on POST and PUT, so a null data array
		// becomes an empty body instead of no body.
		if (method == RequestMethod.POST || method == RequestMethod.PUT)
		{
			// The media type comes from a Content-Type entry in headers. Without one, the body has
			// no media type.
			body = RequestBody.create(data == null ? new byte[0] : data, contentType(headers));
		}
		Request.Builder request = new Request.Builder().url(httpUrl).method(method.name(), body);
		addHeaders(request, headers);
		// newBuilder shares the cached client's connection pool and dispatcher, while these
		// timeouts, in milliseconds, apply only to this call.
		OkHttpClient client = OkConnectionFactory.getCachedClient().newBuilder()
				.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
				.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
				.build();
		return execute(client, request.build());
	}

	/**
	 * Uploads a file as multipart form data (part "file") with the given headers.
	 */
	public static Connection getConnection(String url, File file, Map<String, String> headers, boolean addDefaultParameters)
	{
		HttpUrl httpUrl = buildUrl(url, null, addDefaultParameters);
		if (httpUrl == null) return failed("Bad URL: " + url);
		// The part is always named "file" and labelled image/jpeg, whatever the file holds.
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")))
				.build();
		Request.Builder request = new Request.Builder().url(httpUrl).post(body);
		addHeaders(request, headers);
		// The cached client is used unchanged, so its own timeouts apply to uploads.
		return execute(OkConnectionFactory.getCachedClient(), request.build());
	}

	/**
	 * Adds the parameters to the URL, replacing any with the same name. A URL that cannot be
	 * parsed comes back unchanged, for example "not a url" stays "not a url".
	 */
	public static String addQueryParameters(String url, Map<String, String> parameters)
	{
		HttpUrl httpUrl = buildUrl(url, parameters, false);
		return httpUrl == null ? url : httpUrl.toString();
	}

	private static HttpUrl buildUrl(String url, Map<String, String> parameters, boolean addDefaultParameters)
	{
		HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
		if (parsed == null) return null;
		HttpUrl.Builder builder = parsed.newBuilder();
		if (parameters != null)
		{
			for (Map.Entry<String, String> entry : parameters.entrySet())
			{
				// setQueryParameter first removes every existing value with that name, so
				// "?a=1&a=2" plus a=3 gives "?a=3".
				builder.setQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		// A platform value already in the url string is left as it is. Otherwise "android" is set.
		if (addDefaultParameters && parsed.queryParameter(PLATFORM_PARAMETER) == null)
		{
			builder.setQueryParameter(PLATFORM_PARAMETER, "android");
		}
		return builder.build();
	}

	private static void addHeaders(Request.Builder request, Map<String, String> headers)
	{
		if (headers == null) return;
		for (Map.Entry<String, String> entry : headers.entrySet())
		{
			// The request body carries the content type.
			if ("Content-Type".equalsIgnoreCase(entry.getKey())) continue;
			request.header(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * The first Content-Type entry wins, matched without regard to case. A malformed value parses
	 * to null.
	 */
	private static MediaType contentType(Map<String, String> headers)
	{
		if (headers == null) return null;
		for (Map.Entry<String, String> entry : headers.entrySet())
		{
			if ("Content-Type".equalsIgnoreCase(entry.getKey()))
				return entry.getValue() == null ? null : MediaType.parse(entry.getValue());
		}
		return null;
	}

	private static Connection execute(OkHttpClient client, Request request)
	{
		Connection connection = new Connection();
		// try-with-resources closes the response and releases its connection even when reading the
		// body throws.
		try (Response response = client.newCall(request).execute())
		{
			connection.code = response.code();
			ResponseBody body = response.body();
			// bytes() reads the whole body into memory before the text copy is made.
			connection.data = body == null ? new byte[0] : body.bytes();
			connection.response = new String(connection.data, "UTF-8");
			// A non-2xx status still keeps its code and body, and only errorMessage marks it as
			// failed.
			if (!response.isSuccessful()) connection.errorMessage = response.message();
		}
		catch (IOException e)
		{
			// An I/O failure leaves code unset and stores the message, and valueOf turns a null
			// message into "null".
			connection.errorMessage = String.valueOf(e.getMessage());
		}
		return connection;
	}

	private static Connection failed(String message)
	{
		Connection connection = new Connection();
		connection.errorMessage = message;
		return connection;
	}
}
