/*
 * Runs four clique requests against UserApi: leaving a group, loading clique details, loading
 * budget plans and removing a member. Each one is a cold Flow of ApiState, so nothing is sent
 * until it is collected. Each flow sets the shared loadingFlow to false, waits 400 ms, builds a
 * string map body and calls the API. It then sorts the Retrofit response in two stages: first by
 * HTTP code, then by the status and message fields of the parsed body. Thrown failures go through
 * a trailing catch to handleApiError. Budget plans are also mapped into CliqueBudgets before they
 * reach the caller.
 */
package com.garnedor.bestbudget.data.repository.cliqueRepository

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.base.handleApiError
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.BudgetGroup
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.data.model.response.CliqueDTO
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain.CliqueBudgets
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * Extends BaseRepository, which supplies loadingFlow; every flow writes false to it. This instance
 * is also the receiver passed to handleApiError in each catch block.
 */
class CliqueRepositoryImpl(
    apiService: UserApi,
    private val profileRepository: ProfileRepository
) : BaseRepository(), CliqueRepository {

    private val userApi = apiService
    /** Each request reads the user id from the profile store when it is sent. */
    private suspend fun currentUserId(): String =
        profileRepository.getUserDataFromDataStore().first()?.userId ?: ""
    /**
     * Sends the current user's id as both memberId and userId, so the caller only chooses the
     * group.
     */
    override fun leaveGroup(groupId:String): Flow<ApiState<*>> {
       val apiCall= flow<ApiState<*>>{
           loadingFlow.value=false
           // The wait comes before the profile lookup and the network call, so every collection is
           // delayed by at least 400 ms.
           delay(400L)
           val userId = currentUserId()
           val groupMap= mapOf(
               "memberId" to userId ,
               "groupId" to groupId,
               "userId" to userId,
           )
           val response = userApi.exitGroup(groupMap)
           // 404 and any 5xx throw a plain Error. A 401 throws TokenExpiredException with the
           // error body's "message", or "Unknown Error" if there is none. All three end up in the
           // catch below.
           if (!response.isSuccessful) {
               when (response.code()) {
                   404 -> {
                       throw Error("Error 404! not found!")
                   }
                   401->{
                       val rawErrorData=response.errorBody()?.string()?:""
                       val message=CommonHelpers.optJsonString(rawErrorData,"message","Unknown Error")
                       throw TokenExpiredException(message)
                   }
                   // The 403, 402, 410 and 409 cases signal a global observer and then return
                   // without emitting. The collector sees the flow complete with no value, so it
                   // must rely on those observers to react.
                   403 -> { SubscriptionExceptionFlow.triggerException();return@flow}
                   402 -> { SubscriptionExceptionFlow.triggerResume();return@flow}
                   410 -> { BudgetExceptionObserver.emitException(
                       BudgetDeletedException()
                   ); return@flow}
                   409 -> { BudgetExceptionObserver.emitException(
                       BudgetAccessDeniedException()
                   ); return@flow}
                   in 500..599 -> {
                       throw Error("Internal Server Error!")
                   }
                   else -> {
                       // Other failing codes, such as 400, expect a JSON error body with a
                       // "message" key. If the body is not JSON or lacks that key, JSONObject
                       // throws, and the catch handles it instead of emitting an Error here.
                       val data = CommonHelpers.readErrorBody(response)
                       val message = JSONObject(data).getString("message")
                       loadingFlow.value=false
                       emit(ApiState.Error(message.toString()))
                       return@flow
                   }
               }
           }
           val baseResponse = response.body()

           if (baseResponse == null) {
               loadingFlow.value=false
               emit(ApiState.Error("No data available"))
               return@flow
           }

           // The body is serialized back to a JSON string with Gson. This lets the success path
           // pull fields by key and lets the 403 path return the raw text.
           val data = Gson().toJson(response.body())

           // A body status of 200 counts as success. The "message" value read from the serialized
           // JSON is passed as both arguments of Success. The caller gets a confirmation string,
           // not a data object.
           if(data.isNotEmpty() && baseResponse.status == 200 ) {
               val result = CommonHelpers.getJsonString(data, "message")
               loadingFlow.value=false
               emit(ApiState.Success(result,result))
               return@flow
           }

            // The HTTP call can succeed while the body reports status 403. In that case the error
            // text is the whole serialized body, not just its message.
            if(data.isNotEmpty() && baseResponse.status == 403 ) {

                loadingFlow.value=false
                emit(ApiState.Error(data))
                return@flow
            }

           // Any other body status becomes an Error with the body's message. For example, HTTP 200
           // with body status 500 and message "Group closed" emits Error("Group closed"), and a
           // null message emits "No data available".
           if(baseResponse.message!=null){
               loadingFlow.value=false
               emit(ApiState.Error(baseResponse.message!!))
               return@flow
           }
           else {
               loadingFlow.value=false
               emit(ApiState.Error("No data available"))
           }

       }.catch { e ->
           handleApiError(this@CliqueRepositoryImpl, e)
       }

        return apiCall
    }


    /**
     * The request body holds only the current user's id. A successful result carries the CliqueDTO
     * taken from the response's apiData.
     */
    override fun getCliqueDetails(): Flow<ApiState<CliqueDTO>> {
        val apiCall = flow<ApiState<CliqueDTO>> {
            loadingFlow.value=false
            delay(400L)
            val userId= mapOf(
                "userId" to currentUserId(),
            )
            // The user id comes from the profile repository, not from the caller, unlike
            // getCliqueBudgetPlans.
            val response = userApi.getCliqueDetails(userId)
           // This switch on the HTTP code has the same branches and outcomes as the one in
           // leaveGroup.
           if (!response.isSuccessful) {
               when (response.code()) {
                   404 -> {
                       throw Error("Error 404! not found!")
                   }
                   401->{
                       val rawErrorData=response.errorBody()?.string()?:""
                       val message=CommonHelpers.optJsonString(rawErrorData,"message","Unknown Error")
                       throw TokenExpiredException(message)
                   }
                   403 -> { SubscriptionExceptionFlow.triggerException();return@flow}
                   402 -> { SubscriptionExceptionFlow.triggerResume();return@flow}
                   410 -> { BudgetExceptionObserver.emitException(
                       BudgetDeletedException()
                   ); return@flow}
                   409 -> { BudgetExceptionObserver.emitException(
                       BudgetAccessDeniedException()
                   ); return@flow}
                   in 500..599 -> {
                       throw Error("Internal Server Error!")
                   }
                   else -> {
                       val data = CommonHelpers.readErrorBody(response)
                       val message = JSONObject(data).getString("message")
                       loadingFlow.value=false
                       emit(ApiState.Error(message.toString()))
                       return@flow
                   }
               }
           }
            val baseResponse = response.body()

            if (baseResponse == null) {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
                return@flow
            }

            val data = Gson().toJson(response.body())

            if(data.isNotEmpty() && baseResponse.status == 200 ) {
                // A 200 status with null apiData is still reported as "Requested Data not found",
                // not as an empty success. Downstream code can therefore count on Success always
                // holding a non-null CliqueDTO.
                if(baseResponse.apiData!=null) {
                    loadingFlow.value=false
                    // The success state is built by CommonHelpers.successState from apiData, with
                    // the body's message or an empty string.
                    emit(CommonHelpers.successState(baseResponse.apiData, data = baseResponse.apiData!!, msg = baseResponse.message ?:""))
                    return@flow
                }
                else{
                    loadingFlow.value=false
                    emit(ApiState.Error("Requested Data not found"))
                    return@flow
                }
            }
            // Status 403 in a successful HTTP body gives an Error holding the whole serialized
            // body, as in leaveGroup.
            if(data.isNotEmpty() && baseResponse.status == 403 ) {
                loadingFlow.value=false
                emit(ApiState.Error(data))
                return@flow
            }

            if(baseResponse.message!=null){
                loadingFlow.value=false
                emit(ApiState.Error(baseResponse.message!!))
                return@flow
            }
            else {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
            }

        }. catch { e->
            handleApiError(this@CliqueRepositoryImpl, e)
        }


        return apiCall

    }

    /**
     * Unlike the other methods, this one uses the userId the caller passes in, not the stored
     * profile id. The inner flow produces BudgetGroup states, and the map at the end turns them
     * into CliqueBudgets states.
     */
    override fun getCliqueBudgetPlans(userId: String): Flow<ApiState<CliqueBudgets>> {
        val apiCall= flow<ApiState<BudgetGroup>>{
            loadingFlow.value=false
            delay(400L)
            val user= mapOf(
                "userId" to userId,
            )
            val response = userApi.getBudgetList(user)

            // The HTTP code handling matches the other requests, including the branches that end
            // without emitting.
            if (!response.isSuccessful) {
                when (response.code()) {
                    404 -> {
                        throw Error("Error 404! not found!")
                    }
                    401->{
                        val rawErrorData=response.errorBody()?.string()?:""
                        val message=CommonHelpers.optJsonString(rawErrorData,"message","Unknown Error")
                        throw TokenExpiredException(message)
                    }
                    403 -> { SubscriptionExceptionFlow.triggerException();return@flow}
                    402 -> { SubscriptionExceptionFlow.triggerResume();return@flow }
                    410 -> { BudgetExceptionObserver.emitException(
                        BudgetDeletedException()
                    ); return@flow }
                    409 -> { BudgetExceptionObserver.emitException(
                        BudgetAccessDeniedException()
                    ); return@flow }
                    in 500..599 -> {
                        throw Error("Internal Server Error!")
                    }
                    else -> {
                        val data = CommonHelpers.readErrorBody(response)
                        val message = JSONObject(data).getString("message")
                        loadingFlow.value=false
                        emit(ApiState.Error(message.toString()))
                        return@flow
                    }
                }
            }

            val baseResponse = response.body()

            if (baseResponse == null) {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
                return@flow
            }

            val data = Gson().toJson(response.body())

            // Success requires both body status 200 and non-null apiData. Without the apiData
            // check, the map below would get a Success whose data is null.
            if(data.isNotEmpty() && baseResponse.status == 200 ) {
                if(baseResponse.apiData!=null) {
                    loadingFlow.value=false
                    emit(CommonHelpers.successState(baseResponse.apiData, data = baseResponse.apiData!!, msg = baseResponse.message ?:""))
                    return@flow
                }
                else{
                    loadingFlow.value=false
                    emit(ApiState.Error("Requested Data not found"))
                    return@flow
                }
            }
            if(data.isNotEmpty() && baseResponse.status == 403 ) {
                loadingFlow.value=false
                emit(ApiState.Error(data))
                return@flow
            }

            if(baseResponse.message!=null){
                loadingFlow.value=false
                emit(ApiState.Error(baseResponse.message!!))
                return@flow
            }
            else {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
            }

        }. catch { e->
            handleApiError(this@CliqueRepositoryImpl, e)
        }


        // The map runs after the catch, so it only sees states that reached the collector. The
        // when has no else branch, so Error and Success must be the only states it can receive.
        return apiCall.map {
            when(it){
                is ApiState.Error -> {
                   // Errors pass through unchanged. Only the type parameter widens to the
                   // CliqueBudgets flow.
                   it
                }
                is ApiState.Success -> {
                    // Shared budgets are converted with toBudget(false) and owned budgets with
                    // toBudget(true). A null list, or null data, becomes an empty list. For
                    // example, 2 shared and a null owned list give CliqueBudgets holding 2 shared
                    // budgets and 0 owned ones.
                    val sharedBudgets=it.data?.sharedBudgets?.map { budget ->  budget.toBudget(false)} ?: emptyList()
                    val userOwnedBudgets=it.data?.userOwnedBudgets?.map {budget-> budget.toBudget(true)} ?: emptyList()
                    val budgets= CliqueBudgets(sharedBudgets, userOwnedBudgets)
                    // The server's message is kept, and only the data is replaced by the converted
                    // lists.
                    ApiState.Success(data = budgets, message = it.message)
                }
            }
        }
    }

    /**
     * memberId names the person being removed, and userId is the stored id of the user making the
     * request. Both go in the same map with the group id.
     */
    override fun removeMemberFromClique(groupId: String, memberId: String): Flow<ApiState<*>> {
        val apiCall= flow<ApiState<*>>{
            loadingFlow.value=false
            delay(400L)
            val groupMap= mapOf(
                "memberId" to memberId ,
                "groupId" to groupId,
                "userId" to currentUserId(),
            )
            val response = userApi.removeMember(groupMap)
            // These are the same HTTP code branches as the other requests, including the four that
            // return with no emission after notifying an observer.
            if (!response.isSuccessful) {
                when (response.code()) {
                    404 -> {
                        throw Error("Error 404! not found!")
                    }
                    401 -> {
                        val rawErrorData = response.errorBody()?.string() ?: ""
                        val message = CommonHelpers.optJsonString(
                            rawErrorData,
                            "message",
                            "Unknown Error"
                        )
                        throw TokenExpiredException(message)
                    }

                    403 -> {SubscriptionExceptionFlow.triggerException();return@flow}
                    402 -> { SubscriptionExceptionFlow.triggerResume();return@flow}
                    410 -> { BudgetExceptionObserver.emitException(
                        BudgetDeletedException()
                    ); return@flow }
                    409 -> { BudgetExceptionObserver.emitException(
                        BudgetAccessDeniedException()
                    ); return@flow }
                    in 500..599 -> {
                        throw Error("Internal Server Error!")
                    }

                    else -> {
                        val data = CommonHelpers.readErrorBody(response)
                        val message = JSONObject(data).getString("message")
                        loadingFlow.value=false
                        emit(ApiState.Error(message.toString()))
                        return@flow
                    }
                }
            }
           val baseResponse = response.body()

            if (baseResponse == null) {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
                return@flow
            }

            val data = Gson().toJson(response.body())

            if(data.isNotEmpty() && baseResponse.status == 200 ) {
               // As in leaveGroup, success carries only the body's "message" string, as both
               // arguments. There is no member or group data in the result.
               val result = CommonHelpers.getJsonString(data, "message")
                loadingFlow.value=false
                emit(ApiState.Success(result,result))
                return@flow
            }

            // A successful HTTP response whose body status is 403 yields the full serialized body
            // as the error text.
            if(data.isNotEmpty() && baseResponse.status == 403 ) {
                loadingFlow.value=false
                emit(ApiState.Error(data))
                return@flow
            }

            // Any remaining body status falls back to the body's message, or to "No data
            // available" when it is null.
            if(baseResponse.message!=null){
                loadingFlow.value=false
                emit(ApiState.Error(baseResponse.message!!))
                return@flow
            }
            else {
                loadingFlow.value=false
                emit(ApiState.Error("No data available"))
            }

        }. catch { e->
            handleApiError(this@CliqueRepositoryImpl, e)
        }



        return apiCall
    }

}
