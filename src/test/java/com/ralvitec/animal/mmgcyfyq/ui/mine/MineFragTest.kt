/*
 * Tests the mine tab's rows from MainActivity with tab 3 selected. Each row is clicked, and the
 * intent it started is read back from the activity's shadow. The checks cover the target class
 * and, for WebActivity rows, the url and title extras. Further tests cover revoking consent on a
 * timer and hiding the delete row by channel.
 */
package com.ralvitec.animal.mmgcyfyq.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.ui.MainActivity
import com.ralvitec.animal.mmgcyfyq.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvStore
import unnamed.ResetAgreementDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineFragTest {

    /** MainActivity as the app starts it, on its mine tab. */
    private fun mineTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.changeplan_tab).getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun eachRowOpensItsScreenWithItsKeyAndTitle() {
        val activity = mineTab()
        // The first four url values are agreement keys that WebActivity resolves to stored
        // addresses; the ll_beian row passes a full address.
        val web = listOf(
            R.id.rl_user to ("app_user_agreement" to "用户协议"),
            R.id.rl_privacy to ("privacy_user_agreement" to "隐私政策"),
            R.id.rl_sdk to ("sdk_list_agreement" to "第三方SDK列表"),
            R.id.rl_info to ("detailed_list_agreement" to "收集个人信息明示清单"),
            R.id.ll_beian to ("https://beian.miit.gov.cn/#/Integrated/recordQuery" to "备案")
        )
        for ((row, page) in web) {
            activity.findViewById<View>(row).performClick()
            // nextStartedActivity takes the intent off the queue, so each click reads back only
            // its own.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, opened.component!!.className)
            assertEquals(page, opened.getStringExtra("url") to opened.getStringExtra("title"))
        }
        activity.findViewById<View>(R.id.rl_about).performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.rl_idea).performClick()
        assertEquals(IdesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aConfirmedRevocationStoresItAndClosesEveryScreenAfterThreeSeconds() {
        // Consent is stored first so the revocation has something to clear.
        MmkvStore.INSTANCE.put("agreement_status", true)
        val activity = mineTab()
        activity.findViewById<View>(R.id.rl_revocation).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ResetAgreementDialog
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())

        // At 2500 ms the activity is still open; by 3500 ms consent is cleared and it finishes, so
        // both happen after the 3 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(MmkvStore.INSTANCE.getBoolean("agreement_status"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVivoChannelHidesTheDeleteRow() {
        val app = RuntimeEnvironment.getApplication()
        // The CHANNEL meta-data is written before mineTab, so it is in place when the activity and
        // tab are built.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("CHANNEL", "vivo_store")
        assertEquals(View.GONE, mineTab().findViewById<View>(R.id.rl_delete).visibility)
    }
}
