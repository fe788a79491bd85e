/*
 * Implements ProxyService by forwarding each call to a static AdLoadManager method, so every
 * instance is stateless and interchangeable. create makes a fresh instance and casts it to the
 * requested interface.
 */
package unnamed;

import android.app.Application;

import com.kotlin.core.bean.AppLuck;
import com.kotlin.core.callback.NetListener;
import com.kotlin.core.callback.ResultCallback;
import com.kotlin.core.callback.StringCallback;
import com.kotlin.core.config.ProxyConfig;

import java.util.Map;

/** Makes the ProxyService: AdLoadManager's static methods under the names ProxyApi calls. */
public final class ProxyFactory implements ProxyService {

    public static <T> T create(Class<T> service) {
        // Class.cast throws ClassCastException when service is not a type ProxyFactory implements,
        // such as anything other than ProxyService or its supertypes.
        return service.cast(new ProxyFactory());
    }

    @Override
    public void init(Application application, ProxyConfig config) {
        AdLoadManager.init(application, config);
    }

    @Override
    public ProxyConfig getConfig() {
        return AdLoadManager.getConfig();
    }

    @Override
    public void getAcquireByKey(String key, ResultCallback callback) {
        AdLoadManager.acquireAdConfig(key, callback);
    }

    @Override
    public void getAcquire(NetListener listener) {
        AdLoadManager.loadWithListener(listener);
    }

    @Override
    public Boolean isAgree() {
        return AdLoadManager.isAgreed();
    }

    @Override
    public void setAgree(Boolean isAgree) {
        AdLoadManager.setAgree(isAgree);
    }

    @Override
    public void reportKeys(int type, String place) {
        // reportKeys forwards both arguments to reportPrice unchanged.
        AdLoadManager.reportPrice(type, place);
    }

    @Override
    public void uploadLog(Map<String, Object> data) {
        AdLoadManager.reportWithParams(data);
    }

    @Override
    public void uploadLaunchApp() {
        AdLoadManager.fetchOaidThenSendLog();
    }

    @Override
    public boolean isMarker() {
        // The marker check answers with the total switch.
        return AdLoadManager.isTotalSwitchOn();
    }

    @Override
    public boolean isChannelSwitch() {
        return AdLoadManager.isChannelOn();
    }

    @Override
    public boolean isAppSwitchOn() {
        // This answers with isChannelAllowed, while isChannelSwitch above answers with
        // isChannelOn.
        return AdLoadManager.isChannelAllowed();
    }

    @Override
    public int getYynXpggTime() {
        // getYynXpggTime returns the int from getChannelStatus as it stands.
        return AdLoadManager.getChannelStatus();
    }

    @Override
    public String getOaid() {
        // There are two getOaid overloads: this one returns the value at once, and the next
        // delivers it through a StringCallback.
        return AdLoadManager.getOaid();
    }

    @Override
    public void getOaid(StringCallback callback) {
        AdLoadManager.fetchOaid(callback);
    }

    @Override
    public String getLuckAppId() {
        return AdLoadManager.getAppId();
    }

    @Override
    public int getUseGroMediation() {
        return AdLoadManager.getUseMediation();
    }

    @Override
    public AppLuck getAppLuck(int index) {
        // The index is passed straight through as the position.
        return AdLoadManager.getAppLuckByPosition(index);
    }
}
