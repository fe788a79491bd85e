package com.umeng.commonsdk.debug;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public final class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
