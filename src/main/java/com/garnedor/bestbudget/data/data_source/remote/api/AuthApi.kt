/*
 * Retrofit endpoints for sign-up, sign-in and session actions. Each is a suspend call returning
 * the raw Response, so callers can check the HTTP status before reading the BaseResponse body.
 * Only the Google sign-up and OTP verification endpoints type their payload as UserDataModel; the
 * rest leave it untyped.
 */
package com.garnedor.bestbudget.data.data_source.remote.api

import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.request.OAuthLoginReq
import com.garnedor.bestbudget.data.model.response.UserDataModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("user/googlesignup")
    suspend fun signUpWithGoogle(@Body request: OAuthLoginReq): Response<BaseResponse<UserDataModel>>


    /**
     * The body is a loose string map, so the JSON keys are whatever the caller puts in.
     */
    @POST("user/")
    suspend fun signUp(@Body registerReq: MutableMap<String, String>): Response<BaseResponse<Any>>

    @POST("user//resendverificationemail")
    suspend fun resendVerificationEmail(@Body registerReq: MutableMap<String, String>): Response<BaseResponse<Any>>

    @POST("user/verify/otp")
    suspend fun verifyOtp(@Body loginReq: LoginReq): Response<BaseResponse<UserDataModel>>
    @POST("user/get-otp")
    suspend fun requestOtp(@Body emailMap: LoginOtpReq): Response<BaseResponse<Any>>

    @POST("user/logout")
    suspend fun logout(@Body registerReq: MutableMap<String, String>): Response<BaseResponse<Any>>

    /**
     * All three arguments become URL path segments, and no request body is sent.
     */
    @GET("user/verifyInvitation/{userId}/{groupId}/{token}")
    suspend fun verifyInvitation(
        @Path("userId") userId: String,
        @Path("groupId") groupId: String,
        @Path("token") token: String
    ): Response<BaseResponse<Any>>
}
