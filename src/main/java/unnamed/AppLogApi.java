/*
 * Declares the contract of an analytics client that a host app initializes with a Context and a
 * DeviceInfo, then uses to record events, bind views, dialogs, activities and fragments, register
 * listeners, filters and interceptors, set identity, privacy and network settings, and read back
 * device, app and session values. The interface holds no state of its own. Its annotations carry
 * the threading and nullability rules that implementations and callers share, such as
 * worker-thread-only flushing and storage clearing and non-null string getters.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogApi {
    Context getContext();
    boolean isInitialized();
    boolean isReady();
    boolean isRegistered();
    void start();
    /**
     * Three entry points of growing input: a Context alone, then with a DeviceInfo, then also an
     * Activity. Context and DeviceInfo must be non-null, while the Activity parameter carries no
     * nullability annotation.
     */
    void initSdk(@NonNull Context context);
    void initWithConfig(@NonNull Context context, @NonNull DeviceInfo deviceInfo);
    void initWithActivity(@NonNull Context context, @NonNull DeviceInfo deviceInfo, Activity activity);
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
    /**
     * Takes the same non-null event name and nullable JSON params as onEventV3, plus an int
     * priority.
     */
    void trackEventWithPriority(@NonNull String event, @Nullable JSONObject params, int priority);
    void attachActivity(Activity activity);
    void attachContext(@NonNull Context context);
    void startTracker(@NonNull Context context);
    @WorkerThread
    void flush();
    /**
     * The result is nullable, so callers must handle a missing NetworkInfo.
     */
    @Nullable
    NetworkInfo getSystemInfo();
    void setSettings(AppSettings settings);
    AppSettings getSettings();
    void setOaid(String oaid);
    void syncConfig();
    void setAppVersion(String appVersion);
    int getVersionCode();
    @NonNull
    String getDeviceBrand();
    @Nullable
    String getOsVersion();
    /**
     * Unlike queryWithParams, this variant returns a String as well as taking a NetworkCallback;
     * both take a debug flag.
     */
    String queryDeviceInfo(Context context, String did, boolean debug, NetworkCallback listener);
    void queryWithParams(Context context, Map<String, String> params, boolean debug, NetworkCallback listener);
    void setChannel(String channel);
    @NonNull
    String getChannelName();
    void setConfigCallback(ConfigListener listener);
    /**
     * Takes the same pair of types as bindOneId: a ConfigListener plus a OneIdBinder.
     */
    void setOneIdCallback(ConfigListener abConfigListener, OneIdBinder oneIdBinder);
    void setAbProvider(ConfigListener testSceneListener);
    void setTrackCallback(int type, EventCallback callback);
    void setDebugEnabled(boolean enabled);
    /**
     * Deprecated, with the same signature as the non-deprecated setDebugEnabled above.
     */
    @Deprecated
    void setLogEnabled(boolean enabled);
    boolean isTrackingEnabled();
    void pauseTracking();
    void setLogLevel(int level);
    void setDynamicParams(JSONObject params);
    void setProcessName(String processName);
    void setExtraObject(Object object);
    void setExtraParams(JSONObject params);
    void setHeaderInfo(JSONObject header);
    void bindOneId(ConfigListener listener, OneIdBinder binder);
    void setRemoteConfigListener(TestGroup listener);
    void setStatsListener(ActivityListener listener);
    void setActivityListener(ActivityListener listener);
    void setEventListener(EventSubscriber listener);
    String getSessionKey();
    void setCustomSession(@NonNull String session);
    boolean isSessionActive();
    void setEventHook(EventSubscriber listener);
    boolean isIgnoredClass(Class<?> clazz);
    /**
     * Varargs, so any number of classes, including none, can be passed in one call.
     */
    void ignoreActivities(Class<?>... activities);
    boolean isViewTracked(View view);
    void ignoreFragments(Class<?>... fragments);
    void setLaunchParams(JSONObject params);
    void setReferrer(@Nullable String url, @Nullable String id);
    boolean isFirstLaunch();
    void setStartTime(Long time);

    void setIgnoreEvents(String[] eventNames);
    void setEventInterceptor(EventInterceptor interceptor);
    EventInterceptor getEventInterceptor();
    void trackViewExposure(View view);
    void bindViewImpression(View view);
    void bindDialog(Dialog dialog, String group);
    void bindViewTag(View view, String tag);
    void trackViewClick(@NonNull View view, @NonNull String eventName);
    void trackViewEvent(View view, JSONObject params);
    void setViewParams(View view, JSONObject params);
    void trackCustom(String eventName, JSONObject params);
    void trackActivityEvent(Activity activity, JSONObject params);
    void trackObjectEvent(Object obj, JSONObject params);
    void trackJsonEvent(JSONObject jsonObj, JsonSink sink);
    void setBlockedKeys(List<String> blackList, boolean isWhitelist);
    void setEventFilter(EventFilter filter);
    void setDataProvider(DataProvider provider);
    void setUserAgent(String ua);
    void requestPermission(@NonNull Activity activity, int requestCode);
    void trackBundleEvent(@NonNull String event, @Nullable Bundle params);
    void trackEventParams(@NonNull String event, @Nullable JSONObject params);
    void trackEventBundle(@NonNull String event, @Nullable Bundle params, int flags);
    @WorkerThread
    void clearStorage();
    void clearCache();
    void setViewEventName(@NonNull View view, @NonNull String viewName);
    void setStoragePath(@Nullable String path);
    void setServerUrl(@NonNull String url);
    void setRegionCode(@NonNull String region);
    void setCommonParams(JSONObject params);
    void setPrivacyMode(boolean isPrivacy);
    boolean isPrivacyMode();
    void setAppLanguage(@NonNull String language);
    void setAutoTrack(boolean enabled);
    @Nullable
    DeviceInfo getDeviceInfo();
    boolean isHeaderReady();
    void setUserInfo(@NonNull UserProfile profile);
    @Nullable
    UserProfile getUserProfile();
    void setProfileData(JSONObject data);
    void setUserProperty(@NonNull String key, @NonNull String value);
    void bindIdentity(Map<String, String> parameters, IDBindCallback listener);
    void bindAccount(Account account);
    void setUserUniqueId(@NonNull String userId);
    void clearUserInfo();
    /**
     * Declares five checked exceptions, four from reflection plus JSONException, so every caller
     * must catch or rethrow them.
     */
    void handleDeepLink(Uri url) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;
    @Deprecated
    String getPlatformApi();
    @Deprecated
    boolean isLegacyMode();
    void setPushToken(@NonNull String token);
    void setLocation(float longitude, float latitude, String ts);
    void setCustomProperty(String property, Object value);
    void setTagEnabled(boolean enabled, String tag);
    void setDataCallback(JSONObject data, JsonSink sink);
    void setExtras(HashMap<String, Object> extras);
    void setTimeout(long timeout);
    AppInfoProvider getAppInfoProvider();
    Map<String, String> getCustomParams();
    void setTagValue(Object value, String tag);
    void setLogFilter(@Nullable LogEncryptor encryptor);
    @AnyThread
    void setEncryptor(@Nullable LogEncryptor encryptor);
    void setCustomHeaders(Map<String, String> headers);
    @NonNull
    String getAppName();
    TestGroup getAbTestGroup();
    @Nullable
    RemoteConfig getRemoteConfig();
    void setRemoteConfig(RemoteConfig config);
    @Nullable
    StatsConfig getStatsConfig();
    void setStatsConfig(StatsConfig config);
    NetworkClient getNetworkClient();
    String getTracedData();
    @Nullable
    <T> T getCachedValue(String key, T defaultValue);
    @NonNull
    AppConfig getConfig();
    CachedConfig getCachedConfig(@NonNull String key);
    <T> T getValueAs(String key, T defaultValue, Class<T> clazz);
    @NonNull
    JSONObject getDeviceParams();

    JSONObject getViewParams(View view);
    @Nullable
    JSONObject getCustomHeader();
    @NonNull
    String getUdid();
    @NonNull
    String getSdkVersion();
    @NonNull
    String getDid();
    @NonNull
    String getIdentifier();
    @NonNull
    String getNetworkType();
    @NonNull
    String getAppId();
    @NonNull
    String getAppKey();
    @NonNull
    String getRegion();
}
