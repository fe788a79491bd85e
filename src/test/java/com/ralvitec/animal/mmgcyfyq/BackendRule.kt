/*
 * A JUnit rule plus a polling helper for tests whose results come back from the local
 * BackendServer on background threads.
 */
package com.ralvitec.animal.mmgcyfyq

import android.os.Looper
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The backend stand-in on a free port, with the app's api.base.url setting pointing at it. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer(0).start()
        System.setProperty("api.base.url", server.baseUrl())
    }

    override fun after() {
        server.stop()
        // Cleared so later tests do not inherit an address whose server is stopped.
        System.clearProperty("api.base.url")
    }
}

/** Runs the main looper until the value arrives from the background, for at most 20 s. */
fun <T> awaitMain(value: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 20_000
    // Checked once before any idling, so a value already present returns at once; a timeout
    // returns null.
    var result = value()
    while (result == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        result = value()
    }
    return result
}
