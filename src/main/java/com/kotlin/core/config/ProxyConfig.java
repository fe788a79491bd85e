/*
 * Process-wide singleton holding the host app's settings. Most getters fill an empty or unset
 * field lazily from SpCache, or from the package manager for package and version, and keep that
 * value afterwards. Setters return this so they can be chained, and setValues persists the fields
 * so later runs can read them back.
 */
package com.kotlin.core.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.AdLoadManager;
import unnamed.SpCache;
import unnamed.StringUtil;

/**
 * 外部配置
 */
public class ProxyConfig {
    public String app_source = "";//注册源
    public String app_channel = "";//渠道
    public String app_package = "";//包名
    public String app_version = "";//版本号
    public String app_theme = "";//主题
    /**
     * null means not yet known; isDebug and isNeedMaterial load the cached value on first read and
     * store it here.
     */
    public Boolean is_debug = null;//true false用于控制是否开启debug日志
    public Boolean is_Need_Material = null;// 媒体是否需要 广告物料数据上报

    //默认渠道号
    public int app_default_source = -1;
    //topOn的参数key
    public String topOnkey = "";

    //字节的appId
    public String ttAppid = "";

    //是否使用预设的默认配置
    public Boolean isPreDefaultLuck = null;

    /**
     * Private so the only instance is the one held by SingletonHolder.
     */
    private ProxyConfig() {
    }

    /**
     * The holder is initialised only on first access, so the instance is created lazily and
     * exactly once under JVM class-init rules.
     */
    public static class SingletonHolder {
        public static final ProxyConfig mSingleton = new ProxyConfig();
    }

    public static ProxyConfig instance() {
        return SingletonHolder.mSingleton;
    }

    /*** 获取渠道*/
    public String getApp_channel() {
        // Only an empty value triggers the cache read, so setting "" makes the next call read
        // SpCache again.
        if (StringUtil.isEmpty(app_channel)) {
            app_channel = SpCache.getString("app_channel", "");
        }
        return app_channel;
    }

    /*** 写入渠道*/
    public ProxyConfig setApp_channel(String app_channel) {
        this.app_channel = app_channel;
        return this;
    }

    /*** 获取包名*/
    public String getApp_package() {
        if (StringUtil.isEmpty(app_package)) {
            // Needs AdLoadManager.appContext to be set before the first call.
            app_package = AdLoadManager.appContext.getPackageName();
        }
        return app_package;
    }

    /***
     * 获取版本名称
     */
    public static String getAppVersionName() {
        String packageName = AdLoadManager.appContext.getPackageName();
        return getAppVersionName(packageName);
    }

    /***
     * 获取版本名称
     *
     * @param pkName 包名
     */
    public static String getAppVersionName(String pkName) {
        try {
            PackageManager packageManager = AdLoadManager.appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkName, 0);
            // Three outcomes: the version name, null when no PackageInfo comes back, or "" when
            // the package is not found.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*** 获取注册源*/
    public String getApp_source() {
        if (StringUtil.isEmpty(app_source)) {
            app_source = SpCache.getString("app_source", "");
        }
        return app_source;
    }

    /*** 写入注册源*/
    public ProxyConfig setApp_source(String app_source) {
        this.app_source = app_source;
        return this;
    }

    /*** 获取版本*/
    public String getApp_version() {
        if (StringUtil.isEmpty(app_version)) {
            // If the lookup returns "", the field stays empty and the lookup repeats on each call.
            app_version = getAppVersionName();
        }
        return app_version;
    }

    public ProxyConfig setDebug(boolean is_debug) {
        this.is_debug = is_debug;
        return this;
    }

    // 是否开启debug
    public boolean isDebug() {
        if (is_debug == null) {
            // With nothing stored, debug defaults to true; the loaded value is kept in the field.
            is_debug = SpCache.getBoolean("is_debug", true);
        }
        return is_debug;
    }

    public ProxyConfig setNeedMaterial(boolean is_Need_Material) {
        this.is_Need_Material = is_Need_Material;
        return this;
    }

    // 是否需要广告物料的上传，默认不需要 false
    public boolean isNeedMaterial() {
        if (is_Need_Material == null) {
            is_Need_Material = SpCache.getBoolean("is_need_material", false);
        }
        return is_Need_Material;
    }

    /*** 设置主题*/
    public ProxyConfig setApp_theme(String app_theme) {
        this.app_theme = app_theme;
        return this;
    }

    /*** 获取主题*/
    public String getApp_theme() {
        if (StringUtil.isEmpty(app_theme)) {
            app_theme = SpCache.getString("app_theme", "");
        }
        return app_theme;
    }

    /*** 获取默认渠道号*/
    public int getDefaultSource() {
        // -1 marks unset; with nothing stored the cache default is 5, e.g. a fresh install gets 5.
        // Setting -1 makes each call read the cache again.
        if (app_default_source == -1) {
            app_default_source = SpCache.getInt("app_default_source", 5);
        }
        return app_default_source;
    }

    public ProxyConfig setDefaultSource(int app_default_source) {
        this.app_default_source = app_default_source;
        return this;
    }

    /*** 获取 topOnkey*/
    public String getTopOnkey() {
        if (StringUtil.isEmpty(topOnkey)) {
            topOnkey = SpCache.getString("topOnkey", "");
        }
        return topOnkey;
    }

    /*** 设置 topOnkey*/
    public ProxyConfig setTopOnkey(String topOnkey) {
        this.topOnkey = topOnkey;
        return this;
    }

    /**
     * 是否使用预设的默认配置
     */
    public boolean isPreDefaultLuck() {
        if (isPreDefaultLuck == null) {
            isPreDefaultLuck = SpCache.getBoolean("isPreDefaultLuck", false);
        }
        return isPreDefaultLuck;
    }

    public ProxyConfig setPreDefaultLuck(boolean isPreDefaultLuck) {
        this.isPreDefaultLuck = isPreDefaultLuck;
        return this;
    }

    public ProxyConfig setTTAppId(String appId) {
        this.ttAppid = appId;
        return this;
    }
    public String getTTAppId() {
        if (StringUtil.isEmpty(ttAppid)) {
            ttAppid = SpCache.getString("ttAppid", "");
        }
        return ttAppid;
    }

    /**
     * Writes the raw fields, not the getters, so a field left empty or null overwrites any earlier
     * stored value. Package and version are recomputed here and never stored; their getters derive
     * them again.
     */
    public void setValues() {
        SpCache.put("app_source", app_source);
        SpCache.put("app_channel", app_channel);
        this.app_package = AdLoadManager.appContext.getPackageName();
        this.app_version = getAppVersionName();
        SpCache.put("is_debug", is_debug);
        SpCache.put("app_theme", app_theme);
        SpCache.put("app_default_source", app_default_source);
        SpCache.put("topOnkey", topOnkey);
        SpCache.put("isPreDefaultLuck", isPreDefaultLuck);
        SpCache.put("ttAppid", ttAppid);
        SpCache.put("is_need_material", is_Need_Material);
    }
}
