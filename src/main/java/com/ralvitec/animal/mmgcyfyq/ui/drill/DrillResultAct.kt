/*
 * The starter passes a DrillAnimalBean serialized as JSON in the drill extra. initView wires the
 * back button, and initData turns the JSON back into the name and the result picture.
 */
package com.ralvitec.animal.mmgcyfyq.ui.drill

import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.DrillAnimalBean
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity

/** One drill's result: its name and result picture, from the "drill" extra. */
class DrillResultAct : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_drill_result

    override fun initView() {
        findViewById<ImageView>(R.id.iv_drill_result_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // A missing extra makes Gson return null, and ?: return then leaves the layout's default
        // name and picture.
        val drill = Gson().fromJson(intent.getStringExtra("drill"), DrillAnimalBean::class.java) ?: return
        findViewById<TextView>(R.id.tv_drill_result_name).text = drill.name
        findViewById<ImageView>(R.id.iv_drill_result).setImageResource(drill.resultImageRes)
    }
}
