package unnamed;

import android.view.View;

/** Stand-in for the guide overlay library's page: the layout it shows over the activity. */
public class GuideStep {
    /** Hands the inflated page its view and the controller that can dismiss it. */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view, GuideController controller);
    }

    int layoutRes;
    boolean everywhere;
    OnLayoutInflatedListener onLayoutInflated;

    public static GuideStep newInstance() {
        return new GuideStep();
    }

    public GuideStep setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Whether a tap anywhere on the page dismisses the guide. */
    public GuideStep setEverywhere(boolean everywhere) {
        this.everywhere = everywhere;
        return this;
    }

    public GuideStep setOnLayoutInflated(OnLayoutInflatedListener listener) {
        this.onLayoutInflated = listener;
        return this;
    }
}
