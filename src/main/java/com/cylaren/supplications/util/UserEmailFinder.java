package com.cylaren.supplications.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

public class UserEmailFinder
{
	/**
	 * The first account name that is an email address, or "" when there is none.
	 */
	public static String getEmail(Context context)
	{
		for(Account account : AccountManager.get(context).getAccounts())
		{
			if(Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
			{
				return account.name;
			}
		}
		return "";
	}

	public static String getUserDeviceId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
