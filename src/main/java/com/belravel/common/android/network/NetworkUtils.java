package com.belravel.common.android.network;

/**
 * The error texts shown when a host's config gives none.
 */
public class NetworkUtils
{
	public static String getFallbackErrorTitle()
	{
		return "Connection problem";
	}

	/**
	 * @param code the HTTP status, or 800 when no response came back
	 */
	public static String getFallbackErrorMessage(int code)
	{
		// 800 is not an HTTP status; checked first, since it would otherwise take the 5xx message.
		if (code == 800) return "Check your connection and try again.";
		if (code >= 500) return "The service is not available right now. Please try again later.";
		return "Something went wrong (" + code + "). Please try again.";
	}
}
