/*
 * Supplies the device OAID, first from the SpCache value stored under "oaid", otherwise from one
 * shared CompletableFuture created lazily under LOCK. Creating that future starts requestOaid,
 * which completes it with the fetched OAID (also cached) or with an empty string when none is
 * available. reset clears the field, so the next getOrCreateFuture starts a new request. getOaid
 * hands callers an empty string if the future fails.
 */
package unnamed;

import com.kotlin.core.callback.StringCallback;

import java.util.concurrent.CompletableFuture;

/**
 * OAID 提供者
 * 提供异步获取OAID的能力
 */
public class OaidProvider {

    public static volatile CompletableFuture<String> oaidFuture;

    public static final Object LOCK = new Object();

    public static CompletableFuture getOaidFuture() {
        return oaidFuture;
    }

    public static void reset() {
        synchronized (LOCK) {
            oaidFuture = null;
        }
    }

    /**
     * 获取或创建 OAID Future，并自动开始请求
     */
    public static CompletableFuture<String> getOrCreateFuture() {
        // The volatile field lets this unlocked check see a future another thread published. The
        // second check inside LOCK stops two threads from both creating a future and starting a
        // request.
        if (oaidFuture == null) {
            synchronized (LOCK) {
                if (oaidFuture == null) {
                    // The field must be set before requestOaid runs, because that method reads it
                    // to find the future to complete.
                    oaidFuture = new CompletableFuture<>();
                    // 启动异步请求
                    requestOaid();
                }
            }
        }
        return oaidFuture;
    }

    public static void getOaid(StringCallback callback) {
        String storedOaid = SpCache.getString("oaid");
        if (!StringUtil.isEmpty(storedOaid)) {// 获取到oaid
            callback.onResult(storedOaid);
            return;
        }
        OaidProvider.getOrCreateFuture().thenAccept(oaid -> {
            callback.onResult(oaid);
        }).exceptionally(throwable -> {
            callback.onResult("");
            return null;
        });
    }

    /**
     * 请求 OAID
     */
    public static void requestOaid() {
      // The future this request completes, even if reset or a later request replaces the field.
      final CompletableFuture<String> future = oaidFuture;
      OaidHelper.fetch(AdLoadManager.appContext, new OaidCallback() {

            @Override
            public void onResult(String id, Exception e) {
                if (OaidStatus.hasOaid(AdLoadManager.appContext)) {
                    String oaid = OaidHelper.getOaid(AdLoadManager.appContext);
                    // 缓存 OAID
                    SpCache.putString("oaid", oaid);
                    future.complete(oaid);
                } else {
                    LogUtil.log("no oaid");

                    future.complete("");
                }
            }
        });

    }
}
