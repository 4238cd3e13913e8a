package com.belravel.common.android.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-host network rules (Gson): connect timeout, whether and how long content is kept for offline
 * use, query parameters left out of cache keys, and the error texts shown when a host fails.
 */
public class NetworkConfig
{
	public static class Entry
	{
		private String type;
		private String key;

		public String getType()
		{
			return type;
		}

		public String getKey()
		{
			return key;
		}
	}

	public static class Host
	{
		private String hostRegex;
		private int connectTimeout;
		private boolean cacheContent;
		/**
		 * Zero when the JSON omits it.
		 */
		private long offlineTTL;
		private List<Entry> rules;
		private String errorTitle;
		private String errorMessage;

		public String getHostRegex()
		{
			return hostRegex;
		}

		public int getConnectTimeout()
		{
			return connectTimeout;
		}

		public boolean shouldCacheContent()
		{
			return cacheContent;
		}

		/** How long cached content may be served offline, in milliseconds. */
		public long getOfflineTTL()
		{
			return offlineTTL;
		}

		public List<Entry> getRules()
		{
			return rules;
		}

		public String getErrorTitle()
		{
			return errorTitle;
		}

		public String getErrorMessage()
		{
			return errorMessage;
		}
	}

	/**
	 * Gson sets this to null for "hosts": null, which is why getHosts checks.
	 */
	private List<Host> hosts = new ArrayList<>();

	public List<Host> getHosts()
	{
		// The empty list is new on each call; additions to it are not kept.
		return hosts == null ? new ArrayList<>() : hosts;
	}
}
