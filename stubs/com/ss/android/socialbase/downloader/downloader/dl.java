package com.ss.android.socialbase.downloader.downloader;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. It keeps the downloader's logger. */
public final class dl {
    private static Object logger;

    public static void z(Object downloadLogger) {
        logger = downloadLogger;
    }
}
