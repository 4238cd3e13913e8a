package com.belravel.common.android.network;

import android.content.Context;

import com.belravel.common.android.application.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client; once the app runs, responses go through the
 * {@link CachingInterceptor} with the stored network config.
 */
public class OkConnectionFactory
{
	private static OkHttpClient client;

	/**
	 * Synchronized, so concurrent first calls build a single client.
	 */
	public static synchronized OkHttpClient getCachedClient()
	{
		if (client == null)
		{
			OkHttpClient.Builder builder = new OkHttpClient.Builder()
					.connectTimeout(30, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS);
			Context context = BaseApplication.getInstance();
			// Before the Application's onCreate there is no instance; a client built then has no
			// caching interceptor and is kept for the run.
			if (context != null)
			{
				builder.addInterceptor(new CachingInterceptor(new NetworkConfigStorageHelper(context), new Cache(context), false));
			}
			client = builder.build();
		}
		return client;
	}
}
