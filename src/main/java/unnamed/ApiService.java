/*
 * Every request takes its host from buildBaseUrl and goes through JsonUtil with a JSON
 * content-type header from LogBuilder. requestAppConfig fills AdCache, and acquireChannelSwitch
 * reports only the channel status and stores nothing. postAdLog and the two gif calls send and
 * forget. buildBaseUrl returns null for an unknown type, so callers pass one of the TYPE_ values.
 */
package unnamed;

import com.androidx.ok.utils.OkUtils;
import com.google.gson.reflect.TypeToken;
import com.kotlin.core.bean.HttpResult;
import com.kotlin.core.bean.LoadStrBean;
import com.kotlin.core.bean.MatchAppBean;
import com.kotlin.core.callback.NetListener;
import com.kotlin.core.callback.ResultCallback;
import com.kotlin.core.callback.SuccessCallback;
import com.kotlin.core.config.ProxyConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Static HTTP helpers. Each call picks its host from a TYPE_ constant through buildBaseUrl. All
 * requests are asynchronous, so results arrive only through the listener or callback passed in.
 */
public class ApiService {
    /**
     * Host selectors: 1 tag config, 2 ad log, 3 log, 4 report; each request picks its host by
     * passing one to buildBaseUrl.
     */
    public static int TYPE_ADLOG = 2;
    public static int TYPE_LOG = 3;
    public static int TYPE_REPORT = 4;
    public static int TYPE_TAG_CONFIG = 1;

    /**
     * A non-null listener gets onFinish once, whether the request fails or any response arrives.
     * It is called whether or not the config was saved.
     */
    public static void requestAppConfig(int type, String json, final NetListener listener) {
        // The host is worked out on every call, so a change to ProxyConfig's debug flag applies to
        // the next request.
        String url = buildBaseUrl(type);
        // The JSON string becomes the request map through buildQuery, while acquireChannelSwitch
        // uses buildParams.
        Map<String, Object> query = ParamsBuilder.buildQuery(json);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        JsonUtil.getInstance().host(url).post("/match/app/acquire", null, query, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("POST JSON请求失败: " + error);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onResponse(int code, String response) {
                // The anonymous TypeToken subclass keeps the generic argument, so data parses as
                // MatchAppBean rather than a plain map.
                HttpResult<MatchAppBean> result = JsonUtil.getInstance().fromJson(response, new TypeToken<HttpResult<MatchAppBean>>() {
                }.getType());
                // Only a 200 result code with a data payload is saved. Any other outcome leaves
                // the stored config as it was.
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    AdCache.getInstance().save(result.getData());
                }
                // onFinish comes after the save, so a listener that reads AdCache sees the new
                // config.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * A non-null callback gets exactly one status. Every other path reports 0: a request failure,
     * a non-200 code, missing data, or an empty or unparseable adLoadStr.
     */
    public static void acquireChannelSwitch(int type, String json, final ResultCallback callback) {
        String url = buildBaseUrl(type);
        Map<String, Object> params = ParamsBuilder.buildParams(json);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        JsonUtil.getInstance().host(url).post("/match/app/acquireByKey", null, params, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("POST JSON请求失败: " + error);
                // A failed request reports 0, the same status as a closed or absent switch.
                if (callback != null) {
                    callback.onResult(0);
                }
            }

            @Override
            public void onResponse(int code, String response) {
                // Nothing from this response is stored; AdCache still holds only what
                // requestAppConfig saved.
                HttpResult<MatchAppBean> result = JsonUtil.getInstance().fromJson(response, new TypeToken<HttpResult<MatchAppBean>>() {
                }.getType());
                // adLoadStr is a JSON string nested inside the response, so it must be parsed a
                // second time.
                if (result != null && result.getCode() == 200 && result.getData() != null && StringUtil.isNotEmpty(result.getData().getAdLoadStr())) {
                    // Example: an adLoadStr whose channelSwitch has channelSwitchStatus 1 reports
                    // 1; one whose JSON has no channelSwitch reports 0.
                    LoadStrBean loadStrBean = JsonUtil.getInstance().fromJson(result.getData().getAdLoadStr(), LoadStrBean.class);
                    if (loadStrBean != null && loadStrBean.getChannelSwitch() != null) {
                        if (callback != null) {
                            callback.onResult(loadStrBean.getChannelSwitch().getChannelSwitchStatus());
                            // Every branch returns right after its one report, so the fallback at
                            // the end never reports a second time.
                            return;
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(0);
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        });
    }

    /**
     * The response is ignored and failures are only logged, so the caller never learns the
     * outcome.
     */
    public static void postAdLog(int type, Map<String, Object> params) {
        // params is sent as the caller built it, with no ParamsBuilder step, and both outcomes end
        // in this method.
        String url = buildBaseUrl(type);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        JsonUtil.getInstance().host(url).post("/adlog", null, params, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("POST JSON请求失败: " + error);
            }

            @Override
            public void onResponse(int code, String response) {
            }
        });
    }

    /**
     * Same GET to /s.gif as sendStartGifLog, but the caller's map goes out unchanged, and the
     * first-open flag is neither read nor cleared.
     */
    public static void sendGifLog(int type, Map<String, Object> params) {
        String url = buildBaseUrl(type);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        JsonUtil.getInstance().host(url).get("/s.gif", params, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("GET请求失败: " + error);
            }

            @Override
            public void onResponse(int code, String response) {
            }
        });
    }

