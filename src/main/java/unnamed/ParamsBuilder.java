/*
 * Builds fresh mutable maps of request parameters from ProxyConfig, the device build and the
 * clock, then adds per-request fields on top. Every builder starts from createBaseParams, so a key
 * added there reaches every request; buildQuery and parseParams return exactly the base.
 */
package unnamed;

import android.os.Build;

import com.kotlin.core.bean.MatchAppBean;
import com.kotlin.core.config.ProxyConfig;

import java.util.HashMap;
import java.util.Map;

/** The parameters the ad-config and log requests carry. */
public class ParamsBuilder {

    /** What every request says of the app and the device. */
    public static Map<String, Object> createBaseParams(String oaid) {
        ProxyConfig config = ProxyConfig.instance();
        Map<String, Object> params = new HashMap<>();
        params.put("app_source", config.getApp_source());
        params.put("channel", config.getApp_channel());
        params.put("package", config.getApp_package());
        params.put("version", config.getApp_version());
        params.put("oaid", oaid);
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        // The timestamp is read on each call, so each map records when it was built, in
        // milliseconds.
        params.put("ts", System.currentTimeMillis());
        return params;
    }

    /** An event report: the base params and the aid of the matched app. */
    public static Map<String, Object> createParams(String oaid) {
        Map<String, Object> params = createBaseParams(oaid);
        MatchAppBean matchAppBean = AdCache.getInstance().getMatchAppBean();
        // Without a matched app the aid key is still present, holding an empty string.
        params.put("aid", matchAppBean == null ? "" : matchAppBean.getAid());
        return params;
    }

    public static Map<String, Object> buildQuery(String oaid) {
        return createBaseParams(oaid);
    }

    /** A lookup of one config key, for this device's oaid. */
    public static Map<String, Object> buildParams(String key) {
        // The oaid comes from AdLoadManager here rather than from the caller.
        Map<String, Object> params = createBaseParams(AdLoadManager.getOaid());
        params.put("key", key);
        return params;
    }

    public static Map<String, Object> parseParams(String oaid) {
        return createBaseParams(oaid);
    }
}

/** ParamsBuilder under the name AdLoadManager gives it. */
class ParamBuilder extends ParamsBuilder {
}
