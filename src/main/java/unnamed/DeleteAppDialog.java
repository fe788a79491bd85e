/*
 * Confirmation dialog built from a title, a content text, a confirm label and a callback. initView
 * fills the layout's text views and hides the title or content view when that text is empty.
 * Cancel only dismisses the dialog, while confirm dismisses it and then runs onNext. The
 * single-argument constructor supplies fixed texts and a callback that asks the system to
 * uninstall the activity's own package.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralvitec.animal.mmgcyfyq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteAppDialog extends BaseDialog {
    /**
     * Body text; an empty string hides the content view rather than showing an empty block.
     */
    @NotNull
    public final String content;
    /**
     * Runs only from the confirm button, after the dialog is dismissed.
     */
    @NotNull
    public final Function0<Unit> onNext;
    @NotNull
    public final String sureText;
    @NotNull
    public final String title;

    public DeleteAppDialog(@NotNull Activity context, @NotNull String title, @NotNull String content,
            @NotNull String sureText, @NotNull Function0<Unit> onNext) {
        super(context);
        this.title = title;
        this.content = content;
        this.sureText = sureText;
        this.onNext = onNext;
    }

    /** The dialog the main screen shows when launched from "delete": its button asks the system to uninstall the app. */
    public DeleteAppDialog(@NotNull Activity activity) {
        // The callback sends an ACTION_DELETE intent for "package:" plus the activity's package
        // name, and returns Unit.INSTANCE because Function0<Unit> must return a value.
        this(activity, "删除应用", "删除后，录音记录将一并清除，确定要删除吗？", "删除", () -> {
            activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
            return Unit.INSTANCE;
        });
    }

    // Applies the default values for the arguments flagged in defaultsMask.
    public DeleteAppDialog(Activity activity, String title, String content, String sureText, Function0 onNext,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 blanks the title, bit 4 blanks the content and bit 8 swaps in a fixed confirm
        // label; onNext always passes through. For example, mask 6 gives an empty title and
        // content but keeps the given sureText.
        this(activity, (defaultsMask & 2) != 0 ? "" : title, (defaultsMask & 4) != 0 ? "" : content,
                (defaultsMask & 8) != 0 ? "\u5220\u9664" : sureText, onNext);
    }

    @Override
    public float getWidthRatio() {
        return 0.8f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_app;
    }

    @Override
    public void initView() {
        String title = this.title;
        // An empty title hides the title view instead of showing a blank line.
        TextView tv_delete_title = (TextView)findViewById(R.id.tv_delete_title);
        // The null check only guards the title; content below is read with length() directly, so
        // it relies on the @NotNull contract.
        if (title == null || title.length() == 0) {
            tv_delete_title.setVisibility(View.GONE);
        } else {
            tv_delete_title.setText(this.title);
        }
        TextView tv_sure = (TextView)findViewById(R.id.tv_sure);
        tv_sure.setText(this.sureText);
        boolean isContent = this.content.length() > 0;
        TextView tv_delete_content = (TextView)findViewById(R.id.tv_delete_content);
        if (isContent) {
            // Sets View.VISIBLE explicitly, so a layout that starts hidden still shows the content.
            tv_delete_content.setText(this.content);
            tv_delete_content.setVisibility(View.VISIBLE);
        } else {
            tv_delete_content.setVisibility(View.GONE);
        }
        TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        // Both listeners go through static helpers that take the dialog explicitly.
        tv_cancel.setOnClickListener(view -> onCancelClick(DeleteAppDialog.this, view));
        tv_sure.setOnClickListener(view -> onSureClick(DeleteAppDialog.this, view));
    }

    public static final void onCancelClick(DeleteAppDialog deleteAppDialog, View view) {
        deleteAppDialog.dismiss();
    }

    public static final void onSureClick(DeleteAppDialog deleteAppDialog, View view) {
        // The dismiss comes first, so the dialog is already closed when onNext runs, even if the
        // callback throws.
        deleteAppDialog.dismiss();
        deleteAppDialog.onNext.invoke();
    }

    @NotNull
    public final Function0<Unit> getOnNext() {
        return this.onNext;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getSureText() {
        return this.sureText;
    }

    @Override
    @Nullable
    public Void getExtraData() {
        // Returns null, because Void has no other value.
        return null;
    }

    @Override
    @Nullable
    public Void getCustomData() {
        return null;
    }
}
