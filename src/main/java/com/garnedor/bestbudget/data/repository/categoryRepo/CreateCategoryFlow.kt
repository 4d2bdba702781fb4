/*
 * Creates a category in the current budget and reports the outcome as a cold Flow of
 * ApiState<CategoryData>. The createCategory extension wraps the repository in a
 * CreateCategoryFlow, and only collecting commitFlow runs emitStates. emitStates posts the request
 * through apiService, branches first on the HTTP code and then on the status field inside a
 * successful body. The result is at most one emitted state, an exception thrown to the collector,
 * or a signal to an app-wide observer with the flow completing empty.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CreateCategoryReq
import com.garnedor.bestbudget.data.model.response.CategoryData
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
 * The receiver is passed twice, so owner and repository are the same instance; loading signals and
 * the API call go through one object.
 */
internal fun CategoryRepositoryImpl.createCategory(
    categoryName: String,
    categoryDescription: String
):Flow<ApiState<CategoryData>> = CreateCategoryFlow(this,this,categoryName,categoryDescription).commitFlow

internal class CreateCategoryFlow constructor(
    private val owner:CategoryRepositoryImpl,
    private val repository: CategoryRepositoryImpl,
    private val name:String,
    private val description:String
){
    /**
     * Nothing runs until collection, and collecting twice sends the create request twice.
     */
    val commitFlow = flow<ApiState<CategoryData>>{
        emitStates(this)
    }

    @Suppress("unchecked_cast")
    private suspend fun emitStates(flow: FlowCollector<ApiState<CategoryData>>){
        // Emits false on the repository's loading flow before the 400 ms pause and the request.
        owner.getLoadingFlow().tryEmit(false)
        delay(400)
        val response = repository.apiService.createCategory(
            CreateCategoryReq(repository.getBudgetId(),name,description)
        )
        if (!response.isSuccessful) {
            when (response.code()) {
                // 404, 401 and any 5xx code, for example 503 matching 500..599, throw, so the
                // collector receives an exception instead of a state.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val message = CommonHelpers.optJsonString(response.errorBody()?.string() ?: "", "message", "Unknown Error")
                    throw TokenExpiredException(message)
                }
                // 403, 402, 410 and 409 each notify a global observer and return, so the collector
                // sees the flow complete with no emission.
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
                    // Any other code, for example 422, must carry a JSON error body with a message
                    // key; otherwise JSONObject or getString throws a JSONException instead of
                    // emitting.
                    val errorBody = CommonHelpers.readErrorBody(response)
                    val errorMessage = JSONObject(errorBody).getString("message")
                    owner.getLoadingFlow().tryEmit(false)
                    flow.emit(ApiState.Error(errorMessage))
                    return
                }
            }
        }
        val body = response.body()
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
        // Serializes the body back to JSON; this string becomes the error message in the 403
        // branch.
        val responseStr = Gson().toJson(response.body())
        // The body's own status field decides the outcome, independent of the HTTP code: a status
        // of 200 with non-null apiData is the only path to successState.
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
            // Any other status uses the server message, or emits No data available and returns
            // early when that message is null, so only one state is emitted.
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
