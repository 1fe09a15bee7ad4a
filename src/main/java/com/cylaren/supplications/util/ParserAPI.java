package com.cylaren.supplications.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class ParserAPI
{
	private static final String APPLICATION_ID = "YOUR_PARSE_APPLICATION_ID";
	private static final String CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";

	/**
	 * Sets up push notifications against the server named by the manifest's com.parse.SERVER_URL
	 * setting. The manifest's push receiver opens the launcher activity, which is clas. Failures,
	 * such as a second initialize in one process, are printed and swallowed.
	 */
	public static void setNotification(Context context, Class<?> clas)
	{
		try
		{
			String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("com.parse.SERVER_URL");
			Parse.initialize(new Parse.Configuration.Builder(context).applicationId(APPLICATION_ID)
					.clientKey(CLIENT_KEY).server(server).build());
			ParseInstallation.getCurrentInstallation().saveInBackground();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
