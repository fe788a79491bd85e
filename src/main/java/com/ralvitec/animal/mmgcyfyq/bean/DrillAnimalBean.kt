package com.ralvitec.animal.mmgcyfyq.bean

/** 一项训练：名称、列表图与结果图 */
data class DrillAnimalBean(val name: String, val imageRes: Int, val resultImageRes: Int)
