/*
 * initView styles the top bar and wires the back button to finish; initData fills the version line
 * by formatting about_version with AppUtils.getVersionName().
 */
package com.ralvitec.animal.mmgcyfyq.ui.mine

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity
import unnamed.AppUtils
import unnamed.BarStyle

/** 关于我们：应用图标、名称与版本 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView() {
        // BarStyle styles the top layout first, and initTopBar then sets dark status bar icons.
        BarStyle.DEFAULT.applyTo(this, findViewById<RelativeLayout>(R.id.rl_about_top))
        initTopBar()
        findViewById<ImageView>(R.id.iv_about_back).setOnClickListener { finish() }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_about_version).text = getString(R.string.about_version, AppUtils.getVersionName())
    }
}
