/*
 * Fetches a link token and submits account data through PlaidApiService, wrapping each call in a
 * cold Flow of ApiState that runs only when collected. Both methods take the same path: clear the
 * loading flag, wait 400 ms, make the request, then sort failures by HTTP code. An error code
 * either throws to the catch handler, fires a shared observer and ends the flow with no emission,
 * or emits ApiState.Error. On success the body's own status field, not the HTTP code, decides
 * between Success and Error.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository

import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.successState
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.model.LinkTokenDTO
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Relies on loadingFlow and makeApiCallErrorHandler, which are not declared in this class.
 */
class PlaidRepositoryImpl(
    private val apiService: PlaidApiService,
    private val profileRepository: ProfileRepository
) : BaseRepository(), PlaidRepository {
    override suspend fun getLinkToken(): Flow<ApiState<LinkTokenDTO>> {
        return flow {
            loadingFlow.setLoading(false)

            // The pause runs on every collection, before the request is sent.
            delay(400L)

            // The request body is a one-entry map keyed "userId", whose value is the email held by
            // profileRepository.
            val response =
                apiService.createLinkToken(
                    mapOf("userId" to profileRepository.getUserEmail())
                )

            if (!response.isSuccessful) {
                when (response.code()) {
                    // Thrown errors skip emission here and are handled by the catch operator at
                    // the end of the chain.
                    404 -> throw Error("Error 404! not found!")

                    401 -> {
                        // A missing error body becomes an empty string, so whatever comes back for
                        // a blank body is left to optJsonString and its "Unknown Error" default.
                        val errorMsg =
                            (response.errorBody()?.string() ?: "").optJsonString("message", "Unknown Error")!!
                        throw  TokenExpiredException(errorMsg)
                    }

                    403 -> {
                        // 403 and 402 only signal the shared subscription object and complete, so
                        // the collector receives no value at all.
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }

                    402 -> {
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    }

                    410 -> {
                        // 410 and 409 report through BudgetExceptionObserver and likewise finish
                        // without emitting.
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    }

                    409 -> {
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    }


                    in 500..599 -> throw Error("Internal Server Error!")
                        else -> {
                            // For other codes, such as 400, the error body must be JSON with a
                            // "message" key; otherwise JSONObject or getString throws and the
                            // catch handler takes over.
                            val errorResponse = JSONObject(response.readErrorBody()).getString("message")
                            loadingFlow.setLoading(false)
                            emit(ApiState.Error(errorResponse.toString()))
                            return@flow
                        }
                    }
            }

            response.body()?.let {
                // The body is serialized again only to test it; Gson output for a non-null body is
                // never empty, so the status field alone picks the branch.
                val data = Gson().toJson(response.body())
                if (data != null && data.isNotEmpty() && it.status == 200) {
                    // With body status 200, a null apiData still yields an Error rather than a
                    // Success.
                    it.apiData?.let { linkTokenDTO ->
                    loadingFlow.setLoading(false)
                    emit(successState(linkTokenDTO, linkTokenDTO, it.message ?: ""))
                } ?: run {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error("Requested Data not found"))
                }
                return@flow
            } else if (data != null && data.isNotEmpty() && it.status == 403) {
                loadingFlow.setLoading(false)
                emit(ApiState.Error(data))
                return@flow
            } else if (it.message != null) {
                loadingFlow.setLoading(false)
                emit(ApiState.Error(it.message.toString()))
                return@flow
            }
        }
            // Reached when the body is null, or when its status is neither 200 nor 403 and it
            // carries no message.
            loadingFlow.setLoading(false)
            emit(ApiState.Error("No data available"))

        }.catch(makeApiCallErrorHandler())
    }

    /**
     * The request body is passed to exchangePublicToken unchanged; error handling mirrors
     * getLinkToken.
     */
    override suspend fun saveAccounts(
        body: RequestBody
    ): Flow<ApiState<Any>> {
        return flow {
            loadingFlow.setLoading(false)

            delay(400L)

            val response =
                apiService.exchangePublicToken(body)

            if (!response.isSuccessful) {
                when (response.code()) {
                    404 -> throw Error("Error 404! not found!")

                    401 -> {
                        val errorMsg =
                            (response.errorBody()?.string() ?: "").optJsonString("message", "Unknown Error")!!
                        throw  TokenExpiredException(errorMsg)
                    }

                    403 -> {
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }

                    402 -> {
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    }

                    410 -> {
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    }

                    409 -> {
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    }


                    in 500..599 -> throw Error("Internal Server Error!")
                    else -> {
                        val errorResponse = JSONObject(response.readErrorBody()).getString("message")
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error(errorResponse.toString()))
                        return@flow
                    }
                }
            }

            response.body()?.let {
                val data = Gson().toJson(response.body())
                if (data != null && data.isNotEmpty() && it.status == 200) {
                    // Success carries only the "message" string from the serialized body; if it is
                    // absent, the non-null assertion throws and the catch handler handles it.
                    val result = data.getJsonString("message")
                    loadingFlow.setLoading(false)
                    emit(ApiState.Success(result!!, result))
                    return@flow
                } else if (data != null && data.isNotEmpty() && it.status == 403) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(data))
                    return@flow
                } else if (it.message != null) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(it.message.toString()))
                    return@flow
                }
            }
            // Same fallback as in getLinkToken: a null body, or an unmatched status with no
            // message.
            loadingFlow.setLoading(false)
            emit(ApiState.Error("No data available"))

        }.catch(makeApiCallErrorHandler())
    }
}
