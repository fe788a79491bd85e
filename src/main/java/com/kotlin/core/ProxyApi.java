/*
 * Static facade that forwards every call to one shared ProxyService instance, made once by
 * ProxyFactory when the class loads. Most methods pass their arguments straight through and return
 * the service's result. getChannelSwitch pins the key to "channelSwitch". isAppSwitch combines two
 * service flags into one answer.
 */
package com.kotlin.core;

import android.app.Application;

import com.kotlin.core.bean.AppLuck;
import com.kotlin.core.callback.NetListener;
import com.kotlin.core.callback.ResultCallback;
import com.kotlin.core.callback.StringCallback;
import com.kotlin.core.config.ProxyConfig;

import java.util.Map;

import unnamed.ProxyFactory;
import unnamed.ProxyService;

/** 代理 api */
public class ProxyApi {

    /**
     * Every method below reads this field, so assigning a different ProxyService here (it is
     * public and not final) redirects all callers at once.
     */
    public static ProxyService annotationProxy = ProxyFactory.create(ProxyService.class);

    /**
     * Five int codes, 0 to 4; they are public and not final, so any code can reassign them.
     */
    public static int LUCK_SPLASH = 0;
    public static int LUCK_INTER = 1;
    public static int LUCK_FULL = 2;
    public static int LUCK_NATIVE = 3;
    public static int LUCK_REWARD = 4;

    /**
     * 初始化
     *
     * @param application 全局上下文
     */
    public static void init(Application application, ProxyConfig config) {
        // Hands the application and the caller's config to the service unchanged.
        annotationProxy.init(application, config);
    }

    /*** 获取配置参数*/
    public static ProxyConfig config() {
        return annotationProxy.getConfig();
    }

    /*** 更新开关信息*/
    public static void getChannelSwitch(ResultCallback callback) {
        // Same call as getAcquireByKey("channelSwitch", callback), with the key fixed.
        annotationProxy.getAcquireByKey("channelSwitch", callback);
    }

    /*** 获取配置信息*/
    public static void getAcquire(NetListener listener) {
        annotationProxy.getAcquire(listener);
    }

    /*** 获取远程参数*/
    public static void getAcquireByKey(String key, ResultCallback callback) {
        annotationProxy.getAcquireByKey(key, callback);
    }

    /*** 是否合规*/
    public static Boolean isAgree() {
        // The result is a boxed Boolean, so a caller that unboxes it fails if the service returns
        // null.
        return annotationProxy.isAgree();
    }

    /*** 同意合规*/
    public static void setAgree(Boolean isAgree) {
        annotationProxy.setAgree(isAgree);
    }

    /*** 上报广告
     * @param type 类型
     * @param place 广告位置
     * */
    public static void reportKeys(int type, String place) {
        annotationProxy.reportKeys(type, place);
    }

    /***
     * 上报数据
     *
     * @param data 数据
     */
    public static void uploadLog(Map<String, Object> data) {
        annotationProxy.uploadLog(data);
    }

    /***
     * 上报启动
     *
     */
    public static void uploadLaunchApp() {
        annotationProxy.uploadLaunchApp();
    }

    //是否标记
    public static boolean isMarker() {
        return annotationProxy.isMarker();
    }

    //渠道开关
    public static boolean isChannelSwitch() {
        return annotationProxy.isChannelSwitch();
    }

    //应用开关
    public static boolean isAppSwitch() {
        // True only when both flags are on; && short-circuits, so isChannelSwitch is not queried
        // when the app switch is off (false && x gives false without evaluating x).
        return annotationProxy.isAppSwitchOn() && annotationProxy.isChannelSwitch();
    }

    public static int getYynXpggTime() {
        return annotationProxy.getYynXpggTime();
    }

    /**
     * Returns the value directly, while the overload below delivers it through a StringCallback.
     */
    public static String getOaid() {
        return annotationProxy.getOaid();
    }

    public static void getOaid(final StringCallback stringCallback) {
        annotationProxy.getOaid(stringCallback);
    }

    public static String getLuckAppId() {
        return annotationProxy.getLuckAppId();
    }

    public static int getUseGroMediation() {
        return annotationProxy.getUseGroMediation();
    }

    public static AppLuck getAppLuck(int index) {
        return annotationProxy.getAppLuck(index);
    }
}
