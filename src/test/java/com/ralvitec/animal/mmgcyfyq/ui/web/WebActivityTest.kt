package com.ralvitec.animal.mmgcyfyq.ui.web

import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun open(key: String): WebView {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", key).putExtra("title", "t")
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().findViewById(R.id.web)
    }

    @Test
    fun anAgreementKeyLoadsItsPageFetchingTheAddressesWhileUnknown() {
        val privacy = open("privacy_user_agreement")
        assertEquals(backend.server.baseUrl() + "privacy.html", awaitMain { shadowOf(privacy).lastLoadedUrl })

        // the list fetched above also brought the SDK list's page
        backend.server.stop()
        assertEquals(backend.server.baseUrl() + "sdk_list.html", shadowOf(open("sdk_list_agreement")).lastLoadedUrl)
    }

    @Test
    fun anUnknownKeyLoadsTheFallback() {
        val page = open("no_such_agreement")
        assertEquals("https://error/", awaitMain { shadowOf(page).lastLoadedUrl })
    }
}
