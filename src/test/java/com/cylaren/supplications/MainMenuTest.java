/*
 * Checks what the main screen shows and what its first start leaves behind. It covers the four
 * category rows and their submenus, the database built once and kept across restarts, and the ad
 * banner that hides while the options menu is open. It also checks the push, logging and analytics
 * calls made on start.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaren.supplications.db.SUBMENU;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.Utilities;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.fakes.RoboMenu;

import parsestandin.ParseStandInServer;

public class MainMenuTest extends AppTestBase {

	@Test
	public void mainMenuListsTheCategoriesWithIconsAndATapOpensItsSubmenus() throws Exception {
		MainActivity main = startMain();
		ListView list = main.findViewById(android.R.id.list);
		// Each row's view is a TextView, with the icon as its first (left) compound drawable.
		assertEquals(4, list.getCount());
		String[] names = new String[4];
		for (int i = 0; i < 4; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			names[i] = row.getText().toString();
			assertNotNull("icon of row " + i, row.getCompoundDrawables()[0]);
		}
		assertEquals("Daily Life,Prayer,Travel,Family", String.join(",", names));

		// The tapped row takes main_list_color, and the other rows stay black.
		clickRow(main, 2);
		TextView tapped = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals(main.getResources().getColor(R.color.main_list_color), tapped.getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) list.getAdapter().getView(1, null, list)).getCurrentTextColor());
		SubMenuListActivity subMenus = next(main, SubMenuListActivity.class);
		ListView subList = subMenus.findViewById(android.R.id.list);
		// The Travel row opens a list of 12 submenus, and its first holds main menu id 4.
		assertEquals(12, subList.getCount());
		assertEquals(4L, ((SUBMENU) subList.getItemAtPosition(0)).getMainMenuId());
	}

	@Test
	public void firstStartBuildsTheDatabaseAndLaterStartsKeepTheUsersChanges() throws Exception {
		MainActivity main = startMain();
		// The first start sets the "started" flag and fills 48 submenus and 60 supplications.
		assertTrue(Utilities.getPrefrences(main).getBoolean("started", false));
		List<SUBMENU> subMenus = DAO.getSession(main).getSUBMENUDao().loadAll();
		assertEquals(48, subMenus.size());
		assertEquals(60, DAO.getSession(main).getDETAILDao().loadAll().size());
		subMenus.get(0).setFavorite(true);
		subMenus.get(0).update();

		// After a new process, the favorite set before it is still there and the product is still
		// free (status 0). This shows a later start keeps the existing rows instead of rebuilding
		// them.
		restartProcess();
		MainActivity again = startMain();
		assertEquals(4, ((ListView) again.findViewById(android.R.id.list)).getCount());
		assertTrue(DAO.getSession(again).getSUBMENUDao().load(1L).getFavorite());
		assertEquals(0, (int) DAO.getSession(again).getProductDao().loadByRowId(1).getStatus());
	}

	@Test
	public void freeVersionShowsABannerThatHidesWhileTheMenuIsOpen() {
		MainActivity main = startMain();
		LinearLayout banner = main.findViewById(R.id.mainBannerLinearLayout);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// Product status 0 means the free version, so opening the menu hides the banner and
		// closing it shows the banner again.
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(main));
		assertEquals(View.GONE, banner.getVisibility());
		main.onOptionsMenuClosed(null);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void startSetsUpPushLogsTheLaunchKeysAndCallsAnalytics() throws Exception {
		Tracker tracker = GoogleAnalytics.getInstance(null).getTracker(
				org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.GOOGLE_ANALYTIC_ID));
		// The tracker's sent hits and Flurry's session count persist across tests. Clearing the
		// hits and taking a baseline count means the asserts count only this start.
		tracker.getSentHits().clear();
		int sessions = FlurryAgent.getOpenSessionCount();
		// The extra makes the start look like one opened from a push. Its key shows up in the
		// LocalRateAppClass log.
		Intent push = new Intent().putExtra("com.parse.Data", "{\"alert\":\"hello\"}");
		ParseStandInServer parse = startParseStandIn();
		try {
			start(MainActivity.class, push);
			// The installation is saved in the background, so savedInstallationId waits for its
			// objectId before the server is asked for the saved record.
			String objectId = savedInstallationId();
			assertNotNull(objectId);
			assertEquals("com.cylaren.supplications", parse.getInstallation(objectId).getString("appIdentifier"));
		} finally {
			parse.stop();
		}
		assertTrue(ShadowLog.getLogsForTag("LocalRateAppClass").get(0).msg.contains("com.parse.Data"));
		// This start sends three hits, and the first carries the main screen label.
		assertEquals(3, tracker.getSentHits().size());
		Map<String, String> screen = tracker.getSentHits().get(0);
		assertEquals("Main Screen Showing:", screen.get("label"));
		assertEquals(sessions + 1, FlurryAgent.getOpenSessionCount());
	}
}
