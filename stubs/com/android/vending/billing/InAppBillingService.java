package com.android.vending.billing;

import android.content.Context;

/**
 * Stand-in for the app store's in-app billing service: no store runs here. It answers that
 * billing is unavailable, so nothing is sold, unless a test's own call to setSells(true) makes
 * it sell.
 */
public class InAppBillingService
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	private static boolean sSells = false;

	public static void setSells(boolean sells)
	{
		sSells = sells;
	}

	/** Returns the store's response code for buying the given product. */
	public static int purchase(Context context, String sku)
	{
		return sSells ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
	}
}
