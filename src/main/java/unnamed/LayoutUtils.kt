/*
 * Holds activity extensions for status-bar padding and for ad gates. The gates here run their
 * block at once, except showProgress, which shows a loading dialog first.
 */
@file:JvmName("LayoutUtils")

package unnamed

import android.app.Activity
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

/** Pads the container's top by the status bar, wherever the window draws beneath it. */
fun FragmentActivity.adjustPadding(v: FrameLayout) {
    adjustForStatusBar(this, v, 1)
}

/** adjustPadding for any activity; type 1, the one kind there is, pads. */
fun adjustForStatusBar(activity: Activity, v: FrameLayout, type: Int) {
    // Padding is captured once, before the listener, so each new inset is added to the original
    // top instead of piling up. With a top of 16 and a 24-pixel status bar, the top stays 40 after
    // any number of dispatches.
    val left = v.paddingLeft
    val top = v.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(left, top + statusBar, view.paddingRight, view.paddingBottom)
        insets
    }
    // Asking for insets makes the listener run even when the view is already attached.
    ViewCompat.requestApplyInsets(v)
}

/** The gate before a page opens: with no ad SDK here, it opens at once. */
fun FragmentActivity.ensureVisible(block: () -> Unit) {
    block()
}

/** The gate before a translate action: with no ad SDK here, the action runs at once. */
fun FragmentActivity.showConfirmDialog(block: () -> Unit) {
    block()
}

/** The banner in the container: with no ad SDK here, the container stays empty. */
fun Activity.showBanner(container: FrameLayout, type: Int) {
    container.removeAllViews()
}

/** Runs the block, with no ad SDK here to show first; isForce asks for the ad even when it is not due. */
fun Activity.showAndRun(isForce: Boolean, block: () -> Unit) {
    block()
}

/** Runs the block behind the loading dialog, which shows while an ad would load. */
fun Activity.showProgress(isForce: Boolean, block: () -> Unit) {
    val loading = LoadingDialog(this)
    loading.show()
    // The dialog closes on a later pass of the main queue, after it has been shown, and then the
    // block runs.
    window.decorView.post {
        loading.dismiss()
        showAndRun(isForce, block)
    }
}
