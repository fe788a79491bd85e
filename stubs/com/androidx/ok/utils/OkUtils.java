package com.androidx.ok.utils;

/**
 * Stand-in for the ad SDK's host helper: the middle part of the ad platform's host names, from the
 * system property ad.base.host.
 */
public final class OkUtils {
    public static final OkUtils INSTANCE = new OkUtils();

    public String getBaseUrl() {
        return System.getProperty("ad.base.host", "example");
    }
}
