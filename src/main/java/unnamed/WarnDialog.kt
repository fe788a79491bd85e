/*
 * Both buttons dismiss the dialog before notifying the listener, so the callback runs with the
 * dialog already gone. With no listener set, a tap only dismisses. getWidthRatio returns 0.8 for
 * BaseDialog to use.
 */
package unnamed

import android.app.Activity
import android.widget.TextView
import com.ralvitec.animal.mmgcyfyq.R

/** Tells the user an ad comes next: continue shows it, close goes on without it. */
class WarnDialog(activity: Activity) : BaseDialog(activity) {

    interface OnWarnListener {
        fun onConfirm()

        fun close()
    }

    private var listener: OnWarnListener? = null

    fun setOnWarnListener(listener: OnWarnListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_warn

    override fun getWidthRatio(): Float = 0.8f

    override fun initView() {
        // Back and outside taps cannot close it, so one of the two buttons must decide.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_warn_confirm).setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        findViewById<TextView>(R.id.tv_warn_close).setOnClickListener {
            dismiss()
            listener?.close()
        }
    }
}
