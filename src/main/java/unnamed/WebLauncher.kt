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
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** start as Java calls it with its defaults: bit 3 of the mask leaves type at 0. */
    @JvmStatic
    fun `start$default`(launcher: WebLauncher, context: Context, url: String, title: String, type: Int, mask: Int, marker: Any?) =
        launcher.start(context, url, title, if (mask and 8 != 0) 0 else type)
}
