/*
 * Checks the info screen, reached from the main screen's info menu item. Its site link blinks and
 * starts a view intent, and its mail icons start an email chooser or show an error toast. Its
 * bottom panel runs the upgrade purchase until product row 1 has status 1.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylaren.supplications.util.DAO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InfoTest extends AppTestBase {

	private static InfoActivity openInfo() throws Exception {
		MainActivity main = startMain();
		menu(main, R.id.menu_info);
		return next(main, InfoActivity.class);
	}

	@Test
	public void linksBlinkAndOpenTheBrowserAndMailIconsOpenTheEmailChooser() throws Exception {
		InfoActivity info = openInfo();
		View site = info.findViewById(R.id.dtechSiteTextView);
		site.performClick();
		// The tap starts an animation on the link before it opens the browser.
		assertNotNull(site.getAnimation());
		Intent browser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.developer.example", browser.getDataString());

		touch(info.findViewById(R.id.dtechEmailImageView));
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "support@developer.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// With this set, starting an intent that no activity resolves throws. So this icon reaches
		// its error path and shows contactus_error.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		touch(info.findViewById(R.id.darEmailImageView));
		assertEquals(info.getString(R.string.contactus_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBuyPanelStartsTheUpgradeUntilTheAppIsUpgraded() throws Exception {
		InfoActivity info = openInfo();
		info.findViewById(R.id.infoBottomRelativeLayout).performClick();
		// resetStaticState leaves the billing service refusing sales, so the purchase fails with
		// this toast.
		assertEquals("The app store could not sell the full version.", ShadowToast.getTextOfLatestToast());

		// Setting status 1 on the loaded product, without update, is enough for the panel to
		// report the upgrade instead of buying again.
		DAO.getSession(info).getProductDao().loadByRowId(1).setStatus(1);
		info.findViewById(R.id.infoBottomRelativeLayout).performClick();
		assertEquals("Application already upgraded to pro version", ShadowToast.getTextOfLatestToast());
	}
}
