/*
 * Shows the main menu list loaded from the MAINMENU table and opens SubMenuListActivity for the
 * tapped entry. onCreate reads product row 1 and branches on its status. Status 0 shows banner
 * ads; any other status may show a download dialog and start a background audio download. The
 * list's padding and margins come from the ScreenSize factors, which are set just before they are
 * read. Options menu items go to shared Utilities handlers, ads are adjusted while that menu is
 * open, and finish signs out of the shared social adapter.
 */
package com.cylaren.supplications;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cylaren.supplications.custom.adapters.MainMenuCustomAdapter;
import com.cylaren.supplications.db.MAINMENU;
import com.cylaren.supplications.db.Product;
import com.cylaren.supplications.util.AWSS3IntegartedClass;
import com.cylaren.supplications.util.AWSS3Interaction;
import com.cylaren.supplications.util.AdsIntegratedClass;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.FlurryIntegrator;
import com.cylaren.supplications.util.GoogleAnalyticsClass;
import com.cylaren.supplications.util.LocalRateAppClass;
import com.cylaren.supplications.util.ParserAPI;
import com.cylaren.supplications.util.ScreenSize;
import com.cylaren.supplications.util.Utilities;

import java.util.List;

import org.brickred.socialauth.android.SocialAuthAdapter;

public class MainActivity extends ListActivity implements View.OnCreateContextMenuListener {
	
	//To handle the social media integration
	protected static SocialAuthAdapter mSocialAdapter=null;
	//To handle the main menu listview
	private List<MAINMENU> mDataList;
	private MainMenuCustomAdapter mMainMenuAdapter;
	private Product mProduct;
	/**
	 * Only assigned when the product status is 0; otherwise it stays null and is passed that way
	 * to adjustAds.
	 */
	private LinearLayout mAdsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);		
		mProduct=DAO.getSession(this).getProductDao().loadByRowId(1);
		LocalRateAppClass.printIntentKeys(this);
		GoogleAnalyticsClass.logGoogleEvents("Main Screen Showing:", this);
		//To setup the notification		
		ParserAPI.setNotification(this, MainActivity.class);		
		//To handle the Ads
		if(getmProduct().getStatus()==0){
			mAdsLayout = (LinearLayout) findViewById(R.id.mainBannerLinearLayout);
			AdsIntegratedClass.setupAds(mAdsLayout, this);			
		}else{
			// The download starts only when verifyDownloadChecks passes for an upgraded product,
			// and it gets the application context rather than this activity.
			if(Utilities.verifyDownloadChecks(this, mProduct)){
				Utilities.handleDownloadDialog(this);
				MainActivity.audiodownloadingStarts(getApplicationContext());	
			}			
		}
		// Must run before the padding and margin lines below, which read these factors.
		ScreenSize.setScreenSize(this);
		ListView listView = getListView();
		listView.setPadding(0, ScreenSize.HEIGHT_FACTOR/4, 0, ScreenSize.HEIGHT_FACTOR/4);
		RelativeLayout.LayoutParams layoutPrams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		// Side margins are one width factor and the top margin is 3.7 height factors, so a factor
		// of 20 gives a top of (int)74.0 = 74.
		layoutPrams.setMargins(ScreenSize.WIDTH_FACTOR,(int) (ScreenSize.HEIGHT_FACTOR*3.7f),ScreenSize.WIDTH_FACTOR,0);
		mDataList=DAO.getSession(this).getMAINMENUDao().loadAll();
		mMainMenuAdapter=new MainMenuCustomAdapter(this,mDataList);
		setListAdapter(mMainMenuAdapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {		
		// The highlight is stored in the adapter and redrawn before the next screen opens.
		mMainMenuAdapter.setmHighlightPosition(position);
		mMainMenuAdapter.notifyDataSetChanged();
		MAINMENU mainMenu = (MAINMENU) getListAdapter().getItem(position);
		Intent intent = new Intent(v.getContext(), SubMenuListActivity.class);
		// The tapped row's database id travels under the key clickedID.
		intent.putExtra("clickedID", mainMenu.getId());		
		startActivity(intent);
		Utilities.setStartEndAnimation(this);
	}	
	
	@Override
    protected void onStart() {
        super.onStart();
		FlurryIntegrator.startFlurryAnalysis(this);
		GoogleAnalyticsClass.startTracking(this);
      };
      @Override
      protected void onStop() {
          super.onStop();
      	FlurryIntegrator.stopFlurryAnalysis(this);
      	GoogleAnalyticsClass.stopTracking(this);

        };

        @Override
    	public boolean onPrepareOptionsMenu(final Menu menu) {
    		// Returning true lets the menu show every time, unchanged.
    		return true;
    	}
    	
    	@Override
    	public void onOptionsMenuClosed(Menu menu) {
    		// Pairs with onMenuOpened: the flag is true while the menu is open and false once it
    		// closes, so adjustAds can move ads out of the way and restore them.
    		Utilities.adjustAds(mProduct, mAdsLayout, false);
    	}
    	@Override
    	public boolean onMenuOpened(int featureId, Menu menu) {
    		Utilities.adjustAds(mProduct, mAdsLayout, true);
    		return super.onMenuOpened(featureId, menu);
    	};

    	@Override
    	public boolean onCreateOptionsMenu(Menu menu) {
    		super.onCreateOptionsMenu(menu);
    		getMenuInflater().inflate(R.menu.main, menu);
    		return super.onCreateOptionsMenu(menu);
    	}
    	
    	@Override
    	public boolean onOptionsItemSelected(MenuItem item) {
    		// Matched items return true; any other id falls to the superclass.
    		switch (item.getItemId()) {
    		case R.id.menu_home:

    			break;
    		case R.id.menu_recent:
    			Utilities.menuRecentPressed(this);
    			break;
    		case R.id.menu_favorite:
    			Utilities.menuFavoritePressed(this);
    			break;
    		case R.id.menu_share:
    			Utilities.menuSharePressed(this,null);
    			break;
    		case R.id.menu_upgrade:
    			Utilities.menuUpgradePressed(this);
    			break;
    		case R.id.menu_info:
    			Utilities.menuHomePressed(this,InfoActivity.class,false);
    			break;
    		default:
    			return super.onOptionsItemSelected(item);
    		}
    		return true;
    	}
    	@Override
    	public void finish() {
    		try{
    			// Signs out of both providers; any failure is printed and does not stop the
    			// finish.
    			if(mSocialAdapter!=null){
    				mSocialAdapter.signOut(this,"facebook");
    				mSocialAdapter.signOut(this,"twitter");
    			}
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    		super.finish();
    	}
    	/**
    	 * To start the audio download task
    	 * @param mContext 
    	 */
    	public static void audiodownloadingStarts(Context mContext){
    		try {
    			AWSS3IntegartedClass mObject=new AWSS3IntegartedClass(mContext);
        		AWSS3Interaction download=new AWSS3Interaction(mContext,mObject);
        		// On API 11 and later the task is queued on the serial executor, so downloads run
        		// one at a time; older versions use execute.
        		if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB)
        			download.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);
	        	else
	        		download.execute("");
    		} catch (Exception e) {
					// Failures are only printed; the caller is not told.
					e.printStackTrace();
			}
    	}

		/**
		 * onCreate uses this to read the status of the product it just loaded.
		 */
		public Product getmProduct() {
			return mProduct;
		}

		public void setmProduct(Product mProduct) {
			// The product set here is what adjustAds receives when the menu opens or closes.
			this.mProduct = mProduct;
		}

}
