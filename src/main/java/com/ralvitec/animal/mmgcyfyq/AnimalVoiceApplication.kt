/*
 * Sets up the process: onCreate publishes the application through the companion, opens the MMKV
 * store, and then hands ProxyApi the app name, the channel from ChannelHelper and a default
 * source. The two ad SDK starts sit in separate methods, so onCreate starts neither of them.
 * initSdk reads its app id from ProxyApi, so it has to follow ProxyApi.init.
 */
package com.ralvitec.animal.mmgcyfyq

import android.app.Application
import android.content.Context
import com.androidx.source.load.AdCallback
import com.androidx.source.load.AdInit
import com.kotlin.core.ProxyApi
import com.kotlin.core.config.ProxyConfig
import com.tencent.mmkv.MMKV
import unnamed.ActivityStackManager
import unnamed.AdLoadManager
import unnamed.AppConfig
import unnamed.ChannelHelper

class AnimalVoiceApplication : Application() {

    companion object {
        /**
         * Both companion values are lateinit, so reading them before onCreate assigns them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var CONTEXT: Context
        private lateinit var instance: Application

        fun getInstance(): Application = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        CONTEXT = this
        // The store comes first: MmkvStore opens it when its class loads.
        MMKV.initialize(this)
        ProxyApi.init(
            this, ProxyConfig.instance()
                .setApp_source(AppConfig.APP_NAME)
                .setApp_channel(ChannelHelper.getChannel(this))
                .setDefaultSource(5)
        )
    }

    /** Starts the ad SDK with the app id of the delivered ad positions. */
    fun initSdk() {
        // The TT app id is set on the config before AdLoadManager starts the SDK, so the start can
        // read it.
        ProxyApi.config().setTTAppId(ProxyApi.getLuckAppId())
        AdLoadManager.initTtSdk()
    }

    /** Starts the ad SDK the ads of the main screen come from. */
    fun initAds() {
        AdInit.get(this, object : AdCallback {})
    }

    /** Empties the app's cache folder; the voice takes kept there stay. */
    fun clearCache() {
        // listFiles gives null for an unreadable folder, and ?. then skips the deletion; otherwise
        // a folder such as cache/img goes with everything inside it, while cache/record_1.m4a
        // stays.
        cacheDir.listFiles { file -> !file.name.startsWith("record_") }?.forEach { it.deleteRecursively() }
    }

    /** The app is left: every screen still open closes. */
    fun onExit() {
        // getInstance() is read as nullable here, so when it gives null nothing closes.
        ActivityStackManager.Companion.getInstance()?.finishAll()
    }
}
