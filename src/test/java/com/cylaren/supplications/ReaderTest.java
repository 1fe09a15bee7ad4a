/*
 * Checks the supplication reader reached through a category row and a submenu row. It covers
 * paging with the arrows and a swipe, the counter within the current submenu and the font-size
 * buttons with their saved limits. It also covers the play and learn players, the purchase offer
 * for audio that is not bundled, and a submenu with no supplications. The helpers read the page in
 * view and the private media players through reflection.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylaren.supplications.custom.adapters.CustomViewPager;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.Utilities;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReaderTest extends AppTestBase {

	/** The page view that covers the pager's left edge now. */
	static View currentPage(DetailActivity reader) {
		CustomViewPager pager = reader.findViewById(R.id.customViewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() <= pager.getScrollX() && pager.getScrollX() < page.getRight()) {
				return page;
			}
		}
		throw new AssertionError("no page in view");
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the named private MediaPlayer field of the reader.
	 */
	static MediaPlayer player(DetailActivity reader, String name) throws Exception {
		return (MediaPlayer) field(DetailActivity.class, name).get(reader);
	}

	@Test
	public void readerPagesWithTheArrowsAndASwipeAndCountsWithinTheSubmenu() throws Exception {
		DetailActivity reader = openReader(0, 0);
		CustomViewPager pager = reader.findViewById(R.id.customViewPager);
		View page = currentPage(reader);
		assertEquals("WAKING UP", text(page, R.id.supplicationTitle));
		assertFalse(text(page, R.id.arabicContent).isEmpty());
		assertFalse(text(page, R.id.translationContent).isEmpty());
		// The first submenu holds two supplications, so the counter shows 1/2. The previous
		// arrow's drawable changes once the pager leaves the first item.
		assertEquals("1/2", text(reader.getWindow().getDecorView(), R.id.textView1));
		ImageView previous = reader.findViewById(R.id.buttonPrev);
		assertEquals(R.drawable.previous_active, shadowOf(previous.getDrawable()).getCreatedFromResId());

		touch(reader.findViewById(R.id.buttonNext));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/2", text(reader.getWindow().getDecorView(), R.id.textView1));
		assertEquals(R.drawable.previous_default, shadowOf(previous.getDrawable()).getCreatedFromResId());

		pager.beginFakeDrag();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// Dragging 30% of the width leaves the outgoing page scaled between 0.6 and 0.8, pivoting
		// on its right edge.
		pager.fakeDragBy(-pager.getWidth() * 0.3f);
		View leaving = currentPage(reader);
		assertTrue(leaving.getScaleX() > 0.6f && leaving.getScaleX() < 0.8f);
		assertEquals(leaving.getWidth(), leaving.getPivotX(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// A total of 70% of the width carries the pager to item 2, the next submenu's only
		// supplication. The counter restarts at 1/1, and the page is back at full scale.
		pager.fakeDragBy(-pager.getWidth() * 0.4f);
		pager.endFakeDrag();
		settle(pager);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("1/1", text(reader.getWindow().getDecorView(), R.id.textView1));
		assertEquals("GETTING DRESSED", text(currentPage(reader), R.id.supplicationTitle));
		assertEquals(1f, currentPage(reader).getScaleX(), 0);

		touch(previous);
		assertEquals(1, pager.getCurrentItem());

		// The pager item for the tenth submenu row is 10, and next moves it to 11.
		DetailActivity last = openReader(0, 9);
		ImageView next = last.findViewById(R.id.buttonNext);
		assertEquals(R.drawable.next_active, shadowOf(next.getDrawable()).getCreatedFromResId());
		touch(next);
		assertEquals(11, ((CustomViewPager) last.findViewById(R.id.customViewPager)).getCurrentItem());
	}

	@Test
	public void fontButtonsStepTheSizeWithinTheLimitsAndTheSizeIsKept() throws Exception {
		DetailActivity reader = openReader(0, 0);
		// Each tap steps the size by 0.5, so 4.0 becomes 4.5.
		touch(reader.findViewById(R.id.bigFontButton));
		assertEquals(4.5f, Utilities.getFloatPrefrences(reader, "FontPrefKey"), 0);
		// Ten steps down from 4.5 would reach -0.5, but the size stops at 2.0. Twenty steps up
		// from 2.0 would reach 12.0, but it stops at 8.5.
		for (int i = 0; i < 10; i++) {
			touch(reader.findViewById(R.id.smallFontButton));
		}
		assertEquals(2.0f, Utilities.getFloatPrefrences(reader, "FontPrefKey"), 0);
		assertEquals(reader.getFontSize(1), ((TextView) currentPage(reader).findViewById(R.id.arabicContent)).getTextSize(), 0.01);
		for (int i = 0; i < 20; i++) {
			touch(reader.findViewById(R.id.bigFontButton));
		}
		assertEquals(8.5f, Utilities.getFloatPrefrences(reader, "FontPrefKey"), 0);

		// The static is reset, so 8.5 can come back only from the saved preference.
		DetailActivity.sFontSize = 4.0f;
		restartProcess();
		DetailActivity again = openReader(1, 0);
		assertEquals(8.5f, DetailActivity.sFontSize, 0);
		// The text size is that share of the screen width: on a 320-pixel-wide display, 8.5 / 100
		// × 320 = 27.2 pixels.
		float expected = 8.5f / 100 * again.getResources().getDisplayMetrics().widthPixels;
		assertEquals(expected, ((TextView) currentPage(again).findViewById(R.id.arabicContent)).getTextSize(), 0.01);
	}

	@Test
	public void playAndLearnPlayTheBundledAudioOneAtATimeAndPauseAndResume() throws Exception {
		DetailActivity reader = openReader(0, 0);
		Button play = reader.findViewById(R.id.mediaPlayButton);
		Button learn = reader.findViewById(R.id.mediaLearnButton);
		MediaPlayer simple = player(reader, "mSimpleMediaPlayer");

		// The audio is bundled, so it plays at once. resetStaticState gives every media source a
		// 5000 ms length, so the shadow player can start.
		touch(play);
		assertTrue(simple.isPlaying());
		assertEquals("Pause", play.getText().toString());
		touch(play);
		assertFalse(simple.isPlaying());
		assertEquals("Play", play.getText().toString());
		touch(play);
		assertTrue(simple.isPlaying());

		// Starting learn stops the simple player and resets its button to Play. Bundled audio
		// never raises the purchase dialog.
		touch(learn);
		assertTrue(player(reader, "mLearnMediaPlayer").isPlaying());
		assertFalse(simple.isPlaying());
		assertEquals("Play", play.getText().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void freeVersionOffersThePurchaseForAudioThatIsNotBundled() throws Exception {
		DetailActivity reader = openReader(0, 5);
		Button play = reader.findViewById(R.id.mediaPlayButton);
		touch(play);
		// In the free version this audio is not bundled, so it does not play. The dialog offers
		// the purchase, and its positive button runs the purchase, which fails while sales are
		// off.
		assertFalse(player(reader, "mSimpleMediaPlayer").isPlaying());
		assertEquals("Play", play.getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Purchase Full Version", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("The app store could not sell the full version.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSubmenuWithoutSupplicationsSaysSoAndClosesTheReader() throws Exception {
		// Deleting supplications 1 and 2 leaves the first submenu with none. restartProcess drops
		// the cached session, so the reader sees the deletion, shows the toast and finishes.
		DAO.getSession(startMain()).getDETAILDao().deleteByKeyInTx(1L, 2L);
		restartProcess();
		DetailActivity reader = openReader(0, 0);
		assertEquals("This category has no supplication", ShadowToast.getTextOfLatestToast());
		assertTrue(reader.isFinishing());
	}
}
