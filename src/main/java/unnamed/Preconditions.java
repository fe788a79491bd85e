/*
 * Static guards that throw an unchecked exception when code runs off the main thread or a
 * condition is false.
 */
package unnamed;

import android.os.Looper;

public final class Preconditions {

    // 禁止实例化
    public Preconditions() {
        throw new AssertionError("No instances.");
    }

    // 主线程检测
    public static void checkMainThread() {
        // Threads without a looper get null from myLooper, so they fail too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                + Thread.currentThread());
        }
    }

    // 参数检测
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
