package com.garnedor.bestbudget.data.repository.authRepository

import arrow.core.Either
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.LoginReq
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.utils.enums.LoginResult
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.enums.SignUpResult
import com.garnedor.bestbudget.utils.enums.VerificationResult
import kotlinx.coroutines.flow.Flow

/**
 * Sign-in, sign-up and email verification. Requests are returned as Flow; fetchUserToken suspends
 * while it stores the token.
 */
interface AuthRepository {
    fun verifyUser(email: String, token: String): Flow<VerificationResult>

    fun signUp(email: String, fullName: String): Flow<SignUpResult>

    fun loginUser(req: LoginReq): Flow<ApiState<UserDataModel>>

    fun getLoginOTP(email: String, otpFlag: Boolean): Flow<LoginResult>

    /**
     * Stores the bearer token, whatever the name says.
     */
    suspend fun fetchUserToken(token: String)

    fun resendVerificationEmail(email: String): Flow<ApiState<*>>

    fun signInWithGoogle(
        token: String,
        isRegisterUser: Boolean,
        replaceSession: Boolean,
        removeInvite: Boolean
    ): Flow<Either<OAuthException, UserDataModel>>
}
