/*
 * Gives subclasses a dialog lifecycle driven by overridable hooks: onCreate inflates
 * getLayoutId(), sets the dim and the width, then calls initView; show calls onDialogShow and
 * starts the enter animator; dismiss plays the exit animator first and closes the window when it
 * ends. Only getLayoutId must be supplied; every other hook has a default here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.ralvitec.animal.mmgcyfyq.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dialog showing getLayoutId(), getWidthRatio() of the screen wide (wrapping its content at 0),
 * with the enter and exit animators run on its content when they are given.
 */
public abstract class BaseDialog extends Dialog {
    @NotNull
    private final Activity activity;

    public BaseDialog(@NotNull Activity activity) {
        // DialogTheme2 is passed as the theme, so every subclass shares its window style.
        super(activity, R.style.DialogTheme2);
        this.activity = activity;
    }

    public abstract int getLayoutId();

    @Nullable
    public Activity getActivity() {
        return activity;
    }

    /** Binds the content once it is laid out. */
    public void initView() {
    }

    /** Runs each time the dialog is shown. */
    public void onDialogShow() {
    }

    public float getWidthRatio() {
        return 0f;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    @Nullable
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Nullable
    public AnimatorSet getExitAnimator() {
        return null;
    }

    @Nullable
    public Object getExtraData() {
        return null;
    }

    @Nullable
    public Object getCustomData() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(getDimAmount());
            // A ratio at or below 0 keeps the theme's width. With 0.8 on a 1080-pixel-wide screen,
            // the window becomes 864 pixels wide with wrapped height.
            if (getWidthRatio() > 0) {
                int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getWidthRatio());
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        initView();
    }

    @Override
    public void show() {
        super.show();
        onDialogShow();
        AnimatorSet enter = getEnterAnimator();
        if (enter != null) {
            // Targeting the window's content frame animates the whole dialog body rather than one
            // child.
            enter.setTarget(findViewById(android.R.id.content));
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = getExitAnimator();
        // Without an exit animator, or when the dialog is not showing, it closes at once instead
        // of animating a window that is not on screen.
        if (exit == null || !isShowing()) {
            super.dismiss();
            return;
        }
        exit.setTarget(findViewById(android.R.id.content));
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // BaseDialog.super.dismiss() bypasses this override, so the end of the animation
                // closes the window rather than starting the exit again.
                BaseDialog.super.dismiss();
            }
        });
        exit.start();
    }
}