    /**
     * callback fires only when the result code is 200. On a failure or any other code it is never
     * called, so it cannot serve as a completion signal.
     */
    public static void reportAdLog(int type, Map<String, Object> params, final SuccessCallback callback) {
        String url = buildBaseUrl(type);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        JsonUtil.getInstance().host(url).post("/reportAdLog/report", null, params, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("POST请求失败: " + error);
            }

            @Override
            public void onResponse(int code, String response) {
                // Parsed as a raw HttpResult because only the code is read; data is never used
                // here.
                HttpResult result = JsonUtil.getInstance().fromJson(response, HttpResult.class);
                if (result != null && result.getCode() == 200 && callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static void sendStartGifLog(int type, String json) {
        String url = buildBaseUrl(type);
        HashMap<String, String> headers = LogBuilder.newHeaders("Content-Type", "application/json");
        // Example: json carrying et 3 goes out with et 16. is_first is "1" on the first start,
        // since the flag defaults to true, and "0" on every start after.
        Map<String, Object> params = ParamsBuilder.parseParams(json);
        // This overwrites any "et" value parsed from json.
        params.put("et", 16);
        // Reports whether this is the first open, then clears the flag
        params.put("is_first", SpCache.getBoolean("isFirstOpen", true) ? "1" : "0");
        // The flag is cleared before the request is sent, so a start whose request fails still
        // makes later starts report "0".
        SpCache.putBoolean("isFirstOpen", Boolean.FALSE);
        JsonUtil.getInstance().host(url).get("/s.gif", params, headers, new JsonUtil.HttpCallback() {
            @Override
            public void onFailure(String error) {
                LogUtil.log("GET请求失败: " + error);
            }

            @Override
            public void onResponse(int code, String response) {
            }
        });
    }

    /**
     * In debug mode each type uses the "t-" prefixed host. Any type other than the four TYPE_
     * values returns null.
     */
    public static String buildBaseUrl(int type) {
        // isDebug is read on each call. Each type passes its prefix, OkUtils' base host and .com
        // to LogBuilder.joinUrl, and in debug mode the prefix gains t-.
        String host = OkUtils.INSTANCE.getBaseUrl();
        if (type == TYPE_TAG_CONFIG) {
            if (ProxyConfig.instance().isDebug()) {
                return LogBuilder.joinUrl(new StringBuilder(), "https://t-tagconfig.", host, ".com");
            }
            return LogBuilder.joinUrl(new StringBuilder(), "https://tagconfig.", host, ".com");
        } else if (type == TYPE_ADLOG) {
            if (ProxyConfig.instance().isDebug()) {
                return LogBuilder.joinUrl(new StringBuilder(), "https://t-adlog.", host, ".com");
            }
            return LogBuilder.joinUrl(new StringBuilder(), "https://adlog.", host, ".com");
        } else if (type == TYPE_LOG) {
            if (ProxyConfig.instance().isDebug()) {
                return LogBuilder.joinUrl(new StringBuilder(), "https://t-log.", host, ".com");
            }
            return LogBuilder.joinUrl(new StringBuilder(), "https://log.", host, ".com");
        } else if (type == TYPE_REPORT) {
            if (ProxyConfig.instance().isDebug()) {
                return LogBuilder.joinUrl(new StringBuilder(), "https://t-report.", host, ".com");
            }
            return LogBuilder.joinUrl(new StringBuilder(), "https://report.", host, ".com");
        } else {
            return null;
        }
    }
}
