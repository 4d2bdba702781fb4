package com.garnedor.bestbudget.base

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Response

/**
 * Fields are injected after construction, so reading them before injection throws.
 */
open class BaseRepository {

    @Inject
    lateinit var loadingFlow: LoadingFlow

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @JvmName("loadingFlowOf")
    fun getLoadingFlow() = loadingFlow

    @JvmName("loaderOf")
    fun getLoader() = loadingFlow

    /**
     * One request as a cold flow, by the rules the helper flows spell out: loading is set to
     * [showLoading] and the request goes out 400 ms later. 404 and 5xx throw; 401 throws
     * TokenExpiredException with the error body's message; 403/402 go to SubscriptionExceptionFlow
     * and 410/409 to BudgetExceptionObserver without a state; any other failing code gives the error
     * body's "message". A 200 reply with body status 200 and a result is Success. Whatever is
     * thrown is mapped by handleApiError.
     */
    fun <T> makeApiCall(
        showLoading: Boolean = false,
        call: suspend () -> Response<BaseResponse<T>>
    ): Flow<ApiState<T>> = flow {
        loadingFlow.setLoading(showLoading)
        delay(400)
        val response = call()
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorBody = response.errorBody()?.string().orEmpty()
                    throw TokenExpiredException(CommonHelpers.optJsonString(errorBody, "message", "Unknown Error"))
                }
                403 -> SubscriptionExceptionFlow.triggerException()
                402 -> SubscriptionExceptionFlow.triggerResume()
                410 -> BudgetExceptionObserver.emitException(BudgetDeletedException())
                409 -> BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    val message = JSONObject(CommonHelpers.readErrorBody(response)).getString("message")
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(message))
                }
            }
            loadingFlow.setLoading(false)
            return@flow
        }
        val body = response.body()
        if (body != null) {
            val json = Gson().toJson(body)
            val result = body.apiData
            when {
                body.status == 200 && result != null -> {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Success(result, body.message ?: ""))
                }
                body.status == 200 -> emit(errorState(false, "Requested Data not found"))
                body.status == 403 -> emit(errorState(false, json))
                body.message != null -> emit(errorState(false, body.message!!))
                else -> emit(errorState(false, "No data available"))
            }
        } else {
            emit(errorState(false, "No data available"))
        }
    }.catch(BaseRepositoryErrorHandler(this))

    /** Sets loading to [isVisible] and gives the error state for [message]. */
    fun errorState(isVisible: Boolean, message: String): ApiState.Error {
        loadingFlow.setLoading(isVisible)
        return ApiState.Error(message)
    }

    /** The catch step for a call flow written out in a subclass. */
    fun makeApiCallErrorHandler(repository: BaseRepository = this) = BaseRepositoryErrorHandler(repository)

    suspend fun FlowCollector<ApiState<Nothing>>.makeApiCallCatch(repository: BaseRepository, error: Throwable) =
        handleApiError(repository, error)
}
