// Stand-in for Google Analytics v3's Tracker: no network; sent hits are kept in a list.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public void send(Map<String, String> hit) {
        sentHits.add(hit);
    }

    /** Every hit sent so far, oldest first (the live list, so a test may clear it). */
    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
