/*
 * Requests the category options for an inflow direction in the current budget and maps the HTTP
 * result to ApiState values on the given FlowCollector. The caller's query map gets budgetId and
 * directionType added before getCategoryOptionsByMap is called, after a 400 ms pause that follows
 * clearing the shared loading flag. Failing HTTP codes either throw, signal
 * SubscriptionExceptionFlow or BudgetExceptionObserver without emitting, or emit an error read
 * from the JSON body. Successful responses are checked against the status inside the body, and at
 * most one success or error state is emitted.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import app.helpers.CommonHelpers.categoryErrorState
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.successState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * The loading flag is set on categoryRepositoryImpl, but the budget id and apiService come from
 * repository.
 */
private suspend fun categoryForPayeeFlow(
    flow: FlowCollector<ApiState<List<CategoryGroup>>>,
    categoryRepositoryImpl: CategoryRepositoryImpl,
    repository: CategoryRepositoryImpl,
    queryParams: LinkedHashMap<String, String>
) {
    categoryRepositoryImpl.getLoadingFlow().value = false
    delay(400)
    // These writes mutate the caller's LinkedHashMap and overwrite any budgetId or directionType
    // the caller put there. The entries stay in the map after return, and keys that already
    // existed keep their insertion position.
    queryParams["budgetId"] = repository.getBudgetId()
    queryParams["directionType"] = "Inflow"
    val response =
        repository.apiService.getCategoryOptionsByMap(queryParams)

    if (!response.isSuccessful) {
        val code = response.code()

        when (code) {
            // Error is thrown rather than an Exception for 404 and for 500–599, so handlers
            // catching only Exception miss it.
            404 -> throw Error("Error 404! not found!")

            401 -> {
                val errBodyString = response.errorBody()?.string() ?: ""
                // An absent error body is read as "", with "Unknown Error" as the fallback
                // argument. The !! fails if optJsonString returns null.
                val msg = optJsonString(errBodyString, "message", "Unknown Error")!!
                throw TokenExpiredException(msg)
            }

            403 -> {
                // Codes 403 and 402 go to SubscriptionExceptionFlow, and codes 410 and 409 go to
                // BudgetExceptionObserver. All four return with nothing emitted.
                SubscriptionExceptionFlow.triggerException()
                return
            }

            402 -> {
                SubscriptionExceptionFlow.triggerResume()
                return
            }

            410 -> {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
                return
            }

            409 -> {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                return
            }

            in 500..599 -> throw Error("Internal Server Error!")

            else -> {
                // For other failing codes, such as 422, the body must be JSON with a string
                // "message", or org.json throws JSONException.
                val errBody = readErrorBody(response)
                val jsonObject = JSONObject(errBody)
                val jsonValue = jsonObject.getString("message")

                categoryRepositoryImpl.getLoadingFlow().value = false
                flow.emit(
                    ApiState.Error(
                        jsonValue.toString()
                    )
                )
                return
            }
        }
    }

    val apiResponse = response.body()
    // The serialised body is used only to test for non-empty text and as the message of the
    // body-level 403 error.
    val data = Gson().toJson(response.body())

    apiResponse?.let {
        val status = apiResponse.status
        val message = apiResponse.message
        if (!data.isNullOrEmpty() && status == 200) {
            // With body status 200, a non-null apiData list is emitted as success with its message
            // or "", and a null one emits "Requested Data not found".
            if (apiResponse.apiData != null) {
                categoryRepositoryImpl.getLoadingFlow().value = false
                val apiData = apiResponse.apiData
                flow.emit(
                    successState(
                        apiData,
                        apiData!!,
                        message ?: ""
                    )
                )
            } else {
                flow.emit(
                    categoryErrorState(
                        categoryRepositoryImpl,
                        false,
                        "Requested Data not found"
                    )
                )
            }
            return
        } else if (!data.isNullOrEmpty() && status == 403) {
            // When the HTTP call succeeds but the body's status is 403, the full JSON of the body
            // becomes the error message.
            flow.emit(
                categoryErrorState(
                    categoryRepositoryImpl,
                    false,
                    data
                )
            )
            return
        } else {
            // Without a message this falls through to the generic error below
            if (message != null) {
                flow.emit(
                    categoryErrorState(
                        categoryRepositoryImpl,
                        false,
                        message
                    )
                )
                return
            }
        }
    }

    // Reached when the body is null, or when its status is neither 200 nor 403 and it carries no
    // message.
    flow.emit(
        categoryErrorState(
            categoryRepositoryImpl,
            false,
            "No data available"
        )
    )
}
