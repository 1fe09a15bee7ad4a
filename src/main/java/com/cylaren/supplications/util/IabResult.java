package com.cylaren.supplications.util;

/**
 * The app store's answer to a billing request: its response code and a message for the user.
 */
public class IabResult
{
	int mResponse;
	String mMessage;

	public IabResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public String getMessage() { return mMessage; }

	/** Response 0 is the store's OK. */
	public boolean isSuccess() { return mResponse == 0; }
}
