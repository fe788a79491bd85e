/*
 * Builds an explicit Intent for cls, maps each pair to the matching putExtra overload, then starts
 * it from activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.io.Serializable

object ActivityUtils {
    /** Starts the activity with each pair as an extra. */
    fun startActivity(activity: Activity, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(activity, cls)
        for ((key, value) in params) {
            when (value) {
                // A null value still creates the key as a null Serializable extra. String, Int and
                // Boolean are matched before Serializable since they implement it too, and any
                // other type throws before anything starts.
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key has an unsupported type ${value.javaClass.name}")
            }
        }
        activity.startActivity(intent)
    }
}
