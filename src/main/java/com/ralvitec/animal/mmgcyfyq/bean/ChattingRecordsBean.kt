/*
 * Mutable holder for one take; AnimalTranslateAdapter picks the row layout from leftOrRight and
 * the dog or cat clip from type.
 */
package com.ralvitec.animal.mmgcyfyq.bean

/**
 * 一条语音记录。type：1 狗狗、2 猫猫；leftOrRight：2 听（动物说）、1 说（对动物说）；
 * path 为录音文件，audioDuration 为秒数，animalContent 为翻译出的一句话。
 */
class ChattingRecordsBean {
    var id: Long = 0
    var type: Int = 0
    var leftOrRight: Int = 0
    var translate: Boolean = false
    var audioDuration: Int = 0
    var path: String = ""
    var animalContent: String = ""
}
