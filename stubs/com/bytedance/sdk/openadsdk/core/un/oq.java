package com.bytedance.sdk.openadsdk.core.un;

import android.content.Context;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. dp to pixels. */
public final class oq {
    public static int dl(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
