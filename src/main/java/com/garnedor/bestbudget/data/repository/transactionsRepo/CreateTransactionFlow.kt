/*
 * Creates a transaction through the API and reports the outcome to the collector as an ApiState,
 * setting the repository's shared loading flag around the call. HTTP failures are split by status
 * code, successful bodies by their own status field, and network or parsing exceptions become
 * user-facing messages in the catch block.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo

import android.util.Log
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.NewTransactionRes
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.io.readText

suspend fun FlowCollector<ApiState<NewTransactionRes?>>.createTransactionFlow(
    repo: TransactionsRepoImpl,
    request: AddTransactionReq
) {
    try {
        repo.loadingFlow.setLoading(true)

        // apply mutates the caller's request object, so it keeps the repo's budgetId and a cleared
        // transactionId after this call.
        val response = repo.apiService.addTransaction(request.apply {
            budgetId = repo.budgetId()
            transactionId = null
        })

        if (!response.isSuccessful) {


            repo.loadingFlow.setLoading(false)
            // Error is not an Exception subclass, so the 401, 404 and 500 throws skip the catch
            // below and leave the flow, with loading already reset above.
            when (response.code()) {
                401 -> {
                    throw Error("Token Expired Please login again")
                }
                404 -> {
                    throw Error("Error 404! not found!")
                }
                500 -> {
                    throw Error("Internal Server Error!")
                }
                else -> {
                    // Other failing codes expect a JSON error body with a message field; a missing
                    // body or field throws and is handled by the catch block.
                    val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                    repo.loadingFlow.setLoading(false)
                    emit(ApiState.Error(jObjError.getString("message").toString()))
                }
            }
            return
        }



        repo.loadingFlow.setLoading(false)
        response.body()?.let {
            // The body's own status decides the result: 422 returns the body as Success data, 200
            // gives Success with null, and anything else becomes an Error with the body's message.
            when (it.status) {
                422 -> {
                    emit(
                        ApiState.Success(it)
                    )
                }
                200 -> {
                    emit(
                        ApiState.Success(null)
                    )
                }
                else -> {
                    emit(
                        ApiState.Error(response.body()?.message ?: "Response Error")
                    )
                }
            }
        } ?: response.body().also {
            emit(
                ApiState.Error(it?.message ?: "Server Error")
            )
        }
    } catch (e: Exception) {
        repo.loadingFlow.setLoading(false)
        // ConnectException extends SocketException, so it must be matched before the
        // SocketException branch to keep its own message.
        when (e) {
            is ConnectException -> emit(ApiState.Error("failed to load data! please check if you have internet connection!"))
            is SocketTimeoutException -> emit(ApiState.Error("Please Check if you have a stable internet connection!"))
            is SocketException -> emit(ApiState.Error("Please Check if you have a stable internet connection!"))
            is UnknownHostException -> emit(ApiState.Error("Please Check if you have a stable internet connection!"))
            is JsonSyntaxException -> emit(ApiState.Error("Server Response Error!"))
            else -> {
                Log.e("API ERROR 1", e.toString())
                emit(ApiState.Error("An unknown error occurred."))
            }
        }
    }
}
