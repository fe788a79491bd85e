/*
 * Response shapes for AppApiService, filled by the Gson converter ApiFactory installs; code and
 * msg come straight from the server's JSON.
 */
package com.ralvitec.animal.mmgcyfyq.network.bean

/** 协议地址：protocolType 1 隐私政策、2 用户协议、3 第三方SDK列表、4 个人信息收集清单 */
class AgreementBean(val protocolType: Int?, val protocolUrl: String?)

class AgreementListResult(val code: Int, val msg: String?, val data: List<AgreementBean>)

class FeedbackResult(val code: Int, val msg: String?)
