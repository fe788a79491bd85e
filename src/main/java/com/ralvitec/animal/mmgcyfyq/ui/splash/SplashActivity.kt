/*
 * Runs the launch screen: it fetches agreement links in the background, asks ProxyApi for a
 * channel switch, and goes either through an OAID and acquire step or straight to the agreement
 * dialog, both ending in startAnimation. Two flags, isInitSwitch and isLoadSplash, join the
 * animation start with the ad SDK init, so whichever finishes second starts loadSplash or the
 * delayed jump to MainActivity. mHandler holds the pending mGoMainTask and mTimeoutHandler holds
 * the ad timeout, and onDestroy clears both. openHome starts MainActivity and then finishes this
 * activity.
 */
package com.ralvitec.animal.mmgcyfyq.ui.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.androidx.source.load.AdCallback
import com.androidx.source.load.AdInit
import com.androidx.source.load.AdLoad
import com.ralvitec.animal.mmgcyfyq.AnimalVoiceApplication
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity
import com.ralvitec.animal.mmgcyfyq.ui.MainActivity
import com.kotlin.core.ProxyApi
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AgreementDialog
import unnamed.ApiFactory
import unnamed.AppUtils
import unnamed.MmkvStore.INSTANCE as PreferenceStore

class SplashActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Set only in onAdSuccess; onAdClose reads it to decide whether to go home at once.
     */
    private var isShowSplash = false
    /**
     * Becomes true inside requestOaid's getAcquire callback, so getAllConfig can skip a second
     * getAcquire.
     */
    private var isRequest = false
    /**
     * Passed on to MainActivity as the "isFromDelete" extra.
     */
    private var isFromDelete = false
    /**
     * Set to true by callComplete once the ad SDK init succeeds; it is only ever assigned false or
     * true, so the !! checks do not throw.
     */
    private var isInitSwitch: Boolean? = false
    /**
     * True when startAnimation ran before init finished, which tells callComplete to do the
     * deferred load.
     */
    private var isLoadSplash: Boolean? = false

    private val mHandler = Handler()
    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so calling removeCallbacks before each postDelayed keeps at most
     * one pending jump home.
     */
    private val mGoMainTask = Runnable { openHome() }

    override fun initView() {
    }

    override fun initData() {
        // Only a VIEW intent that carries this exact extra value marks the launch as isFromDelete.
        if (Intent.ACTION_VIEW == intent?.action && "app_clear111" == intent?.getStringExtra(
                "cut_app_clear"
            )
        ) {
            isFromDelete = true
        }
        // Runs concurrently and only stores its results; nothing below waits for it.
        getAgreementList()
        // A switch value of 1 goes through requestOaid first, and any other value goes straight to
        // agreeDialog.
        ProxyApi.getChannelSwitch {
            if (it == 1) {
                requestOaid()
            } else {
                agreeDialog()
            }
        }
    }

    private fun agreeDialog() {
        // The flag is stored in onAgree, so once the user agrees, later launches skip the dialog.
        if (PreferenceStore.getBoolean("agreement_status")) {// 隐私协议
            startAnimation()
        } else {
            AgreementDialog.showAgreementDialogFragment(this,
                object : AgreementDialog.Callback {
                    // Refusing closes the activity without reaching MainActivity.
                    override fun onRefuse() {
                        finish()
                    }

                    override fun onAgree() {
                        ProxyApi.setAgree(true)
                        PreferenceStore.put("agreement_status", true)
                        startAnimation()
                    }

                })
        }
    }

    private fun getAgreementList() {
        // The scope is not tied to the activity, and the empty catch means a failed request leaves
        // the stored links unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result =
                    ApiFactory(1).create().fetchAgreementList()
                if (result.code == 200) {
                    // Protocol types 1 to 4 each map to their own preference key, and other types
                    // are ignored. If the list holds two entries of the same type, the later one
                    // overwrites the earlier.
                    for (bean in result.data) {
                        if (bean.protocolType != null && bean.protocolType == 1) {
                            PreferenceStore.put(
                                "privacy_user_agreement",
                                bean.protocolUrl
                            )
                        }
                        if (bean.protocolType != null && bean.protocolType == 2) {
                            PreferenceStore.put("app_user_agreement", bean.protocolUrl)
                        }
                        if (bean.protocolType != null && bean.protocolType == 3) {
                            PreferenceStore.put("sdk_list_agreement", bean.protocolUrl)
                        }
                        if (bean.protocolType != null && bean.protocolType == 4) {
                            PreferenceStore.put("detailed_list_agreement", bean.protocolUrl)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun requestOaid() {
        // A null or empty OAID falls back to the dialog. Otherwise isMarker decides whether
        // agreement is set without showing the dialog.
        ProxyApi.getOaid {
            if (it.isNullOrEmpty()) {
                agreeDialog()
            } else {
                ProxyApi.getAcquire {
                    isRequest = true
                    if (ProxyApi.isMarker()) {
                        ProxyApi.setAgree(true)
                        startAnimation()
                    } else {
                        agreeDialog()
                    }
                }
            }
        }
    }

    fun startAnimation() {
        // getAllConfig may finish before or after this point. If init is already done,
        // isInitSwitch is true and the load happens here. If not, isLoadSplash is set to true and
        // callComplete does the load later.
        getAllConfig()
        lav_splash.visibility = View.VISIBLE
        lav_splash.playAnimation()
        if (isInitSwitch!!) {
            isLoadSplash = false
            if (ProxyApi.isAppSwitch()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isLoadSplash = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        mTimeoutHandler.removeCallbacksAndMessages(null)
    }

    private fun getAllConfig() {
        // isRequest means requestOaid already ran getAcquire, so it is not called a second time.
        if (!isRequest) {
            ProxyApi.getAcquire { getAllConfigFinish() }
        } else {
            getAllConfigFinish()
        }
    }

    /**
     * If the app switch is off, the SDK is not initialised and the user goes home after 2000 ms.
     * On init failure only a toast is shown and callComplete is not called.
     */
    private fun getAllConfigFinish() {
        ProxyApi.uploadLaunchApp()
        if (ProxyApi.isAppSwitch()) {
            (AnimalVoiceApplication.getInstance() as AnimalVoiceApplication).initSdk()
            AdInit.get(applicationContext, object : AdCallback {
                override fun onInitSuccess() {
                    callComplete()
                }

                override fun onInitFailed(msg: String?) {
                    AppUtils.showToast("参数获取失败，请重启app")
                }
            })
        } else {
            mHandler.removeCallbacks(mGoMainTask)
            mHandler.postDelayed(mGoMainTask, 2000)
        }
    }

    private fun callComplete() {
        isInitSwitch = true
        if (isLoadSplash!!) {
            if (ProxyApi.isAppSwitch()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        }
    }

    private fun openHome() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra("isFromDelete", isFromDelete)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * A type of 0 marks the first attempt and 1 the second. Each attempt arms a 10000 ms timeout:
     * on the first it retries with type 1, and on the second it opens home. Both ad callbacks
     * cancel the timeout.
     */
    private fun loadSplash(type: Int = 0) {
        mHandler.removeCallbacks(mGoMainTask)
        if (!ProxyApi.isAppSwitch()) {
            openHome()
            return
        }
        AdLoad.loadS(
            this, ProxyApi.getAppLuck(ProxyApi.LUCK_SPLASH), fl_container, false, object : AdCallback {
                override fun onAdClose() {
                    mTimeoutHandler.removeCallbacksAndMessages(null)
                    // For example, with isMarker true, closing the type 0 ad loads a type 1 ad
                    // after 1000 ms. Closing the type 1 ad after a successful show goes home at
                    // once. Any other close goes home after 2000 ms.
                    if (ProxyApi.isMarker()) {
                        if (type == 0) {
                            // When isMarker is true, closing the first ad starts a second load
                            // one second later, on the main thread.
                            lifecycleScope.launch {
                                delay(1000)
                                loadSplash(1)
                            }
                            return
                        } else {
                            if (isShowSplash) {
                                openHome()
                                return
                            }
                        }
                    } else {
                        if (isShowSplash) {
                            openHome()
                            return
                        }
                    }
                    mHandler.postDelayed(mGoMainTask, 2000)
                }

                override fun onAdSuccess() {
                    mTimeoutHandler.removeCallbacksAndMessages(null)
                    isShowSplash = true
                }
            })
        // The timeout is armed after loadS is called, replacing any timeout still pending from an
        // earlier attempt.
        if (type == 0) {
            mTimeoutHandler.removeCallbacksAndMessages(null)
            mTimeoutHandler.postDelayed({
                loadSplash(1)
            }, 10000)
        } else {
            mTimeoutHandler.removeCallbacksAndMessages(null)
            mTimeoutHandler.postDelayed({
                openHome()
            }, 10000)
        }
    }
}
