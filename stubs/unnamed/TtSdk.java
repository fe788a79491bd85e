package unnamed;

import android.app.Application;

/*
 * Stand-ins for the ad SDK start-up that AdLoadManager.initTtSdk calls: the ad SDK is not rebuilt,
 * so these keep what they are given and start nothing.
 */

/** The app's description for the ad SDK. */
class DeviceInfo {
    final String appId;
    final String channel;
    int style;
    boolean allowLocation;
    boolean allowPhoneState;
    boolean debug;
    boolean supportMultiProcess;

    DeviceInfo(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    void setStyle(int style) {
        this.style = style;
    }

    void setAllowLocation(boolean allowLocation) {
        this.allowLocation = allowLocation;
    }

    void setAllowPhoneState(boolean allowPhoneState) {
        this.allowPhoneState = allowPhoneState;
    }

    void setDebug(boolean debug) {
        this.debug = debug;
    }

    void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }
}

final class TtSdkInitializer {
    static boolean debugLog;
    static DeviceInfo deviceInfo;

    static void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    static DeviceInfo getConfig() {
        return deviceInfo;
    }

    static void init(Application application, DeviceInfo info) {
        deviceInfo = info;
    }
}

final class TtSdkManager {
    static final TtSdkManager INSTANCE = new TtSdkManager();
    DeviceInfo config;

    static TtSdkManager getInstance() {
        return INSTANCE;
    }

    void init(Application application, DeviceInfo config) {
        this.config = config;
    }
}
