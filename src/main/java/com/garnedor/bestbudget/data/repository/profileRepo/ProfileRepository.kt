package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.data.PurgeAccountDTO
import kotlinx.coroutines.flow.Flow

/**
 * Profile, session and account operations: streaming results are returned as Flow, and one-shot
 * calls are suspend functions returning ApiState.
 */
interface ProfileRepository {

    /**
     * The element type is star-projected, so collectors receive Any? and must check the type
     * before using it.
     */
    fun observeProfile(): Flow<*>

    fun observeProfileById(id: String): Flow<ApiState<*>>

    fun observeProfileImage(userId: String): Flow<ApiState<String?>>

    suspend fun fetchUserProfile(): ApiState<UserData>

    suspend fun requestOtp(phone: String): ApiState<String>

    suspend fun refreshUserData(): ApiState<UserData>

    suspend fun loadUserProfile(): ApiState<UserData>

    fun getUserSnapshot(): Any?

    fun observeLoginState(): Flow<Boolean>

    fun observeLoginResult(
        phone: String?,
        password: String?
    ): Flow<ApiState<*>>

    fun observeSignupResult(
        phone: String?,
        password: String?,
        mPin: String?,
    ): Flow<ApiState<*>>

    fun observeSessionState(): Flow<Boolean>

    /**
     * May return null, so callers must handle a missing token.
     */
    fun getAccessToken(): String?

    fun getUserId(): String?

    fun getUserEmail(): String?


    fun searchProfiles(
        query: String,
        filter: String
    ): Flow<ApiState<*>>

    fun observeNotifications(): Flow<ApiState<Any?>>

    fun observeCurrency(): Flow<String>

    fun observeThemeMode(): Flow<Boolean>

    fun observeUserPreferences(): Flow<*>

    fun observeUserByEmail(email: String): Flow<ApiState<*>>

    fun verifyUserDeletion(): Flow<ApiState<PurgeAccountDTO>>

    suspend fun fetchAccountStatus(
        userId: String
    ): Any?

    suspend fun saveUserData(user: UserData)

    suspend fun clearUserCache()

    /**
     * The OTP check and the new mPin are separate calls: this one takes only the otp, while
     * updateMpin and observeMpinChange take the mPin.
     */
    fun verifyOtpForResetMPIN(otp: String): Flow<ApiState<*>>
    suspend fun updateMpin(mPin: String): ApiState<*>
    fun observeMpinChange(mPin: String, otp: String): Flow<ApiState<*>>

    suspend fun updateSubscription(subscriptionsDTO: SubscriptionsDTO): Any?

    fun updateUserData(data: UpdateUserDataReq): Flow<ApiState<UserData>>
}
