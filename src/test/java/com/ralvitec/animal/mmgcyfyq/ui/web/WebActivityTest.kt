/*
 * Robolectric tests of WebActivity: open starts it with an agreement key in the url extra and
 * hands back its R.id.web WebView, and each test checks the last address that WebView's shadow was
 * asked to load. The MainThreadWebView shadow makes loadUrl throw off the main looper, so a page
 * load made from a worker thread fails the test.
 */
package com.ralvitec.animal.mmgcyfyq.ui.web

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.ralvitec.animal.mmgcyfyq.BackendRule
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** A WebView that, like the device's, refuses a page load from a thread other than its own. */
@Implements(WebView::class)
class MainThreadWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        // On a failed check, super.loadUrl is never reached, so lastLoadedUrl keeps no record of
        // the off-thread load.
        check(Looper.myLooper() == Looper.getMainLooper()) { "WebView called off the main thread" }
        super.loadUrl(url)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainThreadWebView::class])
class WebActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun open(key: String): WebView {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", key).putExtra("title", "t")
        // Robolectric's setup() takes the activity through create, start and resume before the
        // WebView is looked up.
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().findViewById(R.id.web)
    }

    @Test
    fun anAgreementKeyLoadsItsPageFetchingTheAddressesWhileUnknown() {
        val privacy = open("privacy_user_agreement")
        assertEquals(backend.server.baseUrl() + "privacy.html", awaitMain { shadowOf(privacy).lastLoadedUrl })

        // the list fetched above also brought the SDK list's page
        backend.server.stop()
        // The server is stopped first, and this read is taken straight after setup without
        // awaitMain, so it holds only if the address was kept from the first open.
        assertEquals(backend.server.baseUrl() + "sdk_list.html", shadowOf(open("sdk_list_agreement")).lastLoadedUrl)
    }

    @Test
    fun anUnknownKeyLoadsTheFallback() {
        val page = open("no_such_agreement")
        assertEquals("https://error/", awaitMain { shadowOf(page).lastLoadedUrl })
    }
}
