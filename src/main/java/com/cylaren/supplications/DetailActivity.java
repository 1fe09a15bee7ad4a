/*
 * Shows supplication texts one per page in a swipeable pager, with previous and next buttons,
 * font-size buttons and two audio players for each page. onCreate loads the product row and the
 * chosen submenu, then every detail of the submenus that share its main menu, into one flat list.
 * The pager adapter, the page counter and the audio listeners all index that list by
 * mCurrentSlectedIndex. Each page change, whether from a swipe or a button, updates that index,
 * refreshes the button images and resets both players. Audio for pages below
 * mFreeSupplicationCount plays from bundled assets; later pages play from downloaded files, or
 * open an upgrade or download dialog when the file is absent.
 */
package com.cylaren.supplications;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cylaren.supplications.custom.adapters.CustomViewPager;
import com.cylaren.supplications.db.DETAIL;
import com.cylaren.supplications.db.Product;
import com.cylaren.supplications.db.SUBMENU;
import com.cylaren.supplications.util.AdsIntegratedClass;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.FlurryIntegrator;
import com.cylaren.supplications.util.ScreenSize;
import com.cylaren.supplications.util.Utilities;
import com.google.analytics.tracking.android.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends Activity {

	/**
	 * Font size as a percentage of screen width, kept static and persisted under "FontPrefKey".
	 * getFontSize turns it into pixels: 4.0 on a 480-pixel-wide screen gives 19.2 for Arabic and
	 * 12.8 for the translation.
	 */
	public static float sFontSize = 4.0f;

	private ImageView mPrevious, mNext;
	private TextView mpagecount;
	/**
	 * Details of all sibling submenus in submenu order; a position in this list is the pager
	 * position.
	 */
	private List<DETAIL> mPagerSupplicationList = new ArrayList<DETAIL>();
	private DETAIL mSelectedSupplication;
	private SUBMENU mSelectedCat;
	private Typeface mType;
	private AQuery mAQ;
	private CustomViewPager mSupViewPager;
	private PagerTextAdapter mTextPageradapter;
	private Button mSimpleButton, mLearnButton;
	/**
	 * mCurrentSlectedIndex is the pager position of the shown page. mFreeSupplicationCount is the
	 * number of details in the first five submenus, whose audio comes from assets.
	 */
	private int mCurrentSlectedIndex, mFreeSupplicationCount = 0;

	/**
	 * The bounds are checked before each 0.5 step, so from the grid values the size can reach 2.0
	 * going down (from 2.5) and 8.5 going up (from 8.0).
	 */
	private final float LOWER_LIMIT = 2.5f, UPPER_LIMIT = 8F, INC_FACTOR = .5F;
	private final int START_ACTIVITY_BUTTON_CODE = 0;
	private Product mProduct;
	/**
	 * One player per audio button. Each is created once and reused through reset, and released
	 * only in finish and onDestroy.
	 */
	private MediaPlayer mSimpleMediaPlayer = new MediaPlayer(), mLearnMediaPlayer = new MediaPlayer();
	/**
	 * Ends in a slash so that "simple/" or "learn/" plus a file name can be appended.
	 */
	private String mInternalPath;
	private int DEFAULT_INDEX = 0;
	private LinearLayout mAdsLayout;

	private final String P_Dialog_Title = "Purchase Full Version";
	private final String P_Dialog_Msg = "• More than 200 supplications \n" //
			+ " • With approximately 50MB audio \n" //
			+ " •Ads free version \n" //
			+ "• Regular updates just for $ 1.00";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		ScreenSize.setScreenSize(this);

		// define layout AQuery and view pager
		mAQ = new AQuery(this);
		mSupViewPager = (CustomViewPager) mAQ.id(R.id.customViewPager).getView();
		setupLayoutSpacing();

		// audio location
		mInternalPath = getFilesDir().getAbsolutePath() + "/audios/";

		// Product row 1 drives the free/full split: status 0 adds the ad banner, limits paging to
		// ten submenus, pads pages and turns missing audio into a purchase prompt.
		mProduct = DAO.getSession(this).getProductDao().loadByRowId(1);

		if (mProduct.getStatus() == 0) {
			mAdsLayout = (LinearLayout) findViewById(R.id.mainBannerLinearLayout);
			// Only status 0 looks up the banner layout; otherwise mAdsLayout stays null when it is
			// later passed to adjustAds.
			AdsIntegratedClass.setupAds(mAdsLayout, this);
		}

		Intent newIntent = getIntent();
		// Without both extras nothing is loaded, and the pager is left without an adapter.
		if (newIntent.hasExtra("clickedID") && newIntent.hasExtra("keyPosition")) {

			// Load selected category
			mSelectedCat = DAO.getSession(this).getSUBMENUDao().load(
					newIntent.getLongExtra("clickedID", 0));

			/* default selection first element in list; none when the category is empty */
			mSelectedSupplication = mSelectedCat.getDetails().isEmpty() ? null
					: mSelectedCat.getDetails().get(DEFAULT_INDEX);

			// Takes every submenu of the same main menu, so swiping runs on from one category into
			// the next.
			List<SUBMENU> menu = DAO.getSession(this).getSUBMENUDao()
					._queryMAINMENU_SubMenus(mSelectedCat.getMainMenuId());

			if (mProduct.getStatus() == 0) {
				menu = menu.subList(0, 10);
			}

			mPagerSupplicationList.clear();
			for (SUBMENU cat : menu) {
				mPagerSupplicationList.addAll(DAO.getSession(this).getDETAILDao()
						._querySUBMENU_Details(cat.getId()));
			}
			
			// Yields -1 when the selection is null (empty category) or when its submenu falls
			// outside the ten kept for status 0.
			mCurrentSlectedIndex = mPagerSupplicationList.indexOf(mSelectedSupplication);

			/* calculate free supplications */
			mFreeSupplicationCount = 0;
			// The listeners compare the page index with this count, treating these details as the
			// first pages of the flat list, which was filled in the same submenu order.
			for (SUBMENU sMenu : menu.subList(0, 5)) {
				mFreeSupplicationCount += sMenu.getDetails().size();
			}
			
			Log.i("sFontSize "+mFreeSupplicationCount);

			// assign layout views
			findViewsFromLayout();

			// A stored 0 is taken as no preference yet, so the default is saved; otherwise the
			// saved size replaces the static default.
			if (Utilities.getFloatPrefrences(this, "FontPrefKey") == 0) {
				Utilities.setFloatPrefrences(this, "FontPrefKey", sFontSize);
			} else {
				sFontSize = Utilities.getFloatPrefrences(this, "FontPrefKey");
			}

			// An empty category has no page to open at: it says so and closes the reader.
			if (mCurrentSlectedIndex < 0) {
				Toast.makeText(DetailActivity.this, "This category has no supplication", Toast.LENGTH_LONG)
						.show();
				finish();
			} else {
				// show page supplication description
				showDetail();

				// Pager Special effect
				setupPagerEffect();
			}
		}
		// The result is set on every path, including when the screen is finishing because of an
		// empty category.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("Return_Detail_activity", 0);
		setResult(RESULT_OK, returnIntent);
	}

	/**
	 * Margins and paddings are one eighth of the ScreenSize factors, so spacing scales with the
	 * screen. The button fields assigned here are used later by resetPlayers and the listeners.
	 */
	private void setupLayoutSpacing() {
		int xFact = ScreenSize.WIDTH_FACTOR / 8;
		int yFact = ScreenSize.HEIGHT_FACTOR / 8;

		mAQ.id(R.id.topControlLinearLayout).margin(0, yFact, 0, 0);

		mAQ.id(R.id.buttonPrev).margin(xFact, 0, 0, 0).getView()
				.setOnTouchListener(mPageTouchListenr);

		mAQ.id(R.id.buttonNext).margin(0, 0, xFact, 0).getView()
				.setOnTouchListener(mPageTouchListenr);

		mAQ.id(R.id.textView1).margin(xFact, 0, 0, 0);

		mAQ.id(R.id.smallFontButton).margin(0, 0, 0, 0).getView()
				.setOnTouchListener(mFontTouchListenr);

		mAQ.id(R.id.bigFontButton).margin(0, 0, xFact, 0).getView()
				.setOnTouchListener(mFontTouchListenr);

		mAQ.id(R.id.bottomMediaLinearLayout).getView().setPadding(0, yFact, 0, yFact);

		mSimpleButton = mAQ.id(R.id.mediaPlayButton).getButton();
		mSimpleButton.setOnTouchListener(mPlayerTouchListenr);

		mLearnButton = mAQ.id(R.id.mediaLearnButton).getButton();
		mLearnButton.setOnTouchListener(mLearnPlayerTouchListenr);
	}

	private void findViewsFromLayout() {
		mPrevious = (ImageView) findViewById(R.id.buttonPrev);
		mNext = (ImageView) findViewById(R.id.buttonNext);

		try {
			// If the font asset fails to load, mType stays null and is still passed to the Arabic
			// text view.
			mType = Typeface.createFromAsset(getAssets(), "Noor_e_QuranV1.11.ttf");
		} catch (Exception e) {
		}

	}

	/**
	 * The first page disables previous and the last disables next: the listener is removed and the
	 * active drawable is shown. With 12 pages, index 11 disables next. Resetting the players stops
	 * audio from carrying over to another page.
	 */
	private void showDetail() {

		mPrevious.setOnTouchListener(mPageTouchListenr);
		mPrevious.setImageResource(R.drawable.previous_default);
		if (mCurrentSlectedIndex == 0) {
			mPrevious.setOnTouchListener(null);
			mPrevious.setImageResource(R.drawable.previous_active);
		}

		mNext.setOnTouchListener(mPageTouchListenr);
		mNext.setImageResource(R.drawable.next_default);
		if (mCurrentSlectedIndex + 1 == mPagerSupplicationList.size()) {
			mNext.setOnTouchListener(null);
			mNext.setImageResource(R.drawable.next_active);
		}

		resetPlayers();

	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryIntegrator.startFlurryAnalysis(DetailActivity.this);
	}

	@Override
	protected void onStop() {
		// Stops audio when the screen leaves view; reset, unlike release, leaves the players
		// usable after onStart.
		resetPlayers();
		super.onStop();
		FlurryIntegrator.stopFlurryAnalysis(DetailActivity.this);
	}

	private View.OnTouchListener mFontTouchListenr = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			boolean returnStat = true;

			// The tag is parsed from the button view: 0 means decrease, any other value increases.
			// Down shows the pressed drawable, and only up changes the size.
			int tag = Integer.parseInt(v.getTag().toString());

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (tag == FONT_TAG.DECREASE) {
					v.setBackgroundResource(mFontDecBtnIds[1]);
				} else {
					v.setBackgroundResource(mFontIncBtnIds[1]);
				}
				break;
			case MotionEvent.ACTION_UP:

				if (tag == FONT_TAG.DECREASE) {
					v.setBackgroundResource(mFontDecBtnIds[0]);
					handleFontIncreaseDesc(FONT_TAG.DECREASE);
				} else {
					v.setBackgroundResource(mFontIncBtnIds[0]);
					handleFontIncreaseDesc(FONT_TAG.INCREASE);
				}

				break;
			default:
				returnStat = false;
			}

			return returnStat;
		}
	};

	/**
	 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild
	 * every live page, so the new size applies at once.
	 */
	private void handleFontIncreaseDesc(int option) {

		switch (option) {
		case FONT_TAG.DECREASE:
			if (sFontSize >= LOWER_LIMIT)
				sFontSize -= INC_FACTOR;
			break;
		case FONT_TAG.INCREASE:
			if (sFontSize <= UPPER_LIMIT)
				sFontSize += INC_FACTOR;
			break;
		default:
			break;
		}

		// font preference modification
		Utilities.setFloatPrefrences(this, "FontPrefKey", sFontSize);

		// update pager adapters
		mTextPageradapter.notifyDataSetChanged();
	}

	private View.OnTouchListener mPageTouchListenr = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Tag 0 is the previous button and any other tag is next. Down swaps the image, up
			// swaps it back and moves the page; other actions return false.
			int tag = Integer.parseInt(v.getTag().toString());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (tag == 0) {
					mAQ.id(v).image(mPrevBtnIds[1]);
				} else {
					mAQ.id(v).image(mNextBtnIds[1]);
				}
				return true;
			case MotionEvent.ACTION_UP:

				if (tag == 0) {
					mAQ.id(v).image(mPrevBtnIds[0]);
					updatePagerView(false);
				} else {
					mAQ.id(v).image(mNextBtnIds[0]);
					updatePagerView(true);
				}

				return true;
			}
			return false;
		}
	};

	/**
	 * Only requests the move. The pager's page listener then stores the new index and updates the
	 * counter.
	 */
	private void updatePagerView(boolean isNext) {
		if (isNext) {
			if (mCurrentSlectedIndex < mPagerSupplicationList.size()) {
				mSupViewPager.setCurrentItem(mCurrentSlectedIndex + 1);
			}
		} else {
			if (mCurrentSlectedIndex + 1 > 0) {
				mSupViewPager.setCurrentItem(mCurrentSlectedIndex - 1);
			}
		}
		showDetail();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void onOptionsMenuClosed(Menu menu) {
		// Passes false once the options menu closes and true while it is open (see onMenuOpened),
		// letting Utilities adjust the banner around the menu.
		Utilities.adjustAds(mProduct, mAdsLayout, false);

	}

	public boolean onMenuOpened(int featureId, Menu menu) {
		Utilities.adjustAds(mProduct, mAdsLayout, true);

		return super.onMenuOpened(featureId, menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnStat = true;

		switch (item.getItemId()) {

		case R.id.menu_home:
			Utilities.menuHomePressed(DetailActivity.this, MainActivity.class, true);
			break;
		case R.id.menu_favorite:
			Utilities.menuFavoritePressed(DetailActivity.this);
			break;
		case R.id.menu_info:
			Utilities.menuHomePressed(DetailActivity.this, InfoActivity.class, false);
			break;
		case R.id.menu_recent:
			Utilities.menuRecentPressed(DetailActivity.this);
			break;
		case R.id.menu_share:
			try {
				// Shares the meaning of the page currently shown together with the name of the
				// category chosen at launch; any exception is ignored.
				Utilities.menuSharePressed(DetailActivity.this,
						mPagerSupplicationList.get(mCurrentSlectedIndex).getMeaning(),
						mSelectedCat.getName());
			} catch (Exception e) {
			}
			break;
		case R.id.menu_upgrade:
			Utilities.menuUpgradePressed(DetailActivity.this);
			break;
		default:
			returnStat = super.onOptionsItemSelected(item);
		}

		return returnStat;
	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * A screen destroyed without finish, as on rotation, releases its players here.
	 */
	protected void onDestroy() {
		releaseMedia();
		super.onDestroy();
	}

	/**
	 * Both players are released here and again in onDestroy. After this they cannot be reused,
	 * unlike the reset done in onStop.
	 */
	public void finish() {

		// safe remove audio player
		releaseMedia();

		super.finish();
	}

	private void releaseMedia() {

		try {
			mSimpleMediaPlayer.release();
			mLearnMediaPlayer.release();
		} catch (Exception e) {
		}
	}

	/**
	 * optionNamePlayer true means the simple player and button. pOption true reads an asset from
	 * the APK by offset and length; false opens an absolute file path. prepare runs synchronously
	 * and playback starts right away. Any failure resets that button to stop and resets the
	 * player.
	 */
	private MediaPlayer setupMediaPlayerWithFile(String mMediaFile, MediaPlayer mp,
			boolean optionNamePlayer, boolean pOption) {

		AssetFileDescriptor afd = null;
		FileInputStream fis = null;

		try {
			if (pOption) {
				afd = getAssets().openFd(mMediaFile);
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} else {
				fis = new FileInputStream(mMediaFile);
				FileDescriptor fd = fis.getFD();
				mp.setDataSource(fd);
				fis.close();
			}

			mp.prepare();
			mp.start();

		} catch (FileNotFoundException e) {
			resetMediaText(optionNamePlayer);
		} catch (Exception e) {
			resetMediaText(optionNamePlayer);
		} finally {
			// The player keeps its own copy of the descriptor, so both sources close either way.
			try {
				if (afd != null) {
					afd.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
			}
		}

		return mp;
	}

	/**
	 * true targets the simple button and player, false the learn ones; either way the button ends
	 * tagged STOP.
	 */
	private void resetMediaText(boolean option) {
		if (option) {
			mAQ.id(mSimpleButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.PLAY);
			mSimpleMediaPlayer.reset();
		} else {
			mAQ.id(mLearnButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.LEARN);
			mLearnMediaPlayer.reset();
		}
	}

	/**
	 * stop and reset both media players
	 */
	private void resetPlayers() {

		// onStop can run after finish has released both players. isPlaying then throws
		// IllegalStateException, which these catches absorb.
		try {

			if (mSimpleMediaPlayer.isPlaying()) {
				mSimpleMediaPlayer.stop();
			}

			if (mLearnMediaPlayer.isPlaying()) {
				mLearnMediaPlayer.stop();
			}

			mSimpleMediaPlayer.reset();
			mLearnMediaPlayer.reset();

			mAQ.id(mSimpleButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.PLAY);
			mAQ.id(mLearnButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.LEARN);
		} catch (NullPointerException ne) {
		} catch (Exception e) {
		}

	}

	private View.OnTouchListener mPlayerTouchListenr = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int pos;
			String fileName;
			boolean returnStat = true;
			// The tag holds the button's MEDIA_STAT before this tap, and all work happens on down.
			// Example: the first tap (tag 0) loads and starts; the second (tag 1) pauses; the
			// third (tag 2) resumes.
			int tag = Integer.parseInt(v.getTag().toString());

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundResource(mMediaBtnids[1]);

				// Stop or paused switches the label to Pause and pauses the learn player. The tag
				// is only moved to PAUSE if this player is really playing.
				if ((tag == MEDIA_STAT.STOP) || (tag == MEDIA_STAT.PAUSE)) {
					mAQ.id(v).text(MEDIA_TEXT.PAUSE).tag(MEDIA_STAT.PLAY);

					handleCrossPlayers(true);

				} else if (tag == MEDIA_STAT.PLAY) {
					if (mSimpleMediaPlayer.isPlaying())
						mAQ.id(v).text(MEDIA_TEXT.PLAY).tag(MEDIA_STAT.PAUSE);
				}

				pos = getCurrentDetalMediaId();
				// Audio files are named by the DETAIL id of the current page, not by its pager
				// position.
				fileName = "simple/" + "Dua_" + pos + ".mp3";

				// Free pages play from assets; later pages use the same name under the internal
				// audio directory.
				if (mCurrentSlectedIndex < mFreeSupplicationCount) {
					handleMediaOptions(tag, mSimpleMediaPlayer, fileName, true, true);
				} else {
					fileName = mInternalPath + "simple/" + "Dua_" + pos + ".mp3";
					handleDownloadPurchase(fileName, true, tag, mSimpleMediaPlayer);
				}

				break;

			case MotionEvent.ACTION_UP:
				v.setBackgroundResource(mMediaBtnids[0]);

				break;
			default:
				returnStat = false;
			}

			return returnStat;
		}
	};

	private View.OnTouchListener mLearnPlayerTouchListenr = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int pos;
			String fileName;
			boolean returnStat = true;
			int tag = Integer.parseInt(v.getTag().toString());

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundResource(mMediaBtnids[1]);

				// Mirrors the simple listener with the learn player and label. Starting here
				// pauses the simple player.
				if ((tag == MEDIA_STAT.STOP) || (tag == MEDIA_STAT.PAUSE)) {
					mAQ.id(v).text(MEDIA_TEXT.PAUSE).tag(MEDIA_STAT.PLAY);

					handleCrossPlayers(false);
				} else if (tag == MEDIA_STAT.PLAY) {
					if (mLearnMediaPlayer.isPlaying())
						mAQ.id(v).text(MEDIA_TEXT.LEARN).tag(MEDIA_STAT.PAUSE);
				}

				pos = getCurrentDetalMediaId();
				fileName = "learn/" + "Dua_" + pos + ".mp3";

				if (mCurrentSlectedIndex < mFreeSupplicationCount) {
					handleMediaOptions(tag, mLearnMediaPlayer, fileName, false, true);
				} else {
					fileName = mInternalPath + "learn/" + "Dua_" + pos + ".mp3";
					handleDownloadPurchase(fileName, false, tag, mLearnMediaPlayer);
				}

				break;
			case MotionEvent.ACTION_UP:
				v.setBackgroundResource(mMediaBtnids[0]);
				break;
			default:
				returnStat = false;
			}

			return returnStat;
		}
	};

	/**
	 * Builds each page from mPagerSupplicationList at the given position. The adapter is only
	 * created in setupPagerEffect.
	 */
	private class PagerTextAdapter extends PagerAdapter {

		private int xFact = ScreenSize.WIDTH_FACTOR / 8;
		private int yFact = ScreenSize.HEIGHT_FACTOR / 8;

		@Override
		public int getCount() {
			return mPagerSupplicationList.size();
		}

		@SuppressWarnings("deprecation")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View newView = inflater.inflate(R.layout.pager_custom_layout, null);
			// leave room for the ads banner
			if (mProduct.getStatus() == 0) {
				// Padding of one HEIGHT_FACTOR keeps text clear of the banner in the status-0
				// version.
				newView.setPadding(0, 0, 0, ScreenSize.HEIGHT_FACTOR);

			}

			// AQuery init
			AQuery aq = new AQuery(newView);

			// disable OverScroll for Honeycomb+
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				aq.id(R.id.pagerScrollView).getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
			}

			DETAIL detail = mPagerSupplicationList.get(position);

			aq.id(R.id.supplicationTitle).text(detail.getSUBMENU().getName().toUpperCase())
					.margin(xFact, yFact, xFact, 0);
			aq.id(R.id.arabicTitle).margin(xFact / 2, 0, 0, 0);
			aq.id(R.id.translationTitle).margin(xFact / 2, 0, 0, 0);

			aq.id(R.id.arabicContent)
					.textSize(getFontSize(1))
					.text(detail.getArabic().replace("۝", "        ۝"))
					.typeface(mType)
					.margin(xFact, yFact, xFact, 0);

			aq.id(R.id.translationContent).text(detail.getMeaning()).textSize(getFontSize(1.5f))
					.margin(xFact, yFact, xFact, 0);

			// The view itself is the page key, which is why isViewFromObject compares by identity.
			container.addView(newView, 0);

			return newView;
		}

		@Override
		public void destroyItem(View container, int position, Object obj) {
			((ViewPager) container).removeView((View) obj);
		}

		@Override
		public boolean isViewFromObject(View container, Object obj) {
			return container == obj;
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so pages are rebuilt from the list after a state restore.
			return null;
		}

		public int getItemPosition(Object object) {
			// refresh all pages when data set changed
			return PagerAdapter.POSITION_NONE;
		}

	}

	/**
	 * tag is the button state before the tap. STOP sets a new data source and completion listener,
	 * PAUSE resumes, and PLAY pauses. option picks the button, and pOption picks asset or file.
	 */
	protected void handleMediaOptions(int tag, MediaPlayer mp, String fileName, boolean option,
			boolean pOption) {

		if (tag == MEDIA_STAT.STOP) {
			mp = setupMediaPlayerWithFile(fileName, mp, option, pOption);
			mp.setOnCompletionListener(mMediaOnCompletionListener);
		} else {
			if (tag == MEDIA_STAT.PAUSE) {
				mp.start();
			} else {
				mp.pause();
			}
		}
	}

	/**
	 * handle Media operations
	 * 
	 * I - loaded file correctly play or pause file II - if file not exist then
	 * give user option to purchase advanced version or start the audio download
	 * 
	 * @param fileName
	 * @param option
	 * @param tag
	 * @param mp
	 */
	protected void handleDownloadPurchase(String fileName, boolean option, int tag, MediaPlayer mp) {

		// Used for pages beyond the free count. A present file plays; otherwise the button is
		// reset. Status 0 is offered the purchase; other statuses start the download when
		// Utilities' checks pass, and are shown the same dialog when they fail.
		File file = new File(fileName);

		if (file.exists()) {
			handleMediaOptions(tag, mp, fileName, option, false);
		} else {

			resetMediaText(option);

			if (mProduct.getStatus() == 0) {

				handleMediaDialog(P_Dialog_Title, P_Dialog_Msg, true);

			} else {
				// check all requirements to continue download process.
				if (Utilities.verifyDownloadChecks(this, mProduct)) {
					Utilities.handleDownloadDialog(DetailActivity.this);
					MainActivity.audiodownloadingStarts(getApplicationContext());

				} else {
					handleMediaDialog(P_Dialog_Title, P_Dialog_Msg, true);
				}
			}
		}
	}

	private void handleMediaDialog(String title, String Msg, boolean option) {

		// YES dismisses and opens the upgrade flow; NO only dismisses. The dialog can also be
		// cancelled.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DetailActivity.this);

		// set title

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

		alertDialogBuilder
				.setMessage(Msg)
				.setCancelable(true)
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								Utilities.menuUpgradePressed(DetailActivity.this);

							}
						})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	/**
	 * Shared by both players; the player reference tells which button to reset. Resetting the
	 * player means the next tap, tagged STOP, sets a fresh data source.
	 */
	private MediaPlayer.OnCompletionListener mMediaOnCompletionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			if (mp.equals(mSimpleMediaPlayer)) {
				mAQ.id(mSimpleButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.PLAY);
			} else {
				mAQ.id(mLearnButton).tag(MEDIA_STAT.STOP).text(MEDIA_TEXT.LEARN);
			}
			mp.reset();
		}

	};

	/**
	 * Throws on a negative index, which only pages from the flat list avoid.
	 */
	private int getCurrentDetalMediaId() {
		return mPagerSupplicationList.get(mCurrentSlectedIndex).getId();
	}

	/**
	 * check true means the simple player is starting, so the learn player is paused; false pauses
	 * the simple one. A paused button is tagged PAUSE, so its next tap resumes.
	 */
	private void handleCrossPlayers(boolean check) {

		if (mLearnMediaPlayer.isPlaying() && check) {
			mLearnMediaPlayer.pause();
			mAQ.id(mLearnButton).text(MEDIA_TEXT.LEARN).tag(MEDIA_STAT.PAUSE);
		} else if (mSimpleMediaPlayer.isPlaying() && !check) {
			mSimpleMediaPlayer.pause();
			mAQ.id(mSimpleButton).text(MEDIA_TEXT.PLAY).tag(MEDIA_STAT.PAUSE);
		}

	}

	/**
	 * setup pager adapter and PageChangeListener
	 */
	private void setupPagerEffect() {

		// The adapter is set before setCurrentItem so the position exists. The listener is
		// attached after the first jump, so that jump does not rerun showDetail, which onCreate
		// has already called.
		mSupViewPager.setTransitionEffect(CustomViewPager.TransitionEffect.Accordion);

		mTextPageradapter = new PagerTextAdapter();

		// Keeps three pages alive on each side of the current one.
		mSupViewPager.setOffscreenPageLimit(3);

		mSupViewPager.setAdapter(mTextPageradapter);

		// Page gap of five percent of screen width, e.g. 24 pixels on a 480-pixel screen.
		mSupViewPager.setPageMargin(ScreenSize.sScreenWidth * 5 / 100);

		mSupViewPager.setCurrentItem(mCurrentSlectedIndex, false);

		mSupViewPager.setOnPageChangeListener(mPageChangeListener);

		updateDetailCount(mCurrentSlectedIndex);
	}

	ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int pageNo) {
			// Keeps the shared index in step with swipes and button moves before the buttons and
			// counter are refreshed.
			mCurrentSlectedIndex = pageNo;
			showDetail();
			updateDetailCount(pageNo);

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	};

	/**
	 * Example: size 4.0, width 720 and divider 1.5 give 4/100*720/1.5 = 19.2.
	 */
	public float getFontSize(float divider) {
		return ((sFontSize / 100) * ScreenSize.sScreenWidth) / divider;
	}

	/**
	 * Counts within the page's own submenu, not the flat list: the third of seven details there
	 * shows "3/7".
	 */
	private void updateDetailCount(int position) {
		DETAIL detail = mPagerSupplicationList.get(position);
		TextView tv = (TextView) findViewById(R.id.textView1);

		int sizeOfDetailList = detail.getSUBMENU().getDetails().size();
		int currentIndexofDetailInDetailList = detail.getSUBMENU().getDetails().indexOf(detail) + 1;

		tv.setText(currentIndexofDetailInDetailList + "/" + sizeOfDetailList);
	}

	/*
	 * 
	 * CLASS CONSTANT AND TYPES
	 */

	private static final class MEDIA_TEXT {
		/**
		 * Button labels. A playing button shows Pause, and a stopped or paused one shows Play or
		 * Learn.
		 */
		public static final String LEARN = "Learn";
		public static final String PLAY = "Play";
		public static final String PAUSE = "Pause";
	}

	/**
	 * In each pair, index 0 is the default drawable and index 1 the pressed one.
	 */
	private int[] mFontIncBtnIds = new int[] { R.drawable.font_right_default,
			R.drawable.font_right_active }, mFontDecBtnIds = new int[] {
			R.drawable.font_left_default, R.drawable.font_left_active },
			mPrevBtnIds = new int[] { R.drawable.previous_default, R.drawable.previous_active },
			mNextBtnIds = new int[] { R.drawable.next_default, R.drawable.next_active },
			mMediaBtnids = new int[] { R.drawable.button_blank_default,
					R.drawable.button_blank_active };

	private static final class FONT_TAG {
		/**
		 * Compared with the parsed tags of the font buttons.
		 */
		public static final int DECREASE = 0;
		public static final int INCREASE = 1;
	}

	private static final class MEDIA_STAT {
		/**
		 * Stored as the audio buttons' tags and compared after Integer.parseInt.
		 */
		public static final int STOP = 0;
		public static final int PLAY = 1;
		public static final int PAUSE = 2;
	}

}
