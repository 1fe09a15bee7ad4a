// Stand-in for Google Analytics v3's Log: writes to android.util.Log under the tag "GAV3".
package com.google.analytics.tracking.android;

public final class Log {
    private Log() {
    }

    public static void i(String message) {
        android.util.Log.i("GAV3", message);
    }
}
