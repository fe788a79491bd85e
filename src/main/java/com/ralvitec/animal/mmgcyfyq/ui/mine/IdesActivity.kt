package com.ralvitec.animal.mmgcyfyq.ui.mine

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity
import com.ralvitec.animal.mmgcyfyq.network.bean.FeedbackBean

import kotlinx.android.synthetic.main.activity_idea.*
import kotlinx.coroutines.launch

import java.util.regex.Pattern

import unnamed.ApiFactory
import unnamed.AppUtils
import unnamed.BarStyle
import unnamed.DeviceUtils

/**
 * Collects a feedback category, free text and an 11-digit phone number, checks them, then posts
 * them through ApiFactory. A separate button opens a reusable dialog showing a contact number that
 * can be copied to the clipboard.
 */
class IdesActivity : BaseActivity() {

    /**
     * Feedback category sent with the request: 1, 2 or 3 for rb_jy, rb_ts and rb_gz, and 99 for
     * rb_qt. It starts at 1, so a submit without touching the group still carries a type.
     */
    private var selectedFeedbackType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_idea
    }

    override fun initData() {
    }

    override fun initView() {
        BarStyle.PAGE.applyTo(this, findViewById<RelativeLayout>(R.id.ll_idea_header))

        initBase()
        findViewById<ImageView>(R.id.iv_idea_back).setOnClickListener {
            finish()
        }
        // Each branch records the category, then repaints the labels so the checked button uses
        // color_383838 and the others use color_888888.
        findViewById<RadioGroup>(R.id.rg_feedback).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_jy -> {
                    selectedFeedbackType = 1
                    findViewById<RadioButton>(R.id.rb_jy).setTextColor(resources.getColor(R.color.color_383838))
                    findViewById<RadioButton>(R.id.rb_ts).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_gz).setTextColor(resources.getColor(R.color.color_888888))
                }

                R.id.rb_gz -> {
                    selectedFeedbackType = 3
                    findViewById<RadioButton>(R.id.rb_jy).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_ts).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_gz).setTextColor(resources.getColor(R.color.color_383838))
                }

                R.id.rb_ts -> {
                    selectedFeedbackType = 2
                    findViewById<RadioButton>(R.id.rb_jy).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_ts).setTextColor(resources.getColor(R.color.color_383838))
                    findViewById<RadioButton>(R.id.rb_gz).setTextColor(resources.getColor(R.color.color_888888))
                }

                // This branch paints rb_qt itself and returns early, skipping the shared reset
                // after the when block that would otherwise grey rb_qt out again.
                R.id.rb_qt -> {
                    selectedFeedbackType = 99
                    findViewById<RadioButton>(R.id.rb_jy).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_ts).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_gz).setTextColor(resources.getColor(R.color.color_888888))
                    findViewById<RadioButton>(R.id.rb_qt).setTextColor(resources.getColor(R.color.color_383838))
                    return@setOnCheckedChangeListener
                }

                else -> return@setOnCheckedChangeListener
            }

            // Any option other than "other" leaves the "other" button unhighlighted
            findViewById<RadioButton>(R.id.rb_qt).setTextColor(resources.getColor(R.color.color_888888))
        }
        // Shows a toast on every edit once the text is 200 characters or longer. The watcher
        // itself does not trim or block further input.
        findViewById<EditText>(R.id.et_idea).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (et_idea.text.length >= 200) {
                    AppUtils.showToast("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        // Checks run in order: phone format first, then that the content and phone are not blank.
        // Only after both pass is the request built and sent.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (et_phone.text.toString().length != 11 || !isMobileNO(et_phone.text.toString())) {
                AppUtils.showToast("请输入正确的手机号码")
                return@setOnClickListener
            }

            // Content must be non-blank after trimming. For example, "   " trims to length 0 and
            // stops submission here.
            if (et_idea.text.trim().length <= 0 || et_phone.text.trim().length <= 0 || et_phone.text.toString().length != 11) {
                AppUtils.showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }
            // The request holds trimmed copies of both inputs, plus the app version, the device id
            // and the category chosen in the radio group.
            val feedbackReq = FeedbackBean()
            feedbackReq.appSource = "mmgcyfyq"
            feedbackReq.appVersion = AppUtils.getVersionName()
            feedbackReq.deviceId = DeviceUtils.getDeviceId()
            feedbackReq.phone = et_phone.text.trim().toString()
            feedbackReq.content = et_idea.text.trim().toString()
            feedbackReq.feedbackType = selectedFeedbackType
            // The call runs in lifecycleScope, so it is bound to this activity's lifecycle. A
            // reply code of 200 closes the screen. Any other code keeps the form open for another
            // try. A thrown exception only shows the network-error toast.
            lifecycleScope.launch {
                try {
                    val clearFeedback = ApiFactory(1).create().postFeedback(feedbackReq)
                    if (clearFeedback.code == 200) {
                        AppUtils.showToast("提交成功")
                        finish()
                    } else {
                        AppUtils.showToast("提交失败")
                    }
                } catch (e: Exception) {
                    AppUtils.showToast("网络异常，请稍后重试")
                }


            }

        }
        findViewById<TextView>(R.id.tv_lxkf).setOnClickListener {
            showContact()
        }

    }

    /**
     * Kept across calls so repeated taps reuse one Dialog instead of building a new one each time.
     */
    private var mDialog: Dialog? = null
    private fun showContact() {

        if (mDialog == null) {
            mDialog = Dialog(this, R.style.DialogTheme2)
        }
        val dialog = mDialog;
        // The content view is set on every call, so the views found below are fresh and their
        // listeners are bound again each time.
        dialog?.setContentView(R.layout.dialog_kf)

        // The same value is displayed in tv_kf2 and copied by tv_copy, so the shown and copied
        // text always match.
        val number = "1234567890"
        dialog?.findViewById<TextView>(R.id.tv_kf2)?.text = number


        dialog?.findViewById<View>(R.id.iv_fock)?.setOnClickListener {
            dialog.dismiss()
        }
        // Copies the number as plain text under a fixed label, confirms with a toast, then closes
        // the dialog.
        dialog?.findViewById<View>(R.id.tv_copy)?.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入。
            //第二个参数是要复制到剪贴板的文本。
            val clipData = ClipData.newPlainText("Label", number)
            // 传递clipData对象.
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(this.application, "复制成功", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
        // Besides the iv_fock icon, tapping outside the dialog also dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    /**
     * Returns true only for exactly 11 digits starting with 1 and a second digit from 3 to 9. For
     * example, "13812345678" matches, while "12812345678" fails on its second digit. A null
     * argument makes matcher throw, and the catch turns that into false.
     */
    fun isMobileNO(mobiles: String?): Boolean {
        var flag = false
        try {
            // The pattern is compiled again on every call rather than cached.
            val p = Pattern.compile("^1[3-9]\\d{9}$")
            val m = p.matcher(mobiles)
            flag = m.matches()
        } catch (e: Exception) {
            flag = false
        }
        return flag
    }
}
