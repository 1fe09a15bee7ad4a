/*
 * Tests the sub-menu list: a tap opens the reader and records the sub-menu as recent, a long press
 * toggles its favorite star, and the recent list is ordered newest first. The free version stops
 * at the tenth entry, and a null favorite counts as unstarred.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaren.supplications.db.SUBMENU;
import com.cylaren.supplications.util.DAO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SubMenuListTest extends AppTestBase {

	/**
	 * Joins the ids of the rows in display order with commas, so one string checks both membership
	 * and order; an empty list gives "".
	 */
	private static String names(SubMenuListActivity list) {
		ListView view = list.findViewById(android.R.id.list);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < view.getCount(); i++) {
			names.append(i == 0 ? "" : ",").append(((SUBMENU) view.getItemAtPosition(i)).getId());
		}
		return names.toString();
	}

	private static SubMenuListActivity subMenusOf(MainActivity main, int mainRow) throws Exception {
		clickRow(main, mainRow);
		return next(main, SubMenuListActivity.class);
	}

	@Test
	public void aSubmenuTapOpensTheReaderAtItsFirstSupplicationAndMarksItRecent() throws Exception {
		MainActivity main = startMain();
		SubMenuListActivity subMenus = subMenusOf(main, 0);
		ListView list = subMenus.findViewById(android.R.id.list);
		// getView with a null convertView builds a fresh row for position 0, so the count comes
		// from the adapter rather than from whatever is on screen.
		TextView count = list.getAdapter().getView(0, null, list).findViewById(R.id.subMenuCountTextView);
		assertEquals("2", count.getText().toString());

		clickRow(subMenus, 2);
		// Peek leaves the intent queued, so the reader can still be started from it below.
		Intent intent = shadowOf(subMenus).peekNextStartedActivity();
		// Position 2 of main row 0's list is sub-menu id 3, and keyPosition carries the list
		// position unchanged.
		assertEquals(3L, intent.getLongExtra("clickedID", 0));
		assertEquals(2, intent.getIntExtra("keyPosition", -1));
		DetailActivity reader = next(subMenus, DetailActivity.class);
		// The reader opens at the first of that sub-menu's two supplications.
		assertEquals("1/2", ((TextView) reader.findViewById(R.id.textView1)).getText().toString());

		menu(reader, R.id.menu_recent);
		assertEquals("3", names(next(reader, SubMenuListActivity.class)));
	}

	@Test
	public void aLongPressStarsASubmenuForFavoritesAndASecondOneClearsIt() throws Exception {
		MainActivity main = startMain();
		SubMenuListActivity subMenus = subMenusOf(main, 1);
		ListView list = subMenus.findViewById(android.R.id.list);
		// Position 4 of main row 1's list is sub-menu 17, as the favorites list below shows.
		longClickRow(subMenus, 4);
		ImageView star = list.getAdapter().getView(4, null, list).findViewById(R.id.subMenuItemBookmarkImageView);
		// getCreatedFromResId names the drawable resource the adapter put on the star.
		assertEquals(R.drawable.active_star, shadowOf(star.getDrawable()).getCreatedFromResId());

		// Favorites are opened from the main screen, so this checks that the star was stored, not
		// only drawn.
		menu(main, R.id.menu_favorite);
		assertEquals("17", names(next(main, SubMenuListActivity.class)));

		// A second long press on the same row clears the favorite, which leaves the favorites list
		// empty.
		longClickRow(subMenus, 4);
		star = list.getAdapter().getView(4, null, list).findViewById(R.id.subMenuItemBookmarkImageView);
		assertEquals(R.drawable.default_star, shadowOf(star.getDrawable()).getCreatedFromResId());
		menu(main, R.id.menu_favorite);
		assertEquals("", names(next(main, SubMenuListActivity.class)));
	}

	@Test
	public void recentListsTheOpenedSubmenusNewestFirst() throws Exception {
		MainActivity main = startMain();
		SubMenuListActivity daily = subMenusOf(main, 0);
		clickRow(daily, 5);
		// Waits so each open is stamped later than the one before; equal stamps would make the
		// newest-first order asserted below undecidable.
		Thread.sleep(5);
		SubMenuListActivity family = subMenusOf(main, 3);
		clickRow(family, 0);
		Thread.sleep(5);
		clickRow(daily, 1);

		menu(main, R.id.menu_recent);
		// The opens were ids 6, then 37, then 2, so "2,37,6" is newest first.
		assertEquals("2,37,6", names(next(main, SubMenuListActivity.class)));
	}

	@Test
	public void freeVersionOffersTheUpgradeInsteadOfOpeningTheEleventhSubmenu() throws Exception {
		MainActivity main = startMain();
		SubMenuListActivity subMenus = subMenusOf(main, 0);
		clickRow(subMenus, 10);
		// getNextStartedActivity consumes the intent, and null here means the eleventh row
		// (position 10) started nothing.
		assertNull(shadowOf(subMenus).getNextStartedActivity());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		clickRow(subMenus, 9);
		// The tenth row (position 9, id 10) still opens, so the limit falls between positions 9
		// and 10.
		assertEquals(10L, shadowOf(subMenus).getNextStartedActivity().getLongExtra("clickedID", 0));
	}

	@Test
	public void aSubmenuWithoutAFavoriteValueShowsAnEmptyStarAndALongPressStarsIt() throws Exception {
		MainActivity main = startMain();
		SUBMENU first = DAO.getSession(main).getSUBMENUDao().load(1L);
		// Stores a null favorite before the list is built, so the adapter reads the null.
		first.setFavorite(null);
		first.update();
		SubMenuListActivity subMenus = subMenusOf(main, 0);
		ListView list = subMenus.findViewById(android.R.id.list);
		ImageView star = list.getAdapter().getView(0, null, list).findViewById(R.id.subMenuItemBookmarkImageView);
		assertEquals(R.drawable.default_star, shadowOf(star.getDrawable()).getCreatedFromResId());
		longClickRow(subMenus, 0);
		// The same loaded object is checked without reloading, so the long press must change that
		// entity in place.
		assertTrue(first.getFavorite());
	}
}
