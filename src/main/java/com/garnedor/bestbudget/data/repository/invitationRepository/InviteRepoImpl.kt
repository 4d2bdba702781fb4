/*
 * Sends and cancels group invitations through UserApi and turns each reply into ApiState values on
 * a cold Flow. Both operations take the same path when collected: clear the inherited loadingFlow
 * flag, wait 400 ms, read the current user id from ProfileRepository, call the API, then act on
 * the body status or HTTP code. Depending on the value, that means emitting a Success or Error,
 * signalling SubscriptionExceptionFlow or BudgetExceptionObserver, or throwing. Anything thrown
 * inside either flow goes to the handler from makeApiCallErrorHandler.
 */
package com.garnedor.bestbudget.data.repository.invitationRepository

import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.SendInviteReq
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Each call builds a new flow, so no request is made until the flow is collected.
 */
class InviteRepoImpl(private val apiService: UserApi, private val profileRepository: ProfileRepository) : BaseRepository(), InviteRepository {

    /** Each request reads the user id from the profile store when it is sent. */
    private suspend fun currentUserId(): String =
        profileRepository.getUserDataFromDataStore().first()?.userId ?: ""

    /**
     * The request body is a map of userId, groupId and inviteeId; with no stored profile the
     * userId is sent as an empty string.
     */
    override fun deleteInvitation(groupId: String, inviteeId: String): Flow<ApiState<*>> = flow {
        loadingFlow.value = false
        // Runs every time the flow is collected, so each collection waits 400 ms before the
        // request goes out.
        delay(400)
        val jsonObj = mapOf("userId" to currentUserId(), "groupId" to groupId, "inviteeId" to inviteeId)
        val response = apiService.cancelOrDeleteInvitation(jsonObj)
        if (response.isSuccessful) {
            val userResponse = response.body()
            userResponse?.let {
                val json = Gson().toJson(response.body())
                // A missing status becomes -1, which matches neither branch below, so such a reply
                // is judged by its message field alone.
                val status = userResponse.status ?: -1

                if (!json.isNullOrEmpty() && status == 200) {
                    // Example: a body with status 200 and message "Invite removed" emits Success
                    // carrying that text twice; if the serialized body has no message, the !!
                    // throws and the catch handler receives it.
                    val result = getJsonString(json, "message")!!
                    loadingFlow.value = false
                    emit(ApiState.Success(result, result))
                    return@flow
                } else if (!json.isNullOrEmpty() && status == 403) {
                    loadingFlow.value = false
                    // For status 403 the whole serialized body, not just its message, becomes the
                    // error text.
                    emit(ApiState.Error(json))
                    return@flow
                } else {
                    // When message is null this block does nothing and control falls through to
                    // the generic error below.
                    userResponse.message?.let {
                        loadingFlow.value = false
                        emit(ApiState.Error(it))
                        return@flow
                    }
                }
            }
            // Reached for a null body, or for an unmatched status with no message.
            loadingFlow.value = false
            emit(ApiState.Error("No data available"))
        } else {
            // Codes 404, 401 and 5xx throw into the catch handler; 402, 403, 409 and 410 only
            // notify a shared observer, so the flow completes without emitting any ApiState.
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                }

                401 -> {
                    val errorBody = response.errorBody()?.string() ?: ""
                    // The error body is read as text and its message field taken, with "Unknown
                    // Error" when absent, before being raised as TokenExpiredException.
                    val message = errorBody.optJsonString("message", "Unknown Error")!!
                    throw TokenExpiredException(message)
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }

                else -> {
                    // Any other code expects a JSON error body with a message key; a body that
                    // isn't JSON or lacks the key makes this throw, which goes to the catch
                    // handler.
                    val errorMessage = JSONObject(response.readErrorBody()).getString("message")
                    loadingFlow.value = false
                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }.catch(makeApiCallErrorHandler())

    /**
     * Follows deleteInvitation step for step, including the status and HTTP-code mapping; only the
     * request differs, being the caller's SendInviteReq.
     */
    override fun inviteMember(request: SendInviteReq): Flow<ApiState<*>> = flow {
        loadingFlow.value = false
        delay(400)
        // The caller's userId is always replaced by the id in the profile store.
        val response = apiService.sendInvite(request.copy(userId = currentUserId()))
        if (response.isSuccessful) {
            val userResponse = response.body()
            userResponse?.let {
                val json = Gson().toJson(response.body())
                // As above, a missing status is -1 and defers to the message field.
                val status = userResponse.status ?: -1

                if (!json.isNullOrEmpty() && status == 200) {
                    val result = getJsonString(json, "message")!!
                    loadingFlow.value = false
                    emit(ApiState.Success(result, result))
                    return@flow
                } else if (!json.isNullOrEmpty() && status == 403) {
                    loadingFlow.value = false
                    // Status 403 again returns the full serialized body as the error.
                    emit(ApiState.Error(json))
                    return@flow
                } else {
                    userResponse.message?.let {
                        loadingFlow.value = false
                        emit(ApiState.Error(it))
                        return@flow
                    }
                }
            }
            loadingFlow.value = false
            emit(ApiState.Error("No data available"))
        } else {
            // Subscription and budget codes emit nothing here, leaving the outcome to the shared
            // observers.
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                }

                401 -> {
                    val errorBody = response.errorBody()?.string() ?: ""
                    val message = errorBody.optJsonString("message", "Unknown Error")!!
                    throw TokenExpiredException(message)
                }

                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                }

                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }

                else -> {
                    // Unlisted codes surface the server's message field; parse failures are thrown
                    // to the catch handler.
                    val errorMessage = JSONObject(response.readErrorBody()).getString("message")
                    loadingFlow.value = false
                    emit(ApiState.Error(errorMessage))
                }
            }
        }
    }.catch(makeApiCallErrorHandler())
}
