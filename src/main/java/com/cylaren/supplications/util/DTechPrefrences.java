/*
 * Thin wrappers over the default shared preferences for int, float and long values, plus a check
 * for whether a key exists. The getters return 0 for a missing key, so only checkPrefrenceExists
 * can tell an unset key from a stored 0. The setters use commit, which writes synchronously and
 * blocks until the value is stored.
 */
package com.cylaren.supplications.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DTechPrefrences
{
	public static boolean checkPrefrenceExists(Context context,String key)
	{
		SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(context);
		return sharePref.contains(key);
	}

	public static int getPreference(Context context,String key)
	{
		SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(context);
		// If the key holds a value of another type, getInt throws ClassCastException rather than
		// returning 0.
		return sharePref.getInt(key, 0);
	}
	
	public static void setPreferenceForInt(Context context,String key,int value)
	{
		SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharePref.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void setFloatPrefrences(Context act,String key,float value)
    {
		 SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(act);
		 pref.edit().putFloat(key,value).commit();
    }
     public static float getFloatPrefrences(Context act,String key)
     {
		 return PreferenceManager.getDefaultSharedPreferences(act).getFloat(key,0);
     }
	 
    public static void setLongPrefrences(Context act,String key,long value)
    {
		 SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(act);
		 pref.edit().putLong(key,value).commit();
    }
    public static long getLongPrefrences(Context act,String key)
    {
		 return PreferenceManager.getDefaultSharedPreferences(act).getLong(key,0);
    }
	 
}
