/*
 * Retrofit interface made by ApiFactory.create(); both calls are suspend functions, so they run
 * from a coroutine, and their relative paths resolve against ApiFactory.baseUrl().
 */
package com.ralvitec.animal.mmgcyfyq.network

import com.ralvitec.animal.mmgcyfyq.network.bean.AgreementListResult
import com.ralvitec.animal.mmgcyfyq.network.bean.FeedbackBean
import com.ralvitec.animal.mmgcyfyq.network.bean.FeedbackResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's backend. */
interface AppApiService {
    @GET("agreements")
    suspend fun fetchAgreementList(): AgreementListResult

    @POST("feedback")
    suspend fun postFeedback(@Body feedback: FeedbackBean): FeedbackResult
}
