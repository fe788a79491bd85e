/*
 * Robolectric tests of MainActivity's start-up paths and navigation. Each test launches through
 * launch, which idles the main looper so dialogs and views posted during creation exist before the
 * asserts. Stored state picks the branch: isGuideFirst for the guide, isFromDelete in the intent
 * for the delete dialog, and a seeded marker config choosing between WarnDialog and the agreement
 * dialog.
 */
package com.ralvitec.animal.mmgcyfyq.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.ralvitec.animal.mmgcyfyq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdCache
import unnamed.AgreementDialog
import unnamed.DeleteAppDialog
import unnamed.MmkvStore
import unnamed.WarnDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun fourTabsWithTheirNamesEachShowItsFragmentAndRecolourTheTabs() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.changeplan_tab)
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab) }
        assertEquals(listOf("首页", "翻译", "训练", "我的"), labels.map { it.text })
        val accent = ContextCompat.getColor(activity, R.color.color_accent)
        val grey = ContextCompat.getColor(activity, R.color.color_A2A2A2)

        // Ending on tab 0 checks that returning to the first tab restores it. A fragment not yet
        // created counts as not visible.
        for (position in listOf(1, 2, 3, 0)) {
            tabs.getTabAt(position)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val fragments = listOf(activity.mainFrag, activity.translateFrag, activity.drillFrag, activity.mineFrag)
            fragments.forEachIndexed { index, fragment ->
                assertEquals("fragment $index with tab $position", index == position, fragment?.isVisible ?: false)
            }
            // Only the selected tab's label takes the accent colour; every other label is grey.
            labels.forEachIndexed { index, label -> assertEquals(if (index == position) accent else grey, label.currentTextColor) }
        }
    }

    @Test
    fun theGuideShowsOnTheFirstStartAndOnceTappedNotAgain() {
        val first = launch()
        first.findViewById<android.view.View>(R.id.ll_guide).performClick()
        // The tap removes the guide from the hierarchy, not just hides it, and stores
        // isGuideFirst.
        assertNull(first.findViewById(R.id.ll_guide))
        assertTrue(MmkvStore.INSTANCE.getBoolean("isGuideFirst"))

        // A second launch reads the stored flag and does not add the guide.
        assertNull(launch().findViewById(R.id.ll_guide))
    }

    @Test
    fun aLaunchFromDeleteShowsTheDeleteDialogWhoseButtonAsksToUninstall() {
        // The extra alone brings up DeleteAppDialog during creation.
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("isFromDelete", true))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DeleteAppDialog && dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()

        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, request.action)
        // The request names this package, so the uninstall it asks for targets the app itself.
        assertEquals("package:" + activity.packageName, request.dataString)
    }

    private fun seedMarker(hasTagApp: Int) {
        val loadStr = """{"channelSwitch":{"channelSwitchStatus":1,"hasTagApp":$hasTagApp,"noTagApp":0}}"""
        // totalSwitch 1 turns the marker on, and hasTagApp then decides the app switch, as
        // ProxyApiTest shows.
        MmkvStore.INSTANCE.put(AdCache.KEY_MATCH_APP, """{"aid":"a","totalSwitch":1,"adLoadStr":${org.json.JSONObject.quote(loadStr)}}""")
    }

    @Test
    fun aMarkerConfigWithTheAppSwitchOnShowsTheWarnDialog() {
        seedMarker(hasTagApp = 1)
        val activity = launch()
        // With the app switch on, the warning shows and the guide is absent.
        assertTrue(ShadowDialog.getLatestDialog() is WarnDialog)
        assertNull(activity.findViewById(R.id.ll_guide))
    }

    @Test
    fun refusingTheAgreementLeavesWithoutStoringConsent() {
        seedMarker(hasTagApp = 0)
        val activity = launch()
        val agreement = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        // The agreement is a fragment tagged agreement, so its buttons are reached through
        // requireDialog.
        agreement.requireDialog().findViewById<TextView>(R.id.tv_agreement_refuse).performClick()

        assertFalse(MmkvStore.INSTANCE.getBoolean("agreement_status"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun oneBackPressWarnsAndTwoWithinTwoSecondsLeave() {
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The presses are 1500 ms apart, inside the two-second window, so the second one finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
