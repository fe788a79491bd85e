/*
 * Colours an activity's title bar and its status bar alike from one colour resource per style,
 * resolved against the activity each time applyTo runs.
 */
package unnamed

import android.app.Activity
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ralvitec.animal.mmgcyfyq.R

/** The look of a screen's title bar, the status bar above it taking the same colour. */
enum class BarStyle(private val colorRes: Int) {
    DEFAULT(R.color.color_white),
    PAGE(R.color.color_page);

    fun applyTo(activity: Activity, bar: RelativeLayout) {
        val color = ContextCompat.getColor(activity, colorRes)
        bar.setBackgroundColor(color)
        activity.window.statusBarColor = color
    }
}
