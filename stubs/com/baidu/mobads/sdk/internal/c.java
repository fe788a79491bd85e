package com.baidu.mobads.sdk.internal;

/**
 * Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the
 * unnamed/ pieces call. A query built from a path; this host has no ad SDK to answer it.
 */
public final class c {
    public static c a() {
        return new c();
    }

    public Query a(String path) {
        return new Query();
    }

    public static final class Query {
        public Object a() {
            return null;
        }
    }
}
