package com.belravel.common.android.util;

import android.net.Uri;

import java.io.Serializable;

/**
 * A link from the feeds: either an in-app link ({@code ycurl://feature?param=value}) that the
 * URL resolver maps to a screen, or a plain web address.
 */
public class YCUrl implements Serializable
{
	public static final String SCHEME = "ycurl";

	private final String url;

	public YCUrl(String url)
	{
		// Null becomes "", so the methods below never see null.
		this.url = url == null ? "" : url.trim();
	}

	private Uri uri()
	{
		return Uri.parse(url);
	}

	public boolean isYCLink()
	{
		return SCHEME.equalsIgnoreCase(uri().getScheme());
	}

	/**
	 * The feature an in-app link names (its host), lower case; "" for web links.
	 */
	public String getFeature()
	{
		String host = isYCLink() ? uri().getHost() : null;
		return host == null ? "" : host.toLowerCase();
	}

	public String getQueryParameter(String name)
	{
		try
		{
			// Android's Uri throws this for opaque URIs such as mailto: links. That case reads as
			// no parameter.
			return uri().getQueryParameter(name);
		}
		catch (UnsupportedOperationException e)
		{
			return null;
		}
	}

	public String toStringUrl()
	{
		return url;
	}

	@Override
	public String toString()
	{
		return url;
	}
}
