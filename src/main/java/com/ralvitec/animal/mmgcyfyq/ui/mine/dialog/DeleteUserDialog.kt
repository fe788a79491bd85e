/*
 * BaseDialog subclass that hands both buttons to OnDeleteListener and returns 0.8 from
 * getWidthRatio. Cancel only calls the listener, and dismissDialog lets the listener close the
 * dialog.
 */
package com.ralvitec.animal.mmgcyfyq.ui.mine.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralvitec.animal.mmgcyfyq.R
import unnamed.BaseDialog

/** 注销用户确认：确定交给 onConfirm，取消交给 onCancel */
class DeleteUserDialog(activity: FragmentActivity, private val listener: OnDeleteListener) : BaseDialog(activity) {

    interface OnDeleteListener {
        fun onConfirm()

        fun onCancel()
    }

    override fun getLayoutId(): Int = R.layout.dialog_delete_user

    override fun getWidthRatio(): Float = 0.8f

    override fun initView() {
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Dismissed before onConfirm, so the listener's next screen or dialog opens with this
            // one already gone.
            dismiss()
            listener.onConfirm()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { listener.onCancel() }
    }

    fun dismissDialog() {
        dismiss()
    }
}
