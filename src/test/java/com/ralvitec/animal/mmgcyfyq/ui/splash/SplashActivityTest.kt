/*
 * Tests the launcher path through SplashActivity with BackendRule running. launch registers
 * lifecycle callbacks that count every child added to fl_container as one shown ad. consent waits
 * for the agreement dialog fragment, and home waits for the started activity and requires it to be
 * MainActivity. Stored agreement_status, the cut_app_clear extra and a seeded marker config pick
 * the paths.
 */
package com.ralvitec.animal.mmgcyfyq.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralvitec.animal.mmgcyfyq.BackendRule
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.awaitMain
import com.ralvitec.animal.mmgcyfyq.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdCache
import unnamed.AgreementDialog
import unnamed.MmkvStore

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test method, so the count starts at 0 in each test.
     */
    private var adsShown = 0

    /** Launches the splash, counting the ads its container shows from the moment its layout exists. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): SplashActivity {
        // onActivityPostCreated runs after onCreate returns, so fl_container can be found there
        // and every child added later is counted.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                // Looked up for every activity but only used for SplashActivity, where the
                // container exists.
                val container = activity.findViewById<FrameLayout>(R.id.fl_container)
                if (activity is SplashActivity) container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View, child: View) {
                        adsShown++
                    }

                    override fun onChildViewRemoved(parent: View, child: View) {}
                })
            }

            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun consent(splash: SplashActivity) =
        awaitMain { splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog? }!!.dialog!!

    /** The screen the splash opens: MainActivity, once the app has run far enough. */
    private fun home(splash: SplashActivity): Intent {
        val next = awaitMain { shadowOf(splash).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun theFirstLaunchAsksConsentAndAgreeingReachesTheMainScreenThroughTheSplashAd() {
        val splash = launch()
        consent(splash).findViewById<View>(R.id.tv_agreement_agree).performClick()
        assertTrue(MmkvStore.INSTANCE.getBoolean("agreement_status"))
        // The default of true means the assertion passes only if the extra is present and false.
        assertFalse(home(splash).getBooleanExtra("isFromDelete", true))
        // One child added: the splash ad shown between consent and the main screen.
        assertEquals(1, adsShown)
    }

    @Test
    fun refusingTheConsentFinishesTheApp() {
        val splash = launch()
        consent(splash).findViewById<View>(R.id.tv_agreement_refuse).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MmkvStore.INSTANCE.getBoolean("agreement_status"))
    }

    @Test
    fun aLaterLaunchSkipsTheConsent() {
        MmkvStore.INSTANCE.put("agreement_status", true)
        val splash = launch()
        home(splash)
        // Once consent is stored, no agreement fragment was added on the way to the main screen.
        assertNull(splash.supportFragmentManager.findFragmentByTag("agreement"))
    }

    @Test
    fun onlyTheDeleteEntryLaunchMarksTheMainScreenAsFromDelete() {
        MmkvStore.INSTANCE.put("agreement_status", true)
        fun viewLaunch(extra: String) = Intent(Intent.ACTION_VIEW).setClass(app, SplashActivity::class.java).putExtra("cut_app_clear", extra)
        // Only app_clear111 marks the launch as from delete; plain app_clear yields false. Each
        // default is the opposite of the expected value, so each result must come from the extra.
        assertTrue(home(launch(viewLaunch("app_clear111"))).getBooleanExtra("isFromDelete", false))
        assertFalse(home(launch(viewLaunch("app_clear"))).getBooleanExtra("isFromDelete", true))
    }

    @Test
    fun aMarkerConfigLoadsTheSplashAdASecondTimeBeforeTheMainScreen() {
        MmkvStore.INSTANCE.put("agreement_status", true)
        val loadStr = """{"channelSwitch":{"channelSwitchStatus":1,"hasTagApp":1,"noTagApp":0}}"""
        MmkvStore.INSTANCE.put(AdCache.KEY_MATCH_APP, """{"aid":"a","totalSwitch":1,"adLoadStr":${org.json.JSONObject.quote(loadStr)}}""")
        home(launch())
        // Two children added to the container, one for each load of the splash ad.
        assertEquals(2, adsShown)
    }
}
