package com.androidx.source.load;

import android.content.Context;

/** Stand-in for the ad SDK's start-up: no ad SDK runs here, so it succeeds at once. */
public final class AdInit {
    public static void get(Context context, AdCallback callback) {
        callback.onInitSuccess();
    }
}
