/*
 * Writes debug lines under the ProxyApi tag, checking ProxyConfig's debug flag on each call.
 */
package unnamed;

import android.util.Log;

import com.kotlin.core.config.ProxyConfig;

public class LogUtil {

    /** Logs while the ad config is in debug mode. */
    public static void log(String message) {
        if (ProxyConfig.instance().isDebug()) {
            Log.d("ProxyApi", message);
        }
    }
}
