/*
 * Posts a status message to Facebook or Twitter through a SocialAuth adapter kept in a static
 * field of MainActivity. onCreate loads product row 1 to decide whether banner ads appear. It
 * copies the optional translation and category extras into static fields, then builds the adapter
 * with a ResponseListener and binds it to the share button. When a login completes,
 * ResponseListener picks the message text and calls updateStatus, and MessageListener turns the
 * returned status code into a toast. finish clears the shared adapter, and the options menu routes
 * to other screens and resizes the ads while it is open.
 */
package com.cylaren.supplications;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cylaren.supplications.db.Product;
import com.cylaren.supplications.util.AdsIntegratedClass;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.FlurryIntegrator;
import com.cylaren.supplications.util.Utilities;

import java.util.List;

import org.brickred.socialauth.Photo;
import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

public class ShareActivity extends Activity {
    /**
     * Generic message, posted to Twitter always and to Facebook when no translation was passed in.
     */
    private static String sShareText = "Assalam-o-Alaikum every one!!!  \n I am using this great Appliction for my Daily Supplications \nShared via #Supplications of Isam http://share.example/supplications ";
    /**
     * These are static, so values persist across instances until the next onCreate overwrites
     * them; ResponseListener reads them when a login completes.
     */
    private static String sDetailCategeryOf = null;
    private static String sDetailTanslation = null;
    private LinearLayout mAdsLayout;
    private Product mProduct;
    List<Photo> photosList;
    Profile profileMap;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.mProduct = DAO.getSession(this).getProductDao().loadByRowId(1);
        // A status of 0 shows banner ads; any other status leaves mAdsLayout null, and that null
        // is what adjustAds receives later.
        if (this.mProduct.getStatus().intValue() == 0) {
            this.mAdsLayout = (LinearLayout) findViewById(R.id.mainBannerLinearLayout);
            AdsIntegratedClass.setupAds(this.mAdsLayout, this);
        }
        Log.v("shareactivity", "oncreate");
        // Both extras must be present; without them the general text is shared.
        if (getIntent().hasExtra("shareTranslation") && getIntent().hasExtra("subTitle")) {
            sDetailTanslation = getIntent().getStringExtra("shareTranslation");
            sDetailCategeryOf = getIntent().getStringExtra("subTitle");
        } else {
            sDetailTanslation = null;
        }
        try {
            // The adapter lives on MainActivity, where both listener classes reach it; each
            // onCreate replaces it with one tied to this instance.
            MainActivity.mSocialAdapter = new SocialAuthAdapter(new ResponseListener());
            MainActivity.mSocialAdapter.addProvider(SocialAuthAdapter.Provider.FACEBOOK, R.drawable.facebook);
            MainActivity.mSocialAdapter.addProvider(SocialAuthAdapter.Provider.TWITTER, R.drawable.twitter);
            // The Twitter login flow returns through the callback address registered here.
            MainActivity.mSocialAdapter.addCallBack(SocialAuthAdapter.Provider.TWITTER, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
            // After this call the share button opens the adapter's provider choice. Any exception
            // during setup is swallowed, leaving the button unbound.
            MainActivity.mSocialAdapter.enable((Button) findViewById(R.id.sharebutton));
        } catch (Exception e) {
        }
    }

    protected void onStart() {
        super.onStart();
        FlurryIntegrator.startFlurryAnalysis(this);
    }

    protected void onStop() {
        super.onStop();
        FlurryIntegrator.stopFlurryAnalysis(this);
    }

    public void finish() {
        try {
            // The listeners are inner classes holding this activity, so dropping the static
            // reference stops the adapter from keeping a finished activity alive.
            MainActivity.mSocialAdapter = null;
        } catch (Exception e) {
        }
        super.finish();
    }

    public void onOptionsMenuClosed(Menu menu) {
        // Paired with onMenuOpened: ads are adjusted with true while the menu is shown and with
        // false once it closes.
        Utilities.adjustAds(this.mProduct, this.mAdsLayout, false);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        Utilities.adjustAds(this.mProduct, this.mAdsLayout, true);
        return super.onMenuOpened(featureId, menu);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                Utilities.menuHomePressed(this, MainActivity.class, true);
                return true;
            case R.id.menu_share:
                // Already on the share screen, so the item is consumed with no action.
                return true;
            case R.id.menu_recent:
                Utilities.menuRecentPressed(this);
                // Recent, favorite and upgrade close this screen after launching theirs, while
                // home and info leave finishing to menuHomePressed or keep it open.
                finish();
                return true;
            case R.id.menu_favorite:
                Utilities.menuFavoritePressed(this);
                finish();
                return true;
            case R.id.menu_upgrade:
                Utilities.menuUpgradePressed(this);
                finish();
                return true;
            case R.id.menu_info:
                Utilities.menuHomePressed(this, InfoActivity.class, false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the login dialog; only onComplete posts anything, and the other callbacks just log.
     */
    private final class ResponseListener implements DialogListener {

        @Override
        public void onComplete(Bundle values) {
            Log.d("ShareButton", "Authentication Successful");
            // The "provider" entry names the service that just connected; it drives both the toast
            // and the choice of message.
            String providerName = values.getString("provider");
            Log.d("ShareButton", "Provider Name = " + providerName);
            Toast.makeText(ShareActivity.this, providerName + " connected", Toast.LENGTH_LONG).show();
            // Only a Facebook login with a translation present gets the supplication text; every
            // other provider, or no translation, gets the generic sShareText.
            if (!providerName.equalsIgnoreCase("facebook") || ShareActivity.sDetailTanslation == null) {
                MainActivity.mSocialAdapter.updateStatus(ShareActivity.sShareText, new MessageListener(), true);
            } else {
                // Wraps the translation and category in a fixed lead-in and sign-off.
                MainActivity.mSocialAdapter.updateStatus("I just read a Supplication, Translation:\n" + ShareActivity.sDetailTanslation + "'\n For '" + ShareActivity.sDetailCategeryOf + "'...Shared via #Supplications of Isam http://share.example/supplications ", new MessageListener(), true);
            }
        }

        @Override
        public void onBack() {
            Log.d("Share-Button", "Dialog Closed by pressing Back Key");
        }

        @Override
        public void onCancel() {
            Log.d("ShareButton", "Authentication Cancelled");
        }

        @Override
        public void onError(SocialAuthError error) {
            Log.d("ShareButton", "Authentication Error: " + error.getMessage());
        }
    }

    /**
     * Receives the result code that updateStatus reports for the post.
     */
    private final class MessageListener implements SocialAuthListener<Integer> {

        @Override
        public void onExecute(String provider, Integer t) {
            int status = t.intValue();
            // 200, 201 and 204 are HTTP success codes; any other value, such as 401 or 500, gets
            // the failure toast.
            if (status == 200 || status == 201 || status == 204) {
                Toast.makeText(ShareActivity.this, "Supplications has been shared on " + provider, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ShareActivity.this, "Supplications could not be shared on " + provider + "\n Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(SocialAuthError e) {
        }
    }
}
