/*
 * Turns an error thrown in a repository's call flow into one ApiState.Error for the collector,
 * after clearing the repository's loading flag. Network exceptions give connection messages, JSON
 * parse errors a server message, and anything else is logged and sent to Crashlytics with a
 * generic message. An expired token is passed on to BudgetExceptionObserver.
 * BaseRepositoryErrorHandler wraps the function as an object so it can be handed to catch.
 */
package com.garnedor.bestbudget.base

import android.util.Log
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiState<Nothing>>.handleApiError(repository: BaseRepository, error: Throwable){
    repository.loadingFlow.setLoading(false)
    repository.loadingFlow.setLoading(false)

    when (error) {
        is ConnectException -> {
            emit(ApiState.Error("failed to load data! please check if you have internet connection!"))
        }
        is SocketTimeoutException -> {
            emit(ApiState.Error("Please Check if you have a stable internet connection!"))
        }
        is SocketException -> {
            emit(ApiState.Error("Please Check if you have a stable internet connection!"))
        }
        is UnknownHostException -> {
            emit(ApiState.Error("Please Check if you have a stable internet connection!"))
        }
        is JsonSyntaxException -> {
            emit(ApiState.Error("Server Response Error!"))
        }
        is TokenExpiredException -> {
            // The observer gets a fresh exception carrying the message, or "" when it has none;
            // the emitted state's text is empty.
            BudgetExceptionObserver.emitException(
                TokenExpiredException(error.message?:"")
            )
            emit(ApiState.Error(""))
        }
        else -> {
            Log.e("API ERROR 1", error.toString())
            repository.crashlytics.recordException(error)
            emit(ApiState.Error("An unknown error occurred."))
        }
    }
    // Runs for every error, including the ones handled above.
    Log.e("API ERROR 2", error.toString())
}

/**
 * The catch step of a repository's call flow: every error goes through handleApiError. It fits a
 * flow of any ApiState, since it only emits ApiState.Error.
 */
class BaseRepositoryErrorHandler(private val repository: BaseRepository) :
    suspend (FlowCollector<ApiState<Nothing>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiState<Nothing>>, error: Throwable) =
        collector.handleApiError(repository, error)
}

typealias BaseRepositoryMakeApiCall2 = BaseRepositoryErrorHandler
typealias MakeApiCallCatch = BaseRepositoryErrorHandler
