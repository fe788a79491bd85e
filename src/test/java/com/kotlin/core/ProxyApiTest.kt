/*
 * Robolectric tests of ProxyApi driven by config JSON written straight into MmkvStore under
 * AdCache.KEY_MATCH_APP. seedConfig builds that JSON with adLoadStr as a quoted inner JSON string,
 * and await pumps the main looper for results delivered from background threads. Later tests check
 * persistence through ProxyConfig, KeyBehavios formatting and how reportKeys counts against a
 * delivered rule.
 */
package com.kotlin.core

import android.os.Looper
import com.kotlin.core.bean.KeyBehavios
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdCache
import unnamed.MmkvStore
import unnamed.PrefStore

@RunWith(RobolectricTestRunner::class)
class ProxyApiTest {

    /**
     * extra is spliced in before the closing brace, so it must begin with a comma, as the
     * keyBehaviosList in the reportKeys test does.
     */
    private fun seedConfig(totalSwitch: Int, hasTagApp: Int, extra: String = "") {
        val loadStr = """{"appLuck":[{"adAppId":"a5","positionId":"3"},{"adAppId":"a6","positionId":"8"}],""" +
            """"channelSwitch":{"channelSwitchStatus":1,"hasTagApp":$hasTagApp,"noTagApp":0}}"""
        val config = """{"aid":"aid1","totalSwitch":$totalSwitch,"adLoadStr":${org.json.JSONObject.quote(loadStr)}$extra}"""
        MmkvStore.INSTANCE.put(AdCache.KEY_MATCH_APP, config)
    }

    /** Runs the main looper until the value arrives from the background. */
    private fun <T> await(value: () -> T?): T? {
        // Sleeping lets background threads post, and idling then runs what they posted. After 20 s
        // it returns null, so the assertion fails instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value()
    }

    @Test
    fun deliveredConfigDecidesTheSwitchesAndAdPositions() {
        seedConfig(totalSwitch = 1, hasTagApp = 1)
        assertTrue(ProxyApi.isMarker())
        assertTrue(ProxyApi.isAppSwitch())
        // position 2 with the app's default source 5 is position id 3; source 6 makes it 8
        assertEquals("a5", ProxyApi.getAppLuck(ProxyApi.LUCK_FULL).adAppId)
        ProxyApi.config().setDefaultSource(6)
        assertEquals("a6", ProxyApi.getAppLuck(ProxyApi.LUCK_FULL).adAppId)

        // Each reseed overwrites the same key, so the next check sees only the newest config:
        // hasTagApp 0 turns the app switch off, and totalSwitch 0 turns the marker off.
        seedConfig(totalSwitch = 1, hasTagApp = 0)
        assertFalse(ProxyApi.isAppSwitch())
        seedConfig(totalSwitch = 0, hasTagApp = 1)
        assertFalse(ProxyApi.isMarker())
    }

    @Test
    fun withoutConfigTheAssetPositionsAndFailurePathsServe() {
        // With nothing seeded, the marker is off and the splash position comes from the asset
        // positions as id 1.
        assertFalse(ProxyApi.isMarker())
        assertEquals("1", ProxyApi.getAppLuck(ProxyApi.LUCK_SPLASH).positionId)

        var status: Int? = null
        ProxyApi.getChannelSwitch { status = it }
        assertEquals(0, await { status })

        var finished: Boolean? = null
        ProxyApi.getAcquire { finished = true }
        assertEquals(true, await { finished })
    }

    @Test
    fun theMaterialUploadSettingIsRecoveredAfterARestart() {
        // init runs with the flag set, before the field is cleared, so the assertion shows
        // isNeedMaterial finding true without the in-memory value.
        val config = ProxyApi.config().setNeedMaterial(true)
        ProxyApi.init(RuntimeEnvironment.getApplication(), config)
        config.is_Need_Material = null // a new process starts with the setting unread
        assertTrue(config.isNeedMaterial())
    }

    @Test
    fun keyBehaviosToStringNamesEveryField() {
        val rule = KeyBehavios().apply {
            bid = "30"; frequency = "2"; type = "0"; kppricenew = "50-3"; advInterval = "10"
        }
        // Unset fields print as empty quotes, not null.
        assertEquals(
            "KeyBehavios{bid='30', frequency='2', type='0', kppricenew='50-3', cppricenew='', qppricenew='', " +
                "sumPrice='', sppricenew='', advInterval='10'}", rule.toString()
        )
    }

    @Test
    fun splashReportsAtTheMinimumPriceReachTheFrequency() {
        val rule = """{"bid":"30","frequency":"2","type":"0","kppricenew":"50-3","advInterval":"10"}"""
        seedConfig(1, 1, ""","keyBehaviosList":[{"type":"1","keyBehaviors":${org.json.JSONObject.quote(rule)}}]""")

        // The rule has type 1, frequency 2 and kppricenew 50-3. The report of 40 is not counted
        // and 60 is, so the count is 1 and the flag stays false. The report of 50 makes the count
        // 2, matching frequency, and sets isLoadEcpmLocal.
        ProxyApi.reportKeys(1, "40")
        ProxyApi.reportKeys(1, "60")
        assertEquals(1, PrefStore.getInt("kppricenew"))
        assertFalse(PrefStore.getBoolean("isLoadEcpmLocal"))

        ProxyApi.reportKeys(1, "50")
        assertEquals(2, PrefStore.getInt("kppricenew"))
        assertTrue(PrefStore.getBoolean("isLoadEcpmLocal"))
    }
}
