/*
 * Wraps one full-screen publisher interstitial ad for a context. The constructor creates the ad
 * and attaches a listener, loadInterstitial requests an ad, and showInterstitial displays it once
 * loading has finished. When the user closes an ad, the listener requests the next one, so after
 * the first load a fresh ad stays in preparation. Apart from that reload, the listener only logs
 * events.
 */
package com.cylaren.supplications.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class InterstitialFullScreenAds {
	
	  private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	  private static final String LOG_TAG = "DfpInterstitialSample";

	  /** The Interstitial Ad */
	  private PublisherInterstitialAd interstitialAd;
	  private Context mContext;

	  public InterstitialFullScreenAds(Context context) {
	    this.mContext = context;

	    // Create an ad.
	    interstitialAd = new PublisherInterstitialAd(context);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    // Set the AdListener.
	    interstitialAd.setAdListener(new InterstitialAdListener());
	  }
	  /**
	   * The owner must call this once; the constructor does not start a load.
	   */
	  public void loadInterstitial() {
	    interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
	  }
	  /**
	   * When no ad has loaded yet, the call does nothing and nothing is queued. Callers can check
	   * isLoaded first.
	   */
	  public void showInterstitial() {
	    if (interstitialAd.isLoaded()) {
	    	interstitialAd.show();
	    }
	  }
	  public boolean isLoaded()
	  {
		  return interstitialAd.isLoaded();
	  }
	  /** Listener for receiving events of the interstitial ad. */
	  private class InterstitialAdListener extends AdListener {

	    @Override
	    public void onAdLoaded() {
	      Log.d(LOG_TAG, "onAdLoaded");
	    }

	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	      // For example, an errorCode equal to AdRequest.ERROR_CODE_NO_FILL logs "onAdFailedToLoad
	      // (No fill)". A failed load is not retried here.
	      String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
	      Log.d(LOG_TAG, message);
	    }

	    @Override
	    public void onAdOpened() {
	      Log.d(LOG_TAG, "onAdOpened");
	    }

	    @Override
	    public void onAdClosed() {
	      Log.d(LOG_TAG, "onAdClosed");
	      // Reloading here keeps an ad ready for the next showInterstitial.
	      loadInterstitial();
	    }

	    @Override
	    public void onAdLeftApplication() {
	      Log.d(LOG_TAG, "onAdLeftApplication");
	    }

	    /**
	     * Codes other than the four known constants map to "Unknown error".
	     */
	    private String getErrorReason(int errorCode) {
	      String errorReason = "";
	      switch (errorCode) {
	        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	          errorReason = "Internal error";
	          break;
	        case AdRequest.ERROR_CODE_INVALID_REQUEST:
	          errorReason = "Invalid request";
	          break;
	        case AdRequest.ERROR_CODE_NETWORK_ERROR:
	          errorReason = "Network Error";
	          break;
	        case AdRequest.ERROR_CODE_NO_FILL:
	          errorReason = "No fill";
	          break;
	        default:
	          errorReason = "Unknown error";
	      }
	      return errorReason;
	    }
	  }

}
