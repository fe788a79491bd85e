/*
 * Supplies BaseDialog with a fixed layout resource, a 0.8 dim amount, no enter or exit animators
 * and an empty show hook, and keeps the given Activity for callers through getActivity.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.animation.AnimatorSet;
import android.app.Activity;

import com.ralvitec.animal.mmgcyfyq.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseDialog {
    @NotNull
    public final Activity activity;

    public LoadingDialog(@NotNull Activity activity) {
        super(activity);
        // Throws a NullPointerException naming the activity parameter when it is null; this runs
        // only after the superclass constructor has already received it.
        Intrinsics.checkNotNull(activity, "activity");
        this.activity = activity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public float getDimAmount() {
        return 0.8F;
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_dialog;
    }

    @Override
    @Nullable
    public AnimatorSet getExitAnimator() {
        return null;
    }

    @Override
    public void onDialogShow() {
    }

    @Override
    @Nullable
    public AnimatorSet getEnterAnimator() {
        return null;
    }
}
