/*
 * Reports whether the device has an active network, querying ConnectivityManager fresh on each
 * call.
 */
package com.cylaren.supplications.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector
{
	private Context _context;

	public ConnectionDetector(Context context)
	{
		_context = context;
	}



	public boolean isNetworkConnected() 
	{
		ConnectivityManager CManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo NInfo = CManager.getActiveNetworkInfo();

		// The network info is null when no network is active. A network that is still connecting
		// counts as connected, so a fetch made right after this check can still fail.
		return (NInfo != null && NInfo.isConnectedOrConnecting());

	}
}
