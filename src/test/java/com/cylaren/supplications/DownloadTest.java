/*
 * Tests the full-version audio download from start to finish. Each test lays out a temporary
 * folder as the "supplicationaudiobucket" bucket and serves it with an S3StandInServer. It points
 * the app at that server through the "S3EndpointPrefKey" preference, buys the upgrade from the
 * options menu, then polls preferences until the download completes or stops. The checks compare
 * the saved files with the served bytes, the notification text and the recorded stop point. Every
 * test must call serveAllBut, because stopServer stops the server that it creates.
 */
package com.cylaren.supplications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Button;

import com.android.vending.billing.InAppBillingService;
import com.cylaren.supplications.db.DETAIL;
import com.cylaren.supplications.util.DAO;
import com.cylaren.supplications.util.Utilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import s3standin.S3StandInServer;

public class DownloadTest extends AppTestBase {

	/** The supplications whose audio ships in assets. */
	private static final List<Integer> BUNDLED = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 88, 89, 90, 91, 92, 93, 94, 95, 96,
			129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 178, 179, 180, 181, 182);

	/**
	 * A fresh root for each test, so bucket files and missing keys never carry over from one test
	 * to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Set by serveAllBut and stopped after each test.
	 */
	private S3StandInServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Gives each file distinct bytes: audio("learn", 100) is the UTF-8 text "audio learn 100". A
	 * file saved under another id or folder would fail the byte comparison.
	 */
	private static byte[] audio(String dir, int id) {
		return ("audio " + dir + " " + id).getBytes(StandardCharsets.UTF_8);
	}

	/** Puts every supplication's audio in the bucket, but for the given key, and serves it. */
	private List<DETAIL> serveAllBut(String missingKey) throws Exception {
		// startMain builds the database on a first start, so loadAll returns every supplication,
		// and the ids of those rows name the bucket keys.
		List<DETAIL> details = DAO.getSession(startMain()).getDETAILDao().loadAll();
		for (DETAIL detail : details) {
			for (String dir : new String[] { "simple", "learn" }) {
				// For id 8 this gives "simple/Dua_8.mp3" and "learn/Dua_8.mp3".
				String key = dir + "/Dua_" + detail.getId() + ".mp3";
				File file = new File(folder.getRoot(), "supplicationaudiobucket/" + key);
				// The folder is made even for the skipped key, so only that one object is absent.
				file.getParentFile().mkdirs();
				if (!key.equals(missingKey)) {
					Files.write(file.toPath(), audio(dir, detail.getId()));
				}
			}
		}
		// The server is created only after every file is written. The endpoint is committed
		// synchronously, so it is in place before upgrade starts the download.
		server = new S3StandInServer(folder.getRoot());
		Utilities.getPrefrences(context).edit().putString("S3EndpointPrefKey", server.getEndpoint()).commit();
		return details;
	}

	/**
	 * The path where the app saves a downloaded audio, under its files directory.
	 */
	private static File local(String dir, int id) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "audios/" + dir + "/Dua_" + id + ".mp3");
	}

	/**
	 * Polls up to 600 times at 100 ms, about a minute, and idles the main looper so that work the
	 * download posts can run. On a timeout the assert names the key.
	 */
	private void awaitPreference(String key, int value) throws Exception {
		for (int i = 0; i < 600 && Utilities.getPreference(context, key) != value; i++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals(key, value, Utilities.getPreference(context, key));
	}

	private String notificationText() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(10025).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/**
	 * setSells(true) makes the purchase succeed; resetStaticState sets it back to false before
	 * each test. The upgrade item then starts the download.
	 */
	private void upgrade() {
		InAppBillingService.setSells(true);
		menu(startMain(), R.id.menu_upgrade);
	}

	@Test
	public void theFullVersionDownloadsEveryAudioThatIsNotBundled() throws Exception {
		List<DETAIL> details = serveAllBut(null);
		upgrade();
		// 2 marks a completed download.
		awaitPreference("DownloadPreferenceKey", 2);

		assertEquals("Audio file download completed", notificationText());
		for (DETAIL detail : details) {
			for (String dir : new String[] { "simple", "learn" }) {
				File file = local(dir, detail.getId());
				if (BUNDLED.contains(detail.getId())) {
					assertFalse(file.getPath(), file.exists());
				} else {
					assertArrayEquals(file.getPath(), audio(dir, detail.getId()), Files.readAllBytes(file.toPath()));
				}
			}
		}

		// Row 5 of the first category has audio that is not bundled (ReaderTest shows a free user
		// is offered the purchase there); after the download it plays.
		DetailActivity reader = openReader(0, 5);
		Button play = reader.findViewById(R.id.mediaPlayButton);
		touch(play);
		assertEquals("Pause", play.getText().toString());
		assertTrue(ReaderTest.player(reader, "mSimpleMediaPlayer").isPlaying());
	}

	@Test
	public void aMissingFileStopsTheDownloadAndTheNextRunResumesThere() throws Exception {
		serveAllBut("learn/Dua_100.mp3");
		upgrade();
		// 3 marks a stopped download, and DownloadIntruptPrefKey keeps the id where it stopped,
		// here 100.
		awaitPreference("DownloadIntrupptedPreferenceKey", 3);

		assertEquals("Download stopped, connection issue.", notificationText());
		assertEquals(100, Utilities.getPreference(context, "DownloadIntruptPrefKey"));
		assertFalse(local("learn", 100).exists());
		// Deleting a file saved before the stop shows where the next run starts: if it began again
		// from the first id, this file would return.
		assertTrue(local("simple", 8).delete());

		Files.write(new File(folder.getRoot(), "supplicationaudiobucket/learn/Dua_100.mp3").toPath(), audio("learn", 100));
		// A new process and start resume the download without a second purchase. Ids after 100,
		// such as 189, arrive; id 8 stays absent.
		restartProcess();
		startMain();
		awaitPreference("DownloadPreferenceKey", 2);
		assertArrayEquals(audio("learn", 100), Files.readAllBytes(local("learn", 100).toPath()));
		assertTrue(local("learn", 189).exists());
		assertFalse(local("simple", 8).exists());
	}

	@Test
	public void aWriteErrorStopsTheDownloadInsteadOfMarkingItComplete() throws Exception {
		serveAllBut(null);
		// A directory at the file's path makes saving id 8 fail. The stop is recorded at 8, and
		// the download key stays at 0 instead of reaching 2.
		assertTrue(local("simple", 8).mkdirs());
		upgrade();
		awaitPreference("DownloadIntrupptedPreferenceKey", 3);
		assertEquals(8, Utilities.getPreference(context, "DownloadIntruptPrefKey"));
		assertEquals(0, Utilities.getPreference(context, "DownloadPreferenceKey"));
	}
}
