package com.bytedance.msdk.adapter.baidu.base.utils;

import android.util.Log;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. It logs to the system log. */
public final class MediationApiLog {
    public static void i(String message) {
        Log.i("MediationApiLog", message);
    }
}
