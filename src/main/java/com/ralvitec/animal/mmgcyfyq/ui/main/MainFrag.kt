/*
 * Home tab fragment that supplies only frag_main; both init hooks do nothing.
 */
package com.ralvitec.animal.mmgcyfyq.ui.main

import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.common.BaseFragment

/** 首页 */
class MainFrag : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.frag_main

    override fun initView() {
    }

    override fun initData() {
    }
}
