/*
 * Checks that each options menu item on the main, reader and share screens starts the screen it
 * names. Home from a deeper screen returns to the main screen with FLAG_ACTIVITY_CLEAR_TOP set.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class NavigationTest extends AppTestBase {

	/** Clicks the item and returns the intent of the screen it starts, or null. */
	private static Intent started(Activity activity, int itemId) {
		menu(activity, itemId);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private static void assertOpensList(int listType, Intent intent) {
		assertOpens(SubMenuListActivity.class, intent);
		// 0 is read back when the extra is missing.
		assertEquals(listType, intent.getIntExtra(SubMenuListActivity.LIST_TYPE, 0));
	}

	@Test
	public void eachMenuItemOpensTheScreenItNamesAndHomeClearsTheScreensAbove() throws Exception {
		MainActivity main = startMain();
		// On the main screen, home starts no new screen.
		assertNull(started(main, R.id.menu_home));
		assertOpens(InfoActivity.class, started(main, R.id.menu_info));
		assertOpensList(SubMenuListActivity.FAVORITE_LIST, started(main, R.id.menu_favorite));
		assertOpensList(SubMenuListActivity.RECENT_LIST, started(main, R.id.menu_recent));
		assertOpens(ShareActivity.class, started(main, R.id.menu_share));

		DetailActivity reader = openReader(0, 0);
		Intent home = started(reader, R.id.menu_home);
		assertOpens(MainActivity.class, home);
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertOpens(InfoActivity.class, started(reader, R.id.menu_info));
		assertOpensList(SubMenuListActivity.FAVORITE_LIST, started(reader, R.id.menu_favorite));
		assertOpensList(SubMenuListActivity.RECENT_LIST, started(reader, R.id.menu_recent));
		// From the reader, share carries the shown supplication's translation.
		assertTrue(started(reader, R.id.menu_share).hasExtra("shareTranslation"));

		menu(main, R.id.menu_share);
		ShareActivity share = next(main, ShareActivity.class);
		home = started(share, R.id.menu_home);
		assertOpens(MainActivity.class, home);
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertOpens(InfoActivity.class, started(share, R.id.menu_info));
		// Share starts nothing from the share screen itself, and by the end the share screen is
		// finishing.
		assertNull(started(share, R.id.menu_share));
		assertOpensList(SubMenuListActivity.RECENT_LIST, started(share, R.id.menu_recent));
		assertTrue(share.isFinishing());
	}
}
