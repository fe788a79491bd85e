package com.androidx.source.load;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kotlin.core.bean.AppLuck;

/**
 * Stand-in for the ad SDK's splash ad: no ad network is reached. Without an ad position it reports
 * the ad closed at once; with one it shows a plain placeholder in the container, reports the ad
 * shown, then takes the placeholder away and reports the ad closed, on the main thread.
 */
public final class AdLoad {
    public static void loadS(Activity activity, AppLuck appLuck, FrameLayout container, boolean preload, AdCallback callback) {
        if (appLuck == null) {
            callback.onAdClose();
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdSuccess);
        main.post(() -> {
            container.removeView(ad);
            callback.onAdClose();
        });
    }
}
