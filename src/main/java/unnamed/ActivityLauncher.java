package unnamed;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Activity启动接口
 *
 */
public interface ActivityLauncher {
    /**
     * alternative to {@linkplain android.app.Activity#startActivity(Intent)},
     * so override method should like this:
     * <pre>
     *     public void startActivity(Intent intent) {
     *         mContext.startActivity(intent);
     *     }
     * </pre>
     */
    void startActivity(@NonNull Intent intent);

    /**
     * alternative to {@linkplain android.app.Activity#startActivityForResult(Intent, int)},
     * so override method should like this:
     * <pre>
     *     public void startActivityForResult(Intent intent, int requestId) {
     *         mObject.startActivityForResult(intent, requestId);
     *     }
     * </pre>
     */
    void startActivityForResult(@NonNull Intent intent, @IntRange(from = 1, to = 65535) int requestId);
}
