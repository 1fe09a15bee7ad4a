/*
 * Forwards activity start and stop to EasyTracker and sends events through a tracker created from
 * a string resource id. Every method swallows its exceptions, so tracking problems do not reach
 * the activity.
 */
package com.cylaren.supplications.util;

import android.app.Activity;

import com.cylaren.supplications.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class GoogleAnalyticsClass 
{
	public static void startTracking(Activity context) 
	{
		try
		{
			EasyTracker.getInstance(context).activityStart(context);
		}
		catch(Exception e)
		{
			
		}
	}
	public static void stopTracking(Activity context)
	{
		try
		{
			EasyTracker.getInstance(context).activityStop(context);
		}
		catch(Exception e)
		{
			
		}
	}	
	/**
	 * Sends three events per call, carrying the screen title, the device id and the email, each as
	 * the event label.
	 */
	public static void logGoogleEvents(String pageTitle,Activity act)
	{
		try
		{
            Tracker tracker = GoogleAnalytics.getInstance(act).getTracker(act.getString(R.string.GOOGLE_ANALYTIC_ID));
			tracker.send(MapBuilder.createEvent("Screen","View",pageTitle,null).build());
			tracker.send(MapBuilder.createEvent("UserDeviceData","List","Device Id: "+UserEmailFinder.getUserDeviceId(act),null).build());
			tracker.send(MapBuilder.createEvent("UserData","List","Email Id:"+UserEmailFinder.getEmail(act),null).build());
		}
		catch(Exception e)
		{
			
		}
	}
}
