/*
 * Stores response bodies on disk under the app's cache directory and rebuilds them as OkHttp
 * responses. Each URL maps to an MD5-hex name with sidecar files: .body holds the bytes, .type the
 * content type, and .time the store time. Callers pick the small or large folder per call and must
 * use the same choice for put and get, while timestamps always live in the small folder.
 */
package com.belravel.common.android.network;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Disk copies of successful responses, keyed by URL, in a small or a large cache folder, with the
 * time each was stored.
 */
public class Cache
{
	private final File smallDir;
	private final File largeDir;

	public Cache(Context context)
	{
		smallDir = new File(context.getCacheDir(), "responses");
		largeDir = new File(context.getCacheDir(), "responses-large");
	}

	private File file(HttpUrl url, boolean large, String suffix)
	{
		File dir = large ? largeDir : smallDir;
		// The folder is created on demand, so writing still works after the cache directory was
		// cleared.
		dir.mkdirs();
		return new File(dir, key(url) + suffix);
	}

	private static String key(HttpUrl url)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.toString().getBytes("UTF-8"));
			// %032x left-pads with zeros, so each key is 32 hex characters even when the digest
			// starts with zero bytes.
			return String.format("%032x", new BigInteger(1, digest));
		}
		catch (NoSuchAlgorithmException | IOException e)
		{
			// Used if MD5 or UTF-8 is unavailable: a shorter name built from the URL's hashCode.
			return Integer.toHexString(url.toString().hashCode());
		}
	}

	/** Stores a copy of the response's body; the response stays readable. */
	public boolean put(Response response, HttpUrl url, boolean large)
	{
		try (OutputStream out = new FileOutputStream(file(url, large, ".body")))
		{
			// peekBody copies the body without consuming it, so the caller can still read the
			// response after caching. The .type file is written only once the body has been
			// written; an empty string stands for no content type.
			out.write(response.peekBody(Long.MAX_VALUE).bytes());
			MediaType type = response.body() == null ? null : response.body().contentType();
			writeText(file(url, large, ".type"), type == null ? "" : type.toString());
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public void putTimestamp(HttpUrl url, long time)
	{
		writeText(file(url, false, ".time"), Long.toString(time));
	}

	/** When the URL's response was stored, or 0 when it never was. */
	public long getTimestamp(HttpUrl url)
	{
		try
		{
			// A missing file reads as "" and fails parsing, which lands in the 0 fallback.
			return Long.parseLong(readText(file(url, false, ".time")).trim());
		}
		catch (IOException | NumberFormatException e)
		{
			return 0;
		}
	}

	/** The stored response for the URL, or null. */
	public Response get(HttpUrl url, Request request, boolean large)
	{
		File body = file(url, large, ".body");
		if (!body.isFile()) return null;
		try
		{
			byte[] bytes = readBytes(body);
			String type = readText(file(url, large, ".type"));
			// The rebuilt response is always a 200 over HTTP/1.1 with no headers; an empty .type
			// gives a body with no media type.
			return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK (cached)")
					.body(ResponseBody.create(bytes, type.isEmpty() ? null : MediaType.parse(type))).build();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	private static void writeText(File file, String text)
	{
		try (OutputStream out = new FileOutputStream(file))
		{
			out.write(text.getBytes("UTF-8"));
		}
		catch (IOException ignored)
		{
		}
	}

	private static String readText(File file) throws IOException
	{
		return file.isFile() ? new String(readBytes(file), "UTF-8") : "";
	}

	private static byte[] readBytes(File file) throws IOException
	{
		try (InputStream in = new FileInputStream(file))
		{
			// The buffer is sized from the file length; if the stream ends early, the loop stops
			// and the remaining bytes stay zero.
			byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			while (read < bytes.length)
			{
				int n = in.read(bytes, read, bytes.length - read);
				if (n < 0) break;
				read += n;
			}
			return bytes;
		}
	}
}
