/*
 * Retrofit calls for bank linking: one requests a link token from a string map, the other posts a
 * raw request body, and both answers are parsed as LinkTokenDTO.
 */
package com.garnedor.bestbudget.data.data_source.remote.api

import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.model.LinkTokenDTO

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaidApiService {
    @POST("plaid/create_link_token")
    suspend fun createLinkToken(@Body requestBody: Map<String,String>): Response<BaseResponse<LinkTokenDTO>>

    @POST("plaid/exchange_public_token")
   suspend fun exchangePublicToken(@Body requestBody:RequestBody):Response<BaseResponse<LinkTokenDTO>>
}
