package com.bytedance.msdk.gc;

import java.util.HashMap;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. The mediation event reporter: no ad network here to report to. */
public final class m {
    public static void z(a_2 event, com.bytedance.msdk.api.z.g adSlot, com.bytedance.msdk.core.uy.uy config,
            com.bytedance.msdk.g.dl loader, HashMap extras) {
    }
}
