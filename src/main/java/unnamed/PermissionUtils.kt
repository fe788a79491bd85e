/*
 * Checks runtime permissions with ContextCompat and either runs the granted action at once or asks
 * the system to show its request. The result is left to the activity's own callback, under the
 * given request code.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtils {
    val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Runs onGranted when all are granted; otherwise asks the user, under the request code type. */
    fun requestPermissions(activity: FragmentActivity, type: Int, permissions: Array<String>, onGranted: () -> Unit) {
        if (hasPermissions(activity, permissions)) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, type)
        }
    }
}
