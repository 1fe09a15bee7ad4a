package com.cylaren.supplications.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.vending.billing.InAppBillingService;
import com.cylaren.supplications.MainActivity;
import com.cylaren.supplications.ShareActivity;
import com.cylaren.supplications.SubMenuListActivity;
import com.cylaren.supplications.db.Product;

/**
 * Shared screen helpers. The int and float preference helpers come from DTechPrefrences.
 */
public class Utilities extends DTechPrefrences
{
	private static final String FULL_VERSION_SKU = "full_version";

	public static SharedPreferences getPrefrences(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void setStartEndAnimation(Activity act)
	{
		act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static Animation getBlinkAnimation(Context context)
	{
		Animation blink = new AlphaAnimation(1f, 0f);
		blink.setDuration(100);
		blink.setRepeatCount(1);
		blink.setRepeatMode(Animation.REVERSE);
		return blink;
	}

	/**
	 * Only the version with ads (status 0) has a banner; it is hidden while the options menu is
	 * open.
	 */
	public static void adjustAds(Product product, LinearLayout adsLayout, boolean menuOpened)
	{
		if(adsLayout!=null && product.getStatus()==0)
		{
			adsLayout.setVisibility(menuOpened ? View.GONE : View.VISIBLE);
		}
	}

	public static void menuHomePressed(Activity act, Class<?> clas, boolean clear)
	{
		BottomTab.switchToOtherActivity(act, clas, null, clear);
	}

	public static void menuFavoritePressed(Activity act)
	{
		openSubMenuList(act, SubMenuListActivity.FAVORITE_LIST);
	}

	public static void menuRecentPressed(Activity act)
	{
		openSubMenuList(act, SubMenuListActivity.RECENT_LIST);
	}

	private static void openSubMenuList(Activity act, int listType)
	{
		Intent intent = new Intent(act, SubMenuListActivity.class);
		intent.putExtra(SubMenuListActivity.LIST_TYPE, listType);
		act.startActivity(intent);
		setStartEndAnimation(act);
	}

	public static void menuSharePressed(Activity act, String translation)
	{
		menuSharePressed(act, translation, null);
	}

	/**
	 * Without a translation the share screen posts its general text.
	 */
	public static void menuSharePressed(Activity act, String translation, String subTitle)
	{
		Intent intent = new Intent(act, ShareActivity.class);
		if(translation!=null)
		{
			intent.putExtra("shareTranslation", translation);
			intent.putExtra("subTitle", subTitle);
		}
		act.startActivity(intent);
		setStartEndAnimation(act);
	}

	/**
	 * Asks the app store to sell the full version. A sale sets product row 1 to status 1 and starts
	 * the audio download when its checks pass; otherwise the status stays as it is.
	 */
	public static void menuUpgradePressed(Activity act)
	{
		int response = InAppBillingService.purchase(act, FULL_VERSION_SKU);
		IabResult result = new IabResult(response, response==InAppBillingService.BILLING_RESPONSE_RESULT_OK
				? "Thank you, the full version is unlocked." : "The app store could not sell the full version.");
		Toast.makeText(act, result.getMessage(), Toast.LENGTH_LONG).show();
		if(result.isSuccess())
		{
			Product product = DAO.getSession(act).getProductDao().loadByRowId(1);
			product.setStatus(1);
			DAO.getSession(act).getProductDao().update(product);
			if(verifyDownloadChecks(act, product))
			{
				handleDownloadDialog(act);
				MainActivity.audiodownloadingStarts(act.getApplicationContext());
			}
		}
	}

	/**
	 * True for an upgraded product with a connected network while the download (stored as 2 under
	 * "DownloadPreferenceKey" when done) has not completed.
	 */
	public static boolean verifyDownloadChecks(Context context, Product product)
	{
		return product.getStatus()!=0 && new ConnectionDetector(context).isNetworkConnected()
				&& getPreference(context, "DownloadPreferenceKey")!=2;
	}

	public static void handleDownloadDialog(Activity act)
	{
		new AlertDialog.Builder(act)
				.setTitle("Download Audios")
				.setMessage("The audio download has started. Its progress shows in the notification.")
				.setPositiveButton("OK", null)
				.show();
	}
}
