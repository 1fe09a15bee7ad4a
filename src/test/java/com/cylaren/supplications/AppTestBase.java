package com.cylaren.supplications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.InAppBillingService;
import com.cylaren.supplications.util.AWSS3Interaction;
import com.cylaren.supplications.util.DAO;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import parsestandin.ParseStandInServer;

/**
 * Starts the app as a user would and resets the static state that would leak between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetStaticState() throws Exception {
		restartProcess();
		setStatic(AWSS3Interaction.class, "mContext", null);
		DetailActivity.sFontSize = 4.0f;
		MainActivity.mSocialAdapter = null;
		InAppBillingService.setSells(false);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	/** Drops the cached database session and Parse's set-up, as a new process would. */
	static void restartProcess() throws Exception {
		// Parse's eventually queue, made without the network-state permission that Robolectric does not
		// grant, holds no thread and no listener, and its onDestroy would throw: drop it before destroy.
		setStatic(Parse.class, "eventuallyQueue", null);
		Method destroyParse = Parse.class.getDeclaredMethod("destroy");
		destroyParse.setAccessible(true);
		destroyParse.invoke(null);
		SQLiteDatabase database = (SQLiteDatabase) field(DAO.class, "sDataBase").get(null);
		if (database != null) {
			database.close();
		}
		for (String name : new String[] { "sDaoSession", "sDaoMaster", "sDOpenhelper", "sDataBase" }) {
			setStatic(DAO.class, name, null);
		}
	}

	/** The Parse server stand-in, at the manifest's com.parse.SERVER_URL. */
	static ParseStandInServer startParseStandIn() throws Exception {
		return new ParseStandInServer(RuntimeEnvironment.getApplication().getPackageManager()
				.getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("com.parse.SERVER_URL"));
	}

	/** Waits up to five seconds for the current push installation's objectId; null if it never came. */
	static String savedInstallationId() throws Exception {
		String objectId = null;
		for (int tries = 0; tries < 100 && objectId == null; tries++) {
			Thread.sleep(50);
			idle();
			objectId = ParseInstallation.getCurrentInstallation().getObjectId();
		}
		return objectId;
	}

	/** The named field of the class, made readable and writable. */
	static Field field(Class<?> clas, String name) throws Exception {
		Field field = clas.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static void setStatic(Class<?> clas, String name, Object value) throws Exception {
		field(clas, name).set(null, value);
	}

	static MainActivity startMain() {
		return start(MainActivity.class, new Intent());
	}

	static <T extends Activity> T start(Class<T> clas, Intent intent) {
		T activity = Robolectric.buildActivity(clas, intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the activity that from last asked for, with its intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickRow(Activity activity, int position) {
		ListView list = activity.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static void longClickRow(Activity activity, int position) {
		ListView list = activity.findViewById(android.R.id.list);
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		idle();
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		settle(view);
	}

	/** Draws frames for a second, as a device's screen does, so that scroll animations run. */
	static void settle(View view) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			view.getRootView().draw(canvas);
		}
	}

	static void menu(Activity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		idle();
	}

	/** Main menu row, then submenu row: the reader as the user reaches it. */
	static DetailActivity openReader(int mainRow, int subRow) throws Exception {
		MainActivity main = startMain();
		clickRow(main, mainRow);
		SubMenuListActivity subMenus = next(main, SubMenuListActivity.class);
		clickRow(subMenus, subRow);
		return next(subMenus, DetailActivity.class);
	}
}
