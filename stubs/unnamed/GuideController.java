/*
 * Adds a full-screen clickable FrameLayout over the activity's content view and inflates each
 * step's layout into it in turn. After the last page it removes the overlay, calling the show,
 * hide and page listeners along the way.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/** Stand-in for the guide overlay library's controller: shows the pages over the activity in turn. */
public class GuideController {
    final Activity activity;
    final List<GuideStep> steps;
    final GuideListener listener;
    final PageChangeListener pageListener;
    FrameLayout overlay;
    int current = -1;

    GuideController(Activity activity, List<GuideStep> steps, GuideListener listener, PageChangeListener pageListener) {
        this.activity = activity;
        this.steps = steps;
        this.listener = listener;
        this.pageListener = pageListener;
    }

    void show() {
        overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow(this);
        }
        showPage(0);
    }

    void showPage(int index) {
        current = index;
        GuideStep step = steps.get(index);
        overlay.removeAllViews();
        View page = LayoutInflater.from(activity).inflate(step.layoutRes, overlay, true);
        if (step.everywhere) {
            overlay.setOnClickListener(v -> next());
        }
        if (step.onLayoutInflated != null) {
            step.onLayoutInflated.onLayoutInflated(page, this);
        }
        if (pageListener != null) {
            pageListener.onPageChanged(index);
        }
    }

    /** The next page, or the end of the guide after the last. */
    public void next() {
        if (current + 1 < steps.size()) {
            showPage(current + 1);
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (listener != null) {
            listener.onHide(this);
        }
    }
}
