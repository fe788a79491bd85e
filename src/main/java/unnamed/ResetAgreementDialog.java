/*
 * Shows a full-screen prompt asking the user to confirm withdrawing consent to the privacy policy
 * and user agreement. initView wires the layout: it adjusts the root frame for the status bar,
 * builds the warning text with the app name inserted three times, and attaches the two buttons.
 * Confirming calls the ConfirmListener and then dismisses. Cancelling only dismisses.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvitec.animal.mmgcyfyq.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 撤销用户提醒弹窗
 */
public final class ResetAgreementDialog extends BaseDialog {
    public final int layoutId = R.layout.dialog_reset_agreement;
    @NotNull
    public ConfirmListener listener;

    /**
     * @param context       Activity
     * @param onClickListen 点击确定时回调
     */
    public ResetAgreementDialog(@NotNull Activity context,@NotNull ConfirmListener onClickListen) {
        // Both arguments are checked for null before the listener is stored, so the listener field
        // is never null when a click reads it.
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onClickListen, "onClickListen");
        this.listener = onClickListen;
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        // The status-bar adjustment runs only when an activity is present. The button handlers and
        // message text are set either way.
        Activity activity = this.getActivity();
        if (activity != null) {
            FrameLayout layout = (FrameLayout)this.findViewById(R.id.fy_delete_user);
            Intrinsics.checkExpressionValueIsNotNull(layout, "fy_delete_user");
            LayoutUtils.adjustForStatusBar(activity, layout, 1);
        }

        ((TextView)this.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                confirmClick(ResetAgreementDialog.this, it);
            }
        });
        ((TextView)this.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                cancelClick(ResetAgreementDialog.this, it);
            }
        });
        ((TextView)this.findViewById(R.id.tv_content)).setText(LogBuilder.start("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对")
                .append(this.getContext().getString(R.string.app_name))
                .append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为")
                .append(this.getContext().getString(R.string.app_name))
                .append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供")
                .append(this.getContext().getString(R.string.app_name))
                .append("的服务。确定撤销?").toString());
    }

    /**
     * Null from both animator getters means the dialog supplies no enter or exit animation.
     */
    @Nullable
    @Override
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Nullable
    @Override
    public AnimatorSet getExitAnimator() {
        return null;
    }

    /**
     * Dims whatever lies behind the dialog to 80 percent.
     */
    @Override
    public float getDimAmount() {
        return 0.8F;
    }



    /**
     * The listener is not called here, so cancelling leaves the agreement state untouched.
     */
    public static final void cancelClick(ResetAgreementDialog dialog, View it) {
        Intrinsics.checkParameterIsNotNull(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * onConfirm runs before dismiss, so if it throws, the dialog stays open.
     */
    public static final void confirmClick(ResetAgreementDialog dialog, View it) {
        Intrinsics.checkParameterIsNotNull(dialog, "this$0");
        dialog.listener.onConfirm();
        dialog.dismiss();
    }

    @NotNull
    public final ConfirmListener getListener() {
        return this.listener;
    }

    /**
     * The click handler reads this field at click time, so a replacement takes effect on the next
     * confirm.
     */
    public final void setListener(@NotNull ConfirmListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

}
