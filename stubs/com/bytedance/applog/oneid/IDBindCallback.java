package com.bytedance.applog.oneid;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public interface IDBindCallback {
}
