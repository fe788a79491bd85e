package com.bytedance.msdk.core;

import android.content.Context;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. The SDK's context: none on this host. */
public final class g_2 {
    public static Context getContext() {
        return null;
    }
}
