package com.bytedance.msdk.gc;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. The mediation event reporter: no ad network here to report to. */
public final class dl_2 {
    public static void z(Context context, a_2 event, HashMap extras) {
    }
}
