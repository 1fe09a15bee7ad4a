/*
 * Shows an about screen with two rows of contact links, sizes its layouts from the ScreenSize
 * factors, and routes taps to a browser, an email chooser or the upgrade flow. onCreate loads
 * product row 1, then lays out the outer containers and the ten link views. Each link view gets a
 * tag equal to its position in mInfoClickedIds. That tag is the shared index into mDarLinks and
 * both drawable arrays, so all four arrays must keep the same order and length.
 */
package com.cylaren.supplications;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cylaren.supplications.db.Product;
import com.cylaren.supplications.util.BottomTab;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.FlurryIntegrator;
import com.cylaren.supplications.util.ScreenSize;
import com.cylaren.supplications.util.Utilities;

public class InfoActivity extends Activity implements View.OnTouchListener, View.OnClickListener{
	
	private AQuery mAQ;
	/**
	 * Indexed by view tag. Slots 1 and 6 are empty because the email views at those tags go to
	 * setupEmailClient and never open a link.
	 */
	private String[] mDarLinks={
			"http://www.publisher.example",
			"",// For email placeholder in array
			"https://twitter.com/PublisherAccount",
			"https://www.facebook.com/publisher.page",
			"https://play.google.com/store/search?q=publisher + apps",
			"http://www.developer.example",
			"",// For email placeholder in array
			"https://twitter.com/DeveloperAccount",
			"https://www.facebook.com/developer.page",
			"https://play.google.com/store/search?q=publisher + apps"};
	private String mDtechSupport="support@developer.example";
	private String mDarSupport="support@publisher.example";
	/**
	 * Passed with the email chooser; onActivityResult only forwards to the superclass, so the
	 * result is not acted on.
	 */
	private final int mRequestCode=10;
	/**
	 * Both email tags must match the email views' positions in mInfoClickedIds (6 and 1).
	 */
	private final int DTechEmailTag=6;
	private final int DarEmailTag=1;
	/**
	 * Zeros sit at slots 0, 4, 5 and 9, the text views, which get click listeners and never reach
	 * onTouch.
	 */
	private int[] mDtechDefaultIDs={0,R.drawable.mail_default,R.drawable.t_d,R.drawable.f_d,0,0,R.drawable.mail_default,R.drawable.t_d,R.drawable.f_d,0};
	private int[] mDtechActiveIDs={0,R.drawable.mail_active,R.drawable.t_a,R.drawable.f_a,0,0,R.drawable.mail_active,R.drawable.t_a,R.drawable.f_a,0};
	private Product mProduct;
	int[] mInfoClickedIds={
			R.id.darSiteTextView,//Representing the index value in default and active arrays
			R.id.darEmailImageView,
			R.id.darTwitterImageView,
			R.id.darFacebookImageView,
			R.id.darAppsTextView,
			R.id.dtechSiteTextView,
			R.id.dtechEmailImageView,
			R.id.dtechTwitterImageView,
			R.id.dtechFacebookImageView,
			R.id.dtechAppsTextView,
	};
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_dialog_layout);
		if(ScreenSize.sScreenWidth==0)
			ScreenSize.setScreenSize(this);
		mAQ=new AQuery(this);
		// gotoBuyView reads this record's status to decide whether to offer the upgrade.
		mProduct=DAO.getSession(this).getProductDao().loadByRowId(1);
		handleMainLayouts();
		handleInnerLayout();
	}

	/**
	 * To handle the inner layouts
	 */
	private void handleInnerLayout() {
		int mPL=ScreenSize.WIDTH_FACTOR/20;
		int mPT=ScreenSize.HEIGHT_FACTOR/12;
		mAQ.id(R.id.darLinearLayout).margin(0, 0, 0, mPT);
		mAQ.id(R.id.dtLinearLayout).margin(0, 0, 0, mPT);
		int k=0;
		for(int i:mInfoClickedIds){
			// k runs 0 to 9 alongside the ids, and k%5 of 0 or 4 marks the first and last view of
			// each row of five. For example, k=5 gives 0 (dtechSiteTextView) and k=9 gives 4
			// (dtechAppsTextView), so those get click handling while the icons at 1-3 and 6-8 get
			// touch handling.
			if((k%5)==0||(k%5)==4){
				mAQ.id(i).margin(mPL, 0, mPL, 0).tag(k++).getView().setOnClickListener(this);				
			}else{
				mAQ.id(i).margin(mPL, 0, mPL, 0).tag(k++).getView().setOnTouchListener(this);
			}
		}
	}

	/**
	 * To handle the main layouts
	 */
	private void handleMainLayouts() {
		int mPL=ScreenSize.WIDTH_FACTOR/3;
		// One and a half height factors; a factor of 40 gives a top margin of 60.
		int mPT=(int) (ScreenSize.HEIGHT_FACTOR*1.5f);
		mAQ.id(R.id.infoToplinearLayout).margin(mPL, mPT, mPL, 0);
		mPT=ScreenSize.HEIGHT_FACTOR/8;
		mAQ.id(R.id.infotopRelativeLayout).margin(0, mPT, 0, 0);
		mAQ.id(R.id.infoMiddleRelativeLayout).margin(0, mPT, 0, 0);
		// AQuery finds gotoBuyView by this name, so renaming that public method breaks the bottom
		// block's click.
		mAQ.id(R.id.infoBottomRelativeLayout).margin(0, mPT, 0, 0).clicked(this,"gotoBuyView");
		mAQ.id(R.id.infoCopyRightTextView).margin(0, 0, 0, mPT);
	}
	
	/**
	 * To pass the handling over to shared buy class to handle the buy activity
	 * @param view
	 */
	public void gotoBuyView(View view){
		// Status 0 means not upgraded; any other value only shows a toast.
		if(mProduct.getStatus()==0)
			Utilities.menuUpgradePressed(this);
		else{
			Toast.makeText(this, "Application already upgraded to pro version", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * To setup the email client
	 * @param mTagID
	 */
	private void setupEmailClient(int mTagID){
		// Defaults to the first row's address; only tag 6 switches to the second row's.
		String mEmail=mDarSupport;
	    if(mTagID==DTechEmailTag){
	    	mEmail=mDtechSupport;
	    }
	    Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    sendIntent.setType("text/plain");
	    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmail});
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Support");
	    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
	    try {
	        // An ActivityNotFoundException shows the contactus_error message; any other exception
	        // is swallowed.
	        startActivityForResult(Intent.createChooser(sendIntent, "Please Send an Email"),mRequestCode);
	    } catch(ActivityNotFoundException e) {
	    	Toast.makeText(this,getString(R.string.contactus_error), Toast.LENGTH_SHORT).show();
	    } catch(Exception ex){}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The tag was set as an int in handleInnerLayout, so parsing its string gives back the
		// array index.
		int id=Integer.parseInt(v.getTag().toString());
		int action=event.getAction();
		boolean flag=false;
		// Returning true on DOWN keeps the gesture so UP arrives; any other action returns false
		// and changes nothing.
		if(action==MotionEvent.ACTION_DOWN){
			mAQ.id(v).image(mDtechActiveIDs[id]);
			flag=true;
		}else if(action==MotionEvent.ACTION_UP){
			mAQ.id(v).image(mDtechDefaultIDs[id]);
			// The action runs on release: email icons open the chooser, other icons open their
			// link.
			if(id==DTechEmailTag||id==DarEmailTag){
				setupEmailClient(id);
			}else{
				BottomTab.openLinkInBrowser(this, mDarLinks[id]);
			}
			flag=true;
		}
		return flag;
	}

	@Override
    protected void onStart() {
        super.onStart();
        FlurryIntegrator.startFlurryAnalysis(this);
      }
   @Override
    protected void onStop() {
        super.onStop();
        FlurryIntegrator.stopFlurryAnalysis(this);
      }

	@Override
	public void onClick(View view) {
		int id=Integer.parseInt(view.getTag().toString());
		// Text views have no pressed image, so a blink animation gives the tap feedback.
		mAQ.id(view).animate(Utilities.getBlinkAnimation(this));
		BottomTab.openLinkInBrowser(this, mDarLinks[id]);
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
	}
}
