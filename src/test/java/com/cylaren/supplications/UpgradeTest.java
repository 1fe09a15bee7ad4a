/*
 * Checks the upgrade menu against the billing stub. By default the sale is refused: product row 1
 * keeps status 0 and the banner stays. After setSells(true) the status becomes 1 and survives a
 * restart, the banner goes and the eleventh sub-menu opens in the reader.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.cylaren.supplications.custom.adapters.CustomViewPager;
import com.cylaren.supplications.util.DAO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpgradeTest extends AppTestBase {

	@Test
	public void theStoreRefusesByDefaultAndTheAppStaysFree() throws Exception {
		MainActivity main = startMain();
		menu(main, R.id.menu_upgrade);
		assertEquals("The app store could not sell the full version.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, (int) DAO.getSession(main).getProductDao().loadByRowId(1).getStatus());

		// The same checks run after restartProcess(), so they read what the app stored rather than
		// the immediate result of the menu action.
		restartProcess();
		MainActivity again = startMain();
		assertEquals(0, (int) DAO.getSession(again).getProductDao().loadByRowId(1).getStatus());
		// The one child is the ad banner the free version shows.
		assertEquals(1, ((LinearLayout) again.findViewById(R.id.mainBannerLinearLayout)).getChildCount());
	}

	@Test
	public void aSaleUnlocksTheFullVersion() throws Exception {
		// Offline, so no audio download starts.
		ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// The billing stub then answers RESULT_OK instead of billing unavailable.
		InAppBillingService.setSells(true);
		MainActivity main = startMain();
		menu(main, R.id.menu_upgrade);
		assertEquals("Thank you, the full version is unlocked.", ShadowToast.getTextOfLatestToast());

		restartProcess();
		MainActivity again = startMain();
		assertEquals(1, (int) DAO.getSession(again).getProductDao().loadByRowId(1).getStatus());
		// With the full version no banner is added, so the container has no children.
		assertEquals(0, ((LinearLayout) again.findViewById(R.id.mainBannerLinearLayout)).getChildCount());
		clickRow(again, 0);
		SubMenuListActivity subMenus = next(again, SubMenuListActivity.class);
		// Position 10 is the eleventh row, which the free version refuses to open.
		clickRow(subMenus, 10);
		DetailActivity reader = next(subMenus, DetailActivity.class);
		CustomViewPager pager = reader.findViewById(R.id.customViewPager);
		// The pager spans 14 pages, and its current item 12 is a position among all of them, while
		// the indicator "1/1" counts only within this sub-menu, which has a single supplication.
		assertEquals(14, pager.getAdapter().getCount());
		assertEquals(12, pager.getCurrentItem());
		assertEquals("1/1", ((TextView) reader.findViewById(R.id.textView1)).getText().toString());
	}
}
