/*
 * show casts activity to FragmentActivity, so a plain Activity throws ClassCastException;
 * AgreementListener adds nothing to AgreementDialog.Callback.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/** AgreementDialog, the privacy consent, under the name MainActivity gives it. */
object AgreementHelper {

    interface AgreementListener : AgreementDialog.Callback

    fun show(activity: Activity, listener: AgreementListener) {
        AgreementDialog.showAgreementDialogFragment(activity as FragmentActivity, listener)
    }
}
