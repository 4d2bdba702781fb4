/*
 * Builds a cold flow that asks the server whether the current user's account can be deleted, and
 * emits at most one ApiState carrying a PurgeAccountDTO. On collection it sets loading off, waits
 * 400 ms and posts only the user id from repositorySource. The repository argument is the one
 * passed to the loading and error helpers. Error HTTP codes either throw, notify app-wide
 * observers and complete with no emission, or emit ApiState.Error. A successful reply is then
 * checked by body status and payload, and every path left over emits an error state.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.data.PurgeAccountDTO
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun verifyUserDeletionFlow(
    repository: ProfileRepoImpl,
    repositorySource: ProfileRepoImpl
): Flow<ApiState<PurgeAccountDTO>> = flow {

    repository.loadingFlow.setLoading(false)

    delay(400)

    val requestBody = mapOf(
        "userId" to repositorySource.userId
    )

    val response = repositorySource.userApi.verifyUserDeletion(
        requestBody
    )

    // 404, any 5xx code and 401 all throw, the last as TokenExpiredException, so collectors must
    // catch these rather than expect an emitted state.
    if (!response.isSuccessful) {
        when (response.code()) {

            404 -> {
                throw Error("Error 404! not found!")
            }

            401 -> {
                // orEmpty turns a missing error body into an empty string, so optJsonString can
                // fall back to "Unknown Error".
                val bodyString: String =
                    response.errorBody()?.string().orEmpty()

                val errorMsg =
                    CommonHelpers.optJsonString(
                        bodyString,
                        "message",
                        "Unknown Error"
                    )

                throw TokenExpiredException(errorMsg)
            }

            // Codes 403, 402, 410 and 409 hand the event to app-wide observers and end the flow
            // without emitting anything.
            403 -> {
                SubscriptionExceptionFlow
                    .triggerException()
                return@flow
            }

            402 -> {
                SubscriptionExceptionFlow
                    .triggerResume()
                return@flow
            }

            410 -> {
                BudgetExceptionObserver
                    .emitException(
                        BudgetDeletedException()
                    )

                return@flow
            }

            409 -> {
                BudgetExceptionObserver
                    .emitException(
                        BudgetAccessDeniedException()
                    )

                return@flow
            }

            in 500..599 -> {
                throw Error("Internal Server Error!")
            }

            else -> {
                // Any other code, such as 400, expects a JSON error body with a "message" key;
                // org.json's getString throws JSONException otherwise.
                val errorMessage =
                    JSONObject(
                        CommonHelpers.readErrorBody(
                            response
                        )
                    ).getString("message")

                repository.loadingFlow
                    .setLoading(false)
                emit(
                    ApiState.Error(
                        errorMessage
                    )
                )

                return@flow
            }
        }
    }

    val baseResponse: BaseResponse<PurgeAccountDTO>? =
        response.body()

    if (baseResponse != null) {

        // The body is serialised only to test for non-empty text and, in the 403 case, to pass the
        // whole body on as the error message.
        val responseData =
            Gson().toJson(response.body())

        if (responseData.isNotEmpty()
            && baseResponse.status == 200
        ) {

            // Status 200 alone is not enough: when apiData is null the flow emits "Requested Data
            // not found" instead of success.
            if (
                baseResponse.apiData != null
            ) {

                repository.loadingFlow
                    .setLoading(false)

                val successMessage =
                    baseResponse.message
                        ?: ""

                // The DTO fills both data slots of the success state, and a null message becomes
                // an empty string.
                emit(
                    CommonHelpers.successState(
                        baseResponse.apiData!!,
                        baseResponse.apiData!!,
                        successMessage
                    )
                )

            } else {

                emit(
                    CommonHelpers.profileErrorState(
                        repository,
                        false,
                        "Requested Data not found"
                    )
                )
            }

        } else if (
            responseData.isNotEmpty()
            && baseResponse.status == 403
        ) {

            // A body status of 403 inside an HTTP 2xx reply becomes an error whose message is the
            // full serialised JSON.
            emit(
                CommonHelpers.profileErrorState(
                    repository,
                    false,
                    responseData
                )
            )

        } else if (
            baseResponse.message != null
        ) {

            emit(
                CommonHelpers.profileErrorState(
                    repository,
                    false,
                    baseResponse.message!!
                )
            )
        } else {

            // Reached when the status is neither 200 nor 403 and message is null, for example
            // status 500 with no message.
            emit(
                CommonHelpers.profileErrorState(
                    repository,
                    false,
                    "No data available"
                )
            )
        }

    } else {

        // A successful HTTP reply with no body, such as a 204, ends here.
        emit(
            CommonHelpers.profileErrorState(
                repository,
                false,
                "No data available"
            )
        )
    }
}
