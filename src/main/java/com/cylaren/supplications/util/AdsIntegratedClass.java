/*
 * Holds one banner AdView in a static field that all activities share. setupAds creates the
 * banner, adds it to the given layout and requests an ad. pause, resume and destroy act on the
 * most recently created banner and do nothing before the first setup. Each method catches its
 * exceptions and does not rethrow them.
 */
package com.cylaren.supplications.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsIntegratedClass
{
    private static int mAdsVisibility=View.VISIBLE;
    private static String AD_UNIT_ID ="YOUR_AD_UNIT_ID";

    /**
     * Each call replaces mAdsView, so later pause, resume and destroy calls reach only the newest
     * banner.
     */
    public static void setupAds(LinearLayout addLayout, Activity act)
    {
        try
        {
            mAdsView = new AdView(act);
            mAdsView.setAdUnitId(AD_UNIT_ID);
            // A resource id of 0 clears any background on the view.
            mAdsView.setBackgroundResource(0);
            mAdsView.setAdSize(AdSize.BANNER);
            mAdsView.setVisibility(mAdsVisibility);
            addLayout.addView(mAdsView);

            AdRequest adB = new AdRequest.Builder().build();
            mAdsView.loadAd(adB);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    private static AdView mAdsView = null;

    public static void pauseAdView()
    {
        try
        {
            if(mAdsView!=null)
            {
                mAdsView.pause();
            }
        }
        catch(Exception e)
        {

        }
    }
    public static void resumeAdView()
    {
        try
        {
            if(mAdsView!=null)
            {
                mAdsView.resume();
            }
        }
        catch(Exception e)
        {

        }
    }
    public static void DestroyAdView()
    {
        try
        {
            if(mAdsView!=null)
            {
                mAdsView.destroy();
            }
        }
        catch(Exception e)
        {

        }
    }
}
