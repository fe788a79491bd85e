package com.ss.android.socialbase.downloader.i;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. The per-download settings: an int for a key, or the given default. */
public class z {
    private static final Map<Integer, z> BY_ID = new HashMap<>();
    private final Map<String, Integer> values = new HashMap<>();

    public static synchronized z z(int downloadId) {
        z settings = BY_ID.get(downloadId);
        if (settings == null) {
            settings = new z();
            BY_ID.put(downloadId, settings);
        }
        return settings;
    }

    public int z(String key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
