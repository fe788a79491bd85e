/*
 * Boots the app from its launcher intent against a local BackendServer. Each round advances the
 * main looper. Whenever the current screen has started another activity, the loop builds that one
 * and follows it, so redirects such as the splash-to-main hop are tracked.
 */
package com.ralvitec.animal.mmgcyfyq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app's start, not a test: `mvn -B -q test -Dtest=AppStart` launches the app under Robolectric
 * through the manifest's launcher intent, with the backend stand-in running, lets the main looper run
 * (following each screen the app opens), and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Port 0 picks a free port, which baseUrl then carries. The property must be set before
        // any activity starts.
        val backend = BackendServer(0).start()
        System.setProperty("api.base.url", backend.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // 100 rounds of 200 ms of looper time, about 20 s of app time, give splash delays and
            // redirects room to finish.
            repeat(100) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                shadowOf(screen).nextStartedActivity?.let { screen = open(it) }
            }
            println("Screen: " + screen.javaClass.simpleName)
            println("Texts: " + texts(screen.window.decorView))
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
                println("Dialog " + it.javaClass.simpleName + ": " + texts(it.window!!.decorView))
            }
        } finally {
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Walks the tree depth-first, so texts come in view order; hidden subtrees and blank texts are
     * skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
