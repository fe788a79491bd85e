/*
 * Reads the install channel from the application's manifest meta-data, which is why the lookup
 * asks the package manager for GET_META_DATA.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {
    /** The channel the manifest's CHANNEL meta-data names, or "" without one. */
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
