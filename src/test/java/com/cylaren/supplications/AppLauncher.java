package com.cylaren.supplications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parsestandin.ParseStandInServer;

/**
 * Starts the app under Robolectric from the manifest's launch intent and prints the rows that the
 * main screen lists, then, against the Parse server stand-in, the push installation that the start saves.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		ParseStandInServer parse = AppTestBase.startParseStandIn();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity activity = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			ListView list = activity.findViewById(android.R.id.list);
			System.out.println(activity.getTitle() + ": " + list.getCount() + " categories");
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
			}
			System.out.println("Push installation saved: " + AppTestBase.savedInstallationId());
		} finally {
			parse.stop();
		}
	}
}
