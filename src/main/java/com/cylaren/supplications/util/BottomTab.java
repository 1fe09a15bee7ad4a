/*
 * Starts activities for in-app navigation, followed by the app's transition animation, and opens
 * links in an external viewer.
 */
package com.cylaren.supplications.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.androidquery.AQuery;

public class BottomTab {

    /**
     * With clear set, FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target to the top
     * and finishes the activities above it. Any exception, such as an activity that is not
     * declared, is swallowed.
     */
    public static void switchToOtherActivity(Activity context,Class<?> clas,AQuery aq,boolean clear)
    {
        try
        {
            Intent intent = new Intent(context, clas);
            if(clear) 
            { 
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        	Utilities.setStartEndAnimation(context);
		}
		catch (Exception e)
		{

		}
	}
    /**
     * There is no catch here, so a link with no app to handle it throws ActivityNotFoundException
     * to the caller.
     */
    public static void openLinkInBrowser(Activity act,String link)
    {
    	act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
