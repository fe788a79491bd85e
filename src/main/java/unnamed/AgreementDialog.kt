/*
 * onCreateDialog builds the dialog from dialog_agreement. The two links open WebLauncher pages
 * with their Chinese titles, and both buttons dismiss first and then report the choice.
 * showAgreementDialogFragment is the entry point because it is the only place callback is set.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralvitec.animal.mmgcyfyq.R

/** The privacy consent: it names the user agreement and the privacy policy, each opening its page. */
class AgreementDialog : DialogFragment() {

    interface Callback {
        fun onRefuse()

        fun onAgree()
    }

    /**
     * When null, the buttons still close the dialog but report nothing.
     */
    private var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogTheme2)
        dialog.setContentView(R.layout.dialog_agreement)
        // Not cancelable, so back presses and outside touches can't close it; only agree or refuse
        // do, and the links leave it open.
        isCancelable = false
        val context = requireActivity()
        dialog.findViewById<View>(R.id.tv_agreement_user).setOnClickListener {
            WebLauncher.start(context, AppConfig.APP_AGREEMENT_KEY, "用户协议", 0)
        }
        dialog.findViewById<View>(R.id.tv_agreement_privacy).setOnClickListener {
            WebLauncher.start(context, AppConfig.PRIVACY_AGREEMENT_KEY, "隐私政策", 0)
        }
        dialog.findViewById<TextView>(R.id.tv_agreement_agree).setOnClickListener {
            // Dismissed before the callback, so the next step starts with the dialog already gone.
            dismiss()
            callback?.onAgree()
        }
        dialog.findViewById<TextView>(R.id.tv_agreement_refuse).setOnClickListener {
            dismiss()
            callback?.onRefuse()
        }
        return dialog
    }

    companion object {
        fun showAgreementDialogFragment(activity: FragmentActivity, callback: Callback) {
            val dialog = AgreementDialog()
            dialog.callback = callback
            dialog.show(activity.supportFragmentManager, "agreement")
        }
    }
}
