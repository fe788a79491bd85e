/*
 * Results come back either directly from getters, such as the boolean switches and the OAID
 * string, or later through ResultCallback, NetListener or StringCallback, and getOaid comes in
 * both forms. Consent is a boxed Boolean, so isAgree may return null as well as true or false.
 */
package unnamed;

import android.app.Application;

import com.kotlin.core.bean.AppLuck;
import com.kotlin.core.callback.NetListener;
import com.kotlin.core.callback.ResultCallback;
import com.kotlin.core.callback.StringCallback;
import com.kotlin.core.config.ProxyConfig;

import java.util.Map;

/** What ProxyApi asks of the ad-config layer. */
public interface ProxyService {
    void init(Application application, ProxyConfig config);

    ProxyConfig getConfig();

    void getAcquireByKey(String key, ResultCallback callback);

    void getAcquire(NetListener listener);

    Boolean isAgree();

    void setAgree(Boolean isAgree);

    void reportKeys(int type, String place);

    void uploadLog(Map<String, Object> data);

    void uploadLaunchApp();

    boolean isMarker();

    boolean isChannelSwitch();

    boolean isAppSwitchOn();

    int getYynXpggTime();

    String getOaid();

    void getOaid(StringCallback callback);

    String getLuckAppId();

    int getUseGroMediation();

    AppLuck getAppLuck(int index);
}
