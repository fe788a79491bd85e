/*
 * Starts an endless float on an image and ties its end to the activity's lifecycle.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object ImageAnimator {
    /** Lets the top image float up and down while the activity lives. */
    fun startTopAnimation(activity: FragmentActivity, view: ImageView) {
        // The keyframes 0, -8dp and 0 lift the view and bring it back within each 2400 ms cycle,
        // so every repeat starts where the last ended.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -AppUtils.dpToPx(8f).toFloat(), 0f).apply {
            duration = 2400
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
        })
    }
}
