package com.belravel.common.android.network;

/**
 * The outcome of one HTTP exchange made through {@link ConnectionFactory}.
 */
public class Connection
{
	public int code;
	public byte[] data = new byte[0];
	public String response = "";
	public String errorMessage = "";

	public boolean successfulResponse()
	{
		// Only 2xx counts; code stays 0 when no response came back.
		return code >= 200 && code < 300;
	}

	public byte[] getData()
	{
		return data;
	}
}
