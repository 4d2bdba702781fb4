/*
 * Creates a category group, identified only by a name, in the current budget and exposes the
 * result as a cold Flow of ApiState<CategoryGroup>. createCategoryGroup hands the repository to
 * CreateCategoryGroupFlow, and each collection of commitFlow runs emitStates once. emitStates
 * sends the request through apiService, sorts failed HTTP replies by code, then judges successful
 * replies by the status field inside the body.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CreateCategoryGroupReq
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Passes the receiver twice, so owner and repository are one instance; the budget id and the
 * loading flow come from the same object.
 */
internal fun CategoryRepositoryImpl.createCategoryGroup(
    name:String
):Flow<ApiState<CategoryGroup>> = CreateCategoryGroupFlow(this,this,name).commitFlow

internal class CreateCategoryGroupFlow constructor(
    private val owner:CategoryRepositoryImpl,
    private val repository: CategoryRepositoryImpl,
    private val name:String
){
    /**
     * Each collection reruns emitStates, which means one group-creation request per collector.
     */
    val commitFlow = flow<ApiState<CategoryGroup>>{
        emitStates(this)
    }

    @Suppress("unchecked_cast")
    private suspend fun emitStates(flow: FlowCollector<ApiState<CategoryGroup>>){
        owner.getLoadingFlow().tryEmit(false)
        delay(400)
        // The request pairs the current budget id from getBudgetId with the group name.
        val response = repository.apiService.createCategoryGroup(
            CreateCategoryGroupReq(repository.getBudgetId(),name)
        )
        if (!response.isSuccessful) {
            when (response.code()) {
                // The thrown cases (404, 401, and any code in 500..599 such as 500 or 599) reach
                // the collector as exceptions, and no ApiState is emitted for them.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val message = CommonHelpers.optJsonString(response.errorBody()?.string() ?: "", "message", "Unknown Error")
                    throw TokenExpiredException(message)
                }
                // These four codes route to SubscriptionExceptionFlow or BudgetExceptionObserver
                // and return, completing the flow empty.
                403->{
                    SubscriptionExceptionFlow.triggerException()
                    return
                }
                402->{
                    SubscriptionExceptionFlow.triggerResume()
                    return
                }
                410->{
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return
                }
                409->{
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return
                }


                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // Remaining codes expect a JSON body with a message key; a body that is not
                    // JSON or lacks the key makes org.json throw a JSONException out of the flow.
                    val errorBody = CommonHelpers.readErrorBody(response)
                    val errorMessage = JSONObject(errorBody).getString("message")
                    owner.getLoadingFlow().tryEmit(false)
                    flow.emit(ApiState.Error(errorMessage))
                    return
                }
            }
        }
        val body = response.body()
        // A successful HTTP reply with no body still emits an error state, No data available.
        if (body == null) {
            flow.emit(
                CommonHelpers.categoryErrorState(
                    owner,
                    false,
                    message = "No data available"
                )
            )
            return
        }
        val responseStr = Gson().toJson(response.body())
        // A 2xx reply whose body status is, say, 400 skips both branches below and falls to the
        // message-based error at the end.
        if (responseStr.isNotEmpty() && body.status == 200) {
            val data = body.apiData
            if (data != null) {
                owner.getLoadingFlow().tryEmit(false)
                flow.emit(
                    CommonHelpers.successState(
                        value = data,
                        data = data,
                        msg = body.message ?: ""
                    )
                )
            } else {
                flow.emit(
                    CommonHelpers.categoryErrorState(
                        owner,
                        false,
                        message = "Requested Data not found"
                    )
                )
            }
        } else if (responseStr.isNotEmpty() && body.status == 403) {
            flow.emit(
                CommonHelpers.categoryErrorState(
                    owner,
                    false,
                    message = responseStr
                )
            )
        } else {
            // A null server message emits the fallback state and returns, so the final emit runs
            // only with a non-null message.
            val message = body.message ?: run {
                flow.emit(
                    CommonHelpers.categoryErrorState(
                        owner,
                        false,
                        message = "No data available"
                    )
                )
                return
            }
            flow.emit(
                CommonHelpers.categoryErrorState(
                    owner,
                    false,
                    message = message
                )
            )
        }
    }
}
