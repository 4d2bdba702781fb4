/*
 * Fetches the signed-in user's subscription as a cold Flow of ApiState, so each collection repeats
 * the whole request. It reads the user id from the profile data store, calls the API, and maps the
 * result. A usable body becomes a success state and other bodies become ApiState.Error. Some HTTP
 * failure codes throw, and the trailing catch turns those into ApiState.Error. Others only signal
 * on the shared SubscriptionExceptionFlow or BudgetExceptionObserver.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository

import javax.inject.Inject
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.successState
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * getLoadingFlow comes from BaseRepository, and every exit path below sets its loading flag to
 * false.
 */
class SubscriptionRepoImpl @Inject constructor(
    val apiService: UserApi,
    val profileRepository: ProfileRepository
) : SubscriptionRepository, BaseRepository()
{

    override fun getSubscription(): Flow<ApiState<SubscriptionsDTO>> {
        return flow<ApiState<SubscriptionsDTO>> {
            getLoadingFlow().setLoading(false)
            // Each collection waits 400 ms before reading the user.
            delay(400)
            //get User object
            val user = profileRepository.getUserDataFromDataStore().firstOrNull()
            val response = apiService.getUserSubscriptionDetails(mapOf("userId" to user?.userId.orEmpty()))
            if(response.isSuccessful)
            {
                // The branch is chosen by the status field inside the body, not by the HTTP code,
                // which is already 2xx here.
                val body = response.body()
                if(body == null)
                {
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error("No data available"))
                }
                else
                {
                    // The body is serialised back to a JSON string. That string is only tested for
                    // emptiness and used as the error text in the 403 branch.
                    val jsonObject = Gson().toJson(response.body())
                    when
                    {
                        jsonObject?.isNotEmpty() == true && body.status == 200 ->
                        {

                            if (body.apiData != null)
                            {

                                getLoadingFlow().setLoading(false)
                                val successMessage = body.message ?: ""
                                val apiData = body.apiData!!
                                emit(
                                    apiData.successState(
                                        data = apiData,
                                        msg = successMessage
                                    )
                                )
                            }
                            else
                            {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("Requested Data not found"))
                            }
                        }

                        // A 403 carried inside a successful response emits the whole serialised
                        // body as the message. An HTTP-level 403 is handled differently, below.
                        jsonObject?.isNotEmpty() == true && body.status == 403 ->
                        {
                            getLoadingFlow().setLoading(false)
                            emit(ApiState.Error(jsonObject.toString()))
                        }

                        else ->
                        {
                            // Any other body status shows the server's message, or a fixed
                            // fallback when that message is null.
                            if (body.message == null)
                            {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error("No data available"))
                            }
                            else
                            {
                                getLoadingFlow().setLoading(false)
                                emit(ApiState.Error(body.message.toString()))
                            }
                        }
                    }
                }
            }
            else
            {
                when(response.code())
                {
                    404 ->
                    {
                        // This Error, like every throw in this builder, is caught below and
                        // emitted as ApiState.Error with its message.
                        throw Error("Error 404! not found!")
                    }
                    401 ->
                    {
                        // Takes "message" from the error body, or "Unknown Error". The thrown
                        // exception still ends up emitted as ApiState.Error by the catch.
                        val errorBody = response.errorBody()?.string().orEmpty()
                        val errorMessage = optJsonString(errorBody, "message", "Unknown Error")
                        throw TokenExpiredException(errorMessage)
                    }

                    403 ->
                    {
                        // For 403, 402, 410 and 409 nothing is emitted. The flow completes after
                        // the signal, so collectors see no state at all.
                        SubscriptionExceptionFlow.triggerException()
                    }
                    402 ->{
                        SubscriptionExceptionFlow.triggerResume()
                    }
                    410 ->
                    {
                        //previously user assigned budget id has been deleted.
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                    }
                    409 ->
                    {
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    }
                    in 500..599 ->
                    {
                        throw Error("Internal Server Error!")
                    }
                    else ->
                    {
                        // Expects a JSON error body with a "message" key. If the body is not JSON
                        // or the key is missing, JSONObject throws, and the catch emits that
                        // exception's message instead.
                        val errorString = JSONObject(readErrorBody(response)).getString("message")
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error(errorString.toString()))
                    }
                }
            }

        }.catch {
            // Flow.catch takes any Throwable from upstream, including the Error values thrown
            // above.
            getLoadingFlow().setLoading(false)
            emit(ApiState.Error(it.message.toString()))
        }
    }
}
