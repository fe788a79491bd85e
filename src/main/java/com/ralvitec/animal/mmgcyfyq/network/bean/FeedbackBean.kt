/*
 * Request body for AppApiService.postFeedback, written as JSON by the Gson converter; feedbackType
 * starts at 1.
 */
package com.ralvitec.animal.mmgcyfyq.network.bean

/** 意见反馈：feedbackType 1 建议、2 投诉、3 故障、99 其他 */
class FeedbackBean {
    var appSource: String = ""
    var appVersion: String? = null
    var deviceId: String? = null
    var phone: String = ""
    var content: String = ""
    var feedbackType: Int = 1
}
