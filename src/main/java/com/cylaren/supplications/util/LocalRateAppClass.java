package com.cylaren.supplications.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class LocalRateAppClass
{
	/**
	 * Logs each extra of the launch intent, such as the keys a push notification brings.
	 */
	public static void printIntentKeys(Activity act)
	{
		Bundle extras = act.getIntent().getExtras();
		if(extras!=null)
		{
			for(String key : extras.keySet())
			{
				Log.d("LocalRateAppClass", key + " = " + extras.get(key));
			}
		}
	}
}
