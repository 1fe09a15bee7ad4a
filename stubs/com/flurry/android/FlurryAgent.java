// Stand-in for Flurry Analytics' FlurryAgent: no network; it only records what the app reports.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static int openSessions;
    private static int pageViews;
    private static String userId;
    private static String lastEvent;

    private FlurryAgent() {
    }

    /**
     * The API key is ignored here, whereas Flurry uses it to pick the app the session is reported
     * to.
     */
    public static synchronized void onStartSession(Context context, String apiKey) {
        openSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void logEvent(String eventName) {
        lastEvent = eventName;
    }

    public static synchronized void onPageView() {
        pageViews++;
    }

    /** Sessions started and not yet ended. */
    public static synchronized int getOpenSessionCount() {
        return openSessions;
    }

    public static synchronized int getPageViewCount() {
        return pageViews;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getLastEvent() {
        return lastEvent;
    }
}
