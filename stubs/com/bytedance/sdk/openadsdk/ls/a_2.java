package com.bytedance.sdk.openadsdk.ls;

import android.util.SparseArray;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. A builder of the SDK's value arrays: each value goes in at the next index. */
public final class a_2 {
    private final SparseArray<Object> values = new SparseArray<>();

    public static a_2 z() {
        return new a_2();
    }

    public a_2 z(Object value) {
        values.put(values.size(), value);
        return this;
    }

    public a_2 z(int value) {
        return z((Object) value);
    }

    public SparseArray<Object> g() {
        return values;
    }
}
