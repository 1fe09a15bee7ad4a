// Stand-in for Google Analytics v3's EasyTracker: no network; it only counts activities
// started and not yet stopped.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public final class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();
    private int activeActivities;

    private EasyTracker() {
    }

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        activeActivities++;
    }

    public void activityStop(Activity activity) {
        if (activeActivities > 0) {
            activeActivities--;
        }
    }

    /** Activities started and not yet stopped. */
    public int getActiveActivityCount() {
        return activeActivities;
    }
}
