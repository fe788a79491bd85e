package com.androidx.source.load;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kotlin.core.bean.AppLuck;

/**
 * Stand-in for the ad SDK's splash ad: no ad network is reached. Without an ad position it reports
 * the ad closed at once; with one it reports the ad shown and then closed, on the main thread.
 */
public final class AdLoad {
    public static void loadS(Activity activity, AppLuck appLuck, FrameLayout container, boolean preload, AdCallback callback) {
        if (appLuck == null) {
            callback.onAdClose();
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdSuccess);
        main.post(callback::onAdClose);
    }
}
