package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public abstract class AdnAdapterBaseFunction {
    public abstract <T> T applyFunction(int code, SparseArray<Object> values, Class<T> type);

    public abstract SparseArray<Object> get();
}
