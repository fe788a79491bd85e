package com.bytedance.sdk.component.utils;

import android.util.Log;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. It logs the throwable it is given. */
public final class wp {
    public static void z(Throwable throwable) {
        Log.w("wp", throwable);
    }
}
