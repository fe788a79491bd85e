/*
 * Shows a dialog telling the user that a permission is missing and where to enable it in system
 * settings. The confirm button opens this app's details page in settings, and the cancel button
 * just closes. The type field picks one of eight title and detail texts when initView runs. Values
 * outside 1 to 8 leave both text views as the layout sets them. Confirm notifies the listener,
 * starts the settings screen through the stored activity and dismisses; cancel notifies and
 * dismisses. The base dialog is given the layout, a width ratio of 0.8 and null enter and exit
 * animators.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralvitec.animal.mmgcyfyq.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LosePermissionsDialog extends BaseDialog {
    
    /**
     * Read only inside initView, so changing it later alters the texts only if initView runs
     * again.
     */
    public int type;
    
    /**
     * Supplies both the app name for the detail text and the context that launches the settings
     * intent. It may be set to null, and then confirm skips the launch.
     */
    public Activity activity;
    
    /**
     * Optional; both click handlers check it for null before calling it.
     */
    public DialogListener listener;

    public LosePermissionsDialog(@NotNull Activity context, int type) {
        super(context);
        this.type = type;
        this.activity = context;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public final void setListener(@NotNull LosePermissionsDialog.DialogListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public void initView() {
        // the app name is appended as "null" when no activity or resources are available
        switch(this.type) {
            // Camera. Each case builds its detail text from the same settings path with the app
            // name between the brackets, and the cases differ only in the last step.
            case 1:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用相机");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【相机】中启用照相机"));
                break;
            case 2:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用存储权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【存储】中启用照片存储权限"));
                break;
            case 3:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用位置权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【位置】中启用位置权限"));
                break;
            case 4:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用通讯录权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【通讯录】中启用通讯录权限"));
                break;
            case 5:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用应用使用情况权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【应用使用情况】中启用使用应用使用情况权限"));
                break;
            case 6:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用悬浮窗权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【悬浮窗】中启用悬浮窗权限"));
                break;
            case 7:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用获取应用列表权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【权限】>【获取应用列表】中启用读取已安装应用列表权限"));
                break;
            // Notifications take a different path: the detail text points straight to notification
            // management instead of going through the permissions entry.
            case 8:
                ((TextView)this.findViewById(R.id.tv_lose_permissions_title)).setText("无法使用通知权限");
                ((TextView)this.findViewById(R.id.tv_lose_permissions_details)).setText(("在【设置】>【应用程序】>【" + (this.activity == null || this.activity.getResources() == null ? null : this.activity.getResources().getString(R.string.app_name)) + "】>【通知管理】中启用允许通知权限"));
                break;
        }

        ((TextView)this.findViewById(R.id.tv_lose_permissions_sure)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if(listener != null) {
                    // The listener runs before settings are opened and before dismiss, so the
                    // dialog has not yet been dismissed when it is called.
                    listener.onConfirm();
                }
                // This settings action, combined with a package URI, opens the system details page
                // for a single app, here the activity's own package.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = LosePermissionsDialog.this.activity;
                // With no activity the URI names an empty package. It is then never used, because
                // startActivity below is skipped.
                Uri uri = Uri.fromParts("package", activity == null ? "" : activity.getPackageName(), null);
                intent.setData(uri);
                if(activity != null) {
                    activity.startActivity(intent);
                }
                // Dismisses whether or not settings were launched.
                LosePermissionsDialog.this.dismiss();
            }
        });
        ((TextView)this.findViewById(R.id.tv_lose_permissions_cancel)).setOnClickListener(new View.OnClickListener() {
            // Cancel calls onDismiss, confirm calls onConfirm.
            public final void onClick(View view) {
                if(listener != null) {
                    listener.onDismiss();
                }

                // Cancel never opens settings.
                LosePermissionsDialog.this.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lose_permissions;
    }

    @Override
    @Nullable
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Override
    @Nullable
    public AnimatorSet getExitAnimator() {
        return null;
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    public interface DialogListener {
        void onConfirm();

        void onDismiss();
    }
}
