// Stand-in for Google Analytics v3's MapBuilder: builds an event hit as a plain map with the keys
// "hitType" ("event"), "category", "action", "label" and "value" (null fields are left out).
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private final Map<String, String> fields = new LinkedHashMap<>();

    private MapBuilder() {
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        builder.put("hitType", "event");
        builder.put("category", category);
        builder.put("action", action);
        builder.put("label", label);
        builder.put("value", value == null ? null : value.toString());
        return builder;
    }

    private void put(String key, String value) {
        if (value != null) {
            fields.put(key, value);
        }
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(fields);
    }
}
