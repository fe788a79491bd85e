@file:JvmName("LayoutUtils")

package unnamed

import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

/** Pads the container's top by the status bar, wherever the window draws beneath it. */
fun FragmentActivity.adjustPadding(v: FrameLayout) {
    val left = v.paddingLeft
    val top = v.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(left, top + statusBar, view.paddingRight, view.paddingBottom)
        insets
    }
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
