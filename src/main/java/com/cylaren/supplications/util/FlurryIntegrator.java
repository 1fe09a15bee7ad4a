/*
 * Starts and ends a Flurry session for a context and logs the context's class name as an event
 * together with a page view. The user's email is set as the user id only while "EmailSendPrefKey"
 * is 0; after the first send it is stored as 1. Any failure during start is swallowed.
 */
package com.cylaren.supplications.util;

import android.content.Context;

import com.cylaren.supplications.R;
import com.flurry.android.FlurryAgent;

public class FlurryIntegrator
{
	public static void startFlurryAnalysis(Context context)
	{
		try
		{
			FlurryAgent.onStartSession(context, context.getString(R.string.FLURRY_API_KEY));
			if(UserEmailFinder.getEmail(context).length()>0)
			{
				if(Utilities.getPreference(context, "EmailSendPrefKey")==0)
				{
					FlurryAgent.setUserId(UserEmailFinder.getEmail(context));
					Utilities.setPreferenceForInt(context, "EmailSendPrefKey", 1);
				}
			}
			FlurryAgent.logEvent(context.getClass().getSimpleName());
			FlurryAgent.onPageView();
		}
		catch(Exception e)
		{
			
		}
	}
	
	public static void stopFlurryAnalysis(Context context)
	{
		FlurryAgent.onEndSession(context);
	}
}
