/*
 * Builds the WebActivity intent with url, title and type under AppConfig's extra keys and starts
 * it from any Context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralvitec.animal.mmgcyfyq.ui.web.WebActivity

object WebLauncher {
    /** Opens WebActivity on the address, or the stored address of the agreement key, url. */
    fun start(context: Context, url: String, title: String, type: Int) {
        val intent = Intent(context, WebActivity::class.java)
            .putExtra(AppConfig.URL_KEY, url)
            .putExtra(AppConfig.TITLE_KEY, title)
            .putExtra(AppConfig.TYPE_KEY, type)
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
