package com.kwad.sdk.core.d;

import android.util.Log;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. It logs to the system log. */
public final class c {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
