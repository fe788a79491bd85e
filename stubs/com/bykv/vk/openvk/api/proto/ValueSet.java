package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public interface ValueSet {
    SparseArray<Object> sparseArray();
}
