/*
 * BaseQuickAdapter over item_drill rows. setData replaces the whole list through setList, and
 * convert binds the list picture imageRes, never resultImageRes, which DrillResultAct shows.
 */
package com.ralvitec.animal.mmgcyfyq.ui.drill.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.DrillAnimalBean

/** The drill grid: each drill's picture and name. */
class DrillAdapter : BaseQuickAdapter<DrillAnimalBean, BaseViewHolder>(R.layout.item_drill) {

    fun setData(list: List<DrillAnimalBean>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: DrillAnimalBean) {
        holder.setImageResource(R.id.iv_drill, item.imageRes)
        holder.setText(R.id.tv_drill_name, item.name)
    }
}
