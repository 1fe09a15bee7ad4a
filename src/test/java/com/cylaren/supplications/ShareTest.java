/*
 * Robolectric test that shares from the reader and from the main screen through the SocialAuth
 * list dialog. It checks the posted text, the banner ad on the share screen and the confirmation
 * toast.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.cylaren.supplications.util.DAO;
import com.google.android.gms.ads.AdView;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {

	/** Share button, then Facebook; returns the posted text. */
	private static String shareOnFacebook(Activity share) {
		share.findViewById(R.id.sharebutton).performClick();
		idle();
		// Item 0 is the first provider the share screen added to its adapter, because the dialog
		// lists providers in the order they were added.
		org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idle();
		// The last status is static, so a post that fails would leave an earlier text here rather
		// than null.
		return SocialAuthAdapter.getLastStatus();
	}

	@Test
	public void theReaderSharesItsSupplicationAndTheMainScreenTheGeneralText() throws Exception {
		DetailActivity reader = openReader(0, 0);
		menu(reader, R.id.menu_share);
		ShareActivity share = next(reader, ShareActivity.class);
		assertTrue(((LinearLayout) share.findViewById(R.id.mainBannerLinearLayout)).getChildAt(0) instanceof AdView);
		// The text shared from the reader opened at (0, 0) must contain the meaning of DETAIL row
		// 1.
		String meaning = DAO.getSession(reader).getDETAILDao().loadByRowId(1).getMeaning();
		String posted = shareOnFacebook(share);
		// Passing the posted text as the message shows it in the failure report.
		assertTrue(posted, posted.contains(meaning) && posted.contains("'Waking Up'"));
		assertEquals("Supplications has been shared on facebook", ShadowToast.getTextOfLatestToast());

		MainActivity main = startMain();
		menu(main, R.id.menu_share);
		posted = shareOnFacebook(next(main, ShareActivity.class));
		// The main screen shares a general greeting instead of a supplication, so only its start
		// is checked.
		assertTrue(posted, posted.startsWith("Assalam-o-Alaikum every one!!!"));
	}
}
