package com.bytedance.applog.store.kv;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public interface IKVStore {
    boolean getBoolean(String key, boolean defaultValue);
}
