/*
 * Turns authentication network calls into cold flows of result types: email verification, sign-up,
 * login, OTP requests, resending the verification email and Google sign-in. Verification, sign-up
 * and OTP requests map the body's status field onto sealed result variants and turn exceptions
 * into unknown-error variants. Login and resend use BaseRepository's loadingFlow and its shared
 * error handler, and route some HTTP codes to global observers instead of emitting. On a
 * successful login or Google sign-in, the returned subscription goes to the profile repository
 * before the user data reaches the collector. Each collection makes a new network call.
 */
package com.garnedor.bestbudget.data.repository.authRepository

import app.helpers.CommonHelpers
import arrow.core.Either
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper
import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.BaseResponse
import com.garnedor.bestbudget.data.model.request.LoginOtpReq
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.request.OAuthLoginReq
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.enums.LoginResult
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.enums.SignUpResult
import com.garnedor.bestbudget.utils.enums.VerificationResult
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * One instance is shared, so the profile repository and data store it wraps are shared too;
 * userDataStore is public, unlike the other dependencies.
 */
@Singleton
class AuthRepoImpl @Inject constructor(
    private val apiService: UserApi,
    private val authApi: AuthApi,
    val userDataStore: DataStoreHelper,
    private val profileRepository: ProfileRepository
) : BaseRepository(), AuthRepository {



    /**
     * Emits exactly one VerificationResult per collection, chosen by the status field inside the
     * body rather than the HTTP code; for example, HTTP 200 with body status 403 emits
     * ExpiredLink.
     */
    override fun verifyUser(email: String, token: String): Flow<VerificationResult> {
        return flow {
            try {
                val response = apiService.verifyUser(email, token)
                if (response.isSuccessful) {
                    // A missing body gives a null status, which falls to the else branch and emits
                    // UnknownError.
                    when (response.body()?.status) {
                        200 -> emit(
                            VerificationResult.Success(
                                response.body()?.message ?: ""
                            )
                        )

                        400 -> emit(
                            VerificationResult.Failure.AlreadyVerified(
                                response.body()?.message ?: ""
                            )
                        )

                        401 -> emit(
                            VerificationResult.Failure.InvalidLink(
                                response.body()?.message ?: ""
                            )
                        )

                        402 -> emit(
                            VerificationResult.Failure.NotRegistered(
                                response.body()?.message ?: ""
                            )
                        )

                        403 -> emit(
                            VerificationResult.Failure.ExpiredLink(
                                response.body()?.message ?: ""
                            )
                        )

                        // Only this branch has a non-empty default message when the body carries
                        // none.
                        500 -> emit(
                            VerificationResult.Failure.ServerError(
                                response.body()?.message ?: "Internal Server Error"
                            )
                        )

                        else -> {
                            // Any status outside the listed six, including other 2xx or 4xx
                            // values, ends here.
                            emit(VerificationResult.Failure.UnknownError())
                        }
                    }
                } else {
                    // Handle error responses from the server
                    emit(VerificationResult.Failure.UnknownError()) // Emit Failure state
                }
            } catch (e: Exception) {
                // Exceptions from the call or body parsing are reduced to UnknownError, and the
                // exception message is dropped.
                emit(VerificationResult.Failure.UnknownError())
            }
        }
    }

    /**
     * Follows the same body-status mapping as verifyUser, but the codes mean different things
     * here; for example, body status 400 means the user already exists.
     */
    override fun signUp(email: String, fullName: String): Flow<SignUpResult>
    {
        return flow {
            try {
                // Create a map of the request body
                val requestBody = mutableMapOf(
                    "email" to email,
                    "fullname" to fullName
                )

                // The request body is a plain map, so the server sees the keys "email" and
                // "fullname" exactly as spelled above.
                val response = authApi.signUp(requestBody)

                if (response.isSuccessful) {
                    when (response.body()?.status) {

                        // A 2xx HTTP response is still a failure unless the body's own status is
                        // 200.
                        200 -> emit(
                            SignUpResult.Success(
                               response.body()?.message ?: ""
                            )
                        )

                        400 -> emit(
                            SignUpResult.Failure.UserExists(
                                response.body()?.message ?: ""
                            )
                        )

                        401 -> emit(
                            SignUpResult.Failure.InvalidLink(
                                response.body()?.message ?: ""
                            )
                        )

                        402 -> emit(
                            SignUpResult.Failure.VerificationPending(
                                response.body()?.message ?: ""
                            )
                        )

                        403 -> emit(
                            SignUpResult.Failure.ExpiredLink(
                                response.body()?.message ?: ""
                            )
                        )

                        500 -> emit(
                            SignUpResult.Failure.ServerError(
                                response.body()?.message ?: "Internal Server Error"
                            )
                        )

                        else -> emit(SignUpResult.Failure.UnknownError())


                    }
                } else {
                    // Non-2xx HTTP responses collapse to UnknownError without reading the error
                    // body.
                    emit(SignUpResult.Failure.UnknownError()) // Emit Failure state
                }
            } catch (e: Exception) {
                emit(SignUpResult.Failure.UnknownError())
            }
        }
    }

    /**
     * Builds an inner flow that maps the OTP-verification response to ApiState and a wrapper that
     * syncs the subscription on success.
     */
    override fun loginUser(
        req: LoginReq
    ): Flow<ApiState<UserDataModel>> {
        val apiFlow = flow {
            // The loading flag is set to false at the start and again before every emit below.
            loadingFlow.setLoading(false)
            // Each collection waits 400 ms before sending the request.
            delay(400)

            val response = authApi.verifyOtp(req)

            // HTTP errors either throw, which hands them to makeApiCallErrorHandler through catch,
            // or notify a global observer and complete without emitting; only the else branch
            // emits an Error state.
            if (!response.isSuccessful) {
                when(response.code()) {
                    404 -> {
                        // Error is a Throwable rather than an Exception, and Flow.catch still
                        // intercepts it.
                        throw Error("Error 404! not found!")
                    }

                    401 -> {
                        // Falls back to "Unknown Error" when the error body is absent or has no
                        // "message" key.
                        val errorMessage = CommonHelpers.optJsonString(
                            response.errorBody()?.string().orEmpty(),
                            "message",
                            "Unknown Error"
                        )
                        // Lets the shared error handler react to an expired token.
                        throw TokenExpiredException(errorMessage)
                    }

                    403 -> {
                        // The collector receives no value for 403; the subscription state is
                        // signalled only through SubscriptionExceptionFlow.
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }

                    402 -> {
                        // Same pattern as 403, but triggers the resume path instead.
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    }

                    410 -> {
                        // Budget is deleted
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        // The collector gets nothing; listeners on BudgetExceptionObserver handle
                        // the deleted budget.
                        return@flow
                    }

                    409 -> {
                        // Access to the budget denied
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        // Access denial is also reported only through the observer.
                        return@flow
                    }

                    in 500..599 -> {
                        // Any code from 500 to 599 ends up in the catch handler.
                        throw Error("Internal Server Error!")
                    }

                    else -> {
                        // Any other error code

                        val jsonString =
                            CommonHelpers.readErrorBody(response)
                        // getString throws a JSONException if the body is not JSON or lacks
                        // "message", and the catch handler then receives that exception.
                        val errorMessage =
                            JSONObject(jsonString).getString("message")
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error(errorMessage))
                        return@flow
                    }
                }
            }

            // A successful HTTP response with an empty body emits an error and ends the flow.
            val loginResponse = response.body()
                ?: run {
                loadingFlow.setLoading(false)
                emit(
                ApiState.Error("No data available")
            ); return@flow }

            // The body is serialized back to JSON so the 403 branch can pass the full response
            // text as its error message.
            val respString = Gson().toJson(response.body())
            val status = loginResponse.status

            // The body's status picks the branch: 200 with data gives Success, 403 gives an Error
            // containing the raw JSON, and anything else gives the body's message as an Error.
            when {
                // Status 200 alone is not enough; apiData must also be present.
                !respString.isNullOrEmpty() && status == 200 -> {
                    val apiData = loginResponse.apiData
                    if (apiData != null) {
                        loadingFlow.setLoading(false)
                        val successMessage = loginResponse.message.orEmpty()
                        emit(ApiState.Success(apiData, successMessage))
                    } else {
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error("Requested Data not found"))
                    }
                }

                !respString.isNullOrEmpty() && status == 403 -> {
                    loadingFlow.setLoading(false)
                    // The whole serialized response becomes the error text, not just its message.
                    emit(ApiState.Error(respString))
                }

                else -> {
                    // Falls back to "No data available" when the body has no message.
                    val message = loginResponse.message
                        ?: run {
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error("No data available"))
                        return@flow }

                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(message))
                }
            }
        }.catch(makeApiCallErrorHandler(this))

        // Wrap to intercept success and trigger subscription update
        return flow {
            // Collects the inner flow, which is already guarded by catch, and passes every state
            // on unchanged.
            apiFlow.collect { state ->
                if (state is ApiState.Success) {
                    // Only Success states with a non-null subscription trigger the update.
                    val sub = state.data.subscription
                    if (sub != null) {
                        // coroutineScope makes the update finish before the Success state is
                        // emitted. An exception thrown here is not covered by the inner flow's
                        // catch.
                        coroutineScope {
                            profileRepository.updateSubscription(sub)
                        }
                    }
                }
                // Error states and data-free completions pass straight through.
                emit(state)
            }
        }
    }


    /**
     * Requests an OTP and emits one LoginResult, mapped from the body status on HTTP success and
     * from the HTTP code otherwise.
     */
    override fun getLoginOTP(email: String, otpFlag: Boolean): Flow<LoginResult> {
        return flow {
            try {
                val response = authApi.requestOtp(LoginOtpReq(email, otpFlag))

                if (response.isSuccessful) {
                    // Body status 200 means the code was sent; 403 means verification is pending;
                    // 500 to 599 means a server error.
                    when (response.body()?.status) {
                        // Otp send success response
                        200 -> emit(
                            LoginResult.Success(
                                response.body()?.message ?: ""
                            )
                        )

                        // On the login path, body status 403 means verification is pending.
                        403 -> {
                            emit(
                                LoginResult.LoginFailure.VerificationPending(
                                    response.body()?.message ?: ""
                                )
                            )
                        }

                        // Internal server error status
                        in 500..599 -> emit(
                            LoginResult.LoginFailure.ServerError(
                                response.body()?.message ?: "Internal Server Error"
                            )
                        )

                        // Unknown status
                        else -> emit(
                            LoginResult.LoginFailure.UnknownError(
                                response.body()?.message ?: "Unknown Error Occurred!"
                            )
                        )
                    }
                } else {
                    // Handle error responses from the server
                    when (response.code()) {
                        // A 409 HTTP response carries an active-session message in its JSON error
                        // body.
                        409 -> {
                            val jsonString = response.errorBody()?.string().orEmpty()
                            val errorJson = JSONObject(jsonString)
                            // A missing "message" key or a non-JSON body throws here and is caught
                            // below as UnknownError.
                            val errorMessage = errorJson.getString("message")
                            emit(LoginResult.LoginFailure.ActiveSession(errorMessage)) // Emit active session
                        }
                        else -> throw IllegalStateException("Failed to generate otp code!")
                    }
                }
            } catch (e: Exception) {
                // Unlike verifyUser and signUp, this keeps the exception's message, or uses a
                // default when the message is null.
                emit(LoginResult.LoginFailure.UnknownError(e.message ?: "Unknown Error Occurred!"))
            }
        }
    }

    /**
     * Writes the token to the data store under the fixed key "userAuthToken", overwriting any
     * earlier value.
     */
    override suspend fun fetchUserToken(token: String) {
       userDataStore.saveString("userAuthToken", token)
    }

    /**
     * Handles HTTP errors the same way as loginUser: throwing, observer routing, or an Error state
     * from the body's "message".
     */
    override fun resendVerificationEmail(email: String): Flow<ApiState<*>> = flow {
        loadingFlow.setLoading(false)
        delay(400)

        // The server receives a single "email" key.
        val requestBody = mutableMapOf("email" to email)

        val response = authApi.resendVerificationEmail(requestBody)
        if (!response.isSuccessful) {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }

                401 -> {
                    val errorMessage = CommonHelpers.optJsonString(
                        response.errorBody()?.string() ?: "",
                        "message",
                        "Unknown Error"
                    )
                    throw TokenExpiredException(errorMessage)
                }

                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                }

                410 -> {
                    // Budget is deleted
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }

                409 -> {
                    // Access to the budget denied
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }

                else -> {
                    // Any other error code

                    val jsonString =
                        CommonHelpers.readErrorBody(response)
                    val errorMessage =
                        JSONObject(jsonString).getString("message")
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(errorMessage))
                    return@flow
                }
            }
        } else {
            // Uses the same empty-body handling as loginUser.
            val statsObj = response.body() ?: run {
                loadingFlow.setLoading(false)
                emit(ApiState.Error("No data available"))
                return@flow
            }

            val respString = Gson().toJson(response.body())
            val status = statsObj.status

            if (!respString.isNullOrEmpty() && status == 200) {
                // Reads "message" back out of the serialized body rather than from
                // statsObj.message.
                val message = CommonHelpers.getJsonString(respString, "message")
                loadingFlow.setLoading(false)
                // This flow carries no payload, so the message serves as both the data and the
                // message.
                emit(ApiState.Success(message, message))
            } else if (!respString.isNullOrEmpty() && status == 403) {
                loadingFlow.setLoading(false)
                // The raw JSON of a body-status 403 becomes the error text.
                emit(ApiState.Error(respString.toString()))
            } else {
                // Any other body status emits the body's message, or "No data available" when it
                // has none.
                val message = statsObj.message
                    ?: run {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error("No data available"))
                    return@flow
                }

                loadingFlow.setLoading(false)
                emit(ApiState.Error(message))
            }
        }
    }.catch(makeApiCallErrorHandler(this))

    /**
     * Reports failures as typed OAuthException values on the Left side instead of throwing.
     * Nothing in this flow catches network exceptions, so they reach the collector.
     */
    override fun signInWithGoogle(
        token: String,
        isRegisterUser: Boolean,
        replaceSession: Boolean,
        removeInvite: Boolean
    ): Flow<Either<OAuthException, UserDataModel>> = flow {

        // The token and the three flags go to the server unchanged; several failure branches
        // return the same token so the caller can retry with different flags.
        val response = authApi.signUpWithGoogle(
            OAuthLoginReq(
                token = token,
                isRegisterUser = isRegisterUser,
                replaceSession = replaceSession,
                removeInvite = removeInvite
            )
        )

        // 1. Try to parse the error body once (if it exists)
        val errorMessage: String? = response.errorBody()?.string()?.let { jsonString ->
            try {
                // The error body is read once and kept, because an OkHttp response body stream can
                // be consumed only once. For a successful response errorBody is null, so
                // errorMessage stays null.
                Gson().fromJson(jsonString, BaseResponse::class.java).message
            } catch (e: Exception) {
                null // if parsing fails, fallback is used later
            }
        }

        // 2. Handle success (200 OK)
        if (response.isSuccessful && response.body()?.status == 200) {
            // Success needs both HTTP success and body status 200; any other successful
            // combination falls to the code mapping below.
            val userData = response.body()?.apiData
            if (userData != null) {
                // The subscription is saved before the user data is emitted, so collectors see the
                // update already applied.
                userData.subscription?.let {
                    coroutineScope { profileRepository.updateSubscription(it) }
                }
                emit(Either.Right(userData))
                return@flow
            } else {
                // Body status 200 without data is reported as an unknown error rather than thrown.
                emit(Either.Left(OAuthException.UnknownError("Unknown Error Occurred")))
                return@flow
            }
        }

        // 3. Map all relevant HTTP status codes to the specific custom exceptions.
        when (response.code()) {
            // Handle 404
            404 -> emit(
                Either.Left(
                    OAuthException.NoAccountFoundException(

                        message = errorMessage ?: "You don't have any account on best budget do you want to register and continue?",
                        token = token
                    )
                )
            )

            // Handle 409 Conflict
            409 -> emit(
                Either.Left(
                    OAuthException.ActiveSessionException(
                        message = errorMessage ?: "You already have an active session do you want to replace the session?",

                        token = token
                    )
                )
            )

            // Handle 5xx Server Errors
            in 500..599 -> emit(Either.Left(OAuthException.ServerError(errorMessage ?: "Internal Server Error")))
            // 444 is mapped to an expired or pending invitation; its message is passed through
            // even when it is null, with no default text.
            444 -> emit(
                Either.Left(
                    OAuthException.ExpiredOrPendingInvitation(
                        message = errorMessage,
                        token = token
                    )
                )
            )
            // Fallback for unhandled non-success codes
            else -> emit(Either.Left(OAuthException.UnknownError(errorMessage ?: "Unknown Error Occurred")))
        }
    }
}
