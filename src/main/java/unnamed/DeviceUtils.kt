/*
 * Reads the ANDROID_ID secure setting through the application-wide context, so no caller needs to
 * pass one.
 */
package unnamed

import android.provider.Settings
import com.ralvitec.animal.mmgcyfyq.AnimalVoiceApplication

object DeviceUtils {
    /** The id the system gives this device for this app, or null without one. */
    fun getDeviceId(): String? =
        Settings.Secure.getString(AnimalVoiceApplication.CONTEXT.contentResolver, Settings.Secure.ANDROID_ID)
}
