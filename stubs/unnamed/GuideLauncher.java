package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the guide overlay library (no registry serves it): builds a guide of pages and shows
 * it over the activity; with setOnlyOnce, a guide shows once for its label.
 */
public class GuideLauncher {
    final Activity activity;
    final List<GuideStep> steps = new ArrayList<>();
    String label = "guide";
    boolean onlyOnce;
    GuideListener listener;
    PageChangeListener pageListener;

    GuideLauncher(Activity activity) {
        this.activity = activity;
    }

    public static GuideLauncher with(Activity activity) {
        return new GuideLauncher(activity);
    }

    public GuideLauncher setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideLauncher setOnlyOnce(boolean onlyOnce) {
        this.onlyOnce = onlyOnce;
        return this;
    }

    public GuideLauncher setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideLauncher setPageChangedListener(PageChangeListener listener) {
        this.pageListener = listener;
        return this;
    }

    public GuideLauncher addPage(GuideStep step) {
        steps.add(step);
        return this;
    }

    /** Shows the guide, unless it shows only once and has shown for this label. */
    public GuideController show() {
        SharedPreferences shown = activity.getSharedPreferences("guide_shown", Context.MODE_PRIVATE);
        if (steps.isEmpty() || onlyOnce && shown.getBoolean(label, false)) {
            return null;
        }
        shown.edit().putBoolean(label, true).apply();
        GuideController controller = new GuideController(activity, steps, listener, pageListener);
        controller.show();
        return controller;
    }
}
