package com.bytedance.msdk.z.gc;

import android.util.Log;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. It logs to the system log. */
public final class dl {
    public static void z(String tag, String message) {
        Log.d(tag, message);
    }
}
